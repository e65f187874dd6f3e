/*
 * Binds the fragment's loading panel, retry panel and retry image to their layout views by id, and
 * unbind sets those fields back to null.
 */
package com.britelix.studyusa.activities.qualificationwizard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britelix.studyusa.R;

public class FinalLoadingScreenFragment_ViewBinding<T extends FinalLoadingScreenFragment> implements Unbinder {
  protected T target;

  @UiThread
  public FinalLoadingScreenFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup requires a view with this id and type, and the quoted field name appears in the
    // error when it is missing.
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
    target.llRetry = Utils.findRequiredViewAsType(source, R.id.ll_retry, "field 'llRetry'", LinearLayout.class);
    target.imgRetry = Utils.findRequiredViewAsType(source, R.id.img_retry, "field 'imgRetry'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llLoading = null;
    target.llRetry = null;
    target.imgRetry = null;

    this.target = null;
  }
}
