/*
 * Connects IELTSDateFragment's message block, holder layout and two spinners to views under a
 * given root and clears them again. Lookups check the id and class and fail on a mismatch. unbind
 * nulls all four fields and target, so it may run only once; a second call throws
 * IllegalStateException.
 */
package com.britelix.studyusa.activities.studycanada;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britelix.studyusa.R;

public class IELTSDateFragment_ViewBinding<T extends IELTSDateFragment> implements Unbinder {
  protected T target;

  @UiThread
  public IELTSDateFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.llStaticMsg = Utils.findRequiredViewAsType(source, R.id.ll_static_msg, "field 'llStaticMsg'", LinearLayout.class);
    target.llHolder = Utils.findRequiredViewAsType(source, R.id.ll_holder, "field 'llHolder'", LinearLayout.class);
    target.spinnerYes = Utils.findRequiredViewAsType(source, R.id.spinner_yes, "field 'spinnerYes'", Spinner.class);
    target.spinnerNo = Utils.findRequiredViewAsType(source, R.id.spinner_no, "field 'spinnerNo'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llStaticMsg = null;
    target.llHolder = null;
    target.spinnerYes = null;
    target.spinnerNo = null;

    this.target = null;
  }
}
