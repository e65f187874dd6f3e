/*
 * Copies the row's layout holder and checkbox out of the source view into the target view holder's
 * fields, failing if either id is missing or the view has the wrong type. unbind sets those fields
 * back to null.
 */
package com.britelix.studyusa.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britelix.studyusa.R;

public class SubareaOfInterestViewHolder_ViewBinding<T extends SubareaOfInterestViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SubareaOfInterestViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.llHolder = Utils.findRequiredViewAsType(source, R.id.ll_holder, "field 'llHolder'", LinearLayout.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Target is cleared at the end of this method, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llHolder = null;
    target.checkbox = null;

    this.target = null;
  }
}
