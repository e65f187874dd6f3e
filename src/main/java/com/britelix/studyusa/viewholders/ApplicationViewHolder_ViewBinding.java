/*
 * Binds the views of an ApplicationViewHolder. The constructor finds each required child of a
 * source view by resource id, checks it against the expected widget class and stores it in the
 * matching field of the target. Later, unbind sets every one of those fields back to null. The
 * constructor must run before any of the holder's view fields is read. Unbind may be called only
 * once per binding, because it clears the stored target and a second call throws.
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

/**
 * T is bounded by ApplicationViewHolder, so the same binding also fills the fields of a subclass
 * passed as target.
 */
public class ApplicationViewHolder_ViewBinding<T extends ApplicationViewHolder> implements Unbinder {
  /**
   * This is the holder whose fields are filled. It stays set until unbind, and null afterwards
   * marks the binding as cleared.
   */
  protected T target;

  /**
   * Construct on the UI thread, since this reads views. If any id is absent from source, or names
   * a view of another class, the lookup fails with an exception whose message carries the quoted
   * field description.
   */
  @UiThread
  public ApplicationViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.llCardViewContent = Utils.findRequiredViewAsType(source, R.id.ll_cardView_content, "field 'llCardViewContent'", LinearLayout.class);
    target.llStateNormal = Utils.findRequiredViewAsType(source, R.id.ll_state_normal, "field 'llStateNormal'", LinearLayout.class);
    target.imgThumb = Utils.findRequiredViewAsType(source, R.id.img_thumb, "field 'imgThumb'", ImageView.class);
    target.tvTakePhoto = Utils.findRequiredViewAsType(source, R.id.tv_takePhoto, "field 'tvTakePhoto'", TextView.class);
    target.tvTakePhoto1 = Utils.findRequiredViewAsType(source, R.id.tv_takePhoto1, "field 'tvTakePhoto1'", TextView.class);
    target.llState2 = Utils.findRequiredViewAsType(source, R.id.ll_state2, "field 'llState2'", LinearLayout.class);
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tvTitle3'", TextView.class);
    target.tvTitle4 = Utils.findRequiredViewAsType(source, R.id.tv_title4, "field 'tvTitle4'", TextView.class);
    // Each lookup is independent of the others, but one that fails stops the constructor part-way,
    // so the fields after it are never assigned.
    target.courierCard = Utils.findRequiredViewAsType(source, R.id.courier_card, "field 'courierCard'", CardView.class);
    target.llCourierContent = Utils.findRequiredViewAsType(source, R.id.ll_courier_content, "field 'llCourierContent'", LinearLayout.class);
    target.imgCourier = Utils.findRequiredViewAsType(source, R.id.img_courier, "field 'imgCourier'", ImageView.class);
    target.tvExplanation = Utils.findRequiredViewAsType(source, R.id.tv_explanation, "field 'tvExplanation'", TextView.class);
    target.tvCourierTitle = Utils.findRequiredViewAsType(source, R.id.tv_courier_title, "field 'tvCourierTitle'", TextView.class);
    target.llCourierStatus = Utils.findRequiredViewAsType(source, R.id.ll_courier_status, "field 'llCourierStatus'", LinearLayout.class);
    target.tvCourierShortText = Utils.findRequiredViewAsType(source, R.id.tv_courier_shortText, "field 'tvCourierShortText'", TextView.class);
    target.llOrder = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
    target.tvApplication = Utils.findRequiredViewAsType(source, R.id.tv_application, "field 'tvApplication'", TextView.class);
    target.tvApplicationId = Utils.findRequiredViewAsType(source, R.id.tv_applicationId, "field 'tvApplicationId'", TextView.class);
    target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    target.tvApplicationDate = Utils.findRequiredViewAsType(source, R.id.tv_application_date, "field 'tvApplicationDate'", TextView.class);
    target.tvApplicationValueDate = Utils.findRequiredViewAsType(source, R.id.tv_application_value_date, "field 'tvApplicationValueDate'", TextView.class);
  }

  /**
   * Clears only the fields the constructor set; the holder's other state is left as it is.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cardView = null;
    target.llCardViewContent = null;
    target.llStateNormal = null;
    target.imgThumb = null;
    target.tvTakePhoto = null;
    target.tvTakePhoto1 = null;
    target.llState2 = null;
    target.tvTitle3 = null;
    target.tvTitle4 = null;
    target.courierCard = null;
    target.llCourierContent = null;
    target.imgCourier = null;
    target.tvExplanation = null;
    target.tvCourierTitle = null;
    target.llCourierStatus = null;
    target.tvCourierShortText = null;
    target.llOrder = null;
    target.tvApplication = null;
    target.tvApplicationId = null;
    target.llDate = null;
    target.tvApplicationDate = null;
    target.tvApplicationValueDate = null;

    this.target = null;
  }
}
