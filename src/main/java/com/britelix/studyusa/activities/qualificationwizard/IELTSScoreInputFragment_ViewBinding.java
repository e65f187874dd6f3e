/*
 * Wires the IELTS score input fragment to its layout by looking up each view by resource id in the
 * given root, casting it to its widget class and storing it in the matching fragment field. The
 * constructor fills every field at once; unbind sets them all back to null and then drops the
 * fragment reference. The two calls are meant to be paired once per view hierarchy, because the
 * cleared reference makes any later unbind throw.
 */
package com.britelix.studyusa.activities.qualificationwizard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britelix.studyusa.R;

/**
 * The type parameter lets this binding serve the fragment class or any subclass of it, since it
 * only touches fields that the subclass inherits.
 */
public class IELTSScoreInputFragment_ViewBinding<T extends IELTSScoreInputFragment> implements Unbinder {
  /**
   * Holds the bound fragment until unbind runs; a null value is what marks the bindings as already
   * cleared.
   */
  protected T target;

  /**
   * Must run on the UI thread with source being the inflated root view that contains every id
   * looked up below.
   */
  @UiThread
  public IELTSScoreInputFragment_ViewBinding(T target, View source) {
    this.target = target;

    // ButterKnife's required lookup throws at once if the id is not found under source or the view
    // is not of the given class, and the quoted field name goes into that error message. So after
    // the constructor returns, none of these fields is null.
    target.tvScore_9_0 = Utils.findRequiredViewAsType(source, R.id.tv_score_9_0, "field 'tvScore_9_0'", TextView.class);
    target.tvScore_8_5 = Utils.findRequiredViewAsType(source, R.id.tv_score_8_5, "field 'tvScore_8_5'", TextView.class);
    target.tvScore_8_0 = Utils.findRequiredViewAsType(source, R.id.tv_score_8_0, "field 'tvScore_8_0'", TextView.class);
    target.tvScore_7_5 = Utils.findRequiredViewAsType(source, R.id.tv_score_7_5, "field 'tvScore_7_5'", TextView.class);
    target.tvScore_7_0 = Utils.findRequiredViewAsType(source, R.id.tv_score_7_0, "field 'tvScore_7_0'", TextView.class);
    target.tvScore_6_5 = Utils.findRequiredViewAsType(source, R.id.tv_score_6_5, "field 'tvScore_6_5'", TextView.class);
    target.tvScore_6_0 = Utils.findRequiredViewAsType(source, R.id.tv_score_6_0, "field 'tvScore_6_0'", TextView.class);
    target.tvScore_5_5 = Utils.findRequiredViewAsType(source, R.id.tv_score_5_5, "field 'tvScore_5_5'", TextView.class);
    target.tvScore_5_0 = Utils.findRequiredViewAsType(source, R.id.tv_score_5_0, "field 'tvScore_5_0'", TextView.class);
    // App bar, content, progress, footer and navigation views follow the nine score labels; each
    // still has to be present in the layout, or inflation-time binding fails.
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
    target.llFooter = Utils.findRequiredViewAsType(source, R.id.ll_footer, "field 'llFooter'", LinearLayout.class);
    target.tvStaticBottom = Utils.findRequiredViewAsType(source, R.id.tv_static_bottom, "field 'tvStaticBottom'", TextView.class);
    target.rlFooter = Utils.findRequiredViewAsType(source, R.id.rl_footer, "field 'rlFooter'", RelativeLayout.class);
    target.imgBottomBrandImage = Utils.findRequiredViewAsType(source, R.id.img_bottom_brand_image, "field 'imgBottomBrandImage'", ImageView.class);
    target.rlNext = Utils.findRequiredViewAsType(source, R.id.rl_next, "field 'rlNext'", RelativeLayout.class);
    target.tvBulletNext = Utils.findRequiredViewAsType(source, R.id.tv_bullet_next, "field 'tvBulletNext'", TextView.class);
    target.imgDownArrowIndicator = Utils.findRequiredViewAsType(source, R.id.img_down_arrow_indicator, "field 'imgDownArrowIndicator'", ImageView.class);
    // This id is spelled in camel case, unlike the others, so a layout rename must keep exactly
    // R.id.scrollView.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local first so the guard and all the assignments below act on the
    // same reference.
    T target = this.target;
    // A second unbind, or one after the target was cleared, fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every view field lets the fragment outlive its destroyed view hierarchy without
    // keeping those views reachable.
    target.tvScore_9_0 = null;
    target.tvScore_8_5 = null;
    target.tvScore_8_0 = null;
    target.tvScore_7_5 = null;
    target.tvScore_7_0 = null;
    target.tvScore_6_5 = null;
    target.tvScore_6_0 = null;
    target.tvScore_5_5 = null;
    target.tvScore_5_0 = null;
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
    target.llFooter = null;
    target.tvStaticBottom = null;
    target.rlFooter = null;
    target.imgBottomBrandImage = null;
    target.rlNext = null;
    target.tvBulletNext = null;
    target.imgDownArrowIndicator = null;
    target.scrollView = null;

    // Cleared last, after all fields are released, which is what arms the guard above for any
    // repeated call.
    this.target = null;
  }
}
