package com.britelix.studyusa.utilities;

import android.content.Context;

import com.britelix.studyusa.R;
import com.britelix.studyusa.models.User;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds RetrofitService instances. App API requests carry who is asking in headers:
 * "Authorization: Bearer auth_key" for a logged-in user, "X-Anonymous-User-Id" for a signed-out
 * user the server has issued an anonymous id to, and "X-User-Id" for the primitive login.
 */
public class RetrofitHelper {

    public static final String HEADER_AUTHORIZATION = "Authorization";
    public static final String HEADER_ANONYMOUS_USER_ID = "X-Anonymous-User-Id";
    public static final String HEADER_USER_ID = "X-User-Id";

    public static RetrofitService getRetrofitService(Context context) {
        final String authKey;
        final String anonymousUserID;
        User user = User.getCurrentUser(context);
        if (user != null && user.getAuthKey() != null) {
            authKey = user.getAuthKey();
            anonymousUserID = null;
        } else {
            authKey = null;
            anonymousUserID = User.getAnonymousUserID(context);
        }

        return build(context.getString(R.string.base_url), new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request.Builder builder = chain.request().newBuilder();
                if (authKey != null) {
                    builder.header(HEADER_AUTHORIZATION, "Bearer " + authKey);
                } else if (anonymousUserID != null) {
                    builder.header(HEADER_ANONYMOUS_USER_ID, anonymousUserID);
                }
                return chain.proceed(builder.build());
            }
        });
    }

    /**
     * For users/primitive-login: the user has no auth key yet, so the plain user id goes along
     * with the encrypted one sent in the body.
     */
    public static RetrofitService getRetrofitServiceForPrimitiveLogin(Context context, final int userID) {
        return build(context.getString(R.string.base_url), new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request().newBuilder()
                        .header(HEADER_USER_ID, String.valueOf(userID))
                        .build();
                return chain.proceed(request);
            }
        });
    }

    /**
     * The YouTube Data API takes its key as a query parameter, so no header is added.
     */
    public static RetrofitService getRetrofitServiceForYouTube(Context context) {
        return build(context.getString(R.string.youtube_base_url), null);
    }

    private static RetrofitService build(String baseUrl, Interceptor interceptor) {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        if (interceptor != null) {
            clientBuilder.addInterceptor(interceptor);
        }
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(clientBuilder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(RetrofitService.class);
    }
}
