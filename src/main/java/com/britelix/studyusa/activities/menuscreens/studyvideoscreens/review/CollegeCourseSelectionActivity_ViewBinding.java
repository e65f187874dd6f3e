/*
 * Binds the views of CollegeCourseSelectionActivity. The constructor looks up five views in the
 * source view by id and stores each one in the activity's matching field. unbind clears those
 * fields and the target.
 */
package com.britelix.studyusa.activities.menuscreens.studyvideoscreens.review;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britelix.studyusa.R;

public class CollegeCourseSelectionActivity_ViewBinding<T extends CollegeCourseSelectionActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CollegeCourseSelectionActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife's Utils fails with the given field description if the
    // id is missing or the view has another type.
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    target.tvSelectCourseCount = Utils.findRequiredViewAsType(source, R.id.tv_select_course_count, "field 'tvSelectCourseCount'", TextView.class);
    target.tvCollegeName = Utils.findRequiredViewAsType(source, R.id.tv_college_name, "field 'tvCollegeName'", TextView.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    target.btnDone = Utils.findRequiredViewAsType(source, R.id.btn_done, "field 'btnDone'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlHeader = null;
    target.tvSelectCourseCount = null;
    target.tvCollegeName = null;
    target.imgClose = null;
    target.btnDone = null;

    this.target = null;
  }
}
