/*
 * Holds a list of CommonRecyclerItem and maps each item's type id to a row layout and view holder
 * for the shared row kinds: loading, acknowledgment, titles and headers. getItemViewType reads the
 * id from the item at a position, and onCreateViewHolder turns that id into a holder.
 * onMasterBindViewHolder then casts the holder back by the same id and hands it the item and the
 * context. Binding also fires an optional page-end listener near the end of the list. The context,
 * list and inflater are package-visible fields that subclasses read directly.
 */
package com.britelix.studyusa.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.britelix.studyusa.R;
import com.britelix.studyusa.utilities.CommonRecyclerItem;
import com.britelix.studyusa.viewholders.AckCardViewHolder;
import com.britelix.studyusa.viewholders.AckViewHolder;
import com.britelix.studyusa.viewholders.CSSectionHeaderViewHolder;
import com.britelix.studyusa.viewholders.CommonSectionHeaderViewHolder;
import com.britelix.studyusa.viewholders.CommonTitleViewHolder;
import com.britelix.studyusa.viewholders.JumboHeaderViewHolder;
import com.britelix.studyusa.viewholders.LoadingViewHolder;

import java.util.List;

/**
 * Base adapter for lists of CommonRecyclerItem. Subclasses call super.onCreateViewHolder first and
 * keep its result unless it is null. They then call onMasterBindViewHolder and bind their own types
 * only when it returns false.
 */
public class MasterAdapter extends RecyclerView.Adapter {

    /**
     * Passed to each holder's bindCRItem together with its item.
     */
    Context context;
    /**
     * Source for getItemCount, getItemViewType and every bind, so adapter positions index straight
     * into this list.
     */
    List<CommonRecyclerItem> recyclerItems;
    /**
     * Built once from the constructor's context and reused for every inflate.
     */
    LayoutInflater layoutInflater;
    /**
     * Null until setOnPageEndReachedListener is called. While it is null, binding never signals
     * the page end.
     */
    OnPageEndReachedListener onPageEndReachedListener;


    public MasterAdapter(Context context, List<CommonRecyclerItem> recyclerItems) {
        this.context = context;
        this.recyclerItems = recyclerItems;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        // Checked in order, and the first matching type picks the layout. COMMON_CARD_TITLE reuses
        // the same vh_common_title layout and CommonTitleViewHolder as COMMON_TITLE.
        if (CommonRecyclerItem.ItemType.LOADING.matches(viewType)) {
            // Inflating with attachToRoot false gives the view parent's layout params without
            // adding it to parent. RecyclerView adds the view itself when it shows the row.
            View view = layoutInflater.inflate(R.layout.vh_loading, parent, false);
            viewHolder = new LoadingViewHolder(view);
        } else if (CommonRecyclerItem.ItemType.ACK_CARD.matches(viewType)) {
            View view = layoutInflater.inflate(R.layout.vh_ack_card, parent, false);
            viewHolder = new AckCardViewHolder(view);
        } else if (CommonRecyclerItem.ItemType.ACK.matches(viewType)) {
            View view = layoutInflater.inflate(R.layout.vh_ack, parent, false);
            viewHolder = new AckViewHolder(view);
        } else if (CommonRecyclerItem.ItemType.COMMON_TITLE.matches(viewType)) {
            View view = layoutInflater.inflate(R.layout.vh_common_title, parent, false);
            viewHolder = new CommonTitleViewHolder(view);
        } else if (CommonRecyclerItem.ItemType.COMMON_CARD_TITLE.matches(viewType)) {
            View view = layoutInflater.inflate(R.layout.vh_common_title, parent, false);
            viewHolder = new CommonTitleViewHolder(view);
        } else if (CommonRecyclerItem.ItemType.COMMON_SECTION_HEADER.matches(viewType)) {
            viewHolder = new CommonSectionHeaderViewHolder(generateRootView(R.layout.vh_common_section_header, parent));
        } else if (CommonRecyclerItem.ItemType.CS_SECTION_HEADER.matches(viewType)) {
            viewHolder = new CSSectionHeaderViewHolder(generateRootView(R.layout.vh_cs_section_header, parent));
        } else if(CommonRecyclerItem.ItemType.JUMBO_HEADER.matches(viewType)) {
            viewHolder = new JumboHeaderViewHolder(generateRootView(R.layout.vh_jumbo_header, parent));
        } else {
            // Null tells subclasses the type is not a base one, so they must build their own
            // holder.
            viewHolder = null;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Used when this class serves as the adapter directly. Subclasses override this method and
        // call onMasterBindViewHolder themselves.
        onMasterBindViewHolder(holder, position);
    }

    /**
     * Performs the same inflate call as the base branches, exposed so subclasses inflate their
     * layouts the same way.
     */
    protected View generateRootView(int layout, ViewGroup parent) {
        return layoutInflater.inflate(layout, parent, false);
    }

    /**
     * Returns true when position holds a base type and was bound here, and false otherwise so a
     * subclass can bind it. The checks are separate ifs rather than else-ifs, so every branch
     * whose matches call accepts the type runs.
     */
    public boolean onMasterBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        boolean successInBinding = false;
        int itemType = getItemViewType(position);

        // Fires for any bound position in the last two slots. With 10 items, size - 3 is 7, so
        // binding position 8 or 9 calls the listener. With fewer than 3 items every position
        // fires: size 2 gives -1. It runs on every such bind, including rebinds while scrolling,
        // so the listener can be called repeatedly.
        if (onPageEndReachedListener != null && position > recyclerItems.size() - 3) {
            onPageEndReachedListener.onPageEndReached();
        }

        // Loading
        if (CommonRecyclerItem.ItemType.LOADING.matches(itemType)) {
            LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
            loadingViewHolder.bindCRItem(context, recyclerItems.get(position));
            successInBinding = true;
        }

        // Acknowledgment
        if (CommonRecyclerItem.ItemType.ACK.matches(itemType)) {
            AckViewHolder ackViewHolder = (AckViewHolder) holder;
            ackViewHolder.bindCRItem(context, recyclerItems.get(position));
            successInBinding = true;
        }

        // Acknowledgment card
        if (CommonRecyclerItem.ItemType.ACK_CARD.matches(itemType)) {
            AckCardViewHolder ackCardViewHolder = (AckCardViewHolder) holder;
            ackCardViewHolder.bindCRItem(context, recyclerItems.get(position));
            successInBinding = true;
        }

        // Common Title for vh_common_title
        if (CommonRecyclerItem.ItemType.COMMON_TITLE.matches(itemType)) {
            CommonTitleViewHolder commonTitleViewHolder = (CommonTitleViewHolder) holder;
            commonTitleViewHolder.bindCRItem(context, recyclerItems.get(position));
            successInBinding = true;
        }

        // Common card title, also shown with vh_common_title
        if (CommonRecyclerItem.ItemType.COMMON_CARD_TITLE.matches(itemType)) {
            CommonTitleViewHolder commonTitleViewHolder = (CommonTitleViewHolder) holder;
            commonTitleViewHolder.bindCRItem(context, recyclerItems.get(position));
            successInBinding = true;
        }

        // Common Section Header
        if (CommonRecyclerItem.ItemType.COMMON_SECTION_HEADER.matches(itemType)) {
            CommonSectionHeaderViewHolder commonSectionHeaderViewHolder = (CommonSectionHeaderViewHolder) holder;
            commonSectionHeaderViewHolder.bindCRItem(context, recyclerItems.get(position));
            successInBinding = true;
        }

        // CS Section Header
        if (CommonRecyclerItem.ItemType.CS_SECTION_HEADER.matches(itemType)) {
            CSSectionHeaderViewHolder csSectionHeaderViewHolder = (CSSectionHeaderViewHolder) holder;
            csSectionHeaderViewHolder.bindCRItem(context, recyclerItems.get(position));
            successInBinding = true;
        }

        // Jumbo Header
        if (CommonRecyclerItem.ItemType.JUMBO_HEADER.matches(itemType)) {
            JumboHeaderViewHolder jumboHeaderViewHolder = (JumboHeaderViewHolder) holder;
            jumboHeaderViewHolder.bindCRItem(context, recyclerItems.get(position));
            successInBinding = true;
        }

        return successInBinding;
    }

    @Override
    public int getItemCount() {
        return recyclerItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The id returned here is the viewType later passed to onCreateViewHolder, so create and
        // bind branch on the same value for a row.
        return recyclerItems.get(position).getItemType().getId();
    }

    public List<CommonRecyclerItem> getRecyclerItems() {
        return recyclerItems;
    }

    /**
     * Replaces only the list reference. Nothing here notifies RecyclerView, so the caller must do
     * that for the new items to appear.
     */
    public void setRecyclerItems(List<CommonRecyclerItem> recyclerItems) {
        this.recyclerItems = recyclerItems;
    }

    public OnPageEndReachedListener getOnPageEndReachedListener() {
        return onPageEndReachedListener;
    }

    public void setOnPageEndReachedListener(OnPageEndReachedListener onPageEndReachedListener) {
        this.onPageEndReachedListener = onPageEndReachedListener;
    }

    /**
     * Called from onMasterBindViewHolder whenever a row in the last two positions is bound.
     */
    public static interface OnPageEndReachedListener {
        void onPageEndReached();
    }


}
