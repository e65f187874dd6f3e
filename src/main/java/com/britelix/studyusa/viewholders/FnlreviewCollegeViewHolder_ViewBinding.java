/*
 * Connects the eight view fields of a FnlreviewCollegeViewHolder to its row layout, and releases
 * them again. Each lookup uses ButterKnife's required-view check, so a missing id or a view of the
 * wrong class throws IllegalStateException naming the field. unbind nulls the same eight fields
 * and then the target, which makes a second unbind throw.
 */
package com.britelix.studyusa.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britelix.studyusa.R;

public class FnlreviewCollegeViewHolder_ViewBinding<T extends FnlreviewCollegeViewHolder> implements Unbinder {
  /**
   * Non-null from construction until unbind; it is the only state this class keeps.
   */
  protected T target;

  @UiThread
  public FnlreviewCollegeViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The class given to each lookup must match the view in the layout; for example,
    // rlCourseCountHolder must be a RelativeLayout.
    target.llHolder = Utils.findRequiredViewAsType(source, R.id.ll_holder, "field 'llHolder'", LinearLayout.class);
    target.imgThumb = Utils.findRequiredViewAsType(source, R.id.img_thumb, "field 'imgThumb'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvShortDescription = Utils.findRequiredViewAsType(source, R.id.tv_short_description, "field 'tvShortDescription'", TextView.class);
    target.rlCourseCountHolder = Utils.findRequiredViewAsType(source, R.id.rl_course_count_holder, "field 'rlCourseCountHolder'", RelativeLayout.class);
    target.tvCourseCounts = Utils.findRequiredViewAsType(source, R.id.tv_course_counts, "field 'tvCourseCounts'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field bound above must be listed here, or the holder keeps that view after unbind.
    target.llHolder = null;
    target.imgThumb = null;
    target.tvTitle = null;
    target.tvLocation = null;
    target.tvShortDescription = null;
    target.rlCourseCountHolder = null;
    target.tvCourseCounts = null;
    target.recyclerView = null;

    this.target = null;
  }
}
