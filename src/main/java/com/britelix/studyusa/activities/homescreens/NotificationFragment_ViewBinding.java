/*
 * Connects a NotificationFragment to its layout. The constructor looks up ten views in the given
 * view tree by resource id and stores each one in the matching field of the fragment. unbind sets
 * all of those fields back to null. The constructor must run on the UI thread before the fragment
 * uses any of these fields, and unbind can succeed only once because it also clears the stored
 * target.
 */
package com.britelix.studyusa.activities.homescreens;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britelix.studyusa.R;

public class NotificationFragment_ViewBinding<T extends NotificationFragment> implements Unbinder {
  /**
   * Kept so that unbind can reach the same fragment later; a null value means the bindings were
   * already cleared.
   */
  protected T target;

  @UiThread
  public NotificationFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if source holds no view with that id, or if the view is not of the given
    // class; the quoted field name is the description used in that error.
    target.rlIconHolder = Utils.findRequiredViewAsType(source, R.id.rl_icon_holder, "field 'rlIconHolder'", RelativeLayout.class);
    target.imgUpButton = Utils.findRequiredViewAsType(source, R.id.img_up_button, "field 'imgUpButton'", ImageView.class);
    target.rlHomeText = Utils.findRequiredViewAsType(source, R.id.rl_homeText, "field 'rlHomeText'", RelativeLayout.class);
    target.llMainContentHolder = Utils.findRequiredViewAsType(source, R.id.ll_main_content_holder, "field 'llMainContentHolder'", LinearLayout.class);
    target.commonRecyclerScreenNotification = Utils.findRequiredViewAsType(source, R.id.common_recycler_screen_notification, "field 'commonRecyclerScreenNotification'", RelativeLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.imageviewRetry = Utils.findRequiredViewAsType(source, R.id.imageview_retry, "field 'imageviewRetry'", ImageView.class);
    target.rlFooter = Utils.findRequiredViewAsType(source, R.id.rl_footer, "field 'rlFooter'", RelativeLayout.class);
    target.imgBottomBrandImage = Utils.findRequiredViewAsType(source, R.id.img_bottom_brand_image, "field 'imgBottomBrandImage'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind reaches this check and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlIconHolder = null;
    target.imgUpButton = null;
    target.rlHomeText = null;
    target.llMainContentHolder = null;
    target.commonRecyclerScreenNotification = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.imageviewRetry = null;
    target.rlFooter = null;
    target.imgBottomBrandImage = null;

    // Cleared last, after every field has been released, so the check above rejects any later
    // call.
    this.target = null;
  }
}
