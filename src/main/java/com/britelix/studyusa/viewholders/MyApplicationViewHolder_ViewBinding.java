/*
 * Looks up the holder's tvStaticText in the row view at construction and clears it in unbind. The
 * target is dropped at the same time, so only the first unbind succeeds.
 */
package com.britelix.studyusa.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britelix.studyusa.R;

public class MyApplicationViewHolder_ViewBinding<T extends MyApplicationViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MyApplicationViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Fails at once if the layout lacks tv_static_text or that view is not a TextView.
    target.tvStaticText = Utils.findRequiredViewAsType(source, R.id.tv_static_text, "field 'tvStaticText'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvStaticText = null;

    this.target = null;
  }
}
