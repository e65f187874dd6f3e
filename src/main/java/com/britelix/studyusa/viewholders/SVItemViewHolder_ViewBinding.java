/*
 * Connects an SVItemViewHolder to its layout. The constructor finds each of the six views by id in
 * the source view and writes them into the holder's fields. unbind clears those fields and then
 * the stored target. A null target is the only record that binding has ended, so a second unbind
 * throws.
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

public class SVItemViewHolder_ViewBinding<T extends SVItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SVItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from source or the view is not of the given
    // class; the quoted field name appears in that error message.
    target.lHolder = Utils.findRequiredViewAsType(source, R.id.l_holder, "field 'lHolder'", LinearLayout.class);
    target.rContentHolder = Utils.findRequiredViewAsType(source, R.id.r_content_holder, "field 'rContentHolder'", RelativeLayout.class);
    target.ivReference = Utils.findRequiredViewAsType(source, R.id.iv_reference, "field 'ivReference'", ImageView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws IllegalStateException instead of quietly
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lHolder = null;
    target.rContentHolder = null;
    target.ivReference = null;
    target.ivCover = null;
    target.tvTitle = null;
    target.tvDesc = null;

    // Clearing target last is what makes any later unbind hit the check above.
    this.target = null;
  }
}
