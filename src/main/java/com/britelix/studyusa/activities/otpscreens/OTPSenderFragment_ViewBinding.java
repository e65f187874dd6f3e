/*
 * Connects OTPSenderFragment's @BindView fields to the views of its inflated layout. The
 * constructor looks up each view by id in the source view, casts it to the field's type and stores
 * it on the target. unbind sets every field back to null and drops the target reference, so a
 * second unbind is refused.
 */
package com.britelix.studyusa.activities.otpscreens;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britelix.studyusa.R;

public class OTPSenderFragment_ViewBinding<T extends OTPSenderFragment> implements Unbinder {
  protected T target;

  /**
   * Butter Knife's findRequiredViewAsType throws if an id is missing from the layout or the view
   * has another type, using the quoted field name in the message. So the layout must contain all
   * fifteen views.
   */
  @UiThread
  public OTPSenderFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rlFooter = Utils.findRequiredViewAsType(source, R.id.rl_footer, "field 'rlFooter'", RelativeLayout.class);
    target.imgBottomBrandImage = Utils.findRequiredViewAsType(source, R.id.img_bottom_brand_image, "field 'imgBottomBrandImage'", ImageView.class);
    target.activityOtp = Utils.findRequiredViewAsType(source, R.id.activity_otp, "field 'activityOtp'", RelativeLayout.class);
    target.rlIconHolder = Utils.findRequiredViewAsType(source, R.id.rl_icon_holder, "field 'rlIconHolder'", RelativeLayout.class);
    target.imgUpButton = Utils.findRequiredViewAsType(source, R.id.img_up_button, "field 'imgUpButton'", ImageView.class);
    target.llAppbarTextHolder = Utils.findRequiredViewAsType(source, R.id.ll_appbar_text_holder, "field 'llAppbarTextHolder'", LinearLayout.class);
    target.llMainContentHolder = Utils.findRequiredViewAsType(source, R.id.ll_main_content_holder, "field 'llMainContentHolder'", LinearLayout.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.tvAppbarSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_subtitle, "field 'tvAppbarSubtitle'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.btnAction = Utils.findRequiredViewAsType(source, R.id.btn_action, "field 'btnAction'", Button.class);
    target.llInputMobile = Utils.findRequiredViewAsType(source, R.id.ll_input_mobile, "field 'llInputMobile'", LinearLayout.class);
    target.tilMobile = Utils.findRequiredViewAsType(source, R.id.til_mobile, "field 'tilMobile'", TextInputLayout.class);
    target.editTextMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'editTextMobile'", TextInputEditText.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlFooter = null;
    target.imgBottomBrandImage = null;
    target.activityOtp = null;
    target.rlIconHolder = null;
    target.imgUpButton = null;
    target.llAppbarTextHolder = null;
    target.llMainContentHolder = null;
    target.tvAppbarTitle = null;
    target.tvAppbarSubtitle = null;
    target.tvInfo = null;
    target.btnAction = null;
    target.llInputMobile = null;
    target.tilMobile = null;
    target.editTextMobile = null;
    target.imgIcon = null;

    // Dropping the target lets the fragment be collected and marks these bindings as cleared for
    // the check above.
    this.target = null;
  }
}
