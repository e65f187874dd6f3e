package com.britelix.studyusa;

import android.os.Looper;

import com.britelix.standin.StandInServer;

import org.junit.rules.ExternalResource;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the stand-in server (stubs/server) on the port that the app's base_url names, for one test
 * class or test, and lets the main looper run until the app's requests have answered.
 */
public class StandIn extends ExternalResource {
    private StandInServer server;

    @Override
    protected void before() {
        server = StandInServer.start(StandInServer.DEFAULT_PORT);
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Runs the main looper's tasks and timers until the condition holds, failing after 10 s. */
    public static void await(Callable<Boolean> condition) throws Exception {
        for (int waited = 0; waited < 10000; waited += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("condition not met in 10 s");
    }

    /**
     * Signs "Asha Rao" (mobile 9876543210) up with the app's own calls, verifies the mobile number
     * with the OTP the server sent, and logs the answer in as the app does (Profile.login).
     */
    public static void signUpVerified(android.content.Context context, String email, String password) throws java.io.IOException {
        com.britelix.studyusa.utilities.RetrofitHelper.getRetrofitService(context)
                .createAccount(0, password, "Asha Rao", "9876543210", email, null).execute().body().login(context);
        com.britelix.studyusa.utilities.RetrofitService api = com.britelix.studyusa.utilities.RetrofitHelper.getRetrofitService(context);
        api.generateAuthOTP("9876543210").execute();
        api.verifyAuthOTP("9876543210", StandInServer.lastOtp("9876543210")).execute().body().login(context);
    }
}
