/*
 * Attaches the six view fields of a sort row holder to the views of its layout and detaches them
 * again. The constructor keeps the target and looks up each view by ID and type, and unbind sets
 * all six fields, then the stored target, back to null.
 */
package com.britelix.studyusa.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britelix.studyusa.R;

public class CSSortViewHolder_ViewBinding<T extends CSSortViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CSSortViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing from the row or the view has another type; the
    // quoted text names the field in that error message.
    target.llHolder = Utils.findRequiredViewAsType(source, R.id.ll_holder, "field 'llHolder'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llSwitch = Utils.findRequiredViewAsType(source, R.id.ll_switch, "field 'llSwitch'", LinearLayout.class);
    target.tvSortLow = Utils.findRequiredViewAsType(source, R.id.tv_sort_low, "field 'tvSortLow'", TextView.class);
    target.switchToggle = Utils.findRequiredViewAsType(source, R.id.switch_toggle, "field 'switchToggle'", Switch.class);
    target.tvSortHigh = Utils.findRequiredViewAsType(source, R.id.tv_sort_high, "field 'tvSortHigh'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means this binding was already released, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llHolder = null;
    target.tvName = null;
    target.llSwitch = null;
    target.tvSortLow = null;
    target.switchToggle = null;
    target.tvSortHigh = null;

    this.target = null;
  }
}
