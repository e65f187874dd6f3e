/*
 * Connects the fragment's view fields to the inflated layout: the constructor finds each id in the
 * root view and assigns it with the field's declared type. unbind clears every field and the
 * stored target so the fragment stops holding those views. A second unbind throws, because target
 * is already null.
 */
package com.britelix.studyusa.activities.qualificationwizard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britelix.studyusa.R;

/**
 * The type bound accepts the fragment or any subclass, and all fields are assigned through the
 * target.
 */
public class CollegeScoreScreenFragment_ViewBinding<T extends CollegeScoreScreenFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CollegeScoreScreenFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.customAppbar = Utils.findRequiredViewAsType(source, R.id.custom_appbar, "field 'customAppbar'", RelativeLayout.class);
    target.imgUpButton = Utils.findRequiredViewAsType(source, R.id.img_up_button, "field 'imgUpButton'", ImageView.class);
    target.llAppbarTextHolder = Utils.findRequiredViewAsType(source, R.id.ll_appbar_text_holder, "field 'llAppbarTextHolder'", LinearLayout.class);
    target.tvAppbarSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_subtitle, "field 'tvAppbarSubtitle'", TextView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.tvSaveAndExit = Utils.findRequiredViewAsType(source, R.id.tv_save_and_exit, "field 'tvSaveAndExit'", TextView.class);
    target.llMainContentHolder = Utils.findRequiredViewAsType(source, R.id.ll_main_content_holder, "field 'llMainContentHolder'", LinearLayout.class);
    target.llPrgressHolder = Utils.findRequiredViewAsType(source, R.id.ll_prgress_holder, "field 'llPrgressHolder'", LinearLayout.class);
    // viewBlock6 is declared as a plain View, so it needs no type argument.
    target.viewBlock6 = Utils.findRequiredView(source, R.id.view_block_6, "field 'viewBlock6'");
    target.llCardContentHolder = Utils.findRequiredViewAsType(source, R.id.ll_card_content_holder, "field 'llCardContentHolder'", LinearLayout.class);
    target.spinnerScoreType = Utils.findRequiredViewAsType(source, R.id.spinner_score_type, "field 'spinnerScoreType'", AppCompatSpinner.class);
    target.etScore = Utils.findRequiredViewAsType(source, R.id.et_score, "field 'etScore'", EditText.class);
    target.etCustomMaxScore = Utils.findRequiredViewAsType(source, R.id.et_custom_max_score, "field 'etCustomMaxScore'", EditText.class);
    target.tvFixedMax = Utils.findRequiredViewAsType(source, R.id.tv_fixed_max, "field 'tvFixedMax'", TextView.class);
    target.rlFooter = Utils.findRequiredViewAsType(source, R.id.rl_footer, "field 'rlFooter'", RelativeLayout.class);
    target.imgBottomBrandImage = Utils.findRequiredViewAsType(source, R.id.img_bottom_brand_image, "field 'imgBottomBrandImage'", ImageView.class);
    target.rlNext = Utils.findRequiredViewAsType(source, R.id.rl_next, "field 'rlNext'", RelativeLayout.class);
    target.tvBulletNext = Utils.findRequiredViewAsType(source, R.id.tv_bullet_next, "field 'tvBulletNext'", TextView.class);
    target.tvSelectedType = Utils.findRequiredViewAsType(source, R.id.tv_selected_type, "field 'tvSelectedType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the views were released on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls each view reference so the layout can be collected while the fragment still exists.
    target.customAppbar = null;
    target.imgUpButton = null;
    target.llAppbarTextHolder = null;
    target.tvAppbarSubtitle = null;
    target.tvAppbarTitle = null;
    target.tvSaveAndExit = null;
    target.llMainContentHolder = null;
    target.llPrgressHolder = null;
    target.viewBlock6 = null;
    target.llCardContentHolder = null;
    target.spinnerScoreType = null;
    target.etScore = null;
    target.etCustomMaxScore = null;
    target.tvFixedMax = null;
    target.rlFooter = null;
    target.imgBottomBrandImage = null;
    target.rlNext = null;
    target.tvBulletNext = null;
    target.tvSelectedType = null;

    // Clearing target marks this binding as used up for the check above.
    this.target = null;
  }
}
