/*
 * Binds the four header views of CSCollegeListHeaderViewHolder. The constructor looks up each one
 * by id in the source view, checks its class and stores it on the target. Unbind nulls those
 * fields and the target, so a repeated unbind throws IllegalStateException.
 */
package com.britelix.studyusa.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britelix.studyusa.R;

public class CSCollegeListHeaderViewHolder_ViewBinding<T extends CSCollegeListHeaderViewHolder> implements Unbinder {
  protected T target;

  /**
   * Run on the UI thread. A missing id, or a view of another class, makes the lookup throw with
   * the quoted field name in its message.
   */
  @UiThread
  public CSCollegeListHeaderViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvResultCount = Utils.findRequiredViewAsType(source, R.id.tv_result_count, "field 'tvResultCount'", TextView.class);
    target.tvForeignCurrencySymbol = Utils.findRequiredViewAsType(source, R.id.tv_foreign_currency_symbol, "field 'tvForeignCurrencySymbol'", TextView.class);
    target.switchCurrency = Utils.findRequiredViewAsType(source, R.id.switch_currency, "field 'switchCurrency'", Switch.class);
    target.llSwitchHolder = Utils.findRequiredViewAsType(source, R.id.ll_switch_holder, "field 'llSwitchHolder'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvResultCount = null;
    target.tvForeignCurrencySymbol = null;
    target.switchCurrency = null;
    target.llSwitchHolder = null;

    this.target = null;
  }
}
