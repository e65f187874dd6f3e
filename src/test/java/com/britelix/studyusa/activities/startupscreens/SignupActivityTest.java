/*
 * Covers sign-up as the login choice screen starts it. openSignup builds the form from the intent
 * the choice actually started, for a result, and waits until the agent spinner holds four entries.
 * fill types the four fields and submits. One test checks that a sign-up with an agent logs in and
 * stores an unverified profile on the server, then moves on to mobile OTP verification with the
 * number prefilled. Another checks that a finished sign-up closes the choice screen even with a
 * cancelled result. The last checks that a refused sign-up puts the server's messages on the email
 * and mobile fields.
 */
package com.britelix.studyusa.activities.startupscreens;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.widget.TextView;

import com.britelix.studyusa.R;
import com.britelix.studyusa.StandIn;
import com.britelix.studyusa.activities.otpscreens.OTPActivity;
import com.britelix.studyusa.models.Profile;
import com.britelix.studyusa.models.User;
import com.britelix.studyusa.utilities.RetrofitHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignupActivityTest {
    @Rule
    public StandIn standIn = new StandIn();

    /** The login choice's "Sign up", as HomeActivity opens it; the form loads the agents. */
    private SignupActivity openSignup() throws Exception {
        SocialLoginActivity choice = Robolectric.buildActivity(SocialLoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SocialLoginActivity.class)).setup().get();
        choice.btnSignUp.performClick();
        IntentForResult toSignup = shadowOf(choice).getNextStartedActivityForResult();
        // Sign-up is started for a result under the choice screen's success request code.
        assertEquals(SocialLoginActivity.REQ_IS_LOGIN_SIGNUP_SUCCESS, toSignup.requestCode);
        final SignupActivity signup = Robolectric.buildActivity(SignupActivity.class, toSignup.intent).setup().get();
        // Four entries means the agent list has loaded; the first test relies on the entry at
        // position 2.
        StandIn.await(() -> signup.spinnerItem.getCount() == 4);
        return signup;
    }

    private static void fill(SignupActivity signup, String name, String email, String mobile, String password) {
        signup.etName.setText(name);
        signup.etEmail.setText(email);
        signup.etMobile.setText(mobile);
        signup.etPassword.setText(password);
        // The click only starts the request; each caller awaits its own sign of completion.
        signup.btnSignUp.performClick();
    }

    @Test
    public void signUpWithAnAgentOpensMobileVerification() throws Exception {
        final SignupActivity signup = openSignup();
        assertEquals("Bluewater Overseas Advisors", signup.spinnerItem.getItemAtPosition(2));

        signup.tvCheckbox.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The terms dialog is looked up by the same tag before and after OK, so the later null
        // shows that OK dismissed and removed it.
        DialogFragment terms = (DialogFragment) signup.getSupportFragmentManager().findFragmentByTag("");
        assertTrue(terms.getDialog().isShowing());
        terms.getView().findViewById(R.id.btn_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(signup.getSupportFragmentManager().findFragmentByTag(""));

        signup.spinnerItem.setSelection(2);
        // Idling after the selection lets any callback it posted run before the form is submitted.
        shadowOf(Looper.getMainLooper()).idle();
        fill(signup, "Asha Rao", "asha@example.com", "9876543210", "secret1");
        // Completion is marked by the started OTP activity; peek leaves that entry queued for
        // getNextStartedActivityForResult below.
        StandIn.await(() -> shadowOf(signup).peekNextStartedActivityForResult() != null);

        assertTrue(User.isLoggedIn(signup));
        assertEquals("asha@example.com", User.getCurrentUser(signup).getEmail());
        // The profile is read back from the server to check what was stored, including that the
        // mobile number is not yet verified.
        Profile onServer = RetrofitHelper.getRetrofitService(signup).getProfile().execute().body();
        assertEquals("Asha Rao", onServer.getUser().getName());
        assertFalse(onServer.getUser().isMobileNumberVerified());

        // It goes on to mobile verification (OTPActivityTest), with the new number filled in.
        IntentForResult toOtp = shadowOf(signup).getNextStartedActivityForResult();
        assertEquals(OTPActivity.REQUEST_VERIFY_USER, toOtp.requestCode);
        OTPActivity otp = Robolectric.buildActivity(OTPActivity.class, toOtp.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The number typed in the form arrives prefilled in the OTP screen's mobile field.
        assertEquals("9876543210", ((TextView) otp.findViewById(R.id.et_mobile)).getText().toString());
        // The form finishes once it has handed over to verification.
        assertTrue(signup.isFinishing());
    }

    @Test
    public void aCompletedSignUpClosesTheLoginChoice() throws Exception {
        SocialLoginActivity choice = Robolectric.buildActivity(SocialLoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SocialLoginActivity.class)).setup().get();
        choice.btnSignUp.performClick();
        IntentForResult toSignup = shadowOf(choice).getNextStartedActivityForResult();
        // This test does not wait for the agent list and submits right after setup.
        final SignupActivity signup = Robolectric.buildActivity(SignupActivity.class, toSignup.intent).setup().get();
        fill(signup, "Asha Rao", "asha@example.com", "9876543210", "secret1");
        StandIn.await(signup::isFinishing);

        // Even a cancelled result closes the choice here, unlike the email login back-press, where
        // it stays open.
        shadowOf(choice).receiveResult(toSignup.intent, Activity.RESULT_CANCELED, null);
        assertTrue(choice.isFinishing());
    }

    @Test
    public void aRefusedSignUpShowsTheServersErrorsPerField() throws Exception {
        // Registering first makes the email and mobile already taken, so the server refuses the
        // sign-up with a message for each field.
        StandIn.register(RuntimeEnvironment.getApplication());
        final SignupActivity signup = openSignup();
        fill(signup, "Ravi", "asha@example.com", "9876543210", "secret2");
        // Waits on the email error only; the mobile error is asserted right after because both
        // come from the same reply.
        StandIn.await(() -> signup.tilEmail.getError() != null && signup.tilEmail.getError().length() > 0);

        assertEquals("Email has already been taken", signup.tilEmail.getError().toString());
        assertEquals("Mobile has already been taken", signup.tilMobile.getError().toString());
        assertFalse(User.isLoggedIn(signup));
    }
}
