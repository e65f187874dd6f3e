/*
 * Creates and binds rows for score entry, once MasterAdapter has declined the type.
 * SCORE_SECTION_INPUT gets an entry holder on vh_score_entry, and SCORE_VALUE gets a value holder
 * on vh_score_value. Both methods consult the base first and then test the two types in the same
 * order, and binding casts to the class created for that type.
 */
package com.britelix.studyusa.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.britelix.studyusa.R;
import com.britelix.studyusa.utilities.CommonRecyclerItem;
import com.britelix.studyusa.viewholders.ScoreEntryViewHolder;
import com.britelix.studyusa.viewholders.ScoreValueViewHolder;

import java.util.List;

public class SuccessAdapter extends MasterAdapter {
    public SuccessAdapter(Context context, List<CommonRecyclerItem> recyclerItems) {
        super(context, recyclerItems);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = super.onCreateViewHolder(parent, viewType);
        if (holder != null) {
            return holder;
        }
        RecyclerView.ViewHolder viewHolder = null;
        if (CommonRecyclerItem.ItemType.SCORE_SECTION_INPUT.matches(viewType)) {
            View view = generateRootView(R.layout.vh_score_entry, parent);
            viewHolder = new ScoreEntryViewHolder(view);
        }
        else if (CommonRecyclerItem.ItemType.SCORE_VALUE.matches(viewType)) {
            View view = generateRootView(R.layout.vh_score_value, parent);
            // Same layout and holder pairing as the SCORE_VALUE branch in StudyCanadaAdapter, so
            // edits to either class or the layout show up in both adapters.
            viewHolder = new ScoreValueViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // When the base reports the position handled, neither branch below runs. A type that
        // matches neither branch is left unbound by this method.
        if (super.onMasterBindViewHolder(holder, position)) { return; }
        int viewType = getItemViewType(position);
        if (CommonRecyclerItem.ItemType.SCORE_SECTION_INPUT.matches(viewType)) {
            ScoreEntryViewHolder viewHolder = (ScoreEntryViewHolder) holder;
            CommonRecyclerItem recyclerItem = recyclerItems.get(position);
            viewHolder.bindCRItem(context, recyclerItem);
        }
        else if (CommonRecyclerItem.ItemType.SCORE_VALUE.matches(viewType)) {
            ScoreValueViewHolder viewHolder = (ScoreValueViewHolder) holder;
            CommonRecyclerItem recyclerItem = recyclerItems.get(position);
            viewHolder.bindCRItem(context, recyclerItem);
        }
    }
}
