/*
 * Binds DocModeSelectionActivity's layout views into its annotated fields and clears them again,
 * in the ButterKnife Unbinder style. The constructor looks up each id under the source view and
 * fails if a view is missing or of the wrong type. unbind nulls the same fields and then drops the
 * target, so a second unbind throws.
 */
package com.britelix.studyusa.activities.sudocuments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britelix.studyusa.R;

public class DocModeSelectionActivity_ViewBinding<T extends DocModeSelectionActivity> implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  protected T target;

  @UiThread
  public DocModeSelectionActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Lookups are independent, so their order here can differ from the field order in the activity
    // without effect. An exception stops the sequence and leaves the later fields unset.
    target.llStaticHeader = Utils.findRequiredViewAsType(source, R.id.ll_static_header, "field 'llStaticHeader'", LinearLayout.class);
    target.customAppbar = Utils.findRequiredViewAsType(source, R.id.custom_appbar, "field 'customAppbar'", RelativeLayout.class);
    target.imgUpButton = Utils.findRequiredViewAsType(source, R.id.img_up_button, "field 'imgUpButton'", ImageView.class);
    target.llAppbarTextHolder = Utils.findRequiredViewAsType(source, R.id.ll_appbar_text_holder, "field 'llAppbarTextHolder'", LinearLayout.class);
    target.tvAppbarSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_subtitle, "field 'tvAppbarSubtitle'", TextView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.tvSaveAndExit = Utils.findRequiredViewAsType(source, R.id.tv_save_and_exit, "field 'tvSaveAndExit'", TextView.class);
    target.rlMainContent = Utils.findRequiredViewAsType(source, R.id.rl_main_content, "field 'rlMainContent'", RelativeLayout.class);
    // The upload rows and count labels bound here are used by the activity's click listeners and
    // by loadCount, so the layout bound by the activity must contain these ids.
    target.llUploadMaster = Utils.findRequiredViewAsType(source, R.id.ll_upload_master, "field 'llUploadMaster'", LinearLayout.class);
    target.tvMasterDocCount = Utils.findRequiredViewAsType(source, R.id.tv_master_doc_count, "field 'tvMasterDocCount'", TextView.class);
    target.llUploadSeparate = Utils.findRequiredViewAsType(source, R.id.ll_upload_separate, "field 'llUploadSeparate'", LinearLayout.class);
    target.tvSeparateDocCount = Utils.findRequiredViewAsType(source, R.id.tv_separate_doc_count, "field 'tvSeparateDocCount'", TextView.class);
    target.rlFooter = Utils.findRequiredViewAsType(source, R.id.rl_footer, "field 'rlFooter'", RelativeLayout.class);
    target.imgBottomBrandImage = Utils.findRequiredViewAsType(source, R.id.img_bottom_brand_image, "field 'imgBottomBrandImage'", ImageView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llStaticHeader = null;
    target.customAppbar = null;
    target.imgUpButton = null;
    target.llAppbarTextHolder = null;
    target.tvAppbarSubtitle = null;
    target.tvAppbarTitle = null;
    target.tvSaveAndExit = null;
    target.rlMainContent = null;
    target.llUploadMaster = null;
    target.tvMasterDocCount = null;
    target.llUploadSeparate = null;
    target.tvSeparateDocCount = null;
    target.rlFooter = null;
    target.imgBottomBrandImage = null;

    // Cleared after the fields so that a repeated call hits the guard above.
    this.target = null;
  }
}
