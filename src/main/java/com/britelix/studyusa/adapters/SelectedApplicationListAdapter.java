/*
 * Shows the selected-application list. MasterAdapter handles its shared rows, and PRODUCT_INFO
 * items get a SelectedApplicationListViewHolder inflated from vh_selected_application_list.
 */
package com.britelix.studyusa.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.britelix.studyusa.R;
import com.britelix.studyusa.utilities.CommonRecyclerItem;
import com.britelix.studyusa.viewholders.SelectedApplicationListViewHolder;

import java.util.List;

public class SelectedApplicationListAdapter extends MasterAdapter {

    public SelectedApplicationListAdapter(Context context, List<CommonRecyclerItem> recyclerItems) {
        super(context, recyclerItems);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Keeps the base holder when it is non-null. Otherwise it builds one only for PRODUCT_INFO
        // and returns null for any other type.
        RecyclerView.ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);

        if (viewHolder != null){
            return viewHolder;
        } else {
            if (CommonRecyclerItem.ItemType.PRODUCT_INFO.matches(viewType)) {
                View view = layoutInflater.inflate(R.layout.vh_selected_application_list, parent, false);
                viewHolder = new SelectedApplicationListViewHolder(view);
            }

            return viewHolder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Base binding runs first, covering shared rows and the page-end check. Only a false
        // return lets a PRODUCT_INFO row be bound here, cast to the holder created above for that
        // type.
        if (!super.onMasterBindViewHolder(holder, position)) {
            int itemType = getItemViewType(position);
            if (CommonRecyclerItem.ItemType.PRODUCT_INFO.matches(itemType)) {
                SelectedApplicationListViewHolder selectedApplicationListViewHolder = (SelectedApplicationListViewHolder) holder;
                selectedApplicationListViewHolder.bindCRItem(context, recyclerItems.get(position));
            }
        }
    }
}
