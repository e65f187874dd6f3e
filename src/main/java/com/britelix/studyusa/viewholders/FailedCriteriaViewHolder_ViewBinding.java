/*
 * Looks up the three fields of a FailedCriteriaViewHolder by id, and ButterKnife checks each one
 * for presence and view type. unbind nulls the same three fields before dropping the target.
 */
package com.britelix.studyusa.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britelix.studyusa.R;

/**
 * Binds and clears the three views of FailedCriteriaViewHolder. Field tvDone is looked up under
 * id tv_call_counsellor, so the names differ.
 */
public class FailedCriteriaViewHolder_ViewBinding<T extends FailedCriteriaViewHolder> implements Unbinder {
  protected T target;

  /**
   * Runs on the UI thread. A missing or mistyped id throws IllegalStateException before any later
   * field is assigned.
   */
  @UiThread
  public FailedCriteriaViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.rlSubmit = Utils.findRequiredViewAsType(source, R.id.rl_submit, "field 'rlSubmit'", RelativeLayout.class);
    target.tvDone = Utils.findRequiredViewAsType(source, R.id.tv_call_counsellor, "field 'tvDone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind is single-use: the target is nulled at the end, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textView = null;
    target.rlSubmit = null;
    target.tvDone = null;

    this.target = null;
  }
}
