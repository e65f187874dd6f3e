/*
 * Splash screen that opens HomeActivity one second after it becomes visible. A fresh timer starts
 * on every resume and is cancelled on pause, so leaving early stops the launch and coming back
 * restarts the full second. autoSSBLogin reads a stored user id, saves a minimal current user and
 * shows a progress ring. When online it requests a login: on success it stores the profile,
 * removes the stored id and restarts the timer, and on any error it goes to SocialLoginActivity.
 * Offline it shows a toast and a retry icon that reruns the whole method.
 */
package com.britelix.studyusa.activities.startupscreens;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.activities.homescreens.HomeActivity;
import com.britelix.studyusa.models.Profile;
import com.britelix.studyusa.models.User;
import com.britelix.studyusa.utilities.EECFirebaseInstanceIdService;
import com.britelix.studyusa.utilities.EECHelper;
import com.britelix.studyusa.utilities.RetrofitHelper;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends AppCompatActivity {
    private static final String TAG = "SplashActivityTag";
    @BindView(R.id.activity_splash)
    RelativeLayout activitySplash;
    @BindView(R.id.ll_splash_holder)
    LinearLayout llSplashHolder;
    @BindView(R.id.rl_progress_holder)
    RelativeLayout rlProgressHolder;
    @BindView(R.id.img_retry)
    ImageView imgRetry;
    /**
     * Holds the one pending countdown; null when none is pending.
     */
    private CountDownTimer timer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume: No ssb account available");

        startTimer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops onFinish from opening the home screen while this screen is hidden.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void autoSSBLogin() {
        int ssbExistingUserPlainID = User.getSSBExistingUserPlainID(this);
        String ssbExistingUserEncryptedID = User.getSSBExistingUserEncryptedID(this);
        Log.d(TAG, "autoSSBLogin: Existing User id is" + ssbExistingUserPlainID + "    encryptedID-->" + ssbExistingUserEncryptedID);

        // -1 is the value that means no stored id.
        if (ssbExistingUserPlainID == -1) {
            launchNextActivity();
        } else {
            User user = new User();
            // The saved user carries only the id before the login request is sent.
            user.setId(ssbExistingUserPlainID);
            user.saveAsCurrentUser(this);
        }

        rlProgressHolder.setVisibility(View.VISIBLE);
        EECHelper.startIWProgressRing(rlProgressHolder.findViewById(R.id.ll_iw_progress_holder));
        imgRetry.setVisibility(View.GONE);
        // Retry rereads both stored ids from scratch rather than reusing the old values.
        imgRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                autoSSBLogin();
            }
        });

        if (EECHelper.isDataAdapterOn(this)) {
            // The service is built for the plain id, while the request sends the encrypted id and
            // the device token.
            RetrofitHelper.getRetrofitServiceForPrimitiveLogin(this, ssbExistingUserPlainID)
                    .getPrimitiveLogin(ssbExistingUserEncryptedID,
                            EECFirebaseInstanceIdService.getDeviceToken()).enqueue(new Callback<Profile>() {
                @Override
                public void onResponse(Call<Profile> call, Response<Profile> response) {
                    if (response.isSuccessful()) {
                        Profile profile = response.body();
                        Log.d(TAG, "onResponse: " + new Gson().toJson(profile));

                        profile.login(SplashActivity.this);
                        // The stored id is removed only after profile.login has run.
                        User.removeSSBID(SplashActivity.this);

                        // On success the home screen opens one second later through the timer.
                        startTimer();
                    } else {
                        // Any non-successful HTTP response leads to the login screen, just like a
                        // network failure.
                        goToLoginScreen();



                    }
                }

                @Override
                public void onFailure(Call<Profile> call, Throwable t) {
                    goToLoginScreen();
                }
            });
        } else {
            Toast.makeText(this, "Please connect to the internet", Toast.LENGTH_SHORT).show();
            // No request was made, so the ring stops and retry becomes the only way forward.
            EECHelper.stopIWProgressRing(rlProgressHolder.findViewById(R.id.ll_iw_progress_holder));
            imgRetry.setVisibility(View.VISIBLE);
        }


    }

    private void startTimer() {
        // Cancelling first keeps a single pending onFinish, so the home screen cannot be launched
        // twice.
        if (timer != null) {
            timer.cancel();
        }
        // Total 1000 ms with a 1000 ms tick. onTick does nothing, so only onFinish matters.
        timer = new CountDownTimer(1000, 1000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                launchNextActivity();
            }
        }.start();
    }

    private void launchNextActivity() {
        goToHomeScreen();
    }

    /**
     * Finishes with the exit animation without starting another screen.
     */
    private void goToWizard() {
        overridePendingTransition(R.anim.steady, R.anim.slide_out_right_to_left);
        finish();
    }

    private void goToHomeScreen() {
        startActivity(new Intent(this, HomeActivity.class));
        overridePendingTransition(R.anim.steady, R.anim.slide_out_right_to_left);
        finish();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void goToLoginScreen() {
        // Started without the force-login extra, so the login screen shows its footer. It is not
        // started for a result.
        Intent intent = new Intent(this, SocialLoginActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.steady, R.anim.slide_out_right_to_left);
        finish();
    }
}
