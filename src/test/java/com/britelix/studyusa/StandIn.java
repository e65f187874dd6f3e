package com.britelix.studyusa;

import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.britelix.standin.StandInServer;
import com.britelix.studyusa.models.Profile;
import com.britelix.studyusa.utilities.RetrofitHelper;
import com.britelix.studyusa.utilities.RetrofitService;

import org.junit.rules.ExternalResource;

import java.io.IOException;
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

    /** The list's row at the position, scrolled to and laid out. */
    public static View row(final RecyclerView rows, final int position) throws Exception {
        rows.scrollToPosition(position);
        await(() -> rows.findViewHolderForAdapterPosition(position) != null);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Signs "Asha Rao" (mobile 9876543210, asha@example.com, password secret1) up with the app's own call. */
    public static Profile register(Context context) throws IOException {
        return RetrofitHelper.getRetrofitService(context)
                .createAccount(0, "secret1", "Asha Rao", "9876543210", "asha@example.com", null).execute().body();
    }

    /**
     * Registers Asha, verifies the mobile number with the OTP the server sent, and logs the answer
     * in as the app does (Profile.login).
     */
    public static void signUpVerified(Context context) throws IOException {
        register(context).login(context);
        RetrofitService api = RetrofitHelper.getRetrofitService(context);
        api.generateAuthOTP("9876543210").execute();
        api.verifyAuthOTP("9876543210", StandInServer.lastOtp("9876543210")).execute().body().login(context);
    }
}
