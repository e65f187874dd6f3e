/*
 * Binds and unbinds the three named views of AppShowStatusViewHolder. The constructor resolves
 * each id against the item view and throws if a view is missing or has another type, quoting the
 * field name in the message. unbind nulls every field and the target, so a repeated call throws
 * IllegalStateException.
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

public class AppShowStatusViewHolder_ViewBinding<T extends AppShowStatusViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AppShowStatusViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvApplicationDate = Utils.findRequiredViewAsType(source, R.id.tv_application_date, "field 'tvApplicationDate'", TextView.class);
    target.llCurrentStatusHolder = Utils.findRequiredViewAsType(source, R.id.ll_current_status_holder, "field 'llCurrentStatusHolder'", LinearLayout.class);
    target.tvCurrentStatus = Utils.findRequiredViewAsType(source, R.id.tv_current_status, "field 'tvCurrentStatus'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvApplicationDate = null;
    target.llCurrentStatusHolder = null;
    target.tvCurrentStatus = null;

    this.target = null;
  }
}
