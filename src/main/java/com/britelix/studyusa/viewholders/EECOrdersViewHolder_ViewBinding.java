/*
 * Connects the views of one order row held by an EECOrdersViewHolder to that holder's fields, and
 * later releases them. The constructor looks up twenty-one views in the row's layout by id, casts
 * each to its field's type and stores it directly in the target's field. unbind sets each of those
 * same fields back to null and then drops the target. The target reference is the only state, so
 * construction must come first and unbind works once.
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

public class EECOrdersViewHolder_ViewBinding<T extends EECOrdersViewHolder> implements Unbinder {
  /**
   * Holder whose fields are filled in; it becomes null after unbind, which marks this binding as
   * spent.
   */
  protected T target;

  /**
   * Binding runs on the UI thread, once per row view passed in as source.
   */
  @UiThread
  public EECOrdersViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup uses ButterKnife's Utils.findRequiredViewAsType, which throws
    // IllegalStateException naming the quoted field if the id is missing from source or the view
    // is not of the given class. A layout change that drops or retypes any of these ids therefore
    // fails when the row is bound, not later on first use.
    target.llOrder = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
    target.tvStaticTxnID = Utils.findRequiredViewAsType(source, R.id.tv_static_txnID, "field 'tvStaticTxnID'", TextView.class);
    target.tvTxnID = Utils.findRequiredViewAsType(source, R.id.tv_txnID, "field 'tvTxnID'", TextView.class);
    target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    target.tvStaticTxnDate = Utils.findRequiredViewAsType(source, R.id.tv_static_txnDate, "field 'tvStaticTxnDate'", TextView.class);
    target.tvTxnDate = Utils.findRequiredViewAsType(source, R.id.tv_txnDate, "field 'tvTxnDate'", TextView.class);
    target.llOrderDetails = Utils.findRequiredViewAsType(source, R.id.ll_order_details, "field 'llOrderDetails'", LinearLayout.class);
    target.tvStaticOrderdetail = Utils.findRequiredViewAsType(source, R.id.tv_static_orderdetail, "field 'tvStaticOrderdetail'", TextView.class);
    target.llQuantity = Utils.findRequiredViewAsType(source, R.id.ll_quantity, "field 'llQuantity'", LinearLayout.class);
    target.tvStaticAmount = Utils.findRequiredViewAsType(source, R.id.tv_static_amount, "field 'tvStaticAmount'", TextView.class);
    target.commonRecyclerScreen = Utils.findRequiredViewAsType(source, R.id.common_recycler_screen, "field 'commonRecyclerScreen'", RelativeLayout.class);
    // Only the reference is stored; this class sets no adapter or layout manager on the nested
    // list.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llTax = Utils.findRequiredViewAsType(source, R.id.ll_tax, "field 'llTax'", LinearLayout.class);
    target.tvTax = Utils.findRequiredViewAsType(source, R.id.tv_tax, "field 'tvTax'", TextView.class);
    target.tvStaticTotal = Utils.findRequiredViewAsType(source, R.id.tv_static_Total, "field 'tvStaticTotal'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_Total, "field 'tvTotal'", TextView.class);
    target.tvTxnAmount = Utils.findRequiredViewAsType(source, R.id.tv_txnAmount, "field 'tvTxnAmount'", TextView.class);
    target.llSummary = Utils.findRequiredViewAsType(source, R.id.ll_summary, "field 'llSummary'", LinearLayout.class);
    target.imgRightIcon = Utils.findRequiredViewAsType(source, R.id.img_RightIcon, "field 'imgRightIcon'", ImageView.class);
    target.imgFailIcon = Utils.findRequiredViewAsType(source, R.id.img_failIcon, "field 'imgFailIcon'", ImageView.class);
    target.tvStaticMsg = Utils.findRequiredViewAsType(source, R.id.tv_static_msg, "field 'tvStaticMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so that the null check and the clearing below work on one reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling releases the holder's references to the row's views. The list mirrors the
    // constructor one for one, so a field added there must also be cleared here.
    target.llOrder = null;
    target.tvStaticTxnID = null;
    target.tvTxnID = null;
    target.llDate = null;
    target.tvStaticTxnDate = null;
    target.tvTxnDate = null;
    target.llOrderDetails = null;
    target.tvStaticOrderdetail = null;
    target.llQuantity = null;
    target.tvStaticAmount = null;
    target.commonRecyclerScreen = null;
    target.recyclerView = null;
    target.llTax = null;
    target.tvTax = null;
    target.tvStaticTotal = null;
    target.tvTotal = null;
    target.tvTxnAmount = null;
    target.llSummary = null;
    target.imgRightIcon = null;
    target.imgFailIcon = null;
    target.tvStaticMsg = null;

    // Cleared last, so any later unbind stops at the guard above.
    this.target = null;
  }
}
