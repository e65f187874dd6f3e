/*
 * Wires each view field of ProfileEditActivity to its widget in the inflated layout, and later
 * detaches them again. The constructor looks up every id under source, checks the view's type and
 * stores it directly into the activity's fields, so those fields cannot be private. unbind
 * reverses this by nulling the same fields. The calls are meant to happen once each and in that
 * order: construction binds, the first unbind clears, and a second unbind throws. Apart from the
 * target reference, which also serves as the "still bound" flag, the class keeps no state.
 */
package com.britelix.studyusa.activities.menuscreens.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britelix.studyusa.R;

/**
 * The type parameter lets the same binder fill a subclass of ProfileEditActivity, since only
 * fields declared on the base class are touched.
 */
public class ProfileEditActivity_ViewBinding<T extends ProfileEditActivity> implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind tests it for null to detect a
   * repeated call.
   */
  protected T target;

  /**
   * Runs on the main thread once the layout holding these ids is in place, because source is
   * searched for every id. Each lookup is required: if an id is absent under source, or the view
   * found there is not of the given class, ButterKnife throws IllegalStateException, and the
   * quoted field text names the failing field in the message. A layout edit that drops or retypes
   * one of these views therefore fails here at startup, not later as a null field.
   */
  @UiThread
  public ProfileEditActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Lookups run in this order, so the first missing or mistyped view stops binding and every
    // field after it stays unset.
    target.activityProfile = Utils.findRequiredViewAsType(source, R.id.activity_profile, "field 'activityProfile'", RelativeLayout.class);
    target.rlIconHolder = Utils.findRequiredViewAsType(source, R.id.rl_icon_holder, "field 'rlIconHolder'", RelativeLayout.class);
    target.imgUpButton = Utils.findRequiredViewAsType(source, R.id.img_up_button, "field 'imgUpButton'", ImageView.class);
    target.rlHomeText = Utils.findRequiredViewAsType(source, R.id.rl_homeText, "field 'rlHomeText'", RelativeLayout.class);
    target.llBottom100Part = Utils.findRequiredViewAsType(source, R.id.ll_bottom_100_part, "field 'llBottom100Part'", LinearLayout.class);
    target.rlOverlay = Utils.findRequiredViewAsType(source, R.id.rl_overlay, "field 'rlOverlay'", RelativeLayout.class);
    target.progressOverlay = Utils.findRequiredViewAsType(source, R.id.progress_overlay, "field 'progressOverlay'", ProgressBar.class);
    target.imgRetry = Utils.findRequiredViewAsType(source, R.id.img_retry, "field 'imgRetry'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.llProfileInfo = Utils.findRequiredViewAsType(source, R.id.ll_profile_info, "field 'llProfileInfo'", LinearLayout.class);
    target.llReceiptTitle = Utils.findRequiredViewAsType(source, R.id.ll_receipt_title, "field 'llReceiptTitle'", LinearLayout.class);
    target.llReceiptAck = Utils.findRequiredViewAsType(source, R.id.ll_receipt_ack, "field 'llReceiptAck'", LinearLayout.class);
    target.imgRightIcon = Utils.findRequiredViewAsType(source, R.id.img_RightIcon, "field 'imgRightIcon'", ImageView.class);
    target.errorTextView = Utils.findRequiredViewAsType(source, R.id.errorTextView, "field 'errorTextView'", TextView.class);
    target.rlImgHolder = Utils.findRequiredViewAsType(source, R.id.rl_img_holder, "field 'rlImgHolder'", RelativeLayout.class);
    target.llReceiptBg = Utils.findRequiredViewAsType(source, R.id.ll_receipt_bg, "field 'llReceiptBg'", LinearLayout.class);
    // The view at img_user must be an AppCompatImageView or a subclass of it; any other view class
    // at that id fails the type check.
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'imgUser'", AppCompatImageView.class);
    target.llStateUploading = Utils.findRequiredViewAsType(source, R.id.ll_state_uploading, "field 'llStateUploading'", LinearLayout.class);
    target.tvUploading = Utils.findRequiredViewAsType(source, R.id.tv_Uploading, "field 'tvUploading'", TextView.class);
    target.tvPercentage = Utils.findRequiredViewAsType(source, R.id.tv_percentage, "field 'tvPercentage'", TextView.class);
    target.progressUserUpload = Utils.findRequiredViewAsType(source, R.id.progress_user_upload, "field 'progressUserUpload'", ProgressBar.class);
    target.llStateNormal = Utils.findRequiredViewAsType(source, R.id.ll_state_normal, "field 'llStateNormal'", LinearLayout.class);
    target.tvTakePhoto = Utils.findRequiredViewAsType(source, R.id.tv_takePhoto, "field 'tvTakePhoto'", TextView.class);
    // viewDivider is declared as a plain View, so the untyped lookup is used and any view class at
    // that id is accepted; only its absence fails.
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    target.tvChoosePhoto = Utils.findRequiredViewAsType(source, R.id.tv_choosePhoto, "field 'tvChoosePhoto'", TextView.class);
    target.llInputName = Utils.findRequiredViewAsType(source, R.id.ll_input_name, "field 'llInputName'", LinearLayout.class);
    target.tilName = Utils.findRequiredViewAsType(source, R.id.til_name, "field 'tilName'", TextInputLayout.class);
    // Field names and ids do not match here (etProfileName is read from editText_name, and
    // likewise for email and mobile below), so renaming either side must keep this pairing.
    target.etProfileName = Utils.findRequiredViewAsType(source, R.id.editText_name, "field 'etProfileName'", TextInputEditText.class);
    target.llInputEmail = Utils.findRequiredViewAsType(source, R.id.ll_input_email, "field 'llInputEmail'", LinearLayout.class);
    target.tilEmail = Utils.findRequiredViewAsType(source, R.id.til_email, "field 'tilEmail'", TextInputLayout.class);
    target.etProfileEmail = Utils.findRequiredViewAsType(source, R.id.editText_email, "field 'etProfileEmail'", TextInputEditText.class);
    target.llInputMobile = Utils.findRequiredViewAsType(source, R.id.ll_input_mobile, "field 'llInputMobile'", LinearLayout.class);
    target.tilNumber = Utils.findRequiredViewAsType(source, R.id.til_number, "field 'tilNumber'", TextInputLayout.class);
    target.etProfileMobile = Utils.findRequiredViewAsType(source, R.id.editText_mobile, "field 'etProfileMobile'", TextInputEditText.class);
    target.tvMobVerified = Utils.findRequiredViewAsType(source, R.id.tv_mob_verified, "field 'tvMobVerified'", TextView.class);
    target.llFooter = Utils.findRequiredViewAsType(source, R.id.ll_footer, "field 'llFooter'", LinearLayout.class);
    target.imgBottomBrandImage = Utils.findRequiredViewAsType(source, R.id.img_bottom_brand_image, "field 'imgBottomBrandImage'", ImageView.class);
    target.llBulletNext = Utils.findRequiredViewAsType(source, R.id.ll_bullet_next, "field 'llBulletNext'", LinearLayout.class);
    target.tvBulletNext = Utils.findRequiredViewAsType(source, R.id.tv_bullet_next, "field 'tvBulletNext'", TextView.class);
  }

  /**
   * A subclass binder that overrides unbind must still call this implementation, and the
   * annotation lets lint flag an override that omits it.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so each binding allows exactly one
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binder stops referencing the activity even if the binder
    // itself is kept around.
    this.target = null;

    // Nulling each view field lets the views and their layout be garbage-collected while the
    // activity object may still be referenced. Any code in the activity that reads these fields
    // after unbind will see null.
    target.activityProfile = null;
    target.rlIconHolder = null;
    target.imgUpButton = null;
    target.rlHomeText = null;
    target.llBottom100Part = null;
    target.rlOverlay = null;
    target.progressOverlay = null;
    target.imgRetry = null;
    target.scrollView = null;
    target.llProfileInfo = null;
    target.llReceiptTitle = null;
    target.llReceiptAck = null;
    target.imgRightIcon = null;
    target.errorTextView = null;
    target.rlImgHolder = null;
    target.llReceiptBg = null;
    target.imgUser = null;
    target.llStateUploading = null;
    target.tvUploading = null;
    target.tvPercentage = null;
    target.progressUserUpload = null;
    target.llStateNormal = null;
    target.tvTakePhoto = null;
    target.viewDivider = null;
    target.tvChoosePhoto = null;
    target.llInputName = null;
    target.tilName = null;
    target.etProfileName = null;
    target.llInputEmail = null;
    target.tilEmail = null;
    target.etProfileEmail = null;
    target.llInputMobile = null;
    target.tilNumber = null;
    target.etProfileMobile = null;
    target.tvMobVerified = null;
    target.llFooter = null;
    target.imgBottomBrandImage = null;
    target.llBulletNext = null;
    target.tvBulletNext = null;
  }
}
