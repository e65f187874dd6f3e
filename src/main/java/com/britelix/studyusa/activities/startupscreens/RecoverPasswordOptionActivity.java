/*
 * Offers a choice between recovering a password by email or by mobile, and hands off to
 * OTPActivity for whichever button is pressed. onCreate binds the layout with ButterKnife before
 * the click listeners are attached, since the listeners are set on the bound views. A static field
 * keeps the latest created instance so RecoverPasswordEmail can close this screen after
 * instructions are sent. Both the on-screen up image and the toolbar up item call onBackPressed.
 */
package com.britelix.studyusa.activities.startupscreens;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.activities.homescreens.HomeActivity;
import com.britelix.studyusa.activities.otpscreens.OTPActivity;

public class RecoverPasswordOptionActivity extends AppCompatActivity {

    /**
     * Holds the most recently created instance; it is cleared when that instance is destroyed.
     * RecoverPasswordEmail closes this screen through it after a successful send.
     */
    static RecoverPasswordOptionActivity activeActivity;

    /**
     * Does nothing if no instance is registered, for example when this screen was already
     * destroyed.
     */
    public static void finishActiveActivity() {
        if (activeActivity != null) {
            activeActivity.finish();
        }
    }

    @BindView(R.id.activity_recover_password_option) RelativeLayout activityRecoverPasswordOption;

    @BindView(R.id.rl_icon_holder) RelativeLayout rlIconHolder;
    @BindView(R.id.img_up_button) ImageView imgUpButton;

    @BindView(R.id.rl_homeText) RelativeLayout rlHomeText;
    @BindView(R.id.ll_bottom_100_part) LinearLayout llBottom100Part;

    @BindView(R.id.btn_email) Button btnEmail;
    @BindView(R.id.btn_mobile) Button btnMobile;

    @BindView(R.id.rl_footer) RelativeLayout rlFooter;

    @BindView(R.id.img_bottom_brand_image) ImageView imgBottomBrandImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the layout is set, so finishActiveActivity can close this screen from
        // the moment it exists.
        activeActivity = this;
        setContentView(R.layout.activity_recover_password_option);
        ButterKnife.bind(this);
        setupClickListeners();
    }

    @Override
    protected void onDestroy() {
        // Clears the reference only if it still points at this instance, so a newer instance
        // registered meanwhile stays reachable.
        if (activeActivity == this) {
            activeActivity = null;
        }
        super.onDestroy();
    }

    private void setupClickListeners() {
        btnEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OTPActivity.launchForPasswordRecoveryByEmail(RecoverPasswordOptionActivity.this);
            }
        });

        btnMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OTPActivity.launchForPasswordRecoveryByMobile(RecoverPasswordOptionActivity.this);
            }
        });

        imgUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up behaves like back, the home item resets to HomeActivity, and other items fall through
        // to the superclass.
        switch(item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.menu_home:
                HomeActivity.launchAtTopAndRemoveBackStack(this);
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return false;
    }
}
