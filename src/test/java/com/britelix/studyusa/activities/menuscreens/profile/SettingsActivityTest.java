/*
 * Robolectric tests of the settings screen, opened from the home drawer after a verified sign-up.
 * They cover changing the password through the dialog fragment tagged "Change Password", refusing
 * a wrong current password, and dismissing that dialog while the change is in flight. The last
 * test switches notifications off and then logs out. canLogIn checks each outcome against the
 * server by trying a login with the account's email and a given password.
 */
package com.britelix.studyusa.activities.menuscreens.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.widget.TextView;

import com.britelix.studyusa.R;
import com.britelix.studyusa.StandIn;
import com.britelix.studyusa.activities.homescreens.HomeActivity;
import com.britelix.studyusa.models.Profile;
import com.britelix.studyusa.models.User;
import com.britelix.studyusa.utilities.RetrofitHelper;
import com.britelix.studyusa.utilities.RetrofitService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    @Rule
    public StandIn standIn = new StandIn();

    private final Context app = RuntimeEnvironment.getApplication();

    /** A verified user opens Settings from the home drawer. */
    private SettingsActivity openSettings() throws Exception {
        // Each test signs up inside openSettings, so every test begins with a fresh verified
        // account whose password is secret1.
        StandIn.signUpVerified(app);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup().get();
        home.findViewById(R.id.l_menu_Settings).performClick();
        return Robolectric.buildActivity(SettingsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    private static void changePassword(SettingsActivity settings, String current, String password) {
        settings.rlChangePassword.performClick();
        // Idling the main looper lets the fragment transaction run, so findFragmentByTag finds the
        // dialog.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("Change Password");
        ((TextView) dialog.getView().findViewById(R.id.et_current_password)).setText(current);
        ((TextView) dialog.getView().findViewById(R.id.et_new_password)).setText(password);
        ((TextView) dialog.getView().findViewById(R.id.et_confirm_password)).setText(password);
        // The same value goes into both new and confirm fields, so the current-password check is
        // the only one that can fail.
        dialog.getView().findViewById(R.id.btn_submit).performClick();
    }

    private boolean canLogIn(String password) throws Exception {
        // isSuccessful is true only for a 2xx response, so a refused login yields false rather
        // than an exception.
        return RetrofitHelper.getRetrofitService(app).login("asha@example.com", password, null).execute().isSuccessful();
    }

    @Test
    public void changeThePassword() throws Exception {
        final SettingsActivity settings = openSettings();
        assertNull(settings.getSupportActionBar()); // only the layout's own bar
        changePassword(settings, "secret1", "newsecret");
        StandIn.await(() -> "Your password has been changed.".equals(ShadowToast.getTextOfLatestToast()));

        // On success the dialog is removed, so the tag no longer finds a fragment.
        assertNull(settings.getSupportFragmentManager().findFragmentByTag("Change Password"));
        assertTrue(canLogIn("newsecret"));
        // The old password stops working once the new one is set.
        assertFalse(canLogIn("secret1"));
    }

    @Test
    public void aWrongCurrentPasswordIsRefused() throws Exception {
        final SettingsActivity settings = openSettings();
        changePassword(settings, "wrong1", "newsecret");
        StandIn.await(() -> "Current password is incorrect.".equals(ShadowToast.getTextOfLatestToast()));

        // After a refusal the dialog stays added, so the user can try again.
        assertTrue(settings.getSupportFragmentManager().findFragmentByTag("Change Password").isAdded());
        assertTrue(canLogIn("secret1"));
    }

    /** Closing the dialog while the change is sent leaves the screen standing; the change is made. */
    @Test
    public void closingTheDialogDuringTheChangeIsSafe() throws Exception {
        final SettingsActivity settings = openSettings();
        changePassword(settings, "secret1", "newsecret");
        ((DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("Change Password")).dismiss();
        settings.getSupportFragmentManager().executePendingTransactions(); // closed before the answer can come
        // First the server must accept the new password, which shows the request went through
        // despite the dismissal.
        StandIn.await(() -> canLogIn("newsecret"));
        // Another 500 ms of real time passes so the response can reach the screen after the dialog
        // is gone, and the screen must still have no dialog.
        final long answered = System.currentTimeMillis() + 500;
        StandIn.await(() -> System.currentTimeMillis() > answered);
        assertNull(settings.getSupportFragmentManager().findFragmentByTag("Change Password"));
    }

    @Test
    public void switchNotificationsOffThenLogOut() throws Exception {
        final SettingsActivity settings = openSettings();
        // A new account starts with notifications on.
        assertEquals("ON", settings.tvNotificationStatus.getText().toString());
        settings.rlNotificationSwitch.performClick();
        // The switch's change is applied once the looper idles.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("OFF", settings.tvNotificationStatus.getText().toString());
        assertFalse(User.isNotificationAllowed(settings));

        // This service is taken while still logged in. The 401 it gets at the end shows that
        // logout ended that session on the server.
        RetrofitService asAsha = RetrofitHelper.getRetrofitService(app);
        settings.rlLogout.performClick();
        // Logout runs asynchronously. peekNextStartedActivity waits without removing the intent,
        // so the next assertion can still read it.
        StandIn.await(() -> shadowOf(settings).peekNextStartedActivity() != null);

        assertEquals(HomeActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertTrue(settings.isFinishing());
        assertFalse(User.isLoggedIn(app));
        // Logout clears the stored login state and the stored profile.
        assertNull(Profile.getStoredProfile(app));
        assertEquals(401, asAsha.getProfile().execute().code());
    }
}
