/*
 * Fills the five view fields of an ExpandableAreaOfInterestViewHolder from its row layout, and
 * clears them again on unbind. A lookup throws IllegalStateException if an id is missing or its
 * view has another type. unbind works only once, because it nulls the very target it checks.
 */
package com.britelix.studyusa.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britelix.studyusa.R;

public class ExpandableAreaOfInterestViewHolder_ViewBinding<T extends ExpandableAreaOfInterestViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ExpandableAreaOfInterestViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.llHolder = Utils.findRequiredViewAsType(source, R.id.ll_holder, "field 'llHolder'", LinearLayout.class);
    target.rlTitleHolder = Utils.findRequiredViewAsType(source, R.id.rl_title_holder, "field 'rlTitleHolder'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'imgArrow'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind ends here, because the first one set target to null as its last step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears exactly the five fields bound in the constructor.
    target.llHolder = null;
    target.rlTitleHolder = null;
    target.tvTitle = null;
    target.imgArrow = null;
    target.recyclerView = null;

    this.target = null;
  }
}
