/*
 * Looks up the view_pager view of ScoreEntryFragment's layout, checks it is a
 * NonSwipeableViewPager and stores it in viewPager. unbind must follow at most once: it nulls
 * viewPager, then target, and a later call throws IllegalStateException.
 */
package com.britelix.studyusa.activities.studycanada;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britelix.studyusa.R;
import com.britelix.studyusa.views.NonSwipeableViewPager;

public class ScoreEntryFragment_ViewBinding<T extends ScoreEntryFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ScoreEntryFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NonSwipeableViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;

    this.target = null;
  }
}
