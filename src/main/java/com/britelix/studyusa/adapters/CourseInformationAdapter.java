/*
 * Shows the course information page as a list of image slice rows. MasterAdapter gets the first
 * chance both to create and to bind each holder.
 */
package com.britelix.studyusa.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.britelix.studyusa.R;
import com.britelix.studyusa.utilities.CommonRecyclerItem;
import com.britelix.studyusa.viewholders.CiSliceViewHolder;

import java.util.List;

public class CourseInformationAdapter extends MasterAdapter {

    public CourseInformationAdapter(Context context, List<CommonRecyclerItem> recyclerItems) {
        super(context, recyclerItems);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder superRVH = super.onCreateViewHolder(parent,viewType);
        if (superRVH != null) {
            return superRVH;
        }

        RecyclerView.ViewHolder calledRVH = null;

        // COURSE_PAGE_IMG_SLICE and COURSE_PAGE_IMG_SLICE_STATIC share one layout and one
        // CiSliceViewHolder. Any other type the parent did not take yields null.
        if (CommonRecyclerItem.ItemType.COURSE_PAGE_IMG_SLICE.matches(viewType) || CommonRecyclerItem.ItemType.COURSE_PAGE_IMG_SLICE_STATIC.matches(viewType)) {
            calledRVH = new CiSliceViewHolder(generateRootView(R.layout.vh_ci_slice, parent));
        }

        return calledRVH;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (super.onMasterBindViewHolder(holder,position)) {
        }
        else {
            int viewType = getItemViewType(position);

            // Uses the same two-type test as creation, so every holder built above is bound here
            // through bindCRItem with the item at this position.
            if (CommonRecyclerItem.ItemType.COURSE_PAGE_IMG_SLICE.matches(viewType) || CommonRecyclerItem.ItemType.COURSE_PAGE_IMG_SLICE_STATIC.matches(viewType)) {
                ((CiSliceViewHolder) holder).bindCRItem(context, recyclerItems.get(position));
            }
        }
    }




}
