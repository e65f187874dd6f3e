/*
 * Links the section header holder's container, text and action icon fields to their views by id,
 * and clears them on unbind.
 */
package com.britelix.studyusa.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britelix.studyusa.R;

public class CommonSectionHeaderViewHolder_ViewBinding<T extends CommonSectionHeaderViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CommonSectionHeaderViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong class, and names the field
    // in the message.
    target.rHolder = Utils.findRequiredViewAsType(source, R.id.r_holder, "field 'rHolder'", RelativeLayout.class);
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
    target.imgAction = Utils.findRequiredViewAsType(source, R.id.img_action, "field 'imgAction'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails on a repeated unbind because target is set to null after the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rHolder = null;
    target.tvHeader = null;
    target.imgAction = null;

    this.target = null;
  }
}
