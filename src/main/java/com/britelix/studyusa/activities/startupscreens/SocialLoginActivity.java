/*
 * Entry screen that offers email login, sign-up or skipping to the home screen, and closes itself
 * once a child screen reports back. onCreate reads the force-login flag, binds views, hides or
 * shows the footer, wires the buttons and stores itself in a static slot so finishActiveActivity
 * can close it from elsewhere. Login and sign-up are started for a result with the same request
 * code, and onActivityResult decides whether to stay open or pass the child's result code up to
 * whoever started this screen. In forced mode the footer is hidden.
 */
package com.britelix.studyusa.activities.startupscreens;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.activities.homescreens.HomeActivity;
import com.britelix.studyusa.models.User;
import com.facebook.FacebookSdk;

public class SocialLoginActivity extends AppCompatActivity {
    /**
     * Shared by every child launched from here and by launchForForceLogin; onActivityResult does
     * not check it.
     */
    public static final int REQ_IS_LOGIN_SIGNUP_SUCCESS = 24;
    /**
     * Result codes the child screens can report; onActivityResult passes whatever code arrives
     * through unchanged.
     */
    public static final int RESULT_IS_LOGIN_SIGNUP_SUCCESS = 34;
    public static final int RESULT_IS_LOGIN_SIGNUP_FAILED = 35;
    /**
     * Boolean extra; readIntent treats a missing extra as false.
     */
    public static final String EXTRA_IS_FORCE_LOGIN = "extraIsForce";

    public User user;

    ProgressDialog progressDialog;
    IntroPagerAdapter introPagerAdapter;
    boolean isForceLogin = false;
    public static String existingEmail;

    @BindView(R.id.activity_login)
    RelativeLayout activityLogin;
    @BindView(R.id.btn_sign_up)
    Button btnSignUp;
    @BindView(R.id.btn_login)
    Button btnLogin;

    /**
     * Latest created instance. onDestroy clears it only if it still points to that same instance,
     * so destroying an older instance after a newer one is created keeps the newer reference.
     */
    private static SocialLoginActivity activeActivity;
    @BindView(R.id.ll_footer)
    LinearLayout llFooter;
    @BindView(R.id.btnSkip)
    TextView btnSkip;

    /**
     * Does nothing when no instance is alive.
     */
    public static void finishActiveActivity() {
        if (activeActivity != null)
            activeActivity.finish();
    }

    /**
     * Starts this screen in forced mode for a result, so the caller's onActivityResult gets the
     * code this screen later forwards.
     */
    public static void launchForForceLogin(Activity activity) {
        Intent intent = new Intent(activity, SocialLoginActivity.class);
        intent.putExtra(EXTRA_IS_FORCE_LOGIN, true);
        activity.startActivityForResult(intent, REQ_IS_LOGIN_SIGNUP_SUCCESS);
    }

    /**
     * Only a positive button is set, and it opens EmailLoginActivity with plain startActivity, so
     * that screen's outcome never reaches onActivityResult here.
     */
    private void onNonVerifiedExistingAccountFound(String message) {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    Intent intent = new Intent(SocialLoginActivity.this, EmailLoginActivity.class);
                    startActivity(intent);
                    dialog.dismiss();
                }
            }
        };
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        alertBuilder.setMessage(message)
                .setPositiveButton("Login using email", dialogClickListener)
                .setTitle("Existing account found");
        alertBuilder.show();
    }

    /**
     * Must run before the footer is configured in onCreate, since footer visibility depends on
     * isForceLogin.
     */
    public void readIntent() {
        isForceLogin = getIntent().getBooleanExtra(EXTRA_IS_FORCE_LOGIN, false);
    }

    private void launchNextScreenForLoggedInUser(User user) {
        user.printUserDetails();
        launchHome();
    }

    // launches home activity
    private void launchHome() {
        // Finishing after the start means Back from the home screen does not return here.
        startActivity(new Intent(this, HomeActivity.class));
        overridePendingTransition(R.anim.steady, R.anim.slide_out_right_to_left);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the application context, so the SDK is not tied to this activity's lifetime.
        FacebookSdk.sdkInitialize(getApplicationContext());
        readIntent();
        setContentView(R.layout.activity_social_login);
        // Must follow setContentView; the bound fields stay null until the layout exists.
        ButterKnife.bind(this);

        if (isForceLogin) {
            llFooter.setVisibility(View.GONE);
        } else {
            llFooter.setVisibility(View.VISIBLE);
        }
        setClickListeners();
        prepareProgressDialog();
        // Set last, so finishActiveActivity only sees a fully set-up instance.
        activeActivity = this;
    }

    @Override
    protected void onDestroy() {
        if (activeActivity == this) {
            activeActivity = null;
        }
        super.onDestroy();
    }

    private void prepareProgressDialog() {
        progressDialog = new ProgressDialog(this);
        // The user cannot dismiss this dialog with Back; only code can close it.
        progressDialog.setCancelable(false);
        progressDialog.setTitle("Please wait");
        progressDialog.setMessage("Checking credentials...");
        progressDialog.setIndeterminate(true);
    }

    private void setClickListeners() {
         btnSkip.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 onSkipClicked();
             }
         });
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLoginClicked(SocialLoginActivity.this);
            }
        });

        btnSignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSignupClicked(SocialLoginActivity.this);
            }
        });


    }

    private void onSignupClicked(Activity activity) {
        Intent intent = new Intent(activity, SignupActivity.class);
        // Passes the current forced flag on to sign-up, while login always receives true.
        intent.putExtra(EXTRA_IS_FORCE_LOGIN, isForceLogin);
        activity.startActivityForResult(intent, REQ_IS_LOGIN_SIGNUP_SUCCESS);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Outside forced mode a child closed without logging the user in (Back) leaves this screen
        // open so the user can try again.
        if (!isForceLogin && resultCode == RESULT_CANCELED && !User.isLoggedIn(this)) {
            return;
        }
        // Otherwise forwards the child's result code for any request code, then closes. Only the
        // code is forwarded; the data Intent is dropped.
        setResult(resultCode);
        finish();

    }


    private void onLoginClicked(Activity activity) {
        Intent intent = new Intent(activity, EmailLoginActivity.class);
        // Always true, whatever isForceLogin holds here.
        intent.putExtra(EXTRA_IS_FORCE_LOGIN, true);
        activity.startActivityForResult(intent, REQ_IS_LOGIN_SIGNUP_SUCCESS);

    }

    /**
     * Calls finish without setResult, so a caller that started this screen for a result gets
     * RESULT_CANCELED.
     */
    private void onSkipClicked() {
        HomeActivity.launchAtTopAndRemoveBackStack(this);
        finish();
    }

    /**
     * Supplies two intro pages. getCount is 2, so positions 0 and 1 are the normal cases, and any
     * other position falls back to the first page.
     */
    class IntroPagerAdapter extends FragmentPagerAdapter {

        public IntroPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return IntroBasicFragment.newInstance(IntroBasicFragment.MODE_UNLIMITED_CLASS);
                case 1:
                    return IntroBasicFragment.newInstance(IntroBasicFragment.MODE_GOOD_COLLEGE);

            }
            return IntroBasicFragment.newInstance(IntroBasicFragment.MODE_UNLIMITED_CLASS);
        }

        @Override
        public int getCount() {
            return 2;
        }
    }


}
