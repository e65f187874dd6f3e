/*
 * Binds the loading fragment's two panels, retry image and loading text to its fields in the
 * constructor, and unbind nulls them again and drops the fragment reference.
 */
package com.britelix.studyusa.activities.qualificationwizard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britelix.studyusa.R;

public class InitialLoadingScreenFragment_ViewBinding<T extends InitialLoadingScreenFragment> implements Unbinder {
  protected T target;

  @UiThread
  public InitialLoadingScreenFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws, naming the quoted field, if the id is missing under source or
    // has another widget type.
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
    target.llRetry = Utils.findRequiredViewAsType(source, R.id.ll_retry, "field 'llRetry'", LinearLayout.class);
    target.imgRetry = Utils.findRequiredViewAsType(source, R.id.img_retry, "field 'imgRetry'", ImageView.class);
    target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tvLoading'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Repeated unbind calls fail here because the reference is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llLoading = null;
    target.llRetry = null;
    target.imgRetry = null;
    target.tvLoading = null;

    // Released last, after the four view fields, so the guard above trips on any further call.
    this.target = null;
  }
}
