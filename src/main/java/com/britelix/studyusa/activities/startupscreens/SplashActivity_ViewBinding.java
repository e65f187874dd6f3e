/*
 * Wires SplashActivity's four view fields to its inflated layout, and undoes that wiring. The
 * constructor finds each view by id, checks its type and assigns it, failing at once if a required
 * view is missing. unbind nulls each field and clears the target.
 */
package com.britelix.studyusa.activities.startupscreens;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britelix.studyusa.R;

public class SplashActivity_ViewBinding<T extends SplashActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SplashActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.activitySplash = Utils.findRequiredViewAsType(source, R.id.activity_splash, "field 'activitySplash'", RelativeLayout.class);
    target.llSplashHolder = Utils.findRequiredViewAsType(source, R.id.ll_splash_holder, "field 'llSplashHolder'", LinearLayout.class);
    target.rlProgressHolder = Utils.findRequiredViewAsType(source, R.id.rl_progress_holder, "field 'rlProgressHolder'", RelativeLayout.class);
    target.imgRetry = Utils.findRequiredViewAsType(source, R.id.img_retry, "field 'imgRetry'", ImageView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // Calling unbind twice throws rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.activitySplash = null;
    target.llSplashHolder = null;
    target.rlProgressHolder = null;
    target.imgRetry = null;

    this.target = null;
  }
}
