/*
 * Connects a SelectedApplicationListViewHolder to its layout. The constructor finds four views by
 * id and stores them in the holder's fields. unbind nulls those fields and the target.
 */
package com.britelix.studyusa.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britelix.studyusa.R;

public class SelectedApplicationListViewHolder_ViewBinding<T extends SelectedApplicationListViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SelectedApplicationListViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if ll_course is missing or is not a LinearLayout, and the
    // error message quotes the field name.
    target.llCourse = Utils.findRequiredViewAsType(source, R.id.ll_course, "field 'llCourse'", LinearLayout.class);
    target.tvStaticCourse = Utils.findRequiredViewAsType(source, R.id.tv_static_course, "field 'tvStaticCourse'", TextView.class);
    target.llCourseQuantity = Utils.findRequiredViewAsType(source, R.id.ll_course_quantity, "field 'llCourseQuantity'", LinearLayout.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After one unbind the target is null, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llCourse = null;
    target.tvStaticCourse = null;
    target.llCourseQuantity = null;
    target.tvAmount = null;

    // Nulling target last is what lets the check above detect a repeated unbind.
    this.target = null;
  }
}
