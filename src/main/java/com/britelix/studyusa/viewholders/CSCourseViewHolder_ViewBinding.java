/*
 * Connects a CSCourseViewHolder to its item views with ButterKnife. The constructor finds each
 * view by ID under source and writes it into the holder's fields, and unbind clears them and the
 * target, throwing if called again. Eight views are required and two, rlCourseDetailsHolder and
 * tvOrderPosition, are optional, matching the nullable fields in the holder, so the same holder
 * works with layouts that lack them.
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

public class CSCourseViewHolder_ViewBinding<T extends CSCourseViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CSCourseViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.llHolder = Utils.findRequiredViewAsType(source, R.id.ll_holder, "field 'llHolder'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvShortDescription = Utils.findRequiredViewAsType(source, R.id.tv_short_description, "field 'tvShortDescription'", TextView.class);
    // divider is declared as a plain View, so it is looked up without a type check.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.rvCustomProperty = Utils.findRequiredViewAsType(source, R.id.rv_custom_property, "field 'rvCustomProperty'", RecyclerView.class);
    target.ivShortlist = Utils.findRequiredViewAsType(source, R.id.iv_shortlist, "field 'ivShortlist'", ImageView.class);
    target.llShortList = Utils.findRequiredViewAsType(source, R.id.ll_short_list, "field 'llShortList'", LinearLayout.class);
    target.rlClickConsumer = Utils.findRequiredViewAsType(source, R.id.rl_click_consumer, "field 'rlClickConsumer'", RelativeLayout.class);
    // An optional lookup leaves the field null instead of throwing when the ID is absent under
    // source.
    target.rlCourseDetailsHolder = Utils.findOptionalViewAsType(source, R.id.rl_course_details_holder, "field 'rlCourseDetailsHolder'", RelativeLayout.class);
    target.tvOrderPosition = Utils.findOptionalViewAsType(source, R.id.tv_order_position, "field 'tvOrderPosition'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run once.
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
    target.tvOrderPosition = null;

    this.target = null;
  }
}
