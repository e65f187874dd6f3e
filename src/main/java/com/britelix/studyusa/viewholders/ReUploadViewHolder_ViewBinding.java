/*
 * Wires the seven annotated views of a ReUploadViewHolder to its layout and releases them again.
 * The constructor resolves each id inside source and stores the view in the target's field. unbind
 * nulls those fields and then the stored target, so this object no longer references the views. A
 * second unbind throws IllegalStateException because the target is already null.
 */
package com.britelix.studyusa.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britelix.studyusa.R;

public class ReUploadViewHolder_ViewBinding<T extends ReUploadViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ReUploadViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id, or a view of the wrong class, throws IllegalStateException naming the field.
    // The layout must therefore contain all seven ids with these exact widget types.
    target.courierCard = Utils.findRequiredViewAsType(source, R.id.courier_card, "field 'courierCard'", CardView.class);
    target.llCardViewContent = Utils.findRequiredViewAsType(source, R.id.ll_cardView_content, "field 'llCardViewContent'", LinearLayout.class);
    target.imgCourier = Utils.findRequiredViewAsType(source, R.id.img_courier, "field 'imgCourier'", ImageView.class);
    target.tvTakePhoto = Utils.findRequiredViewAsType(source, R.id.tv_takePhoto, "field 'tvTakePhoto'", TextView.class);
    target.llCourierStatus = Utils.findRequiredViewAsType(source, R.id.ll_courier_status, "field 'llCourierStatus'", LinearLayout.class);
    target.tvCourierMsg = Utils.findRequiredViewAsType(source, R.id.tv_courier_msg, "field 'tvCourierMsg'", TextView.class);
    target.tvCourierAction = Utils.findRequiredViewAsType(source, R.id.tv_courier_action, "field 'tvCourierAction'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.courierCard = null;
    target.llCardViewContent = null;
    target.imgCourier = null;
    target.tvTakePhoto = null;
    target.llCourierStatus = null;
    target.tvCourierMsg = null;
    target.tvCourierAction = null;

    this.target = null;
  }
}
