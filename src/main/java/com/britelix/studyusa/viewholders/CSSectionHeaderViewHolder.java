/*
 * Binds a section header row by showing the item's payload in tvHeader. The payload must be a
 * String, since any other type throws ClassCastException.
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

public class CSSectionHeaderViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.r_holder)
    RelativeLayout rHolder;
    @BindView(R.id.tv_header)
    TextView tvHeader;

    public CSSectionHeaderViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }

    public void bindCRItem(Context context,CommonRecyclerItem commonRecyclerItem){
        String header = (String) commonRecyclerItem.getItem();
        tvHeader.setText(header);
    }
}
