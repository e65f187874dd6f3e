/*
 * Binds the views of an SCCategoryViewHolder: the constructor finds each view by id in the row's
 * view and stores it on the holder, and unbind sets every field back to null, once.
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

public class SCCategoryViewHolder_ViewBinding<T extends SCCategoryViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SCCategoryViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the found view has
    // another class, so the layout must contain all six views with these types.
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
    // Calling unbind again after a successful unbind ends in this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lHolder = null;
    target.rlContent = null;
    target.rlImgHolder = null;
    target.imgThumb = null;
    target.imgSelectedOverlay = null;
    target.tvName = null;

    // Dropping the holder reference last marks the bindings as cleared for the check above.
    this.target = null;
  }
}
