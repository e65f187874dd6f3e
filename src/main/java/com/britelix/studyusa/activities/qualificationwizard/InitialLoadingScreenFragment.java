/*
 * Shows a loading panel while it requests the current metadata through Retrofit, and hands a
 * successful response body to the attached qualification activity. A failed or unsuccessful
 * request, or no data connection, switches to a retry panel. Tapping the retry image clears
 * lockOnLoad and fetches again. lockOnLoad is set when a request starts, and in this code only the
 * retry tap clears it, so other fetch calls while it is set show the retry panel rather than send
 * a second request.
 */
package com.britelix.studyusa.activities.qualificationwizard;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.models.User;
import com.britelix.studyusa.utilities.EECHelper;
import com.britelix.studyusa.utilities.RetrofitHelper;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InitialLoadingScreenFragment extends ScreenFragment {

    //region Attributes
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;
    @BindView(R.id.ll_retry)
    LinearLayout llRetry;
    @BindView(R.id.img_retry)
    ImageView imgRetry;
    @BindView(R.id.tv_loading)
    TextView tvLoading;
    /**
     * Set just before a request is enqueued and cleared only by the retry tap.
     */
    boolean lockOnLoad = false;
    //endregion

    //region LifeCycle Methods

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_initial_loading_screen, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Listeners are attached before the first fetch, so the retry image works even when
        // fetchData shows the retry panel straight away.
        setClickListeners();
        setTextMessage();
        fetchData();
    }

    //endregion

    private void setTextMessage() {
        // The layout's loading text is replaced only when there is neither a logged-in user nor an
        // anonymous user; otherwise it stays as inflated.
        if (!User.isLoggedIn(getContext()) && !User.isAnonymousUserAvailable(getContext())) {
            tvLoading.setText("Setting up the app");
        }
    }

    private void setClickListeners() {
        imgRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The lock has to be cleared first, or fetchData would go straight back to the
                // retry panel.
                lockOnLoad = false;
                fetchData();
            }
        });
    }

    private void fetchData() {

        // With no data connection or a request already marked as started, no call is made and the
        // retry panel is shown.
        if (!EECHelper.isDataAdapterOn(getContext()) || lockOnLoad == true) {
            showRetry();
            return;
        }

        showLoading();
        // Set before enqueue, so any fetch that starts before the retry tap is turned away.
        lockOnLoad = true;
        Call<JsonObject> call = RetrofitHelper
                .getRetrofitService(getContext())
                .getCurrentMetaData();
        // Retrofit on Android delivers these callbacks on the main thread, which the view changes
        // in showRetry depend on.
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                // Only a successful HTTP status passes the body on; any other status, like a
                // network failure below, leaves the user on the retry panel.
                if (response.isSuccessful())
                    getAttachedQualificationActivity().onMetadataReceived(response.body());
                else
                    showRetry();
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                showRetry();
            }
        });
    }

    /**
     * Stops the progress animation on the loading panel as well as hiding it.
     */
    public void showRetry() {
        llRetry.setVisibility(View.VISIBLE);
        llLoading.setVisibility(View.GONE);
        EECHelper.stopIWProgressRing(llLoading);
    }

    void showLoading() {
        llRetry.setVisibility(View.GONE);
        llLoading.setVisibility(View.VISIBLE);
        EECHelper.startIWProgressRing(llLoading);
    }

    /**
     * Does nothing, so loading starts only from onViewCreated and the retry tap.
     */
    @Override
    void refreshScreen() {

    }

}
