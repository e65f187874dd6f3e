/*
 * Looks up each view the web page screen uses by id under the activity's root view, casts it, and
 * stores it in the activity's fields. The constructor fills all nine fields, and unbind sets those
 * nine back to null. The target field tracks whether the bindings are still live.
 */
package com.britelix.studyusa.utilities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britelix.studyusa.R;

public class Terms_policyActivity_ViewBinding<T extends Terms_policyActivity> implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null so a repeated unbind can be detected.
   */
  protected T target;

  @UiThread
  public Terms_policyActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, naming the field in
    // the message.
    target.rlIconHolder = Utils.findRequiredViewAsType(source, R.id.rl_icon_holder, "field 'rlIconHolder'", RelativeLayout.class);
    target.imgUpButton = Utils.findRequiredViewAsType(source, R.id.img_up_button, "field 'imgUpButton'", ImageView.class);
    target.rlHomeText = Utils.findRequiredViewAsType(source, R.id.rl_homeText, "field 'rlHomeText'", RelativeLayout.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.llMainContentHolder = Utils.findRequiredViewAsType(source, R.id.ll_main_content_holder, "field 'llMainContentHolder'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.rlFooter = Utils.findRequiredViewAsType(source, R.id.rl_footer, "field 'rlFooter'", RelativeLayout.class);
    target.imgBottomBrandImage = Utils.findRequiredViewAsType(source, R.id.img_bottom_brand_image, "field 'imgBottomBrandImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlIconHolder = null;
    target.imgUpButton = null;
    target.rlHomeText = null;
    target.tvAppbarTitle = null;
    target.llMainContentHolder = null;
    target.webView = null;
    target.progressBar = null;
    target.rlFooter = null;
    target.imgBottomBrandImage = null;

    // Cleared only after all view fields are nulled.
    this.target = null;
  }
}
