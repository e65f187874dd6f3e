/*
 * Connects each view field of an EmailLoginActivity to its view in the inflated layout, and later
 * clears those fields again. The constructor looks up sixteen ids under source and casts each view
 * to the type its field declares. unbind nulls the same sixteen fields and then drops the target,
 * so each binding object can be unbound once. The activity's onCreate reaches this class through
 * ButterKnife.bind and relies on these fields being set before it builds its input wrappers and
 * listeners.
 */
package com.britelix.studyusa.activities.startupscreens;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britelix.studyusa.R;

public class EmailLoginActivity_ViewBinding<T extends EmailLoginActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings are already
   * released.
   */
  protected T target;

  /**
   * Must run on the main thread after the activity's content view is set. ButterKnife's
   * findRequiredViewAsType throws if an id is missing or the view has another type, so removing or
   * retyping one of these views in the layout fails here at bind time.
   */
  @UiThread
  public EmailLoginActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.customAppbar = Utils.findRequiredViewAsType(source, R.id.custom_appbar, "field 'customAppbar'", RelativeLayout.class);
    target.imgUpButton = Utils.findRequiredViewAsType(source, R.id.img_up_button, "field 'imgUpButton'", ImageView.class);
    target.llAppbarTextHolder = Utils.findRequiredViewAsType(source, R.id.ll_appbar_text_holder, "field 'llAppbarTextHolder'", LinearLayout.class);
    target.tvJumboHeader = Utils.findRequiredViewAsType(source, R.id.tv_jumbo_header, "field 'tvJumboHeader'", TextView.class);
    target.llMainContentHolder = Utils.findRequiredViewAsType(source, R.id.ll_main_content_holder, "field 'llMainContentHolder'", LinearLayout.class);
    target.llInputEmail = Utils.findRequiredViewAsType(source, R.id.ll_input_email, "field 'llInputEmail'", LinearLayout.class);
    target.tilLogin = Utils.findRequiredViewAsType(source, R.id.til_login, "field 'tilLogin'", TextInputLayout.class);
    target.editTextEmail = Utils.findRequiredViewAsType(source, R.id.editText_email, "field 'editTextEmail'", TextInputEditText.class);
    target.llInputPassword = Utils.findRequiredViewAsType(source, R.id.ll_input_password, "field 'llInputPassword'", LinearLayout.class);
    target.tilPassword = Utils.findRequiredViewAsType(source, R.id.til_password, "field 'tilPassword'", TextInputLayout.class);
    target.editTextPassword = Utils.findRequiredViewAsType(source, R.id.editText_password, "field 'editTextPassword'", TextInputEditText.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.btnLogIn = Utils.findRequiredViewAsType(source, R.id.btn_log_in, "field 'btnLogIn'", Button.class);
    target.btnForgotPassword = Utils.findRequiredViewAsType(source, R.id.btnForgotPassword, "field 'btnForgotPassword'", Button.class);
    target.rlFooter = Utils.findRequiredViewAsType(source, R.id.rl_footer, "field 'rlFooter'", RelativeLayout.class);
    target.imgBottomBrandImage = Utils.findRequiredViewAsType(source, R.id.img_bottom_brand_image, "field 'imgBottomBrandImage'", ImageView.class);
  }

  /**
   * Subclasses overriding this must call super so these fields are released too.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here with an IllegalStateException instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.customAppbar = null;
    target.imgUpButton = null;
    target.llAppbarTextHolder = null;
    target.tvJumboHeader = null;
    target.llMainContentHolder = null;
    target.llInputEmail = null;
    target.tilLogin = null;
    target.editTextEmail = null;
    target.llInputPassword = null;
    target.tilPassword = null;
    target.editTextPassword = null;
    target.tvError = null;
    target.btnLogIn = null;
    target.btnForgotPassword = null;
    target.rlFooter = null;
    target.imgBottomBrandImage = null;

    // Dropping the reference last marks this binding as used, so the check above rejects any later
    // call.
    this.target = null;
  }
}
