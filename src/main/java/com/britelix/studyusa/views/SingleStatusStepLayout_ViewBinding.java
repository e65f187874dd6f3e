/*
 * Fills a SingleStatusStepLayout's holder, connectors, circle and status text from the source
 * view, failing if an id is missing or a view has the wrong type. unbind sets those fields back to
 * null.
 */
package com.britelix.studyusa.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britelix.studyusa.R;

public class SingleStatusStepLayout_ViewBinding<T extends SingleStatusStepLayout> implements Unbinder {
  protected T target;

  @UiThread
  public SingleStatusStepLayout_ViewBinding(T target, View source) {
    this.target = target;

    target.llLayoutSingleStepHolder = Utils.findRequiredViewAsType(source, R.id.ll_layout_single_step_holder, "field 'llLayoutSingleStepHolder'", LinearLayout.class);
    // The connectors are plain View fields, so they need no type check.
    target.viewConnectorLeft = Utils.findRequiredView(source, R.id.view_connector_left, "field 'viewConnectorLeft'");
    target.viewConnectorRight = Utils.findRequiredView(source, R.id.view_connector_right, "field 'viewConnectorRight'");
    target.imgCircle = Utils.findRequiredViewAsType(source, R.id.img_circle, "field 'imgCircle'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Target is cleared below, so unbinding twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llLayoutSingleStepHolder = null;
    target.viewConnectorLeft = null;
    target.viewConnectorRight = null;
    target.imgCircle = null;
    target.tvStatus = null;

    this.target = null;
  }
}
