/*
 * Tests mobile verification by one-time code for a registered, logged-in user. The first test
 * sends a code and has a wrong one rejected. It then advances the clock past the resend wait to
 * get a new code, and delivers that code in a built SMS broadcast so the screen reads and verifies
 * it; the result is checked on the local user and on the server profile. The second test recreates
 * the activity while a send is in flight and checks that the new instance is still on the sender
 * page. smsDeliverPdu builds the SMS payload for the broadcast.
 */
package com.britelix.studyusa.activities.otpscreens;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.britelix.standin.StandInServer;
import com.britelix.studyusa.StandIn;
import com.britelix.studyusa.models.User;
import com.britelix.studyusa.utilities.RetrofitHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OTPActivityTest {
    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void verifyTheMobileWithAResentCodeReadFromTheSms() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandIn.register(app).login(app);
        // As SignupActivity opens it after sign-up (OTPActivity.launchForMobileVerification).
        final OTPActivity otp = Robolectric.buildActivity(OTPActivity.class,
                new Intent(app, OTPActivity.class).putExtra(OTPActivity.EXTRA_MODE, OTPActivity.MODE_VERIFY_FOR_ENROLLED_STUDENT)).setup().get();
        // Idling lets queued main-thread work run before the mobile field is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("9876543210", otp.otpSenderFragment.editTextMobile.getText().toString());
        otp.otpSenderFragment.btnAction.performClick();
        // Page 1 of the pager is the verification page, reached once the send has been answered.
        StandIn.await(() -> otp.viewPager.getCurrentItem() == 1);
        final OTPVerificationFragment verification = otp.otpVerificationFragment;
        assertEquals("An SMS with OTP Code is sent to 9876543210.", verification.tvInfo.getText().toString());

        verification.etOtp.setText("000000");
        verification.btnAction.performClick();
        // The error is set on the text input layout, so it is read from there and awaited because
        // the check goes to the server.
        StandIn.await(() -> "Invalid OTP".equals(String.valueOf(verification.tilOtp.getError())));

        // The last issued code is kept so the resent code can be told apart from it.
        String first = StandInServer.lastOtp("9876543210");
        // Advancing the main looper's clock by 61 seconds passes the wait after which resend is
        // offered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(View.VISIBLE, verification.btnResendOtp.getVisibility());
        verification.btnResendOtp.performClick();
        // The remaining-time view showing again marks that the resend has gone out.
        StandIn.await(() -> verification.tvRemainingTime.getVisibility() == View.VISIBLE);
        String code = StandInServer.lastOtp("9876543210");
        assertTrue(!code.equals(first));

        // The SMS the code comes in is read and verified without typing.
        app.sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[]{smsDeliverPdu("Your StudyUSA OTP is " + code)}));
        // Verification from the SMS finishes the activity. Then the field, the result code, the
        // local user and the server profile should all show the verified number.
        StandIn.await(otp::isFinishing);
        assertEquals(code, verification.etOtp.getText().toString());
        assertEquals(OTPActivity.RESULT_OTP_VERIFIED, shadowOf(otp).getResultCode());
        assertTrue(User.getCurrentUser(app).isMobileNumberVerified());
        assertTrue(RetrofitHelper.getRetrofitService(app).getProfile().execute().body().getUser().isMobileNumberVerified());
    }

    /** Rotating while the code is being sent keeps the app standing, with the new screen ready to send. */
    @Test
    public void rotatingWhileTheCodeIsSentIsSafe() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandIn.register(app).login(app);
        ActivityController<OTPActivity> controller = Robolectric.buildActivity(OTPActivity.class,
                new Intent(app, OTPActivity.class).putExtra(OTPActivity.EXTRA_MODE, OTPActivity.MODE_VERIFY_FOR_ENROLLED_STUDENT)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        controller.get().otpSenderFragment.btnAction.performClick();
        // recreate runs while the send request is still out, so its answer arrives after the first
        // instance is gone.
        controller.recreate();
        // Once the server has issued a code, another 500 ms of real time gives the answer a chance
        // to be handled before the check.
        StandIn.await(() -> StandInServer.lastOtp("9876543210") != null);
        final long answered = System.currentTimeMillis() + 500;
        StandIn.await(() -> System.currentTimeMillis() > answered);
        // The recreated instance is still on page 0, the sender page.
        assertEquals(0, controller.get().viewPager.getCurrentItem());
    }

    /** A GSM SMS-DELIVER PDU from "1234" with the text in the 7-bit alphabet (letters, digits, spaces). */
    private static byte[] smsDeliverPdu(String text) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        // The 16 header bytes are written as given, except the last one, which is the text length
        // counted in 7-bit characters.
        pdu.write(new byte[]{0x00, 0x04, 0x04, (byte) 0x81, 0x21, 0x43, 0x00, 0x00,
                0x52, 0x10, 0x10, 0x21, 0x43, 0x65, 0x00, (byte) text.length()}, 0, 16);
        // Each character adds 7 bits above the bits still held in acc, and each full byte is
        // written low bits first. For "Hi", H (72) fills the low 7 bits; i (105) shifted by 7 then
        // gives acc 13512 with 14 bits, so 0xC8 is written and 52 is kept with 6 bits.
        int bits = 0, acc = 0;
        for (char c : text.toCharArray()) {
            acc |= c << bits;
            for (bits += 7; bits >= 8; bits -= 8, acc >>>= 8) {
                pdu.write(acc & 0xff);
            }
        }
        // Leftover bits, fewer than 8, go out as one final byte; for "Hi" that byte is 0x34.
        if (bits > 0) {
            pdu.write(acc);
        }
        return pdu.toByteArray();
    }
}
