/*
 * Connects a CSCustomPropertyViewHolder to its three item views through ButterKnife. The
 * constructor finds each view by ID under source and stores it in the holder, failing with the
 * quoted field name if a view is missing or of the wrong class. unbind nulls the fields and the
 * target, so a second unbind throws.
 */
package com.britelix.studyusa.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britelix.studyusa.R;

public class CSCustomPropertyViewHolder_ViewBinding<T extends CSCustomPropertyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CSCustomPropertyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.llContentHolder = Utils.findRequiredViewAsType(source, R.id.ll_content_holder, "field 'llContentHolder'", LinearLayout.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llContentHolder = null;
    target.tvValue = null;
    target.tvName = null;

    this.target = null;
  }
}
