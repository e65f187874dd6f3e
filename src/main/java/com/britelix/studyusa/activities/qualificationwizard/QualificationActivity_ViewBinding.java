/*
 * Binds a QualificationActivity's view pager and bottom bar views by id from its content view, and
 * clears those four fields again on unbind, which throws if the bindings were already cleared.
 */
package com.britelix.studyusa.activities.qualificationwizard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britelix.studyusa.R;
import com.britelix.studyusa.views.NonSwipeableViewPager;

public class QualificationActivity_ViewBinding<T extends QualificationActivity> implements Unbinder {
  protected T target;

  @UiThread
  public QualificationActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The found view is cast to the app's NonSwipeableViewPager, so the layout must use that class
    // at this id or binding fails.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NonSwipeableViewPager.class);
    target.rlBottomBar = Utils.findRequiredViewAsType(source, R.id.rl_bottom_bar, "field 'rlBottomBar'", RelativeLayout.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.llNext = Utils.findRequiredViewAsType(source, R.id.ll_next, "field 'llNext'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.rlBottomBar = null;
    target.llBack = null;
    target.llNext = null;

    // After this, any further unbind call throws.
    this.target = null;
  }
}
