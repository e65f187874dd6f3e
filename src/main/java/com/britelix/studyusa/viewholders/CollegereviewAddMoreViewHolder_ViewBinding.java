/*
 * Connects the add-more holder's three view fields to views found by id in the row, and clears
 * them again on unbind.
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

public class CollegereviewAddMoreViewHolder_ViewBinding<T extends CollegereviewAddMoreViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CollegereviewAddMoreViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class fails here, with the quoted
    // field name in the message.
    target.llHolder = Utils.findRequiredViewAsType(source, R.id.ll_holder, "field 'llHolder'", LinearLayout.class);
    target.tvAddMoreText = Utils.findRequiredViewAsType(source, R.id.tv_add_more_text, "field 'tvAddMoreText'", TextView.class);
    target.tvBtnAddMore = Utils.findRequiredViewAsType(source, R.id.tv_btn_add_more, "field 'tvBtnAddMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently, because target is set to null at the end
    // of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llHolder = null;
    target.tvAddMoreText = null;
    target.tvBtnAddMore = null;

    this.target = null;
  }
}
