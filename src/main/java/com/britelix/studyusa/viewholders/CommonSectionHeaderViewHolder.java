/*
 * Binds a section header. The item's payload is the header text, and an optional first option
 * either hides the action icon or makes the whole header clickable with the given listener.
 */
package com.britelix.studyusa.viewholders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.utilities.CommonRecyclerItem;

public class CommonSectionHeaderViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.r_holder)
    RelativeLayout rHolder;
    @BindView(R.id.tv_header)
    TextView tvHeader;
    @BindView(R.id.img_action)
    ImageView imgAction;

    public CommonSectionHeaderViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindCRItem(final Context context, CommonRecyclerItem item) {
        String headerString = (String) item.getItem();
        tvHeader.setText(headerString);
        // Only option index 0 is read, so a non-null options list must have at least one element
        // or get(0) throws; any option type other than Boolean or a click listener is ignored.
        if (item.getOptions() != null) {
            if (item.getOptions().get(0) instanceof Boolean) {
                // A true flag changes nothing here, and the icon keeps whatever visibility it
                // already had.
                if (!(Boolean) item.getOptions().get(0)) {
                    imgAction.setVisibility(View.GONE);
                }
            } else if (item.getOptions().get(0) instanceof View.OnClickListener) {
                imgAction.setVisibility(View.VISIBLE);
                rHolder.setOnClickListener((View.OnClickListener) item.getOptions().get(0));

            }
        }

    }
}
