/*
 * Shows one order: its code, total, date, status message and a status icon, plus a nested list of
 * the order's products. bindCRItem casts the item to an Order, fills the text views and picks the
 * icon from the status string. It then gives the inner RecyclerView a fresh adapter built from the
 * products.
 */
package com.britelix.studyusa.viewholders;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.adapters.EECOrdersAdapter;
import com.britelix.studyusa.models.studyusa.Order;
import com.britelix.studyusa.utilities.CommonRecyclerItem;

/**
 * EECOrdersViewHolder class for holding the StudyUSA Orders UI
 */
public class EECOrdersViewHolder extends RecyclerView.ViewHolder{
    @BindView(R.id.tv_static_txnID)
    TextView tvStaticTxnID;

    @BindView(R.id.tv_txnID)
    TextView tvTxnID;

    @BindView(R.id.tv_static_Total)
    TextView tvStaticTotal;

    @BindView(R.id.tv_Total)
    TextView tvTotal;

    @BindView(R.id.ll_order)
    LinearLayout llOrder;

    @BindView(R.id.tv_static_msg)
    TextView tvStaticMsg;

    @BindView(R.id.img_RightIcon)
    ImageView imgRightIcon;

    @BindView(R.id.ll_summary)
    LinearLayout llSummary;

    @BindView(R.id.tv_static_txnDate)
    TextView tvStaticTxnDate;

    @BindView(R.id.tv_txnDate)
    TextView tvTxnDate;

    @BindView(R.id.ll_date)
    LinearLayout llDate;

    @BindView(R.id.tv_static_orderdetail)
    TextView tvStaticOrderdetail;

    @BindView(R.id.img_failIcon)
    ImageView imgFailIcon;

    @BindView(R.id.ll_order_details)
    LinearLayout llOrderDetails;

    @BindView(R.id.ll_quantity)
    LinearLayout llQuantity;

    @BindView(R.id.tv_txnAmount)
    TextView tvTxnAmount;

    @BindView(R.id.tv_static_amount)
    TextView tvStaticAmount;

    @BindView(R.id.ll_tax)
    LinearLayout llTax;

    @BindView(R.id.tv_tax)
    TextView tvTax;

    @BindView(R.id.common_recycler_screen)
    RelativeLayout commonRecyclerScreen;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    EECOrdersAdapter adapter;
    Order order;
    private Context resources;
    private String status;
    /**
     * Status strings are compared exactly and case-sensitively against these values.
     */
    private static final String SUCCESS = "SUCCEEDED";
    private static final String STARTED = "STARTED";


    public EECOrdersViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
    /**
     * Precondition: the item is an Order whose getStatus() is non-null, or the equals call below
     * throws NullPointerException.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void bindCRItem(Context context, CommonRecyclerItem item) {
        order = (Order) item.getItem();

        tvTxnID.setText(order.getCode());
        // The total is prefixed with the rupee sign; a total of 1500 shows as that sign followed
        // by String.valueOf(1500).
        tvTotal.setText("\u20b9" +String.valueOf(order.getOrderTotal()));
        tvTxnDate.setText(order.getDisplayDatetime());
        tvStaticMsg.setText(order.getStatusMessage());

        status = order.getStatus();

        // Only SUCCEEDED shows the right icon; STARTED and every other status hide it and show the
        // fail icon.
        if (status.equals(SUCCESS)){
            imgFailIcon.setVisibility(View.GONE);
            imgRightIcon.setVisibility(View.VISIBLE);
        } else if(status.equals(STARTED)){
            imgRightIcon.setVisibility(View.GONE);
            imgFailIcon.setVisibility(View.VISIBLE);
        } else {
            imgRightIcon.setVisibility(View.GONE);
            imgFailIcon.setVisibility(View.VISIBLE);
        }

        // Each product is wrapped as a PRODUCT_INFO item; a new adapter and layout manager replace
        // the old ones on every bind, so a reused holder never shows the previous order's
        // products.
        adapter = new EECOrdersAdapter(context, CommonRecyclerItem.generate(CommonRecyclerItem.ItemType.PRODUCT_INFO, order.getProducts()));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }

    public Context getResources() {
        return resources;
    }
}
