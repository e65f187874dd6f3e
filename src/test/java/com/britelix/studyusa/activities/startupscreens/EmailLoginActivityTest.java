/*
 * Drives the email login screen through Robolectric, starting it from the intent the login choice
 * screen really starts for a result, so the result it hands back can be fed to the choice screen.
 * One test sends a wrong and then a right password to the server behind the StandIn rule. It waits
 * with StandIn.await for each reply. The other test presses back and checks that a cancelled
 * result leaves the choice screen open.
 */
package com.britelix.studyusa.activities.startupscreens;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.britelix.studyusa.StandIn;
import com.britelix.studyusa.models.User;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EmailLoginActivityTest {
    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void aWrongPasswordIsShownThenTheRightOneLogsIn() throws Exception {
        // Registering first means the later login with secret1 succeeds; the back-press test does
        // without it because it never submits.
        StandIn.register(RuntimeEnvironment.getApplication());
        SocialLoginActivity choice = Robolectric.buildActivity(SocialLoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SocialLoginActivity.class)).setup().get();
        choice.btnLogin.performClick();
        // The login screen is built from the intent the choice screen actually started, so it
        // carries whatever extras that screen puts on it.
        IntentForResult toLogin = shadowOf(choice).getNextStartedActivityForResult();
        final EmailLoginActivity login = Robolectric.buildActivity(EmailLoginActivity.class, toLogin.intent).setup().get();

        login.editTextEmail.setText("asha@example.com");
        login.editTextPassword.setText("secret2");
        login.btnLogIn.performClick();
        // The reply arrives asynchronously, so the test waits until the error view is shown rather
        // than asserting at once.
        StandIn.await(() -> login.tvError.getVisibility() == View.VISIBLE);
        assertEquals("Invalid email / mobile number or password.", login.tvError.getText().toString());
        assertFalse(User.isLoggedIn(login));

        login.editTextPassword.setText("secret1");
        login.btnLogIn.performClick();
        // A successful login finishes the activity, so isFinishing marks that the second reply has
        // been handled.
        StandIn.await(login::isFinishing);
        assertTrue(User.isLoggedIn(login));
        assertEquals("Asha Rao", User.getCurrentUser(login).getName());
        assertEquals(EmailLoginActivity.RESULT_IS_LOGIN_SIGNUP_SUCCESS, shadowOf(login).getResultCode());

        // Passing the login's result code back to the choice screen checks the chain: a success
        // makes the choice finish with its own success code too.
        shadowOf(choice).receiveResult(toLogin.intent, shadowOf(login).getResultCode(), null);
        assertTrue(choice.isFinishing());
        assertEquals(SocialLoginActivity.RESULT_IS_LOGIN_SIGNUP_SUCCESS, shadowOf(choice).getResultCode());
    }

    @Test
    public void backFromEmailLoginReturnsToTheLoginChoice() throws Exception {
        SocialLoginActivity choice = Robolectric.buildActivity(SocialLoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SocialLoginActivity.class)).setup().get();
        choice.btnLogin.performClick();
        IntentForResult toLogin = shadowOf(choice).getNextStartedActivityForResult();
        EmailLoginActivity login = Robolectric.buildActivity(EmailLoginActivity.class, toLogin.intent).setup().get();

        login.onBackPressed();
        assertTrue(login.isFinishing());
        // Back gives RESULT_CANCELED, and that result must not close the choice screen.
        shadowOf(choice).receiveResult(toLogin.intent, Activity.RESULT_CANCELED, null);
        assertFalse(choice.isFinishing());
    }
}
