/*
 * Connects ContactUsActivity's six view fields to views under a given root and clears them again.
 * The constructor stores target and assigns each field from source by id. unbind nulls those
 * fields and then target.
 */
package com.britelix.studyusa.activities.studycanada;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britelix.studyusa.R;

public class ContactUsActivity_ViewBinding<T extends ContactUsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ContactUsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not the stated class, so
    // the layout must hold all six views.
    target.rlIconHolder = Utils.findRequiredViewAsType(source, R.id.rl_icon_holder, "field 'rlIconHolder'", RelativeLayout.class);
    target.imgUpButton = Utils.findRequiredViewAsType(source, R.id.img_up_button, "field 'imgUpButton'", ImageView.class);
    target.rlHomeText = Utils.findRequiredViewAsType(source, R.id.rl_homeText, "field 'rlHomeText'", RelativeLayout.class);
    target.llMainContentHolder = Utils.findRequiredViewAsType(source, R.id.ll_main_content_holder, "field 'llMainContentHolder'", LinearLayout.class);
    target.rlFooter = Utils.findRequiredViewAsType(source, R.id.rl_footer, "field 'rlFooter'", RelativeLayout.class);
    target.imgBottomBrandImage = Utils.findRequiredViewAsType(source, R.id.img_bottom_brand_image, "field 'imgBottomBrandImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlIconHolder = null;
    target.imgUpButton = null;
    target.rlHomeText = null;
    target.llMainContentHolder = null;
    target.rlFooter = null;
    target.imgBottomBrandImage = null;

    this.target = null;
  }
}
