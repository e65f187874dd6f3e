/*
 * Connects the nine @BindView fields of a HomeActivity to views found under a given root view, and
 * releases them on unbind. HomeActivity triggers it through ButterKnife.bind(this) in onCreate;
 * after unbind the fields are null and a second unbind throws.
 */
package com.britelix.studyusa.activities.homescreens;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britelix.studyusa.R;

/**
 * Keeps the target only between binding and unbinding; a null target marks the bindings as
 * cleared.
 */
public class HomeActivity_ViewBinding<T extends HomeActivity> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType throws if an id is missing from the layout or has the wrong view type,
   * naming the field in the message, so a layout mismatch fails at bind time rather than later.
   */
  @UiThread
  public HomeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rlIconHolder = Utils.findRequiredViewAsType(source, R.id.rl_icon_holder, "field 'rlIconHolder'", RelativeLayout.class);
    target.rlHomeText = Utils.findRequiredViewAsType(source, R.id.rl_homeText, "field 'rlHomeText'", RelativeLayout.class);
    target.rlNotification = Utils.findRequiredViewAsType(source, R.id.rl_notification, "field 'rlNotification'", RelativeLayout.class);
    target.imgUserThumb = Utils.findRequiredViewAsType(source, R.id.img_user_thumb, "field 'imgUserThumb'", ImageView.class);
    target.imgNotification = Utils.findRequiredViewAsType(source, R.id.img_notification, "field 'imgNotification'", ImageView.class);
    target.tvNotificationLogin = Utils.findRequiredViewAsType(source, R.id.tv_notification_login, "field 'tvNotificationLogin'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
  }

  /**
   * Subclasses that override this must call super so these fields are cleared too.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds the target already null and throws instead of clearing the fields
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlIconHolder = null;
    target.rlHomeText = null;
    target.rlNotification = null;
    target.imgUserThumb = null;
    target.imgNotification = null;
    target.tvNotificationLogin = null;
    target.viewPager = null;
    target.navigationView = null;
    target.drawer = null;

    // Dropping the reference lets the activity be garbage-collected and marks this binding as used
    // up.
    this.target = null;
  }
}
