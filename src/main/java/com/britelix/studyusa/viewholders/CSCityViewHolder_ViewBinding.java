/*
 * Attaches a CSCityViewHolder to its row view. The constructor fills the holder and checkbox
 * fields from the view by id; unbind nulls them, so the holder must not touch those views
 * afterwards.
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

public class CSCityViewHolder_ViewBinding<T extends CSCityViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CSCityViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an IllegalStateException that names the field when the id is missing
    // from the row layout or the view has another type.
    target.linearHolder = Utils.findRequiredViewAsType(source, R.id.ll_holder, "field 'linearHolder'", LinearLayout.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind the target is null, so any further call throws instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.linearHolder = null;
    target.checkBox = null;

    this.target = null;
  }
}
