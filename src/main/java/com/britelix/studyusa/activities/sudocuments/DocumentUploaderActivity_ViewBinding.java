/*
 * Looks up the document uploader screen's views in a source view by resource id and stores each
 * one in the matching field of the target activity, cast to that field's widget class. The
 * constructor fills all thirteen fields at once. unbind later nulls the same fields and drops the
 * target, so the two calls must come in that order, and unbind can succeed only once per binding.
 */
package com.britelix.studyusa.activities.sudocuments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britelix.studyusa.R;

public class DocumentUploaderActivity_ViewBinding<T extends DocumentUploaderActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that is how a second unbind
   * call is detected.
   */
  protected T target;

  /**
   * Must run on the UI thread, since it reads the view hierarchy under source. Every lookup is
   * required: if an id is missing from source or its view is not of the given class, the lookup
   * fails here instead of leaving a null field. The quoted text names the field in that failure.
   */
  @UiThread
  public DocumentUploaderActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.customAppbar = Utils.findRequiredViewAsType(source, R.id.custom_appbar, "field 'customAppbar'", RelativeLayout.class);
    target.imgUpButton = Utils.findRequiredViewAsType(source, R.id.img_up_button, "field 'imgUpButton'", ImageView.class);
    target.llAppbarTextHolder = Utils.findRequiredViewAsType(source, R.id.ll_appbar_text_holder, "field 'llAppbarTextHolder'", LinearLayout.class);
    target.tvJumboHeader = Utils.findRequiredViewAsType(source, R.id.tv_jumbo_header, "field 'tvJumboHeader'", TextView.class);
    target.tvSaveAndExit = Utils.findRequiredViewAsType(source, R.id.tv_save_and_exit, "field 'tvSaveAndExit'", TextView.class);
    target.llMainContentHolder = Utils.findRequiredViewAsType(source, R.id.ll_main_content_holder, "field 'llMainContentHolder'", LinearLayout.class);
    target.rlStepNumberHolder = Utils.findRequiredViewAsType(source, R.id.rl_step_number_holder, "field 'rlStepNumberHolder'", RelativeLayout.class);
    target.llGrantPermission = Utils.findRequiredViewAsType(source, R.id.ll_grant_permission, "field 'llGrantPermission'", LinearLayout.class);
    target.btnGrantPermission = Utils.findRequiredViewAsType(source, R.id.btn_grant_permission, "field 'btnGrantPermission'", Button.class);
    target.rlFooter = Utils.findRequiredViewAsType(source, R.id.rl_footer, "field 'rlFooter'", RelativeLayout.class);
    target.imgBottomBrandImage = Utils.findRequiredViewAsType(source, R.id.img_bottom_brand_image, "field 'imgBottomBrandImage'", ImageView.class);
    target.rlNext = Utils.findRequiredViewAsType(source, R.id.rl_next, "field 'rlNext'", RelativeLayout.class);
    target.tvBulletNext = Utils.findRequiredViewAsType(source, R.id.tv_bullet_next, "field 'tvBulletNext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Enforces the run-once rule, because target is null only after an earlier unbind has
    // finished.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.customAppbar = null;
    target.imgUpButton = null;
    target.llAppbarTextHolder = null;
    target.tvJumboHeader = null;
    target.tvSaveAndExit = null;
    target.llMainContentHolder = null;
    target.rlStepNumberHolder = null;
    target.llGrantPermission = null;
    target.btnGrantPermission = null;
    target.rlFooter = null;
    target.imgBottomBrandImage = null;
    target.rlNext = null;
    target.tvBulletNext = null;

    this.target = null;
  }
}
