/*
 * Connects a CancelApplicationViewHolder to its row. The holder's button field is usable only
 * between construction of this binding and its single unbind.
 */
package com.britelix.studyusa.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britelix.studyusa.R;

/**
 * Binds and clears the cancel button of CancelApplicationViewHolder.
 */
public class CancelApplicationViewHolder_ViewBinding<T extends CancelApplicationViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CancelApplicationViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A row layout without btn_cancel_application, or with a non-Button view under that id, makes
    // this throw IllegalStateException naming the field.
    target.btnCancelApplication = Utils.findRequiredViewAsType(source, R.id.btn_cancel_application, "field 'btnCancelApplication'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the cleared flag; it is null after the first unbind, so a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnCancelApplication = null;

    this.target = null;
  }
}
