/*
 * Connects FinalReviewActivity's fourteen view fields to views found under a given root and clears
 * them again. The constructor stores target and assigns each field from source by id, checking its
 * class. unbind nulls every field and then target. The target field acts as the bound flag: it is
 * non-null from construction until the first unbind, and a second unbind throws
 * IllegalStateException.
 */
package com.britelix.studyusa.activities.studycanada;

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

public class FinalReviewActivity_ViewBinding<T extends FinalReviewActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FinalReviewActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not the named class, and
    // the quoted field name goes into that error. A layout change that drops or retypes any of
    // these views therefore fails here, at bind time, rather than later.
    target.llStaticHeader = Utils.findRequiredViewAsType(source, R.id.ll_static_header, "field 'llStaticHeader'", LinearLayout.class);
    target.customAppbar = Utils.findRequiredViewAsType(source, R.id.custom_appbar, "field 'customAppbar'", RelativeLayout.class);
    target.imgUpButton = Utils.findRequiredViewAsType(source, R.id.img_up_button, "field 'imgUpButton'", ImageView.class);
    target.llAppbarTextHolder = Utils.findRequiredViewAsType(source, R.id.ll_appbar_text_holder, "field 'llAppbarTextHolder'", LinearLayout.class);
    target.tvJumboHeader = Utils.findRequiredViewAsType(source, R.id.tv_jumbo_header, "field 'tvJumboHeader'", TextView.class);
    target.tvSaveAndExit = Utils.findRequiredViewAsType(source, R.id.tv_save_and_exit, "field 'tvSaveAndExit'", TextView.class);
    target.rlMainContent = Utils.findRequiredViewAsType(source, R.id.rl_main_content, "field 'rlMainContent'", RelativeLayout.class);
    target.rlFooter = Utils.findRequiredViewAsType(source, R.id.rl_footer, "field 'rlFooter'", RelativeLayout.class);
    target.rlSteps = Utils.findRequiredViewAsType(source, R.id.rl_steps, "field 'rlSteps'", RelativeLayout.class);
    target.imgBottomBrandImage = Utils.findRequiredViewAsType(source, R.id.img_bottom_brand_image, "field 'imgBottomBrandImage'", ImageView.class);
    target.rlDone = Utils.findRequiredViewAsType(source, R.id.rl_done, "field 'rlDone'", RelativeLayout.class);
    target.tvBulletNext = Utils.findRequiredViewAsType(source, R.id.tv_bullet_next, "field 'tvBulletNext'", TextView.class);
    target.rlRETRY = Utils.findRequiredViewAsType(source, R.id.rl_RETRY, "field 'rlRETRY'", RelativeLayout.class);
    target.tvBulletRETRY = Utils.findRequiredViewAsType(source, R.id.tv_bullet_RETRY, "field 'tvBulletRETRY'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields means the activity no longer holds these views once unbind returns.
    target.llStaticHeader = null;
    target.customAppbar = null;
    target.imgUpButton = null;
    target.llAppbarTextHolder = null;
    target.tvJumboHeader = null;
    target.tvSaveAndExit = null;
    target.rlMainContent = null;
    target.rlFooter = null;
    target.rlSteps = null;
    target.imgBottomBrandImage = null;
    target.rlDone = null;
    target.tvBulletNext = null;
    target.rlRETRY = null;
    target.tvBulletRETRY = null;

    // Clearing target last marks the binding as released for the guard at the top.
    this.target = null;
  }
}
