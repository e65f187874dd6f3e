/*
 * Connects a CSFilterActivity's view fields to the views of an inflated layout and later detaches
 * them, following ButterKnife's Unbinder contract. The constructor looks up eighteen required ids
 * under source and stores each view, checked against its field's type, on the target. unbind sets
 * each of those fields back to null and drops the stored target. The calls must come in that
 * order, and unbind may run only once, because the cleared target is what marks the binding as
 * spent.
 */
package com.britelix.studyusa.activities.menuscreens.collegesearch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britelix.studyusa.R;

public class CSFilterActivity_ViewBinding<T extends CSFilterActivity> implements Unbinder {
  /**
   * Holds the activity whose fields were filled; it stays non-null until unbind, and unbind uses
   * that as its only check for a second call.
   */
  protected T target;

  /**
   * Must run on the main thread, and only after the layout containing all eighteen ids exists
   * under source, or the first missing lookup throws.
   */
  @UiThread
  public CSFilterActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup searches source for the id, casts the view to the given class and throws if it
    // is absent or of another type, quoting the field text in the message; since lookups run in
    // order, a failure at, say, ll_ack leaves the earlier fields already set.
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    target.btnClear = Utils.findRequiredViewAsType(source, R.id.btn_clear, "field 'btnClear'", TextView.class);
    target.btnApply = Utils.findRequiredViewAsType(source, R.id.btn_apply, "field 'btnApply'", Button.class);
    target.llFilterHolder = Utils.findRequiredViewAsType(source, R.id.ll_filter_holder, "field 'llFilterHolder'", LinearLayout.class);
    target.rvFilterMenuSection = Utils.findRequiredViewAsType(source, R.id.rv_filter_menu_section, "field 'rvFilterMenuSection'", RecyclerView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.rlSearchHolder = Utils.findRequiredViewAsType(source, R.id.rl_search_holder, "field 'rlSearchHolder'", RelativeLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.rlOverlay = Utils.findRequiredViewAsType(source, R.id.rl_overlay, "field 'rlOverlay'", RelativeLayout.class);
    target.llProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'llProgress'", LinearLayout.class);
    target.progressbarLoading = Utils.findRequiredViewAsType(source, R.id.progressbar_loading, "field 'progressbarLoading'", ProgressBar.class);
    target.llRetry = Utils.findRequiredViewAsType(source, R.id.ll_retry, "field 'llRetry'", LinearLayout.class);
    target.imgRetry = Utils.findRequiredViewAsType(source, R.id.img_retry, "field 'imgRetry'", ImageView.class);
    target.llAck = Utils.findRequiredViewAsType(source, R.id.ll_ack, "field 'llAck'", LinearLayout.class);
    target.tvAck = Utils.findRequiredViewAsType(source, R.id.tv_ack, "field 'tvAck'", TextView.class);
    target.imgClear = Utils.findRequiredViewAsType(source, R.id.img_clear, "field 'imgClear'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind lands here, because the first one nulled this.target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing each field stops the activity from keeping the old view tree reachable after
    // unbind.
    target.rlTopBar = null;
    target.imgClose = null;
    target.btnClear = null;
    target.btnApply = null;
    target.llFilterHolder = null;
    target.rvFilterMenuSection = null;
    target.rlContent = null;
    target.rlSearchHolder = null;
    target.etSearch = null;
    target.rvContent = null;
    target.rlOverlay = null;
    target.llProgress = null;
    target.progressbarLoading = null;
    target.llRetry = null;
    target.imgRetry = null;
    target.llAck = null;
    target.tvAck = null;
    target.imgClear = null;

    // Done last so that a throw partway through cannot leave the binding marked as cleared.
    this.target = null;
  }
}
