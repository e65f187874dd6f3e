/*
 * Lists documents with three row kinds on top of MasterAdapter's shared rows: document types,
 * document files and document section headers. Creation and binding both ask the base first.
 * Failing that, they test the same three type ids in the same order, so each cast in
 * onBindViewHolder matches the holder built for that id.
 */
package com.britelix.studyusa.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.britelix.studyusa.R;
import com.britelix.studyusa.utilities.CommonRecyclerItem;
import com.britelix.studyusa.viewholders.DocumentSectionHeaderViewHolder;
import com.britelix.studyusa.viewholders.SCDocumentFileViewHolder;
import com.britelix.studyusa.viewholders.SUDocumentTypeViewHolder;

import java.util.List;

public class SCDocumentAdapter extends MasterAdapter {

    public SCDocumentAdapter(Context context, List<CommonRecyclerItem> recyclerItems) {
        super(context, recyclerItems);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);

        if (viewHolder != null){
            return viewHolder;
        } else {
            // SC_DOCUMENT_TYPE items get an SUDocumentTypeViewHolder from vh_sc_document_type. A
            // type matched neither here nor by the base yields null.
            if(CommonRecyclerItem.ItemType.SC_DOCUMENT_TYPE.matches(viewType)) {
                viewHolder = new SUDocumentTypeViewHolder(generateRootView(R.layout.vh_sc_document_type, parent));
            }
            else if(CommonRecyclerItem.ItemType.SC_DOCUMENT_FILE.matches(viewType)) {
                viewHolder = new SCDocumentFileViewHolder(generateRootView(R.layout.vh_sc_document_file, parent));
            }
            else if (CommonRecyclerItem.ItemType.SC_DOCUMENT_SECTION.matches(viewType)){
                viewHolder = new DocumentSectionHeaderViewHolder(generateRootView(R.layout.vh_document_section_header,parent));
            }
            return viewHolder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The base call runs on every bind, so shared rows are bound and the page-end listener
        // fires for the last two positions.
        if (!super.onMasterBindViewHolder(holder, position)) {
            int itemType = getItemViewType(position);
            if (CommonRecyclerItem.ItemType.SC_DOCUMENT_TYPE.matches(itemType)) {
                // The holder class must match the one created for this type, or this cast throws
                // ClassCastException.
                SUDocumentTypeViewHolder scDocumentTypeViewHolder = (SUDocumentTypeViewHolder)holder;
                scDocumentTypeViewHolder.bindCRItem(context, recyclerItems.get(position));
            }
            else if (CommonRecyclerItem.ItemType.SC_DOCUMENT_FILE.matches(itemType))
            {
                SCDocumentFileViewHolder viewHolder = (SCDocumentFileViewHolder) holder;
                viewHolder.bindCRItem(context, recyclerItems.get(position));
            }
            else if (CommonRecyclerItem.ItemType.SC_DOCUMENT_SECTION.matches(itemType)) {
                // An item of an unmatched type falls through all three branches and is left
                // unbound.
                DocumentSectionHeaderViewHolder viewHolder = (DocumentSectionHeaderViewHolder)  holder;
                viewHolder.bindCRItem(context, recyclerItems.get(position));

            }

        }
    }
}
