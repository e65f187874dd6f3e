/*
 * Shows notification rows. MasterAdapter builds and binds its shared types, and NOTIFIACTION items
 * get a NotificationViewHolder inflated from vh_notification.
 */
package com.britelix.studyusa.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.britelix.studyusa.R;
import com.britelix.studyusa.utilities.CommonRecyclerItem;
import com.britelix.studyusa.viewholders.NotificationViewHolder;

import java.util.List;

public class NotificationAdapter extends MasterAdapter {

    public NotificationAdapter(Context context, List<CommonRecyclerItem> recyclerItems) {
        super(context, recyclerItems);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);

        if (viewHolder != null){
            return viewHolder;
        } else {
            if(CommonRecyclerItem.ItemType.NOTIFIACTION.matches(viewType)){
                // Inflates directly with the inherited layoutInflater, which does the same thing
                // as generateRootView.
                View view = layoutInflater.inflate(R.layout.vh_notification, parent, false);
                viewHolder = new NotificationViewHolder(view);
            }
            return viewHolder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Base binding runs first, covering shared rows and the page-end check. The item is
        // checked for the notification type only when it returns false.
        if (!super.onMasterBindViewHolder(holder, position)) {
            int itemType = getItemViewType(position);
            if (CommonRecyclerItem.ItemType.NOTIFIACTION.matches(itemType)) {
                NotificationViewHolder viewHolder = (NotificationViewHolder)holder;
                viewHolder.bindCRItem(context, recyclerItems.get(position));
            }
        }
    }
}
