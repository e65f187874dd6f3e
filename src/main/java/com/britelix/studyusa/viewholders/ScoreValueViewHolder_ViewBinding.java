/*
 * Connects a ScoreValueViewHolder to its layout. The constructor looks up the three views by id.
 * unbind clears them and the target, and it throws if called again.
 */
package com.britelix.studyusa.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britelix.studyusa.R;

public class ScoreValueViewHolder_ViewBinding<T extends ScoreValueViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ScoreValueViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class fails here, with the field name in the error.
    target.lHolder = Utils.findRequiredViewAsType(source, R.id.l_holder, "field 'lHolder'", LinearLayout.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.llClickListener = Utils.findRequiredViewAsType(source, R.id.ll_click_listener, "field 'llClickListener'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeat unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lHolder = null;
    target.tvScore = null;
    target.llClickListener = null;

    this.target = null;
  }
}
