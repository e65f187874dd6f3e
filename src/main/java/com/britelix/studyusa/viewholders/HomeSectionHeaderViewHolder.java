/*
 * Renders a home-screen section header whose text comes from the item's payload and whose action
 * icon depends on the item's first option.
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

public class HomeSectionHeaderViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_header)
    TextView tvHeader;
    @BindView(R.id.img_action)
    ImageView imgAction;
    @BindView(R.id.r_holder)
    RelativeLayout rHolder;

    public HomeSectionHeaderViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public void bindCRItem(Context context, CommonRecyclerItem item) {
        // The payload must be a String or null, or the cast throws.
        String title = (String) item.getItem();
        tvHeader.setText(title);
        // A Boolean false hides the icon and true leaves it as it is; an OnClickListener shows the
        // icon and makes the whole holder layout clickable. Visibility and the listener change
        // only in these branches, so a recycled holder keeps what an earlier bind set, e.g. an
        // icon hidden by a false option stays hidden when options is null. An empty options list
        // makes get(0) throw.
        if(item.getOptions()!=null) {
            if (item.getOptions().get(0) instanceof Boolean) {
                if (!(boolean) item.getOptions().get(0)) {
                    imgAction.setVisibility(View.GONE);
                }
            } else if (item.getOptions().get(0) instanceof View.OnClickListener) {
                imgAction.setVisibility(View.VISIBLE);
                rHolder.setOnClickListener((View.OnClickListener) item.getOptions().get(0));
            }
        }
    }
}
