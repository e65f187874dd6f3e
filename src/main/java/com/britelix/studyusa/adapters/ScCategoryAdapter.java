/*
 * Shows qualification categories and, as a SectionIndexer, gives a fast scroller one section per
 * distinct first letter of the category names. getSections builds the letter list along with the
 * first position of each letter. getPositionForSection reads those positions, so getSections must
 * have run before it is called.
 */
package com.britelix.studyusa.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.SectionIndexer;

import com.britelix.studyusa.R;
import com.britelix.studyusa.models.studyusa.QualificationCategory;
import com.britelix.studyusa.utilities.CommonRecyclerItem;
import com.britelix.studyusa.viewholders.SCCategoryViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ScCategoryAdapter extends MasterAdapter implements SectionIndexer {
    /**
     * Index i holds the list position of the first item in section i. Only getSections fills it,
     * and it is null before that method's first call.
     */
    private ArrayList<Integer> mSectionPositions;


    public ScCategoryAdapter(Context context, List<CommonRecyclerItem> recyclerItems) {
        super(context, recyclerItems);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);

        if (viewHolder != null){
            return viewHolder;
        } else {
            // SC_CATEGORY and SC_FULL_SCREEN_CATEGORY share one layout and holder, and the bind
            // below treats them the same way.
            if (CommonRecyclerItem.ItemType.SC_CATEGORY.matches(viewType) ||
                    CommonRecyclerItem.ItemType.SC_FULL_SCREEN_CATEGORY.matches(viewType)) {
                viewHolder = new SCCategoryViewHolder(generateRootView(R.layout.vh_sc_category_item, parent));
            }

            return viewHolder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (!super.onMasterBindViewHolder(holder, position)) {
            int itemType = getItemViewType(position);
            if (CommonRecyclerItem.ItemType.SC_CATEGORY.matches(itemType) ||
                    CommonRecyclerItem.ItemType.SC_FULL_SCREEN_CATEGORY.matches(itemType)) {
                SCCategoryViewHolder scCategoryViewHolder = (SCCategoryViewHolder) holder;
                scCategoryViewHolder.bindCRItem(context, recyclerItems.get(position));
            }
        }
    }

    @Override
    public Object[] getSections() {
        // Every item's payload is cast to QualificationCategory, so the list must hold only
        // category items with non-empty names. An empty name makes substring throw.
        List<String> sections = new ArrayList<String>();
        mSectionPositions = new ArrayList<Integer>();
        int size = recyclerItems.size();
        for (int i = 0; i < size; i++) {
            String section = ((QualificationCategory)recyclerItems.get(i).getItem()).getName().substring(0, 1).toUpperCase();
            // Letters are kept in first-seen order, and items are not sorted here. Names B, A, Ba
            // give sections B and A with positions 0 and 1.
            if (!sections.contains(section)) {
                sections.add(section);
                mSectionPositions.add(i);
            }
        }
        return sections.toArray(new String[0]);
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Returns the first position recorded for sectionIndex. An index at or past the section
        // count throws.
        return mSectionPositions.get(sectionIndex);
    }

    @Override
    public int getSectionForPosition(int position) {
        return 0;
    }

}
