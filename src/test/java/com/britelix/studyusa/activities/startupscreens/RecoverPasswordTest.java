/*
 * Walks both password recovery paths against the server behind the StandIn rule, after @Before has
 * registered the account they recover. The mobile path goes from email login's forgot password
 * button, through the option screen, into the OTP pager. There it types the code StandInServer
 * last issued for the number. After that login, it resets the password in a dialog that has to
 * survive an activity recreate. The login endpoint is then called directly to confirm the old
 * password is refused and the new one accepted. The email path checks that an unknown address is
 * reported on the field and that a known one receives a six-digit code.
 */
package com.britelix.studyusa.activities.startupscreens;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.britelix.standin.StandInServer;
import com.britelix.studyusa.R;
import com.britelix.studyusa.StandIn;
import com.britelix.studyusa.activities.homescreens.HomeActivity;
import com.britelix.studyusa.activities.otpscreens.OTPActivity;
import com.britelix.studyusa.models.User;
import com.britelix.studyusa.utilities.RetrofitHelper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RecoverPasswordTest {
    @Rule
    public StandIn standIn = new StandIn();

    /**
     * Robolectric's application, used for registration and for building every intent here.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void registerAsha() throws Exception {
        StandIn.register(app);
    }

    /** The view of OTPActivity's page 0 (sender) or 1 (verification). */
    private static View page(OTPActivity otp, int index) {
        // Relies on getFragments listing the pager's fragments in page order, which is why the
        // test idles the main looper after setup before calling this.
        return otp.getSupportFragmentManager().getFragments().get(index).getView();
    }

    @Test
    public void recoverByMobileOtpThenSetANewPassword() throws Exception {
        // Email login as SocialLoginActivity opens it, then "Forgot password" and "Mobile".
        EmailLoginActivity login = Robolectric.buildActivity(EmailLoginActivity.class,
                new Intent(app, EmailLoginActivity.class).putExtra("extraIsForce", true)).setup().get();
        login.btnForgotPassword.performClick();
        RecoverPasswordOptionActivity option = Robolectric.buildActivity(RecoverPasswordOptionActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        option.btnMobile.performClick();
        // The controller is kept, not only the activity, so the test can recreate the OTP screen
        // later.
        ActivityController<OTPActivity> controller = Robolectric.buildActivity(OTPActivity.class, shadowOf(option).getNextStartedActivity()).setup();
        final OTPActivity otp = controller.get();
        // Idling lets the pager attach its fragments before page() reads them.
        shadowOf(Looper.getMainLooper()).idle();

        ((TextView) page(otp, 0).findViewById(R.id.et_mobile)).setText("9876543210");
        page(otp, 0).findViewById(R.id.btn_action).performClick();
        // Sending the number is asynchronous; the pager moving to page 1 marks that the reply has
        // come.
        StandIn.await(() -> ((ViewPager) otp.findViewById(R.id.viewPager)).getCurrentItem() == 1);
        ((TextView) page(otp, 1).findViewById(R.id.et_otp)).setText(StandInServer.lastOtp("9876543210"));
        // Submitting the code StandInServer.lastOtp gave for this number logs the user in and then
        // shows the dialog tagged "Reset Password".
        page(otp, 1).findViewById(R.id.btn_action).performClick();
        StandIn.await(() -> otp.getSupportFragmentManager().findFragmentByTag("Reset Password") != null);
        assertTrue(User.isLoggedIn(otp));

        controller.recreate(); // rotated: the dialog comes back in reset mode
        // After recreate, controller.get() returns the new activity, so the dialog is fetched from
        // its fragment manager, not the old one's.
        final DialogFragment reset = (DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("Reset Password");
        assertEquals("Reset Password", ((TextView) reset.getView().findViewById(R.id.tv_dialog_title)).getText().toString());
        ((TextView) reset.getView().findViewById(R.id.et_new_password)).setText("newpass1");
        ((TextView) reset.getView().findViewById(R.id.et_confirm_password)).setText("newpass1");
        reset.getView().findViewById(R.id.btn_submit).performClick();
        // The success toast is the signal that the reset request has completed.
        StandIn.await(() -> "Your password has been reset.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(HomeActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());

        // Calling the login endpoint through RetrofitHelper checks the server itself: 401 for the
        // old password, 200 for the new one.
        assertEquals(401, RetrofitHelper.getRetrofitService(login).login("asha@example.com", "secret1", null).execute().code());
        assertEquals(200, RetrofitHelper.getRetrofitService(login).login("asha@example.com", "newpass1", null).execute().code());
    }

    @Test
    public void recoverPasswordEmailSendsTheEmail() throws Exception {
        // Built on its own with a bare intent, with no extras.
        final RecoverPasswordEmail recover = Robolectric.buildActivity(RecoverPasswordEmail.class,
                new Intent(app, RecoverPasswordEmail.class)).setup().get();
        recover.editTextEmail.setText("ravi@example.com");
        recover.btnSendMail.performClick();
        // Waits until the field shows a non-empty error, which is the server's refusal of the
        // unknown address.
        StandIn.await(() -> recover.tilEmail.getError() != null && recover.tilEmail.getError().length() > 0);
        assertEquals("No account is registered with ravi@example.com.", recover.tilEmail.getError().toString());

        recover.editTextEmail.setText("asha@example.com");
        recover.btnSendMail.performClick();
        // The screen finishes once the mail is sent; only then are the toast and the issued code
        // checked.
        StandIn.await(recover::isFinishing);
        assertEquals("An OTP has been sent to asha@example.com.", ShadowToast.getTextOfLatestToast());
        assertTrue(StandInServer.lastOtp("asha@example.com").matches("[0-9]{6}"));
    }
}
