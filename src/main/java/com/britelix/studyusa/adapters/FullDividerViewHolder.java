/*
 * Wraps a divider row view. Its bindCRItem ignores both arguments, so the row shows what its
 * layout holds whatever the item is.
 */
package com.britelix.studyusa.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.britelix.studyusa.utilities.CommonRecyclerItem;

public class FullDividerViewHolder extends RecyclerView.ViewHolder {

    public FullDividerViewHolder(View itemView) {
        super(itemView);
    }

    public void  bindCRItem(Context context, CommonRecyclerItem recyclerItem){

    }

}
