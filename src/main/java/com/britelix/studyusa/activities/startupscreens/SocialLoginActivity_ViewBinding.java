/*
 * Wires SocialLoginActivity's view fields to its inflated layout, and undoes that wiring. The
 * constructor looks up each view by id in source, checks its type and assigns it to the target's
 * field. A missing view fails at once and the error names the field. unbind nulls every field and
 * drops the target.
 */
package com.britelix.studyusa.activities.startupscreens;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britelix.studyusa.R;

public class SocialLoginActivity_ViewBinding<T extends SocialLoginActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SocialLoginActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.activityLogin = Utils.findRequiredViewAsType(source, R.id.activity_login, "field 'activityLogin'", RelativeLayout.class);
    target.btnSignUp = Utils.findRequiredViewAsType(source, R.id.btn_sign_up, "field 'btnSignUp'", Button.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
    target.llFooter = Utils.findRequiredViewAsType(source, R.id.ll_footer, "field 'llFooter'", LinearLayout.class);
    target.btnSkip = Utils.findRequiredViewAsType(source, R.id.btnSkip, "field 'btnSkip'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.activityLogin = null;
    target.btnSignUp = null;
    target.btnLogin = null;
    target.llFooter = null;
    target.btnSkip = null;

    this.target = null;
  }
}
