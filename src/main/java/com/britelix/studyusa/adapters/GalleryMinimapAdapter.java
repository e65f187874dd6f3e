/*
 * Supplies the thumbnail strip of the image gallery. Beyond what MasterAdapter handles, it builds
 * and binds only IMAGE_GALLERY_MINIMAP_THUMB rows, using MinimapThumbViewHolder.
 */
package com.britelix.studyusa.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.britelix.studyusa.R;
import com.britelix.studyusa.utilities.CommonRecyclerItem;
import com.britelix.studyusa.viewholders.MinimapThumbViewHolder;

import java.util.List;

public class GalleryMinimapAdapter extends MasterAdapter {

    /**
     * Set to the same Context that is passed to super. Because it shares the name, it hides the
     * inherited context field, and the binding below reads this one.
     */
    Context context;
    LayoutInflater inflater;
    List<CommonRecyclerItem> recyclerItemList;

    public GalleryMinimapAdapter(Context context, List<CommonRecyclerItem> recyclerItems) {
        super(context,recyclerItems);
        this.recyclerItemList = recyclerItems;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder superRVH = super.onCreateViewHolder(parent, viewType);
        if (superRVH!=null){
            return superRVH;
        }

        // Stays null for any type other than the minimap thumb that the parent did not handle.
        RecyclerView.ViewHolder calledRVH = null;

        if (CommonRecyclerItem.ItemType.IMAGE_GALLERY_MINIMAP_THUMB.matches(viewType)) {
            calledRVH = new MinimapThumbViewHolder(generateRootView(R.layout.vh_minimap_thumb, parent));
        }

        return calledRVH;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A true result from the parent means the row is already bound, so the empty branch does
        // nothing further.
        if (super.onMasterBindViewHolder(holder,position)) {

        } else {
            int itemViewType = getItemViewType(position);

            // The item comes from the inherited recyclerItems at this position, paired with the
            // holder class built for the same type above.
            if (CommonRecyclerItem.ItemType.IMAGE_GALLERY_MINIMAP_THUMB.matches(itemViewType)) {
                ((MinimapThumbViewHolder) holder).bindCRItem(context,recyclerItems.get(position));
            }

        }
    }


}
