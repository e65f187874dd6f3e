/*
 * Builds and binds rows for two item view types, SV_PLAYLIST and SV_VIDEO_ITEM, after letting
 * MasterAdapter handle any type it knows. Creation inflates the layout directly with the inherited
 * layoutInflater instead of generateRootView. Binding casts the holder to the class created for
 * the same type, then passes it the item at that position through bindCRItem.
 */
package com.britelix.studyusa.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.britelix.studyusa.R;
import com.britelix.studyusa.utilities.CommonRecyclerItem;
import com.britelix.studyusa.viewholders.SVItemViewHolder;
import com.britelix.studyusa.viewholders.SVPlaylistViewHolder;

import java.util.List;

public class StudyVideoAdapter extends MasterAdapter {
    public StudyVideoAdapter(Context context, List<CommonRecyclerItem> recyclerItems) {
        super(context, recyclerItems);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = super.onCreateViewHolder(parent, viewType);
        if (holder != null) { return holder; }
        RecyclerView.ViewHolder viewHolder = null;
        if (CommonRecyclerItem.ItemType.SV_PLAYLIST.matches(viewType)) {
            // attachToRoot is false, so the inflated view only takes its layout parameters from
            // parent. RecyclerView adds the view to the list itself, and a view already attached
            // here would fail when it does.
            View view = layoutInflater.inflate(R.layout.vh_sv_playlist, parent, false);
            viewHolder = new SVPlaylistViewHolder(view);
        }
        else if (CommonRecyclerItem.ItemType.SV_VIDEO_ITEM.matches(viewType)) {
            View view = layoutInflater.inflate(R.layout.vh_sv_video_item, parent, false);
            viewHolder = new SVItemViewHolder(view);
        }
        // Null when viewType is neither of the two types above and the base did not build it
        // either.
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (super.onMasterBindViewHolder(holder, position)) { return; }
        int viewType = getItemViewType(position);
        if (CommonRecyclerItem.ItemType.SV_PLAYLIST.matches(viewType)) {
            SVPlaylistViewHolder viewHolder = (SVPlaylistViewHolder) holder;
            CommonRecyclerItem recyclerItem = recyclerItems.get(position);
            viewHolder.bindCRItem(context, recyclerItem);
        }
        else if (CommonRecyclerItem.ItemType.SV_VIDEO_ITEM.matches(viewType)) {
            SVItemViewHolder viewHolder = (SVItemViewHolder) holder;
            CommonRecyclerItem recyclerItem = recyclerItems.get(position);
            viewHolder.bindCRItem(context, recyclerItem);
        }
    }
}
