/*
 * Lists order rows and product info rows, each type mapped to its own layout and holder after
 * MasterAdapter has had the first chance to create or bind the row. Creation and binding use the
 * same type tests, so the casts in binding match the holders that were built.
 */
package com.britelix.studyusa.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.britelix.studyusa.R;
import com.britelix.studyusa.utilities.CommonRecyclerItem;
import com.britelix.studyusa.viewholders.EECOrdersViewHolder;
import com.britelix.studyusa.viewholders.SelectedApplicationListViewHolder;

import java.util.List;

public class EECOrdersAdapter extends MasterAdapter {

    public EECOrdersAdapter(Context context, List<CommonRecyclerItem> recyclerItems) {
        super(context, recyclerItems);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder superRVH = super.onCreateViewHolder(parent,viewType);
        if (superRVH!=null){
            return superRVH;
        }

        RecyclerView.ViewHolder calledRVH = null;

        if (CommonRecyclerItem.ItemType.EEC_ORDERS.matches(viewType)) {
            // Inflates with the inherited layoutInflater instead of generateRootView. Passing
            // parent with attachToRoot false lets the layout take the parent's layout params,
            // while RecyclerView attaches the view itself.
            View vh = layoutInflater.inflate(R.layout.vh_eec_orders, parent, false);
            calledRVH = new EECOrdersViewHolder(vh);
        } else if(CommonRecyclerItem.ItemType.PRODUCT_INFO.matches(viewType)){
            // PRODUCT_INFO rows use the selected application list layout and its holder.
            View vh = layoutInflater.inflate(R.layout.vh_selected_application_list, parent, false);
            calledRVH= new SelectedApplicationListViewHolder(vh);
        }
        // Null when viewType is neither EEC_ORDERS nor PRODUCT_INFO and the parent did not handle
        // it.
        return calledRVH;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (super.onMasterBindViewHolder(holder,position)) {
        }
        else{
            int viewType = getItemViewType(position);
            // Casts follow the same mapping as creation, and other types are left unbound.
            if (CommonRecyclerItem.ItemType.EEC_ORDERS.matches(viewType)) {
                ((EECOrdersViewHolder) holder).bindCRItem(context, recyclerItems.get(position));
            } else if(CommonRecyclerItem.ItemType.PRODUCT_INFO.matches(viewType)){
                ((SelectedApplicationListViewHolder) holder).bindCRItem(context, recyclerItems.get(position));
            }
        }

    }

}
