/*
 * Binds the views of a TakenUGExamSelectionFragment's layout into that fragment's fields, and
 * clears them again on unbind. The constructor looks up each id in the source view and stores the
 * view in the matching field of the target. The set covers the app bar, the content card with the
 * SAT, ACT and none buttons, and the footer with the next control. unbind nulls the same fields
 * and then drops the target. It may run only once, because a later call throws.
 */
package com.britelix.studyusa.activities.qualificationwizard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britelix.studyusa.R;

public class TakenUGExamSelectionFragment_ViewBinding<T extends TakenUGExamSelectionFragment> implements Unbinder {
  /**
   * Set to null once unbind finishes, and that null is what the guard in unbind checks.
   */
  protected T target;

  /**
   * Uses ButterKnife's required lookups. An id missing from the layout, or bound to another view
   * class, throws with the quoted field name in the message.
   */
  @UiThread
  public TakenUGExamSelectionFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.customAppbar = Utils.findRequiredViewAsType(source, R.id.custom_appbar, "field 'customAppbar'", RelativeLayout.class);
    target.imgUpButton = Utils.findRequiredViewAsType(source, R.id.img_up_button, "field 'imgUpButton'", ImageView.class);
    target.llAppbarTextHolder = Utils.findRequiredViewAsType(source, R.id.ll_appbar_text_holder, "field 'llAppbarTextHolder'", LinearLayout.class);
    target.tvAppbarSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_subtitle, "field 'tvAppbarSubtitle'", TextView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.tvSaveAndExit = Utils.findRequiredViewAsType(source, R.id.tv_save_and_exit, "field 'tvSaveAndExit'", TextView.class);
    target.llMainContentHolder = Utils.findRequiredViewAsType(source, R.id.ll_main_content_holder, "field 'llMainContentHolder'", LinearLayout.class);
    target.llPrgressHolder = Utils.findRequiredViewAsType(source, R.id.ll_prgress_holder, "field 'llPrgressHolder'", LinearLayout.class);
    target.llCardContentHolder = Utils.findRequiredViewAsType(source, R.id.ll_card_content_holder, "field 'llCardContentHolder'", LinearLayout.class);
    target.tvJumboHeader = Utils.findRequiredViewAsType(source, R.id.tv_jumbo_header, "field 'tvJumboHeader'", TextView.class);
    // btnSat, btnAct and btnNone are the three answer buttons that the fragment's highlight and
    // timer logic works on.
    target.btnSat = Utils.findRequiredViewAsType(source, R.id.btn_sat, "field 'btnSat'", Button.class);
    target.btnAct = Utils.findRequiredViewAsType(source, R.id.btn_act, "field 'btnAct'", Button.class);
    target.btnNone = Utils.findRequiredViewAsType(source, R.id.btn_none, "field 'btnNone'", Button.class);
    target.llFooter = Utils.findRequiredViewAsType(source, R.id.ll_footer, "field 'llFooter'", LinearLayout.class);
    target.tvStaticBottom = Utils.findRequiredViewAsType(source, R.id.tv_static_bottom, "field 'tvStaticBottom'", TextView.class);
    target.rlFooter = Utils.findRequiredViewAsType(source, R.id.rl_footer, "field 'rlFooter'", RelativeLayout.class);
    target.imgBottomBrandImage = Utils.findRequiredViewAsType(source, R.id.img_bottom_brand_image, "field 'imgBottomBrandImage'", ImageView.class);
    target.rlNext = Utils.findRequiredViewAsType(source, R.id.rl_next, "field 'rlNext'", RelativeLayout.class);
    target.tvBulletNext = Utils.findRequiredViewAsType(source, R.id.tv_bullet_next, "field 'tvBulletNext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind fails at this
    // point.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls exactly the fields that the constructor assigned. This stops the fragment from keeping
    // views of a released layout.
    target.customAppbar = null;
    target.imgUpButton = null;
    target.llAppbarTextHolder = null;
    target.tvAppbarSubtitle = null;
    target.tvAppbarTitle = null;
    target.tvSaveAndExit = null;
    target.llMainContentHolder = null;
    target.llPrgressHolder = null;
    target.llCardContentHolder = null;
    target.tvJumboHeader = null;
    target.btnSat = null;
    target.btnAct = null;
    target.btnNone = null;
    target.llFooter = null;
    target.tvStaticBottom = null;
    target.rlFooter = null;
    target.imgBottomBrandImage = null;
    target.rlNext = null;
    target.tvBulletNext = null;

    // Done after the fields are cleared, so this binding is marked as spent for the check above.
    this.target = null;
  }
}
