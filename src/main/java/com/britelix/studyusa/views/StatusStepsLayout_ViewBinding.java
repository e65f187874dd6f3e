/*
 * Fills StatusStepsLayout's llLayoutStatusStepsHolder from the inflated source view and clears it
 * on unbind. After the first unbind the target is null, so any further unbind throws
 * IllegalStateException.
 */
package com.britelix.studyusa.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britelix.studyusa.R;

/**
 * Generated binding for StatusStepsLayout: the holder the step views are inflated into.
 */
public class StatusStepsLayout_ViewBinding<T extends StatusStepsLayout> implements Unbinder {
  protected T target;

  @UiThread
  public StatusStepsLayout_ViewBinding(T target, View source) {
    this.target = target;

    // Requires a LinearLayout with id ll_layout_status_steps_holder inside source. If it is absent
    // or has another type, construction throws.
    target.llLayoutStatusStepsHolder = Utils.findRequiredViewAsType(source, R.id.ll_layout_status_steps_holder, "field 'llLayoutStatusStepsHolder'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llLayoutStatusStepsHolder = null;

    this.target = null;
  }
}
