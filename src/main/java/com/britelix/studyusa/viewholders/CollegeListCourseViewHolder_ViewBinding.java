/*
 * Connects the nine view fields of a CollegeListCourseViewHolder to views found by id under a
 * source view, and clears them on unbind. Eight lookups are required and throw if their view is
 * missing or of the wrong type. rlCourseDetailsHolder is optional and stays null when the layout
 * lacks it. unbind nulls the fields and the target, and a second call throws.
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

public class CollegeListCourseViewHolder_ViewBinding<T extends CollegeListCourseViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CollegeListCourseViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.llHolder = Utils.findRequiredViewAsType(source, R.id.ll_holder, "field 'llHolder'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvShortDescription = Utils.findRequiredViewAsType(source, R.id.tv_short_description, "field 'tvShortDescription'", TextView.class);
    // The divider is kept as a plain View, so no type check or cast takes place.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.rvCustomProperty = Utils.findRequiredViewAsType(source, R.id.rv_custom_property, "field 'rvCustomProperty'", RecyclerView.class);
    target.ivShortlist = Utils.findRequiredViewAsType(source, R.id.iv_shortlist, "field 'ivShortlist'", ImageView.class);
    target.llShortList = Utils.findRequiredViewAsType(source, R.id.ll_short_list, "field 'llShortList'", LinearLayout.class);
    target.rlClickConsumer = Utils.findRequiredViewAsType(source, R.id.rl_click_consumer, "field 'rlClickConsumer'", RelativeLayout.class);
    // The optional lookup allows the same holder class to serve layouts without this container;
    // callers must handle null.
    target.rlCourseDetailsHolder = Utils.findOptionalViewAsType(source, R.id.rl_course_details_holder, "field 'rlCourseDetailsHolder'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a repeated unbind once the bindings are gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llHolder = null;
    target.tvTitle = null;
    target.tvShortDescription = null;
    target.divider = null;
    target.rvCustomProperty = null;
    target.ivShortlist = null;
    target.llShortList = null;
    target.rlClickConsumer = null;
    target.rlCourseDetailsHolder = null;

    this.target = null;
  }
}
