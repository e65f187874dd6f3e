/*
 * Shows one selected product as a title and a price line. bindCRItem casts the payload to Product
 * and writes both texts. No click handling is set up, so the row is display only.
 */
package com.britelix.studyusa.viewholders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.models.studyusa.Product;
import com.britelix.studyusa.utilities.CommonRecyclerItem;

public class SelectedApplicationListViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.ll_course)
    LinearLayout llCourse;
    @BindView(R.id.tv_static_course)
    TextView tvStaticCourse;
    @BindView(R.id.ll_course_quantity)
    LinearLayout llCourseQuantity;
    @BindView(R.id.tv_amount)
    TextView tvAmount;

    Product product;
    Context context;

    public SelectedApplicationListViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindCRItem(Context context_, CommonRecyclerItem item_) {
        context = context_;
        product = (Product) item_.getItem();
        tvStaticCourse.setText(product.getTitle());
        // The amount is appended to a fixed character written as a Unicode escape, so the row
        // shows whatever product.getAmount() returns in its string form.
        tvAmount.setText("\u20B9" + product.getAmount());
    }

}
