package com.britelix.studyusa.dialogfragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britelix.studyusa.R;

/**
 * Looks up the OK button of TermsCondition and clears it on unbind.
 */
public class TermsCondition_ViewBinding<T extends TermsCondition> implements Unbinder {
  protected T target;

  @UiThread
  public TermsCondition_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is another type.
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnOk = null;

    this.target = null;
  }
}
