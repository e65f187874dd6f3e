/*
 * Connects each of the fourteen @BindView fields of SubmittedApplicationViewHolder to its view in
 * the inflated row, and releases them all in unbind. ButterKnife.bind in the holder's constructor
 * creates this binding, so every field is set before the holder is used. The target field is the
 * only state kept: it is set by the constructor and emptied by unbind, which is what makes the
 * binding usable for one release.
 */
package com.britelix.studyusa.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britelix.studyusa.R;

/**
 * Generated binding for SubmittedApplicationViewHolder. Every field is required, so a layout
 * without one of these ids fails when the holder is created.
 */
public class SubmittedApplicationViewHolder_ViewBinding<T extends SubmittedApplicationViewHolder> implements Unbinder {
  /**
   * The holder being filled. It stays set from construction until unbind, and its null value is
   * what the repeat check in unbind tests.
   */
  protected T target;

  /**
   * Lookups run in field order, so a missing or mistyped id stops construction at that field and
   * the later fields are never assigned.
   */
  @UiThread
  public SubmittedApplicationViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type than the field.
    target.rlImgHolder = Utils.findRequiredViewAsType(source, R.id.rl_img_holder, "field 'rlImgHolder'", RelativeLayout.class);
    target.llReceiptBg = Utils.findRequiredViewAsType(source, R.id.ll_receipt_bg, "field 'llReceiptBg'", LinearLayout.class);
    // The view found must be an AppCompatImageView or a subclass of it; a plain ImageView under
    // this id fails the lookup.
    target.imgReceipt = Utils.findRequiredViewAsType(source, R.id.img_receipt, "field 'imgReceipt'", AppCompatImageView.class);
    target.llStateUploading = Utils.findRequiredViewAsType(source, R.id.ll_state_uploading, "field 'llStateUploading'", LinearLayout.class);
    target.tvUploading = Utils.findRequiredViewAsType(source, R.id.tv_Uploading, "field 'tvUploading'", TextView.class);
    target.tvPercentage = Utils.findRequiredViewAsType(source, R.id.tv_percentage, "field 'tvPercentage'", TextView.class);
    target.progressReceiptUpload = Utils.findRequiredViewAsType(source, R.id.progress_receipt_upload, "field 'progressReceiptUpload'", ProgressBar.class);
    target.llStateNormal = Utils.findRequiredViewAsType(source, R.id.ll_state_normal, "field 'llStateNormal'", LinearLayout.class);
    // bindCRItem writes the college name into this view, and HomeActivityTest reads that name back
    // through R.id.tv_takePhoto.
    target.tvTakePhoto = Utils.findRequiredViewAsType(source, R.id.tv_takePhoto, "field 'tvTakePhoto'", TextView.class);
    target.tvTakePhoto1 = Utils.findRequiredViewAsType(source, R.id.tv_takePhoto1, "field 'tvTakePhoto1'", TextView.class);
    target.imgCircle1 = Utils.findRequiredViewAsType(source, R.id.img_circle_1, "field 'imgCircle1'", ImageView.class);
    target.imgCircle2 = Utils.findRequiredViewAsType(source, R.id.img_circle_2, "field 'imgCircle2'", ImageView.class);
    target.imgCircle3 = Utils.findRequiredViewAsType(source, R.id.img_circle_3, "field 'imgCircle3'", ImageView.class);
    target.imgCircle4 = Utils.findRequiredViewAsType(source, R.id.img_circle_4, "field 'imgCircle4'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing every field stops the holder from keeping references to the row's views after
    // release. A second call throws, because target is already null.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlImgHolder = null;
    target.llReceiptBg = null;
    target.imgReceipt = null;
    target.llStateUploading = null;
    target.tvUploading = null;
    target.tvPercentage = null;
    target.progressReceiptUpload = null;
    target.llStateNormal = null;
    target.tvTakePhoto = null;
    target.tvTakePhoto1 = null;
    target.imgCircle1 = null;
    target.imgCircle2 = null;
    target.imgCircle3 = null;
    target.imgCircle4 = null;

    // Cleared after the fields, so a later unbind reaches the null check instead of writing to a
    // holder that has already been released.
    this.target = null;
  }
}
