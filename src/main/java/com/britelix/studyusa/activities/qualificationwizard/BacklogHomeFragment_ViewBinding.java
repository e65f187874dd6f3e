/*
 * Binds the views of the backlog yes or no page to a BacklogHomeFragment and releases them again.
 * The constructor finds each view by id in the inflated source layout and assigns it to the
 * matching fragment field. unbind sets the same fields to null, then clears the target, and throws
 * if it is called a second time.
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

public class BacklogHomeFragment_ViewBinding<T extends BacklogHomeFragment> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws an IllegalStateException carrying the quoted field name when the id is
   * missing or the view has a different type. As a result, btnNo, btnYes, rlNext and every other
   * field here are non-null once this constructor returns.
   */
  @UiThread
  public BacklogHomeFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.customAppbar = Utils.findRequiredViewAsType(source, R.id.custom_appbar, "field 'customAppbar'", RelativeLayout.class);
    target.imgUpButton = Utils.findRequiredViewAsType(source, R.id.img_up_button, "field 'imgUpButton'", ImageView.class);
    target.llAppbarTextHolder = Utils.findRequiredViewAsType(source, R.id.ll_appbar_text_holder, "field 'llAppbarTextHolder'", LinearLayout.class);
    target.tvAppbarSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_subtitle, "field 'tvAppbarSubtitle'", TextView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.tvSaveAndExit = Utils.findRequiredViewAsType(source, R.id.tv_save_and_exit, "field 'tvSaveAndExit'", TextView.class);
    target.llMainContentHolder = Utils.findRequiredViewAsType(source, R.id.ll_main_content_holder, "field 'llMainContentHolder'", LinearLayout.class);
    target.llPrgressHolder = Utils.findRequiredViewAsType(source, R.id.ll_prgress_holder, "field 'llPrgressHolder'", LinearLayout.class);
    // progressBlock7 is declared as a plain View, so it uses the untyped lookup, which checks only
    // that the id exists.
    target.progressBlock7 = Utils.findRequiredView(source, R.id.progressBlock7, "field 'progressBlock7'");
    target.llCardContentHolder = Utils.findRequiredViewAsType(source, R.id.ll_card_content_holder, "field 'llCardContentHolder'", LinearLayout.class);
    target.tvJumboHeader = Utils.findRequiredViewAsType(source, R.id.tv_jumbo_header, "field 'tvJumboHeader'", TextView.class);
    target.btnNo = Utils.findRequiredViewAsType(source, R.id.btn_no, "field 'btnNo'", Button.class);
    target.btnYes = Utils.findRequiredViewAsType(source, R.id.btn_yes, "field 'btnYes'", Button.class);
    target.rlFooter = Utils.findRequiredViewAsType(source, R.id.rl_footer, "field 'rlFooter'", RelativeLayout.class);
    target.imgBottomBrandImage = Utils.findRequiredViewAsType(source, R.id.img_bottom_brand_image, "field 'imgBottomBrandImage'", ImageView.class);
    target.rlNext = Utils.findRequiredViewAsType(source, R.id.rl_next, "field 'rlNext'", RelativeLayout.class);
    target.tvBulletNext = Utils.findRequiredViewAsType(source, R.id.tv_bullet_next, "field 'tvBulletNext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind; the target reference is cleared only at the end of this
    // method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // This list matches the constructor field for field, including progressBlock7, so no bound
    // view outlives the binding.
    target.customAppbar = null;
    target.imgUpButton = null;
    target.llAppbarTextHolder = null;
    target.tvAppbarSubtitle = null;
    target.tvAppbarTitle = null;
    target.tvSaveAndExit = null;
    target.llMainContentHolder = null;
    target.llPrgressHolder = null;
    target.progressBlock7 = null;
    target.llCardContentHolder = null;
    target.tvJumboHeader = null;
    target.btnNo = null;
    target.btnYes = null;
    target.rlFooter = null;
    target.imgBottomBrandImage = null;
    target.rlNext = null;
    target.tvBulletNext = null;

    this.target = null;
  }
}
