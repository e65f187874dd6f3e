/*
 * Attaches a CSCitySectionNameViewHolder to its row view. The constructor stores the found holder
 * and name views in the holder's fields; unbind clears those fields again, and one unbind per
 * binding is allowed.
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

public class CSCitySectionNameViewHolder_ViewBinding<T extends CSCitySectionNameViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CSCitySectionNameViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view has another type, so layout mistakes show up at bind time.
    target.linearHolder = Utils.findRequiredViewAsType(source, R.id.ll_holder, "field 'linearHolder'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws. Clearing target last marks this binding as used up.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.linearHolder = null;
    target.tvName = null;

    this.target = null;
  }
}
