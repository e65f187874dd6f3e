/*
 * Shows one section-header row by putting the item's text into the header view; the row container
 * and header text view are bound in the constructor.
 */
package com.britelix.studyusa.viewholders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.utilities.CommonRecyclerItem;

public class DocumentSectionHeaderViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.r_holder)
    RelativeLayout rHolder;

    @BindView(R.id.tv_header)
    TextView tvHeader;


    public DocumentSectionHeaderViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindCRItem(Context context, CommonRecyclerItem item) {
        // The item must be a String; any other type makes this cast throw ClassCastException.
        String headerText = (String) item.getItem();
        tvHeader.setText(headerText);
    }
}
