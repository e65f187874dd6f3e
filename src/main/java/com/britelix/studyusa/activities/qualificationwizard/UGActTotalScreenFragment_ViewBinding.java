/*
 * Connects the views of a UGActTotalScreenFragment layout to that fragment's fields, and
 * disconnects them again. ButterKnife.bind(this, view) in the fragment creates this binding. The
 * constructor finds each view by id under the root, checks its class and assigns it to the target.
 * unbind nulls those fields and drops the target, so a second call throws. Both methods are meant
 * for the UI thread.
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

public class UGActTotalScreenFragment_ViewBinding<T extends UGActTotalScreenFragment> implements Unbinder {
  /**
   * Holds the fragment from construction until unbind. null means the binding is already cleared.
   */
  protected T target;

  @UiThread
  public UGActTotalScreenFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the inflated layout or the view is of another
    // class. The quoted text names the field in that error.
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
    // The fragment's refreshScreen hands this RecyclerView to its score selector, so the layout
    // must contain rv_act_total_score.
    target.rvActTotalScore = Utils.findRequiredViewAsType(source, R.id.rv_act_total_score, "field 'rvActTotalScore'", RecyclerView.class);
    target.rlFooter = Utils.findRequiredViewAsType(source, R.id.rl_footer, "field 'rlFooter'", RelativeLayout.class);
    target.imgBottomBrandImage = Utils.findRequiredViewAsType(source, R.id.img_bottom_brand_image, "field 'imgBottomBrandImage'", ImageView.class);
    target.rlNext = Utils.findRequiredViewAsType(source, R.id.rl_next, "field 'rlNext'", RelativeLayout.class);
    target.tvBulletNext = Utils.findRequiredViewAsType(source, R.id.tv_bullet_next, "field 'tvBulletNext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind. The last statement below clears target, so any later call
    // lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Releases every view set in the constructor. A view field added above needs a matching null
    // here, or the fragment keeps a stale view after unbind.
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
    target.rvActTotalScore = null;
    target.rlFooter = null;
    target.imgBottomBrandImage = null;
    target.rlNext = null;
    target.tvBulletNext = null;

    // Dropping the target releases the fragment and makes the guard above fire on any later
    // unbind.
    this.target = null;
  }
}
