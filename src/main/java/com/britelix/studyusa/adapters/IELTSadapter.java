/*
 * Builds and binds score rows. MasterAdapter handles its shared row types first, and only
 * SCORE_VALUE items get a ScoreValueViewHolder here, inflated from vh_score_value.
 */
package com.britelix.studyusa.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.britelix.studyusa.R;
import com.britelix.studyusa.utilities.CommonRecyclerItem;
import com.britelix.studyusa.viewholders.ScoreValueViewHolder;

import java.util.List;

public class IELTSadapter extends MasterAdapter {

    public IELTSadapter(Context context, List< CommonRecyclerItem > recyclerItems) {
        super(context, recyclerItems);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The base holder wins when it is non-null. Otherwise only SCORE_VALUE gets a holder, and
        // any other unknown type returns null.
        RecyclerView.ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);

        if (viewHolder != null){
            return viewHolder;
        } else {
            if(CommonRecyclerItem.ItemType.SCORE_VALUE.matches(viewType))
            {
                viewHolder = new ScoreValueViewHolder((generateRootView(R.layout.vh_score_value, parent)));
            }
            return viewHolder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The base bind runs first, so shared rows and the page-end check are handled there. A
        // false return means the row is not one of the base types.
        if (!super.onMasterBindViewHolder(holder, position)) {
            int itemType = getItemViewType(position);
            if (CommonRecyclerItem.ItemType.SCORE_VALUE.matches(itemType)) {
                ScoreValueViewHolder viewHolder = (ScoreValueViewHolder)holder;

                viewHolder.bindCRItem(context, recyclerItems.get(position));
            }
        }
    }
}
