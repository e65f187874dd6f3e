/*
 * Binds the pager of a CourseReviewActivity to its field by id and clears it on unbind.
 * Construction throws if the layout has no view_pager of that type, and a second unbind throws
 * because the target is already null.
 */
package com.britelix.studyusa.activities.menuscreens.studyvideoscreens.review;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britelix.studyusa.R;
import com.britelix.studyusa.views.NonSwipeableViewPager;

public class CourseReviewActivity_ViewBinding<T extends CourseReviewActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CourseReviewActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.nonSwipeableViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'nonSwipeableViewPager'", NonSwipeableViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nonSwipeableViewPager = null;

    this.target = null;
  }
}
