/*
 * Attaches a CSSingleCheckBoxViewHolder to its inflated row. Both fields are filled by id when
 * this object is constructed and stay valid until unbind sets them to null.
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

public class CSSingleCheckBoxViewHolder_ViewBinding<T extends CSSingleCheckBoxViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CSSingleCheckBoxViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    // The holder field is looked up under the id linear_holder, while the other city bindings use
    // ll_holder, so each row layout must declare the matching id.
    target.linearHolder = Utils.findRequiredViewAsType(source, R.id.linear_holder, "field 'linearHolder'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Only the first unbind clears the fields; calling it again throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.checkBox = null;
    target.linearHolder = null;

    this.target = null;
  }
}
