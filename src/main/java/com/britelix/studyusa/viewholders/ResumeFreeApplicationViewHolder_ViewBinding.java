/*
 * Connects the six annotated fields of a ResumeFreeApplicationViewHolder to views in its item
 * layout, and clears them again. The constructor finds each view by id in source and checks its
 * class. unbind nulls every field and then the target, and throws IllegalStateException if the
 * bindings were already cleared.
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

public class ResumeFreeApplicationViewHolder_ViewBinding<T extends ResumeFreeApplicationViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ResumeFreeApplicationViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view type differs.
    target.rlHome1 = Utils.findRequiredViewAsType(source, R.id.rl_home_1, "field 'rlHome1'", RelativeLayout.class);
    target.imgHome1 = Utils.findRequiredViewAsType(source, R.id.img_home_1, "field 'imgHome1'", ImageView.class);
    target.startApplicationClickConsumer = Utils.findRequiredViewAsType(source, R.id.start_application_click_consumer, "field 'startApplicationClickConsumer'", ImageView.class);
    target.imgHome3 = Utils.findRequiredViewAsType(source, R.id.img_home_3, "field 'imgHome3'", ImageView.class);
    target.rlFooter = Utils.findRequiredViewAsType(source, R.id.rl_footer, "field 'rlFooter'", RelativeLayout.class);
    target.tvProcess = Utils.findRequiredViewAsType(source, R.id.tv_process, "field 'tvProcess'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks the bindings as cleared, so a repeated unbind fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlHome1 = null;
    target.imgHome1 = null;
    target.startApplicationClickConsumer = null;
    target.imgHome3 = null;
    target.rlFooter = null;
    target.tvProcess = null;

    this.target = null;
  }
}
