/*
 * Attaches the six views of an SCSemesterViewHolder row to the holder's fields, and later detaches
 * them. The constructor looks up each view by id inside the source view and stores it on the
 * target. unbind sets the same six fields and its own target reference to null. The calls must
 * come in that order, and a second unbind throws.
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

public class SCSemesterViewHolder_ViewBinding<T extends SCSemesterViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SCSemesterViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when source has no view with that id or the
    // view is not of the given class. A layout that lacks any of these six ids therefore cannot be
    // bound.
    target.lHolder = Utils.findRequiredViewAsType(source, R.id.l_holder, "field 'lHolder'", LinearLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.rlImgHolder = Utils.findRequiredViewAsType(source, R.id.rl_img_holder, "field 'rlImgHolder'", RelativeLayout.class);
    target.imgThumb = Utils.findRequiredViewAsType(source, R.id.img_thumb, "field 'imgThumb'", ImageView.class);
    target.imgSelectedOverlay = Utils.findRequiredViewAsType(source, R.id.img_selected_overlay, "field 'imgSelectedOverlay'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lHolder = null;
    target.rlContent = null;
    target.rlImgHolder = null;
    target.imgThumb = null;
    target.imgSelectedOverlay = null;
    target.tvName = null;

    this.target = null;
  }
}
