/*
 * Wires the views of an inflated layout into the fields of an InAppWebViewActivity and later
 * releases them. The constructor looks up each view under `source` by resource id and stores it,
 * typed, on the target. `unbind` nulls the same eleven fields and drops its own target reference.
 * It can succeed only once per binding, so it must follow construction and is not repeatable.
 */
package com.britelix.studyusa.utilities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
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

public class InAppWebViewActivity_ViewBinding<T extends InAppWebViewActivity> implements Unbinder {
  protected T target;

  @UiThread
  public InAppWebViewActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception that names the quoted field if the id is absent or the
    // view has another type, so a layout lacking any of these views stops binding here.
    target.customAppbarlayout = Utils.findRequiredViewAsType(source, R.id.custom_appbarlayout, "field 'customAppbarlayout'", AppBarLayout.class);
    target.customAppbar = Utils.findRequiredViewAsType(source, R.id.custom_appbar, "field 'customAppbar'", RelativeLayout.class);
    target.imgUpButton = Utils.findRequiredViewAsType(source, R.id.img_up_button, "field 'imgUpButton'", ImageView.class);
    target.llAppbarTextHolder = Utils.findRequiredViewAsType(source, R.id.ll_appbar_text_holder, "field 'llAppbarTextHolder'", LinearLayout.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.tvAppbarSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_subtitle, "field 'tvAppbarSubtitle'", TextView.class);
    target.llMainContentHolder = Utils.findRequiredViewAsType(source, R.id.ll_main_content_holder, "field 'llMainContentHolder'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.rlFooter = Utils.findRequiredViewAsType(source, R.id.rl_footer, "field 'rlFooter'", RelativeLayout.class);
    target.imgBottomBrandImage = Utils.findRequiredViewAsType(source, R.id.img_bottom_brand_image, "field 'imgBottomBrandImage'", ImageView.class);
  }

  /**
   * Subclasses that override this must call it, or the target keeps its view references.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reading the field into a local first lets a second call be caught here and rejected rather
    // than silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.customAppbarlayout = null;
    target.customAppbar = null;
    target.imgUpButton = null;
    target.llAppbarTextHolder = null;
    target.tvAppbarTitle = null;
    target.tvAppbarSubtitle = null;
    target.llMainContentHolder = null;
    target.webView = null;
    target.progressBar = null;
    target.rlFooter = null;
    target.imgBottomBrandImage = null;

    // Clearing the target is what makes any later `unbind` call throw at the check above.
    this.target = null;
  }
}
