/*
 * Looks up eight views of a MyOrdersActivity layout by id, stores each in the matching field of
 * the target activity, and sets those fields back to null on unbind.
 */
package com.britelix.studyusa.activities.studycanada;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britelix.studyusa.R;

public class MyOrdersActivity_ViewBinding<T extends MyOrdersActivity> implements Unbinder {
  /**
   * Set to null by unbind, which lets a second unbind be detected.
   */
  protected T target;

  @UiThread
  public MyOrdersActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of another class makes this lookup throw, naming the field in the
    // message.
    target.activityProfile = Utils.findRequiredViewAsType(source, R.id.activity_profile, "field 'activityProfile'", RelativeLayout.class);
    target.rlIconHolder = Utils.findRequiredViewAsType(source, R.id.rl_icon_holder, "field 'rlIconHolder'", RelativeLayout.class);
    target.imgUpButton = Utils.findRequiredViewAsType(source, R.id.img_up_button, "field 'imgUpButton'", ImageView.class);
    target.rlHomeText = Utils.findRequiredViewAsType(source, R.id.rl_homeText, "field 'rlHomeText'", RelativeLayout.class);
    target.llMainContentHolder = Utils.findRequiredViewAsType(source, R.id.ll_main_content_holder, "field 'llMainContentHolder'", LinearLayout.class);
    target.rlFooter = Utils.findRequiredViewAsType(source, R.id.rl_footer, "field 'rlFooter'", RelativeLayout.class);
    target.imgBottomBrandImage = Utils.findRequiredViewAsType(source, R.id.img_bottom_brand_image, "field 'imgBottomBrandImage'", ImageView.class);
    target.llNoRequestAck = Utils.findRequiredViewAsType(source, R.id.ll_no_request_ack, "field 'llNoRequestAck'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.activityProfile = null;
    target.rlIconHolder = null;
    target.imgUpButton = null;
    target.rlHomeText = null;
    target.llMainContentHolder = null;
    target.rlFooter = null;
    target.imgBottomBrandImage = null;
    target.llNoRequestAck = null;

    // Cleared only after every field is released, so the guard above catches any later call.
    this.target = null;
  }
}
