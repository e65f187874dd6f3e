/*
 * Shows the signed-in user's settings: the user id, a notification on/off toggle, a
 * change-password row hidden for social logins, and logout. launch gates entry on login state.
 * onCreate binds the views through ButterKnife, then fills in values, sets visibilities and
 * attaches listeners, in that order. The notification preference is stored through User: the
 * switch listener writes it, and refreshNotificationSwitch reads it back to redraw the switch and
 * its ON/OFF label.
 */
package com.britelix.studyusa.activities.menuscreens.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.dialogfragments.DialogChangePassword;
import com.britelix.studyusa.models.User;
import com.britelix.studyusa.utilities.EECHelper;

public class SettingsActivity extends AppCompatActivity {


    /**
     * These fields are filled by ButterKnife.bind in onCreate, and the binding class in this
     * package assigns them directly. They must therefore stay non-private, and they are null until
     * bind runs.
     */
    @BindView(R.id.activity_profile)
    RelativeLayout activityProfile;
    @BindView(R.id.rl_icon_holder)
    RelativeLayout rlIconHolder;
    @BindView(R.id.img_up_button)
    ImageView imgUpButton;
    @BindView(R.id.rl_homeText)
    RelativeLayout rlHomeText;
    @BindView(R.id.ll_main_content_holder)
    LinearLayout llMainContentHolder;
    @BindView(R.id.ll_notification)
    LinearLayout llNotification;
    @BindView(R.id.rl_notification_switch)
    RelativeLayout rlNotificationSwitch;
    @BindView(R.id.img_notification)
    ImageView imgNotification;
    @BindView(R.id.tv_notification_status)
    TextView tvNotificationStatus;
    @BindView(R.id.switch_notification)
    Switch switchNotification;
    @BindView(R.id.ll_change_password)
    LinearLayout llChangePassword;
    @BindView(R.id.rl_change_password)
    RelativeLayout rlChangePassword;
    @BindView(R.id.img_change_password)
    ImageView imgChangePassword;
    @BindView(R.id.rl_logout)
    RelativeLayout rlLogout;
    @BindView(R.id.img_logout)
    ImageView imgLogout;
    @BindView(R.id.tv_app_version)
    TextView tvAppVersion;
    @BindView(R.id.tv_user_id)
    TextView tvUserId;
    @BindView(R.id.rl_footer)
    RelativeLayout rlFooter;
    @BindView(R.id.img_bottom_brand_image)
    ImageView imgBottomBrandImage;

    /**
     * Entry point for other screens. A signed-out user gets the login prompt instead, and loadData
     * relies on a current user being present when it reads its id.
     */
    public static void launch(Context context) {
        if (User.isLoggedIn(context)) {
            Intent intent = new Intent(context, SettingsActivity.class);
            context.startActivity(intent);
        } else {
            User.promptToLogin(context);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        // Binding has to come before the three calls below, since each of them dereferences bound
        // views.
        ButterKnife.bind(this);

        // loadData runs before setClickListeners, so the first setChecked in
        // refreshNotificationSwitch happens while no change listener is attached and does not
        // write the preference back.
        loadData();
        setOptionVisibilities();
        setClickListeners();
    }

    private void loadData() {
        // Set userID to tvUserId
        tvUserId.setText("#" + User.getCurrentUser(this).getId());

        tvAppVersion.setText("v0.6");

        refreshNotificationSwitch();
    }

    /**
     * Copies the stored preference into both the switch and its label; both branches set the same
     * pair of views, so the two always agree.
     */
    private void refreshNotificationSwitch() {
        if (User.isNotificationAllowed(this)) {
            tvNotificationStatus.setText("ON");
            switchNotification.setChecked(true);

        } else {
            switchNotification.setChecked(false);
            tvNotificationStatus.setText("OFF");
        }
    }

    private void setOptionVisibilities() {
        // Show/Hide Change Password based on social login flag
        if (User.getSocialLoginFlag(this)) {
            // GONE also removes the row from the layout, so the options below it move up instead
            // of leaving a blank gap.
            llChangePassword.setVisibility(View.GONE);
        } else {
            llChangePassword.setVisibility(View.VISIBLE);
        }
    }

    private void setClickListeners() {
        rlLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands logout to EECHelper with this activity as the context.
                EECHelper.logOut(SettingsActivity.this);
            }
        });

        rlChangePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reuses the password dialog, switching it to change-password mode before showing
                // it under the tag "Change Password".
                DialogChangePassword dialog = DialogChangePassword.newInstance();
                dialog.setActiveMode(DialogChangePassword.MODE_CHANGE_PASSWORD);
                dialog.show(getSupportFragmentManager(), "Change Password");
            }
        });

        rlNotificationSwitch.setOnClickListener(new View.OnClickListener() {
            // Forward the row click to the switch as a touch down/up pair
            @Override
            public void onClick(View v) {
                // Both events land at (0,0) in the switch's own coordinates, and the switch
                // handles them through its normal touch code. A tap anywhere on the row therefore
                // toggles it just as a direct tap would, and the new state then reaches
                // onCheckedChanged below.
                switchNotification.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(),
                        SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0));
                switchNotification.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(),
                        SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0));
            }
        });

        switchNotification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Stores the new state first, then reads it back. Calling setChecked with the
                // value the switch already holds raises no further change event, so this does not
                // loop.
                User.setNotificationAllowed(SettingsActivity.this, isChecked);
                refreshNotificationSwitch();
            }
        });

        imgUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The up arrow behaves the same as the system back button.
                onBackPressed();
            }
        });

        imgBottomBrandImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Icons are colorized after inflation, acting on the items just added; returning true
        // makes the menu show.
        getMenuInflater().inflate(R.menu.common_menu_with_close, menu);
        EECHelper.colorizeMenuIcons(this, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // Close ends the screen directly with finish, while the home/up item goes through
            // onBackPressed like imgUpButton does; any other item falls through to the default
            // handling.
            case R.id.menu_close:
                finish();
                return false;

            case android.R.id.home:
                onBackPressed();
                return false;

            default:
                return super.onOptionsItemSelected(item);

        }
    }
}
