/*
 * Connects the fragment's six view fields to views inside the inflated layout, then clears them on
 * unbind. Each lookup is a required lookup by resource ID and type, and the quoted field name
 * identifies the field when that lookup fails.
 */
package com.britelix.studyusa.activities.homescreens;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britelix.studyusa.R;

public class MainFragment_ViewBinding<T extends MainFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MainFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rMainHolder = Utils.findRequiredViewAsType(source, R.id.r_mainHolder, "field 'rMainHolder'", RelativeLayout.class);
    target.crsHolder = Utils.findRequiredViewAsType(source, R.id.crs_holder, "field 'crsHolder'", RelativeLayout.class);
    target.rlFooter = Utils.findRequiredViewAsType(source, R.id.rl_footer, "field 'rlFooter'", RelativeLayout.class);
    target.tvProcess = Utils.findRequiredViewAsType(source, R.id.tv_process, "field 'tvProcess'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.lWelcomeHolder = Utils.findRequiredViewAsType(source, R.id.l_welcomeHolder, "field 'lWelcomeHolder'", RelativeLayout.class);
  }

  /**
   * Nulls every bound field and drops the target reference. A second call therefore finds target
   * null and throws instead of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rMainHolder = null;
    target.crsHolder = null;
    target.rlFooter = null;
    target.tvProcess = null;
    target.swipeRefreshLayout = null;
    target.lWelcomeHolder = null;

    this.target = null;
  }
}
