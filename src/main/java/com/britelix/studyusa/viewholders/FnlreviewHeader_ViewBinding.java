/*
 * Connects a FnlreviewHeader to its header row. Its tvTitle field is valid from construction until
 * unbind, and unbind may run once.
 */
package com.britelix.studyusa.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britelix.studyusa.R;

/**
 * Binds and clears the title view of FnlreviewHeader.
 */
public class FnlreviewHeader_ViewBinding<T extends FnlreviewHeader> implements Unbinder {
  protected T target;

  @UiThread
  public FnlreviewHeader_ViewBinding(T target, View source) {
    this.target = target;

    // Throws IllegalStateException naming tvTitle when the row has no TextView under tv_title.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;

    this.target = null;
  }
}
