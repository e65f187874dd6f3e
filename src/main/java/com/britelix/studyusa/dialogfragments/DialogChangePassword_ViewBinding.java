/*
 * Binds all twelve @BindView fields of DialogChangePassword by id and type when ButterKnife.bind
 * runs in its onViewCreated, and on unbind nulls the same twelve and then the target. Adding,
 * renaming or retyping a field in the dialog needs the matching lookup and null line here.
 */
package com.britelix.studyusa.dialogfragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britelix.studyusa.R;

/**
 * Looks up the views of DialogChangePassword and clears them on unbind.
 */
public class DialogChangePassword_ViewBinding<T extends DialogChangePassword> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null marks the bindings as cleared.
   */
  protected T target;

  /**
   * Lookups and field writes touch views, so they belong on the main thread.
   */
  @UiThread
  public DialogChangePassword_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is another type.
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", TextView.class);
    // The current-password views are bound in both modes, since reset mode only hides their row;
    // the ids must stay in the layout.
    target.llInputCurrentPassword = Utils.findRequiredViewAsType(source, R.id.ll_input_current_password, "field 'llInputCurrentPassword'", LinearLayout.class);
    target.tilCurrentPassword = Utils.findRequiredViewAsType(source, R.id.til_current_password, "field 'tilCurrentPassword'", TextInputLayout.class);
    target.etCurrentPassword = Utils.findRequiredViewAsType(source, R.id.et_current_password, "field 'etCurrentPassword'", TextInputEditText.class);
    target.llInputNewPassword = Utils.findRequiredViewAsType(source, R.id.ll_input_new_password, "field 'llInputNewPassword'", LinearLayout.class);
    target.tilNewPassword = Utils.findRequiredViewAsType(source, R.id.til_new_password, "field 'tilNewPassword'", TextInputLayout.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", TextInputEditText.class);
    target.llInputConfirmPassword = Utils.findRequiredViewAsType(source, R.id.ll_input_confirm_password, "field 'llInputConfirmPassword'", LinearLayout.class);
    target.tilConfirmPassword = Utils.findRequiredViewAsType(source, R.id.til_confirm_password, "field 'tilConfirmPassword'", TextInputLayout.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirmPassword'", TextInputEditText.class);
    // Holder for the progress ring that the dialog starts and stops around its request.
    target.llProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'llProgress'", LinearLayout.class);
    // Its enabled state is toggled by setEditable along with the three text fields.
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Releases the fragment's hold on the old layout's views; code reading them after unbind finds
    // null.
    target.tvDialogTitle = null;
    target.llInputCurrentPassword = null;
    target.tilCurrentPassword = null;
    target.etCurrentPassword = null;
    target.llInputNewPassword = null;
    target.tilNewPassword = null;
    target.etNewPassword = null;
    target.llInputConfirmPassword = null;
    target.tilConfirmPassword = null;
    target.etConfirmPassword = null;
    target.llProgress = null;
    target.btnSubmit = null;

    this.target = null;
  }
}
