/*
 * Holds the view references for a ReviewCourseViewHolder: the constructor looks up each view by id
 * in the row's view and stores it on the holder, and unbind clears them all again.
 * ButterKnife.bind creates one of these per bind call, and unbind may be called only once after
 * that.
 */
package com.britelix.studyusa.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britelix.studyusa.R;

public class ReviewCourseViewHolder_ViewBinding<T extends ReviewCourseViewHolder> implements Unbinder {
  /**
   * Set in the constructor and reset to null by unbind, so a null value means the bindings are
   * already cleared.
   */
  protected T target;

  @UiThread
  public ReviewCourseViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, so a layout change that drops or retypes a view fails here.
    target.llHolder = Utils.findRequiredViewAsType(source, R.id.ll_holder, "field 'llHolder'", LinearLayout.class);
    target.llOrderButtonHolder = Utils.findRequiredViewAsType(source, R.id.ll_order_button_holder, "field 'llOrderButtonHolder'", LinearLayout.class);
    target.ibUp = Utils.findRequiredViewAsType(source, R.id.ib_up, "field 'ibUp'", ImageButton.class);
    target.ibDown = Utils.findRequiredViewAsType(source, R.id.ib_down, "field 'ibDown'", ImageButton.class);
    target.imgRemove = Utils.findRequiredViewAsType(source, R.id.img_remove, "field 'imgRemove'", ImageView.class);
    // The view with this id is cast to LinearLayout, so the layout must declare it as one even
    // though the field name suggests otherwise.
    target.rlCourseDetailsHolder = Utils.findRequiredViewAsType(source, R.id.rl_course_details_holder, "field 'rlCourseDetailsHolder'", LinearLayout.class);
    target.tvOrderPosition = Utils.findRequiredViewAsType(source, R.id.tv_order_position, "field 'tvOrderPosition'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvShortDescription = Utils.findRequiredViewAsType(source, R.id.tv_short_description, "field 'tvShortDescription'", TextView.class);
    target.rvCustomProperty = Utils.findRequiredViewAsType(source, R.id.rv_custom_property, "field 'rvCustomProperty'", RecyclerView.class);
    target.rlClickConsumer = Utils.findRequiredViewAsType(source, R.id.rl_click_consumer, "field 'rlClickConsumer'", RelativeLayout.class);
    // divider is looked up without a type check and kept as a plain View.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call ends here with an exception instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llHolder = null;
    target.llOrderButtonHolder = null;
    target.ibUp = null;
    target.ibDown = null;
    target.imgRemove = null;
    target.rlCourseDetailsHolder = null;
    target.tvOrderPosition = null;
    target.tvTitle = null;
    target.tvShortDescription = null;
    target.rvCustomProperty = null;
    target.rlClickConsumer = null;
    target.divider = null;

    // Clearing the reference last turns any later unbind into the exception above.
    this.target = null;
  }
}
