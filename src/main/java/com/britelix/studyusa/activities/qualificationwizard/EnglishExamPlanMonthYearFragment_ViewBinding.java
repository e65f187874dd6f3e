/*
 * Connects the month/year page to its layout. The constructor looks up each view field of the
 * target fragment by its id in the given root view and assigns it, and unbind clears the same
 * fields again. findRequiredViewAsType throws when an id is missing or its view has another type,
 * so the layout must contain every listed id. Only the view fields are touched; rootView, the
 * lists and the other state stay as the fragment set them. A binding can be cleared only once, and
 * a second unbind throws.
 */
package com.britelix.studyusa.activities.qualificationwizard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britelix.studyusa.R;

public class EnglishExamPlanMonthYearFragment_ViewBinding<T extends EnglishExamPlanMonthYearFragment> implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * Each lookup searches the source tree. The text argument names the field in the error message
   * when a lookup fails.
   */
  @UiThread
  public EnglishExamPlanMonthYearFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.customAppbar = Utils.findRequiredViewAsType(source, R.id.custom_appbar, "field 'customAppbar'", RelativeLayout.class);
    target.imgUpButton = Utils.findRequiredViewAsType(source, R.id.img_up_button, "field 'imgUpButton'", ImageView.class);
    target.llAppbarTextHolder = Utils.findRequiredViewAsType(source, R.id.ll_appbar_text_holder, "field 'llAppbarTextHolder'", LinearLayout.class);
    target.tvAppbarSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_subtitle, "field 'tvAppbarSubtitle'", TextView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.tvSaveAndExit = Utils.findRequiredViewAsType(source, R.id.tv_save_and_exit, "field 'tvSaveAndExit'", TextView.class);
    target.llMainContentHolder = Utils.findRequiredViewAsType(source, R.id.ll_main_content_holder, "field 'llMainContentHolder'", LinearLayout.class);
    target.llPrgressHolder = Utils.findRequiredViewAsType(source, R.id.ll_prgress_holder, "field 'llPrgressHolder'", LinearLayout.class);
    target.llCardContentHolder = Utils.findRequiredViewAsType(source, R.id.ll_card_content_holder, "field 'llCardContentHolder'", LinearLayout.class);
    target.tvJumboHeader = Utils.findRequiredViewAsType(source, R.id.tv_jumbo_header, "field 'tvJumboHeader'", TextView.class);
    target.spinnerMonth = Utils.findRequiredViewAsType(source, R.id.spinner_month, "field 'spinnerMonth'", AppCompatSpinner.class);
    target.spinnerYear = Utils.findRequiredViewAsType(source, R.id.spinner_year, "field 'spinnerYear'", AppCompatSpinner.class);
    target.llFooter = Utils.findRequiredViewAsType(source, R.id.ll_footer, "field 'llFooter'", LinearLayout.class);
    target.tvStaticBottom = Utils.findRequiredViewAsType(source, R.id.tv_static_bottom, "field 'tvStaticBottom'", TextView.class);
    target.rlFooter = Utils.findRequiredViewAsType(source, R.id.rl_footer, "field 'rlFooter'", RelativeLayout.class);
    target.imgBottomBrandImage = Utils.findRequiredViewAsType(source, R.id.img_bottom_brand_image, "field 'imgBottomBrandImage'", ImageView.class);
    target.rlNext = Utils.findRequiredViewAsType(source, R.id.rl_next, "field 'rlNext'", RelativeLayout.class);
    target.tvBulletNext = Utils.findRequiredViewAsType(source, R.id.tv_bullet_next, "field 'tvBulletNext'", TextView.class);
  }

  /**
   * Sets each view field to null so the fragment stops holding references to the old view tree.
   * Subclasses that override this method must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated call finds the target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.customAppbar = null;
    target.imgUpButton = null;
    target.llAppbarTextHolder = null;
    target.tvAppbarSubtitle = null;
    target.tvAppbarTitle = null;
    target.tvSaveAndExit = null;
    target.llMainContentHolder = null;
    target.llPrgressHolder = null;
    target.llCardContentHolder = null;
    target.tvJumboHeader = null;
    target.spinnerMonth = null;
    target.spinnerYear = null;
    target.llFooter = null;
    target.tvStaticBottom = null;
    target.rlFooter = null;
    target.imgBottomBrandImage = null;
    target.rlNext = null;
    target.tvBulletNext = null;

    // Clearing the target last marks this binding as used up.
    this.target = null;
  }
}
