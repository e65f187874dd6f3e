/*
 * Binds and clears the view fields of the GRE quantitative fragment. ButterKnife.bind finds this
 * class by the fragment's class name and calls the constructor with the fragment and its inflated
 * root. Each assignment looks up a view id under that root. unbind nulls the same fields and the
 * stored target, and a second unbind throws.
 */
package com.britelix.studyusa.activities.qualificationwizard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britelix.studyusa.R;

/**
 * T lets the same binding fill the fields of any subclass of the fragment.
 */
public class GradGreQuantScreenFragment_ViewBinding<T extends GradGreQuantScreenFragment> implements Unbinder {
  /**
   * Stays set until unbind; null means the bindings have been cleared.
   */
  protected T target;

  /**
   * Runs on the main thread, where view lookups belong.
   */
  @UiThread
  public GradGreQuantScreenFragment_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws here, and the quoted field name appears in
    // the error. This surfaces layout mismatches at bind time rather than as a later null
    // dereference.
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
    target.rvGreQuantScore = Utils.findRequiredViewAsType(source, R.id.rv_gre_quant_score, "field 'rvGreQuantScore'", RecyclerView.class);
    target.rlFooter = Utils.findRequiredViewAsType(source, R.id.rl_footer, "field 'rlFooter'", RelativeLayout.class);
    target.imgBottomBrandImage = Utils.findRequiredViewAsType(source, R.id.img_bottom_brand_image, "field 'imgBottomBrandImage'", ImageView.class);
    target.rlNext = Utils.findRequiredViewAsType(source, R.id.rl_next, "field 'rlNext'", RelativeLayout.class);
    target.tvBulletNext = Utils.findRequiredViewAsType(source, R.id.tv_bullet_next, "field 'tvBulletNext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind after the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Releasing each view reference lets a destroyed hierarchy go instead of staying reachable
    // through the fragment.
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
    target.rvGreQuantScore = null;
    target.rlFooter = null;
    target.imgBottomBrandImage = null;
    target.rlNext = null;
    target.tvBulletNext = null;

    // Leaving the target null is what the guard above checks on any later call.
    this.target = null;
  }
}
