/*
 * Connects each of SettingsActivity's view fields to its widget in the settings layout, and clears
 * them again on unbind. The constructor assigns directly into the activity's package-visible
 * fields, which is why those fields carry no private modifier, and unbind nulls the same list. The
 * target reference records whether the binding is live, so unbind can succeed only once.
 */
package com.britelix.studyusa.activities.menuscreens.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britelix.studyusa.R;

/**
 * The type parameter allows a subclass of SettingsActivity to be bound, filling only the fields
 * declared on SettingsActivity.
 */
public class SettingsActivity_ViewBinding<T extends SettingsActivity> implements Unbinder {
  protected T target;

  /**
   * Every id must exist under source with a matching view class; otherwise ButterKnife throws
   * IllegalStateException naming the quoted field, and the first failure leaves every later field
   * unbound.
   */
  @UiThread
  public SettingsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.activityProfile = Utils.findRequiredViewAsType(source, R.id.activity_profile, "field 'activityProfile'", RelativeLayout.class);
    target.rlIconHolder = Utils.findRequiredViewAsType(source, R.id.rl_icon_holder, "field 'rlIconHolder'", RelativeLayout.class);
    target.imgUpButton = Utils.findRequiredViewAsType(source, R.id.img_up_button, "field 'imgUpButton'", ImageView.class);
    target.rlHomeText = Utils.findRequiredViewAsType(source, R.id.rl_homeText, "field 'rlHomeText'", RelativeLayout.class);
    target.llMainContentHolder = Utils.findRequiredViewAsType(source, R.id.ll_main_content_holder, "field 'llMainContentHolder'", LinearLayout.class);
    target.llNotification = Utils.findRequiredViewAsType(source, R.id.ll_notification, "field 'llNotification'", LinearLayout.class);
    target.rlNotificationSwitch = Utils.findRequiredViewAsType(source, R.id.rl_notification_switch, "field 'rlNotificationSwitch'", RelativeLayout.class);
    target.imgNotification = Utils.findRequiredViewAsType(source, R.id.img_notification, "field 'imgNotification'", ImageView.class);
    target.tvNotificationStatus = Utils.findRequiredViewAsType(source, R.id.tv_notification_status, "field 'tvNotificationStatus'", TextView.class);
    // The layout must supply a Switch here, because SettingsActivity sets its checked state,
    // listens for changes and forwards touch events to it.
    target.switchNotification = Utils.findRequiredViewAsType(source, R.id.switch_notification, "field 'switchNotification'", Switch.class);
    // This is the row whose visibility SettingsActivity toggles for social logins, so it must
    // exist in the layout even when it is hidden.
    target.llChangePassword = Utils.findRequiredViewAsType(source, R.id.ll_change_password, "field 'llChangePassword'", LinearLayout.class);
    target.rlChangePassword = Utils.findRequiredViewAsType(source, R.id.rl_change_password, "field 'rlChangePassword'", RelativeLayout.class);
    target.imgChangePassword = Utils.findRequiredViewAsType(source, R.id.img_change_password, "field 'imgChangePassword'", ImageView.class);
    target.rlLogout = Utils.findRequiredViewAsType(source, R.id.rl_logout, "field 'rlLogout'", RelativeLayout.class);
    target.imgLogout = Utils.findRequiredViewAsType(source, R.id.img_logout, "field 'imgLogout'", ImageView.class);
    target.tvAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'tvAppVersion'", TextView.class);
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tvUserId'", TextView.class);
    target.rlFooter = Utils.findRequiredViewAsType(source, R.id.rl_footer, "field 'rlFooter'", RelativeLayout.class);
    target.imgBottomBrandImage = Utils.findRequiredViewAsType(source, R.id.img_bottom_brand_image, "field 'imgBottomBrandImage'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws instead of passing silently, because target was cleared by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any listener or callback in SettingsActivity that still reads one of these
    // fields gets null.
    target.activityProfile = null;
    target.rlIconHolder = null;
    target.imgUpButton = null;
    target.rlHomeText = null;
    target.llMainContentHolder = null;
    target.llNotification = null;
    target.rlNotificationSwitch = null;
    target.imgNotification = null;
    target.tvNotificationStatus = null;
    target.switchNotification = null;
    target.llChangePassword = null;
    target.rlChangePassword = null;
    target.imgChangePassword = null;
    target.rlLogout = null;
    target.imgLogout = null;
    target.tvAppVersion = null;
    target.tvUserId = null;
    target.rlFooter = null;
    target.imgBottomBrandImage = null;
  }
}
