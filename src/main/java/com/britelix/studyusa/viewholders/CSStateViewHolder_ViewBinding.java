/*
 * Fills the four view fields of a state row holder from its row layout and clears them on unbind.
 * Each lookup requires the view to exist with the given type, and unbind can run only once per
 * binding; a second call throws because the target is already null.
 */
package com.britelix.studyusa.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britelix.studyusa.R;

public class CSStateViewHolder_ViewBinding<T extends CSStateViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CSStateViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The layout ID ll_holder is bound to the field named linearHolder, so ID and field names
    // differ here.
    target.linearHolder = Utils.findRequiredViewAsType(source, R.id.ll_holder, "field 'linearHolder'", LinearLayout.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvSelection = Utils.findRequiredViewAsType(source, R.id.tv_selection, "field 'tvSelection'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.linearHolder = null;
    target.checkBox = null;
    target.tvState = null;
    target.tvSelection = null;

    this.target = null;
  }
}
