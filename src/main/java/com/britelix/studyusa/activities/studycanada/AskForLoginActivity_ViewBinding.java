/*
 * Binds AskForLoginActivity's annotated fields, including the two answer buttons and the scroll
 * view, to the views in its layout by id, and clears them on unbind. The constructor runs when the
 * activity calls ButterKnife.bind. Each lookup fails at once if its id is missing or the view has
 * another type.
 */
package com.britelix.studyusa.activities.studycanada;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britelix.studyusa.R;

public class AskForLoginActivity_ViewBinding<T extends AskForLoginActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AskForLoginActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message when that lookup fails.
    target.llSlidingHeader = Utils.findRequiredViewAsType(source, R.id.ll_sliding_header, "field 'llSlidingHeader'", LinearLayout.class);
    target.customAppbar = Utils.findRequiredViewAsType(source, R.id.custom_appbar, "field 'customAppbar'", RelativeLayout.class);
    target.imgUpButton = Utils.findRequiredViewAsType(source, R.id.img_up_button, "field 'imgUpButton'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.btnNo = Utils.findRequiredViewAsType(source, R.id.btn_no, "field 'btnNo'", Button.class);
    target.btnYes = Utils.findRequiredViewAsType(source, R.id.btn_yes, "field 'btnYes'", Button.class);
    target.rlFooter = Utils.findRequiredViewAsType(source, R.id.rl_footer, "field 'rlFooter'", RelativeLayout.class);
    target.imgBottomBrandImage = Utils.findRequiredViewAsType(source, R.id.img_bottom_brand_image, "field 'imgBottomBrandImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llSlidingHeader = null;
    target.customAppbar = null;
    target.imgUpButton = null;
    target.tvAppbarTitle = null;
    target.nestedScrollView = null;
    target.btnNo = null;
    target.btnYes = null;
    target.rlFooter = null;
    target.imgBottomBrandImage = null;

    // Dropping the target also releases the binding's hold on the activity.
    this.target = null;
  }
}
