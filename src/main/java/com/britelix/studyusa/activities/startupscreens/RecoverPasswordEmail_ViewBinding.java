/*
 * Binds the four views that RecoverPasswordEmail uses to their layout ids with ButterKnife, and
 * clears them again on unbind. The constructor looks each id up in source and checks its type, and
 * findRequiredViewAsType throws if a view is absent. unbind nulls the fields and the target, so a
 * second call throws IllegalStateException.
 */
package com.britelix.studyusa.activities.startupscreens;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britelix.studyusa.R;

public class RecoverPasswordEmail_ViewBinding<T extends RecoverPasswordEmail> implements Unbinder {
  protected T target;

  @UiThread
  public RecoverPasswordEmail_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name appears in the exception message when the view is missing or has
    // another type.
    target.btnSendMail = Utils.findRequiredViewAsType(source, R.id.btn_send_email, "field 'btnSendMail'", Button.class);
    target.llInputEmail = Utils.findRequiredViewAsType(source, R.id.ll_input_email, "field 'llInputEmail'", LinearLayout.class);
    target.tilEmail = Utils.findRequiredViewAsType(source, R.id.til_email, "field 'tilEmail'", TextInputLayout.class);
    target.editTextEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'editTextEmail'", TextInputEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnSendMail = null;
    target.llInputEmail = null;
    target.tilEmail = null;
    target.editTextEmail = null;

    this.target = null;
  }
}
