/*
 * Connects IELTSScoreFragment's four view fields to views in an inflated layout and clears them
 * again later.
 */
package com.britelix.studyusa.activities.studycanada;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britelix.studyusa.R;

public class IELTSScoreFragment_ViewBinding<T extends IELTSScoreFragment> implements Unbinder {
  protected T target;

  @UiThread
  public IELTSScoreFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the given class; a missing view or one of
    // another type makes ButterKnife throw, naming the field in the message.
    target.llStaticMsg = Utils.findRequiredViewAsType(source, R.id.ll_static_msg, "field 'llStaticMsg'", LinearLayout.class);
    target.llHolder = Utils.findRequiredViewAsType(source, R.id.ll_holder, "field 'llHolder'", LinearLayout.class);
    target.btnYes = Utils.findRequiredViewAsType(source, R.id.btn_yes, "field 'btnYes'", AppCompatButton.class);
    target.btnNo = Utils.findRequiredViewAsType(source, R.id.btn_no, "field 'btnNo'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.llStaticMsg = null;
    target.llHolder = null;
    target.btnYes = null;
    target.btnNo = null;

    this.target = null;
  }
}
