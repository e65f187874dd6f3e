/*
 * Binds the nine views of RecoverPasswordOptionActivity to their layout ids with ButterKnife and
 * releases them on unbind. Each lookup in the constructor requires the view to exist in source
 * with the stated type, or it throws and names the field through the description string. unbind
 * copies target into a local and throws IllegalStateException if it is already null. It then nulls
 * every bound field and finally drops target, so the binding can be released only once.
 */
package com.britelix.studyusa.activities.startupscreens;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britelix.studyusa.R;

public class RecoverPasswordOptionActivity_ViewBinding<T extends RecoverPasswordOptionActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RecoverPasswordOptionActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.activityRecoverPasswordOption = Utils.findRequiredViewAsType(source, R.id.activity_recover_password_option, "field 'activityRecoverPasswordOption'", RelativeLayout.class);
    target.rlIconHolder = Utils.findRequiredViewAsType(source, R.id.rl_icon_holder, "field 'rlIconHolder'", RelativeLayout.class);
    target.imgUpButton = Utils.findRequiredViewAsType(source, R.id.img_up_button, "field 'imgUpButton'", ImageView.class);
    target.rlHomeText = Utils.findRequiredViewAsType(source, R.id.rl_homeText, "field 'rlHomeText'", RelativeLayout.class);
    target.llBottom100Part = Utils.findRequiredViewAsType(source, R.id.ll_bottom_100_part, "field 'llBottom100Part'", LinearLayout.class);
    target.btnEmail = Utils.findRequiredViewAsType(source, R.id.btn_email, "field 'btnEmail'", Button.class);
    target.btnMobile = Utils.findRequiredViewAsType(source, R.id.btn_mobile, "field 'btnMobile'", Button.class);
    target.rlFooter = Utils.findRequiredViewAsType(source, R.id.rl_footer, "field 'rlFooter'", RelativeLayout.class);
    target.imgBottomBrandImage = Utils.findRequiredViewAsType(source, R.id.img_bottom_brand_image, "field 'imgBottomBrandImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.activityRecoverPasswordOption = null;
    target.rlIconHolder = null;
    target.imgUpButton = null;
    target.rlHomeText = null;
    target.llBottom100Part = null;
    target.btnEmail = null;
    target.btnMobile = null;
    target.rlFooter = null;
    target.imgBottomBrandImage = null;

    // Clearing target last makes any repeated unbind fail at the check above instead of silently
    // nulling fields again.
    this.target = null;
  }
}
