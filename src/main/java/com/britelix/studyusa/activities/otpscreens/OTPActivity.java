/*
 * Runs a two-step OTP flow on a pager that cannot be swiped: page 0 asks for a mobile number or
 * email and requests a code, and page 1 verifies it. Static launchers pick the scenario through
 * EXTRA_MODE or the force-login flag. onCreate turns that into activeMode before the pager builds
 * its pages, and both pages are created with that mode. The sender page calls
 * goToVerificationScreen to move forward. The adapter keeps the two page references current so
 * this activity can forward permission results and page switches to them.
 */
package com.britelix.studyusa.activities.otpscreens;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.dialogfragments.DialogChangePassword;
import com.britelix.studyusa.views.NonSwipeableViewPager;

public class OTPActivity extends AppCompatActivity {


    /**
     * Mode values travel in EXTRA_MODE and are copied into both pages through newInstance, which
     * choose their texts and server calls from them.
     */
    public static final int MODE_PASSWORD_RECOVERY_BY_MOBILE = 0;
    public static final String EXTRA_MODE = "ExtraMode";
    public static final int MODE_PASSWORD_RECOVERY_BY_EMAIL = 2;
    public static final int MODE_VERIFY_FOR_ENROLLED_STUDENT = 3;

    public static final int REQUEST_VERIFY_USER = 36;
    public static final int RESULT_OTP_VERIFIED = 32;
    /**
     * Only launchForMobileVerificationForForceLogin sets this flag; readIntent treats it as enough
     * to stay open even without EXTRA_MODE.
     */
    public static final String EXTRA_IS_FORCE_LOGIN = "extraIsForce";

    @BindView(R.id.viewPager)
    NonSwipeableViewPager viewPager;
    PagerAdapter pagerAdapter;
    /**
     * Both pages read this through getActivity(), so readIntent must set it before setupViewPager
     * creates them.
     */
    int activeMode;

    /**
     * Holds the value the user typed on the sender page, stored once the OTP request succeeds.
     */
    String enteredValue;
    boolean isForceLogin = false;


    /**
     * Filled by getItem on first creation or by instantiateItem after restore; the permission
     * forwarding and goToVerificationScreen depend on them.
     */
    OTPSenderFragment otpSenderFragment;
    OTPVerificationFragment otpVerificationFragment;
    public static final int REQ_IS_LOGIN_SIGNUP_SUCCESS = 24;

    public static void launchForPasswordRecoveryByMobile(Context context) {
        Intent otpIntent = new Intent(context, OTPActivity.class);
        otpIntent.putExtra(EXTRA_MODE, MODE_PASSWORD_RECOVERY_BY_MOBILE);
        context.startActivity(otpIntent);
    }


    public static void launchForPasswordRecoveryByEmail(Context context) {
        Intent otpIntent = new Intent(context, OTPActivity.class);
        otpIntent.putExtra(EXTRA_MODE, MODE_PASSWORD_RECOVERY_BY_EMAIL);
        context.startActivity(otpIntent);
    }

    /**
     * Starts for a result under REQUEST_VERIFY_USER, while the two recovery launchers start
     * without expecting one.
     */
    public static void launchForMobileVerification(Activity activity) {
        Intent otpIntent = new Intent(activity, OTPActivity.class);
        otpIntent.putExtra(EXTRA_MODE, MODE_VERIFY_FOR_ENROLLED_STUDENT);
        activity.startActivityForResult(otpIntent, REQUEST_VERIFY_USER);
    }

    /**
     * Puts no EXTRA_MODE, so readIntent falls back to MODE_VERIFY_FOR_ENROLLED_STUDENT; the
     * caller's result arrives under REQ_IS_LOGIN_SIGNUP_SUCCESS.
     */
    public static void launchForMobileVerificationForForceLogin(Activity activity) {
        Intent otpIntent = new Intent(activity, OTPActivity.class);
        otpIntent.putExtra(EXTRA_IS_FORCE_LOGIN, true);
        activity.startActivityForResult(otpIntent, REQ_IS_LOGIN_SIGNUP_SUCCESS);
    }

    public void readIntentForceLogin() {
        isForceLogin = getIntent().getBooleanExtra(EXTRA_IS_FORCE_LOGIN, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before readIntent, which checks isForceLogin to decide whether to close.
        readIntentForceLogin();
        setContentView(R.layout.activity_otp);
        // Binding needs the inflated layout from setContentView, and setupViewPager needs
        // viewPager bound.
        ButterKnife.bind(this);
        readIntent();
        setupViewPager();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return false;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Both recovery modes share one title; any value outside the three modes gets "Generate OTP".
     */
    private String getAppbarTitle() {
        switch (activeMode) {

            case MODE_PASSWORD_RECOVERY_BY_EMAIL: {
                return "Recover Account";
            }
            case MODE_PASSWORD_RECOVERY_BY_MOBILE: {
                return "Recover Account";
            }
            case MODE_VERIFY_FOR_ENROLLED_STUDENT: {
                return "Verify Mobile";
            }
            default:
                return "Generate OTP";
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards permission results to the sender page. This needs instantiateItem(0) to have set
        // otpSenderFragment already.
        otpSenderFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * The verification mode and unknown modes both return no subtitle.
     */
    private String getSubTitle() {
        switch (activeMode) {

            case MODE_PASSWORD_RECOVERY_BY_EMAIL: {
                return "Using Email";
            }
            case MODE_PASSWORD_RECOVERY_BY_MOBILE: {
                return "Using Mobile";
            }
            case MODE_VERIFY_FOR_ENROLLED_STUDENT: {
                return null;
            }
            default:
                return null;
        }
    }

    private void setupViewPager() {
        pagerAdapter = new PagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // With paging off, goToVerificationScreen's setCurrentItem is the only way to reach page
        // 1.
        viewPager.setPagingEnabled(false);
    }

    /**
     * Read intent to determine senario
     */
    private void readIntent() {
        // With neither a mode extra nor the force flag, the activity closes; finish() only
        // schedules this, so onCreate still goes on to setupViewPager.
        if (getIntent().hasExtra(EXTRA_MODE) || isForceLogin) {
            activeMode = getIntent().getIntExtra(EXTRA_MODE, MODE_VERIFY_FOR_ENROLLED_STUDENT);
        } else {
            finish();
        }
    }

    /**
     * Called by the sender page after the OTP request succeeds. It refreshes the verification page
     * before switching to it, so instantiateItem(1) must already have run.
     */
    public void goToVerificationScreen(String enteredValue) {
        this.enteredValue = enteredValue;
        otpVerificationFragment.refresh();
        viewPager.setCurrentItem(1);
    }

    /**
     * The dialog cannot be dismissed by back or an outside touch because it is not cancellable.
     */
    protected void openDialogToResetPassword() {
        final DialogChangePassword dialog = DialogChangePassword.newInstance();
        dialog.setActiveMode(DialogChangePassword.MODE_RESET_PASSWORD);
        dialog.setCancelable(false);
        dialog.show(getSupportFragmentManager(), "Reset Password");

    }

    class PagerAdapter extends FragmentPagerAdapter {

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Creates each page once and caches it in the activity's fields; positions other than
            // 0 and 1 are outside getCount.
            switch (position) {
                case 0:
                    if (otpSenderFragment == null)
                        otpSenderFragment = OTPSenderFragment.newInstance(activeMode);
                    return otpSenderFragment;

                case 1:
                    if (otpVerificationFragment == null)
                        otpVerificationFragment = OTPVerificationFragment.newInstance(activeMode);
                    return otpVerificationFragment;
            }
            return null;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // FragmentPagerAdapter reuses a fragment the FragmentManager restored by tag without
            // calling getItem, so this re-captures whatever fragment is actually shown.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if (position == 0)
                otpSenderFragment = (OTPSenderFragment) fragment;
            else if (position == 1)
                otpVerificationFragment = (OTPVerificationFragment) fragment;
            return fragment;
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
