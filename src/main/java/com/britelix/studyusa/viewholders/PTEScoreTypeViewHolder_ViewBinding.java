/*
 * Fills and clears the two view fields of a PTEScoreTypeViewHolder. The constructor finds the row
 * container and the name label by id inside source. unbind nulls both fields and the target, and
 * throws IllegalStateException if it is called a second time.
 */
package com.britelix.studyusa.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britelix.studyusa.R;

public class PTEScoreTypeViewHolder_ViewBinding<T extends PTEScoreTypeViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PTEScoreTypeViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws IllegalStateException if either id is missing from source or resolves to another view
    // class.
    target.rlPteTypeHolder = Utils.findRequiredViewAsType(source, R.id.rl_pte_type_holder, "field 'rlPteTypeHolder'", RelativeLayout.class);
    target.tvPteTypeName = Utils.findRequiredViewAsType(source, R.id.tv_pte_type_name, "field 'tvPteTypeName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlPteTypeHolder = null;
    target.tvPteTypeName = null;

    this.target = null;
  }
}
