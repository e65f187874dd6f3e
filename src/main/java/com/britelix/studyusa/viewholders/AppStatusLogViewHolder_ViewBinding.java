/*
 * Assigns all nine view fields of AppStatusLogViewHolder from the item view and clears them on
 * unbind. The two connector fields are plain View, so they are looked up without a type check.
 * Every other field is resolved with a cast that fails if the view has another class, and each
 * lookup throws, quoting the field name, when its id is absent.
 */
package com.britelix.studyusa.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britelix.studyusa.R;

public class AppStatusLogViewHolder_ViewBinding<T extends AppStatusLogViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AppStatusLogViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.rlStatusLog = Utils.findRequiredViewAsType(source, R.id.rl_status_log, "field 'rlStatusLog'", RelativeLayout.class);
    target.llStatusIndicator = Utils.findRequiredViewAsType(source, R.id.ll_status_indicator, "field 'llStatusIndicator'", RelativeLayout.class);
    target.viewConnectorTop = Utils.findRequiredView(source, R.id.view_connector_top, "field 'viewConnectorTop'");
    target.viewConnectorBottom = Utils.findRequiredView(source, R.id.view_connector_bottom, "field 'viewConnectorBottom'");
    target.imgCircle = Utils.findRequiredViewAsType(source, R.id.img_circle, "field 'imgCircle'", ImageView.class);
    target.llStatusDetailHolder = Utils.findRequiredViewAsType(source, R.id.ll_status_detail_holder, "field 'llStatusDetailHolder'", LinearLayout.class);
    target.tvStatusName = Utils.findRequiredViewAsType(source, R.id.tv_status_name, "field 'tvStatusName'", TextView.class);
    target.tvStatusMessage = Utils.findRequiredViewAsType(source, R.id.tv_status_message, "field 'tvStatusMessage'", TextView.class);
    target.tvStatusMessageDate = Utils.findRequiredViewAsType(source, R.id.tv_status_message_date, "field 'tvStatusMessageDate'", TextView.class);
  }

  /**
   * An override of unbind must call this method. It can run only once, because afterwards target
   * is null and any further call throws IllegalStateException.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing each field drops the holder's references to its views.
    target.rlStatusLog = null;
    target.llStatusIndicator = null;
    target.viewConnectorTop = null;
    target.viewConnectorBottom = null;
    target.imgCircle = null;
    target.llStatusDetailHolder = null;
    target.tvStatusName = null;
    target.tvStatusMessage = null;
    target.tvStatusMessageDate = null;

    this.target = null;
  }
}
