/*
 * Connects the view fields of CourierAddressViewHolder to the views of an inflated row and
 * releases them again. The constructor looks up each required id in the source view, casts it to
 * the field's type and assigns it to the target. unbind sets every field back to null and drops
 * the target. The target reference marks whether the bindings are live, so unbind can run only
 * once.
 */
package com.britelix.studyusa.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britelix.studyusa.R;

public class CourierAddressViewHolder_ViewBinding<T extends CourierAddressViewHolder> implements Unbinder {
    /**
     * Non-null while bindings are live; unbind sets it to null to mark them cleared.
     */
    protected T target;

    @UiThread
    public CourierAddressViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing from the source view or has another
        // type, naming the field in its message.
        target.courierCard = Utils.findRequiredViewAsType(source, R.id.courier_card, "field 'courierCard'", CardView.class);
        target.llCardViewContent = Utils.findRequiredViewAsType(source, R.id.ll_cardView_content, "field 'llCardViewContent'", LinearLayout.class);
        target.llLine1 = Utils.findRequiredViewAsType(source, R.id.ll_line1, "field 'llLine1'", LinearLayout.class);
        target.imgCourier = Utils.findRequiredViewAsType(source, R.id.img_courier, "field 'imgCourier'", ImageView.class);
        target.tvExplanation = Utils.findRequiredViewAsType(source, R.id.tv_explanation, "field 'tvExplanation'", TextView.class);
        target.tvTakePhoto = Utils.findRequiredViewAsType(source, R.id.tv_takePhoto, "field 'tvTakePhoto'", TextView.class);
        target.tvCourierMsg = Utils.findRequiredViewAsType(source, R.id.tv_courier_msg, "field 'tvCourierMsg'", TextView.class);
        target.tvCourierAction = Utils.findRequiredViewAsType(source, R.id.tv_courier_action, "field 'tvCourierAction'", TextView.class);
        target.loadingPanel = Utils.findRequiredViewAsType(source, R.id.loadingPanel, "field 'loadingPanel'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, so callers must unbind exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.courierCard = null;
        target.llCardViewContent = null;
        target.llLine1 = null;
        target.imgCourier = null;
        target.tvExplanation = null;
        target.tvTakePhoto = null;
        target.tvCourierMsg = null;
        target.tvCourierAction = null;
        target.loadingPanel = null;

        // Clearing target last lets the guard above detect a repeated call.
        this.target = null;
    }
}
