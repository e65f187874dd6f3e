/*
 * Attaches a section header holder's two view fields to the views of its row and later releases
 * them. The constructor fills the fields from the row view, and unbind clears them and the stored
 * target, so unbind must follow construction and run only once.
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

public class CSSectionHeaderViewHolder_ViewBinding<T extends CSSectionHeaderViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CSSectionHeaderViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.rHolder = Utils.findRequiredViewAsType(source, R.id.r_holder, "field 'rHolder'", RelativeLayout.class);
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rHolder = null;
    target.tvHeader = null;

    this.target = null;
  }
}
