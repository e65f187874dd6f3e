/*
 * Connects each view field of OTPVerificationFragment to its view in the layout, and unbind later
 * disconnects them. The constructor looks up each field's id in the given root view and checks the
 * view's type. unbind sets those same fields to null and drops the target, so the binding can be
 * cleared only once.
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

public class OTPVerificationFragment_ViewBinding<T extends OTPVerificationFragment> implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets it to null, which marks the binding as
   * cleared.
   */
  protected T target;

  /**
   * Each lookup throws an exception naming the field if its id is missing from the source view or
   * the view has another type, so a layout that lacks any of these ids fails here and not later at
   * first use.
   */
  @UiThread
  public OTPVerificationFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.activityOtp = Utils.findRequiredViewAsType(source, R.id.activity_otp, "field 'activityOtp'", RelativeLayout.class);
    target.rlIconHolder = Utils.findRequiredViewAsType(source, R.id.rl_icon_holder, "field 'rlIconHolder'", RelativeLayout.class);
    target.imgUpButton = Utils.findRequiredViewAsType(source, R.id.img_up_button, "field 'imgUpButton'", ImageView.class);
    target.llAppbarTextHolder = Utils.findRequiredViewAsType(source, R.id.ll_appbar_text_holder, "field 'llAppbarTextHolder'", LinearLayout.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.tvAppbarSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_subtitle, "field 'tvAppbarSubtitle'", TextView.class);
    target.llMainContentHolder = Utils.findRequiredViewAsType(source, R.id.ll_main_content_holder, "field 'llMainContentHolder'", LinearLayout.class);
    target.llInputOtp = Utils.findRequiredViewAsType(source, R.id.ll_input_otp, "field 'llInputOtp'", LinearLayout.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.tilOtp = Utils.findRequiredViewAsType(source, R.id.til_otp, "field 'tilOtp'", TextInputLayout.class);
    target.etOtp = Utils.findRequiredViewAsType(source, R.id.et_otp, "field 'etOtp'", TextInputEditText.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvAutoReadMessage = Utils.findRequiredViewAsType(source, R.id.tv_auto_read_message, "field 'tvAutoReadMessage'", TextView.class);
    target.btnAction = Utils.findRequiredViewAsType(source, R.id.btn_action, "field 'btnAction'", Button.class);
    target.btnResendOtp = Utils.findRequiredViewAsType(source, R.id.btn_resend_otp, "field 'btnResendOtp'", Button.class);
    target.tvRemainingTime = Utils.findRequiredViewAsType(source, R.id.tv_remaining_time, "field 'tvRemainingTime'", TextView.class);
    target.rlFooter = Utils.findRequiredViewAsType(source, R.id.rl_footer, "field 'rlFooter'", RelativeLayout.class);
    target.imgBottomBrandImage = Utils.findRequiredViewAsType(source, R.id.img_bottom_brand_image, "field 'imgBottomBrandImage'", ImageView.class);
  }

  /**
   * Calling this a second time throws IllegalStateException, because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears exactly the fields the constructor set, so the fragment keeps no references to the
    // released views.
    target.activityOtp = null;
    target.rlIconHolder = null;
    target.imgUpButton = null;
    target.llAppbarTextHolder = null;
    target.tvAppbarTitle = null;
    target.tvAppbarSubtitle = null;
    target.llMainContentHolder = null;
    target.llInputOtp = null;
    target.imgIcon = null;
    target.tilOtp = null;
    target.etOtp = null;
    target.tvInfo = null;
    target.tvAutoReadMessage = null;
    target.btnAction = null;
    target.btnResendOtp = null;
    target.tvRemainingTime = null;
    target.rlFooter = null;
    target.imgBottomBrandImage = null;

    this.target = null;
  }
}
