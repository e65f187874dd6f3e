/*
 * Wires the views of the backlog count page to the fields of a BacklogCountFragment and later
 * releases them. The constructor looks up each view by resource id inside the inflated layout
 * passed as source and stores it straight into the matching field of the target. unbind clears
 * those same fields and then drops the target. The two methods form a pair that must run in that
 * order, once each: binding fills the fields the fragment reads, and unbinding throws if it has
 * already run.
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
 * The type parameter lets one binding serve BacklogCountFragment or any subclass of it, while
 * still assigning to the fields declared on it.
 */
public class BacklogCountFragment_ViewBinding<T extends BacklogCountFragment> implements Unbinder {
  /**
   * Holds the bound fragment until unbind and is null afterwards, which is how a second unbind
   * call is detected.
   */
  protected T target;

  /**
   * Must run on the main thread, since it reads the view hierarchy. Every lookup is required: if
   * an id is absent from source, or the view found is not of the stated class, ButterKnife throws
   * an IllegalStateException whose message includes the quoted field description. A layout edit
   * that removes or retypes one of these views therefore fails here, at bind time, rather than
   * later with a null field.
   */
  @UiThread
  public BacklogCountFragment_ViewBinding(T target, View source) {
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
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // The twenty numbered count views and the twenty-plus view are each looked up separately.
    // Adding or removing a count option means adding or removing a line both here and in unbind,
    // so that each field is set while bound and null after unbinding.
    target.tvBacklog1 = Utils.findRequiredViewAsType(source, R.id.tv_backlog_1, "field 'tvBacklog1'", TextView.class);
    target.tvBacklog2 = Utils.findRequiredViewAsType(source, R.id.tv_backlog_2, "field 'tvBacklog2'", TextView.class);
    target.tvBacklog3 = Utils.findRequiredViewAsType(source, R.id.tv_backlog_3, "field 'tvBacklog3'", TextView.class);
    target.tvBacklog4 = Utils.findRequiredViewAsType(source, R.id.tv_backlog_4, "field 'tvBacklog4'", TextView.class);
    target.tvBacklog5 = Utils.findRequiredViewAsType(source, R.id.tv_backlog_5, "field 'tvBacklog5'", TextView.class);
    target.tvBacklog6 = Utils.findRequiredViewAsType(source, R.id.tv_backlog_6, "field 'tvBacklog6'", TextView.class);
    target.tvBacklog7 = Utils.findRequiredViewAsType(source, R.id.tv_backlog_7, "field 'tvBacklog7'", TextView.class);
    target.tvBacklog8 = Utils.findRequiredViewAsType(source, R.id.tv_backlog_8, "field 'tvBacklog8'", TextView.class);
    target.tvBacklog9 = Utils.findRequiredViewAsType(source, R.id.tv_backlog_9, "field 'tvBacklog9'", TextView.class);
    target.tvBacklog10 = Utils.findRequiredViewAsType(source, R.id.tv_backlog_10, "field 'tvBacklog10'", TextView.class);
    target.tvBacklog11 = Utils.findRequiredViewAsType(source, R.id.tv_backlog_11, "field 'tvBacklog11'", TextView.class);
    target.tvBacklog12 = Utils.findRequiredViewAsType(source, R.id.tv_backlog_12, "field 'tvBacklog12'", TextView.class);
    target.tvBacklog13 = Utils.findRequiredViewAsType(source, R.id.tv_backlog_13, "field 'tvBacklog13'", TextView.class);
    target.tvBacklog14 = Utils.findRequiredViewAsType(source, R.id.tv_backlog_14, "field 'tvBacklog14'", TextView.class);
    target.tvBacklog15 = Utils.findRequiredViewAsType(source, R.id.tv_backlog_15, "field 'tvBacklog15'", TextView.class);
    target.tvBacklog16 = Utils.findRequiredViewAsType(source, R.id.tv_backlog_16, "field 'tvBacklog16'", TextView.class);
    target.tvBacklog17 = Utils.findRequiredViewAsType(source, R.id.tv_backlog_17, "field 'tvBacklog17'", TextView.class);
    target.tvBacklog18 = Utils.findRequiredViewAsType(source, R.id.tv_backlog_18, "field 'tvBacklog18'", TextView.class);
    target.tvBacklog19 = Utils.findRequiredViewAsType(source, R.id.tv_backlog_19, "field 'tvBacklog19'", TextView.class);
    target.tvBacklog20 = Utils.findRequiredViewAsType(source, R.id.tv_backlog_20, "field 'tvBacklog20'", TextView.class);
    target.tvBacklog20Plus = Utils.findRequiredViewAsType(source, R.id.tv_backlog_20_plus, "field 'tvBacklog20Plus'", TextView.class);
    target.imgDownArrowIndicator = Utils.findRequiredViewAsType(source, R.id.img_down_arrow_indicator, "field 'imgDownArrowIndicator'", ImageView.class);
    target.rlFooter = Utils.findRequiredViewAsType(source, R.id.rl_footer, "field 'rlFooter'", RelativeLayout.class);
    target.imgBottomBrandImage = Utils.findRequiredViewAsType(source, R.id.img_bottom_brand_image, "field 'imgBottomBrandImage'", ImageView.class);
    target.rlNext = Utils.findRequiredViewAsType(source, R.id.rl_next, "field 'rlNext'", RelativeLayout.class);
    target.tvBulletNext = Utils.findRequiredViewAsType(source, R.id.tv_bullet_next, "field 'tvBulletNext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field into a local so the null check and all the assignments below work on the
    // same reference.
    T target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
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
    target.scrollView = null;
    target.tvBacklog1 = null;
    target.tvBacklog2 = null;
    target.tvBacklog3 = null;
    target.tvBacklog4 = null;
    target.tvBacklog5 = null;
    target.tvBacklog6 = null;
    target.tvBacklog7 = null;
    target.tvBacklog8 = null;
    target.tvBacklog9 = null;
    target.tvBacklog10 = null;
    target.tvBacklog11 = null;
    target.tvBacklog12 = null;
    target.tvBacklog13 = null;
    target.tvBacklog14 = null;
    target.tvBacklog15 = null;
    target.tvBacklog16 = null;
    target.tvBacklog17 = null;
    target.tvBacklog18 = null;
    target.tvBacklog19 = null;
    target.tvBacklog20 = null;
    target.tvBacklog20Plus = null;
    target.imgDownArrowIndicator = null;
    target.rlFooter = null;
    target.imgBottomBrandImage = null;
    target.rlNext = null;
    target.tvBulletNext = null;

    // Clearing the binding's own reference last marks it as spent; this is the value the check
    // above tests on any later call.
    this.target = null;
  }
}
