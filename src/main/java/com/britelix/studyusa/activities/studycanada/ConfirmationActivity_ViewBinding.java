/*
 * Binds ConfirmationActivity's twelve annotated view fields by id when ButterKnife.bind runs in
 * onCreate, and sets them back to null on unbind. The binding keeps the activity as its target
 * between those two calls.
 */
package com.britelix.studyusa.activities.studycanada;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britelix.studyusa.R;

public class ConfirmationActivity_ViewBinding<T extends ConfirmationActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ConfirmationActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Lookups run in field order and stop at the first missing or mistyped view, which throws with
    // that field's name; fields after it stay unset.
    target.llStaticHeader = Utils.findRequiredViewAsType(source, R.id.ll_static_header, "field 'llStaticHeader'", LinearLayout.class);
    target.customAppbar = Utils.findRequiredViewAsType(source, R.id.custom_appbar, "field 'customAppbar'", RelativeLayout.class);
    target.imgUpButton = Utils.findRequiredViewAsType(source, R.id.img_up_button, "field 'imgUpButton'", ImageView.class);
    target.llAppbarTextHolder = Utils.findRequiredViewAsType(source, R.id.ll_appbar_text_holder, "field 'llAppbarTextHolder'", LinearLayout.class);
    target.tvJumboHeader = Utils.findRequiredViewAsType(source, R.id.tv_jumbo_header, "field 'tvJumboHeader'", TextView.class);
    target.tvSaveAndExit = Utils.findRequiredViewAsType(source, R.id.tv_save_and_exit, "field 'tvSaveAndExit'", TextView.class);
    target.rlMainContent = Utils.findRequiredViewAsType(source, R.id.rl_main_content, "field 'rlMainContent'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.rlSubmit = Utils.findRequiredViewAsType(source, R.id.rl_submit, "field 'rlSubmit'", RelativeLayout.class);
    target.tvCallCounsellor = Utils.findRequiredViewAsType(source, R.id.tv_call_counsellor, "field 'tvCallCounsellor'", TextView.class);
    target.rlFooter = Utils.findRequiredViewAsType(source, R.id.rl_footer, "field 'rlFooter'", RelativeLayout.class);
    target.imgBottomBrandImage = Utils.findRequiredViewAsType(source, R.id.img_bottom_brand_image, "field 'imgBottomBrandImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding is one-shot: target serves as the marker, and a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields are cleared so the activity holds no view references after unbind, and target is
    // dropped last.
    target.llStaticHeader = null;
    target.customAppbar = null;
    target.imgUpButton = null;
    target.llAppbarTextHolder = null;
    target.tvJumboHeader = null;
    target.tvSaveAndExit = null;
    target.rlMainContent = null;
    target.scrollView = null;
    target.rlSubmit = null;
    target.tvCallCounsellor = null;
    target.rlFooter = null;
    target.imgBottomBrandImage = null;

    this.target = null;
  }
}
