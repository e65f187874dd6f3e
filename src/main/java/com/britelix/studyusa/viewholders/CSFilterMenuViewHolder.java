/*
 * Binds one entry of the filter menu list. It shows the FilterGroup's name, highlights the row
 * when the group is currently selected, forwards taps to the CSFilterActivity given as the item's
 * first option, and shows an indicator dot for applied filters. The check behind the dot depends
 * on the item type: applied filters for ordinary menu items, and the group's city or state flag
 * for the city and state items.
 */
package com.britelix.studyusa.viewholders;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.activities.menuscreens.collegesearch.CSFilterActivity;
import com.britelix.studyusa.models.collegesearch.FilterGroup;
import com.britelix.studyusa.utilities.CommonRecyclerItem;

public class CSFilterMenuViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ll_holder)
    LinearLayout llHolder;
    @BindView(R.id.img_indicator)
    ImageView imgIndicator;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_background)
    LinearLayout llBackground;

    /**
     * The click listener reads this field at tap time, so a recycled holder reports the group it
     * was bound to most recently.
     */
    FilterGroup filterGroup;
    CSFilterActivity csFilterActivity;

    public CSFilterMenuViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindCRItem(Context context, CommonRecyclerItem commonRecyclerItem) {
        filterGroup = (FilterGroup) commonRecyclerItem.getItem();

        tvName.setText(filterGroup.getName());
        csFilterActivity = (CSFilterActivity) commonRecyclerItem.getOptions().get(0);

        // Both branches set the background and the elevation, so a recycled row never keeps the
        // other state. setElevation is available only from Lollipop onward, hence the version
        // check.
        if (filterGroup.isCurrentlySelected()) {
            llBackground.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.iw_menu_bg_active));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                llBackground.setElevation(2);
            }
        } else {
            llBackground.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.iw_menu_bg));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                llBackground.setElevation(0);
            }
        }

        llHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                csFilterActivity.onMenuItemClicked(filterGroup);
            }
        });

        // showing indicator dots
        if (commonRecyclerItem.getItemType().equals(CommonRecyclerItem.ItemType.CS_FILTER_MENU_ITEM)) {
            // INVISIBLE keeps the dot's space in the layout. Item types other than these three
            // leave the indicator's visibility as it was.
            if(filterGroup.getAppliedFilters().size()>0) {
                imgIndicator.setVisibility(View.VISIBLE);
            }else {
                imgIndicator.setVisibility(View.INVISIBLE);
            }
        }else if(commonRecyclerItem.getItemType().equals(CommonRecyclerItem.ItemType.CS_FILTER_MENU_CITIES)){
            if(filterGroup.isCityFilterApplied()) {
                imgIndicator.setVisibility(View.VISIBLE);
            }else {
                imgIndicator.setVisibility(View.INVISIBLE);
            }
        }else if(commonRecyclerItem.getItemType().equals(CommonRecyclerItem.ItemType.CS_FILTER_MENU_STATE)){
            if(filterGroup.isStateFilterApplied()) {
                imgIndicator.setVisibility(View.VISIBLE);
            }else {
                imgIndicator.setVisibility(View.INVISIBLE);
            }
        }
    }
}
