/*
 * Binds the ten views of an SCCourseSelectionViewHolder: the constructor looks each one up by id
 * in the row's view and stores it on the holder, and unbind nulls them all and can run only once
 * per binding.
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

public class SCCourseSelectionViewHolder_ViewBinding<T extends SCCourseSelectionViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SCCourseSelectionViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or the found view is of another class,
    // so the item layout must provide every one of these ten views with a matching type.
    target.lHolder = Utils.findRequiredViewAsType(source, R.id.l_holder, "field 'lHolder'", LinearLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.rlImgHolder = Utils.findRequiredViewAsType(source, R.id.rl_img_holder, "field 'rlImgHolder'", RelativeLayout.class);
    target.imgThumb = Utils.findRequiredViewAsType(source, R.id.img_thumb, "field 'imgThumb'", ImageView.class);
    target.imgSelectedOverlay = Utils.findRequiredViewAsType(source, R.id.img_selected_overlay, "field 'imgSelectedOverlay'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subTitle, "field 'tvSubTitle'", TextView.class);
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'imgArrow'", ImageView.class);
    // The nested grid is bound as a RecyclerView, which the holder fills with its own layout
    // manager and adapter during each bind.
    target.rvCustomProperty = Utils.findRequiredViewAsType(source, R.id.rv_custom_property, "field 'rvCustomProperty'", RecyclerView.class);
    target.rlClickConsumer = Utils.findRequiredViewAsType(source, R.id.rl_click_consumer, "field 'rlClickConsumer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind fails here rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lHolder = null;
    target.rlContent = null;
    target.rlImgHolder = null;
    target.imgThumb = null;
    target.imgSelectedOverlay = null;
    target.tvName = null;
    target.tvSubTitle = null;
    target.imgArrow = null;
    target.rvCustomProperty = null;
    target.rlClickConsumer = null;

    // Clearing the holder reference last is what makes the null check above catch a second call.
    this.target = null;
  }
}
