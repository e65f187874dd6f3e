/*
 * Turns the college search item types into RecyclerView rows. For each view type it picks a row
 * layout and a holder class, then fills that holder from the list item at the bound position. Both
 * the create step and the bind step first offer the work to MasterAdapter. A type is handled here
 * only when the parent declines, by returning null from onCreateViewHolder or false from
 * onMasterBindViewHolder. The two if-chains must stay in step, since the bind chain casts the
 * holder to the class the create chain built for the same type.
 */
package com.britelix.studyusa.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.britelix.studyusa.R;
import com.britelix.studyusa.utilities.CommonRecyclerItem;
import com.britelix.studyusa.viewholders.CSCitySectionNameViewHolder;
import com.britelix.studyusa.viewholders.CSCityViewHolder;
import com.britelix.studyusa.viewholders.CSCollegeListHeaderViewHolder;
import com.britelix.studyusa.viewholders.CSCollegeViewHolder;
import com.britelix.studyusa.viewholders.CSCourseViewHolder;
import com.britelix.studyusa.viewholders.CSCustomPropertyViewHolder;
import com.britelix.studyusa.viewholders.CSFilterInputViewHolder;
import com.britelix.studyusa.viewholders.CSFilterMenuViewHolder;
import com.britelix.studyusa.viewholders.CSSectionHeaderViewHolder;
import com.britelix.studyusa.viewholders.CSSingleCheckBoxViewHolder;
import com.britelix.studyusa.viewholders.CSSortViewHolder;
import com.britelix.studyusa.viewholders.CSStateViewHolder;
import com.britelix.studyusa.viewholders.CSThumbViewHolder;
import com.britelix.studyusa.viewholders.CollegeDetailViewHolder;
import com.britelix.studyusa.viewholders.DocumentViewHolder;
import com.britelix.studyusa.viewholders.ImageGalleryPreviewViewHolder;

import java.util.List;

/**
 * Holds no state of its own; context, recyclerItems and generateRootView all come from
 * MasterAdapter.
 */
public class CSAdapter extends MasterAdapter {

    /**
     * The item list is handed to MasterAdapter, and rows later read it through the inherited
     * recyclerItems by adapter position.
     */
    public CSAdapter(Context context, List<CommonRecyclerItem> recyclerItemList) {
        super(context, recyclerItemList);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A non-null holder from the parent wins, so a type the parent handles never reaches the
        // chain below, even if that type is also listed there.
        RecyclerView.ViewHolder superRVH = super.onCreateViewHolder(parent,viewType);
        if (superRVH != null) {
            return superRVH;
        }

        // Stays null when viewType matches none of the branches, and that null is what the method
        // then returns.
        RecyclerView.ViewHolder calledRVH = null;

        // Each branch passes a layout id and the parent to generateRootView and wraps the result
        // in the holder for that type. The first matching branch wins, so the order matters only
        // if matches accepts one viewType for more than one item type.
        if (CommonRecyclerItem.ItemType.CS_COLLEGE.matches(viewType)) {
            calledRVH = new CSCollegeViewHolder(generateRootView(R.layout.vh_cs_college, parent));
        } else if (CommonRecyclerItem.ItemType.CS_COURSE.matches(viewType)) {
            calledRVH = new CSCourseViewHolder(generateRootView(R.layout.vh_cs_course, parent));
        } else if (CommonRecyclerItem.ItemType.CS_COLLEGEPAGE_COURSE.matches(viewType)) {
            // Uses the same holder class as CS_COURSE over a different layout, so a change to
            // CSCourseViewHolder affects both kinds of row.
            calledRVH = new CSCourseViewHolder(generateRootView(R.layout.vh_cs_collegepage_course, parent));
        } else if (CommonRecyclerItem.ItemType.CS_CUSTOM_PROPERTY.matches(viewType)) {
            calledRVH = new CSCustomPropertyViewHolder(generateRootView(R.layout.vh_cs_custom_property, parent));
        } else if (CommonRecyclerItem.ItemType.CS_FILTER_MENU_ITEM.matches(viewType)
                || CommonRecyclerItem.ItemType.CS_FILTER_MENU_STATE.matches(viewType)
                || CommonRecyclerItem.ItemType.CS_FILTER_MENU_CITIES.matches(viewType)) {
            // The three filter menu types (plain item, state and cities) share one layout and one
            // holder, and the bind chain lists all three as well.
            calledRVH = new CSFilterMenuViewHolder(generateRootView(R.layout.vh_cs_filter_menu, parent));
        } else if (CommonRecyclerItem.ItemType.CS_FILTER_INPUT.matches(viewType)) {
            calledRVH = new CSFilterInputViewHolder(generateRootView(R.layout.vh_cs_filter_input, parent));
        } else if (CommonRecyclerItem.ItemType.CS_SINGLE_CHECK_BOX.matches(viewType)) {
            calledRVH = new CSSingleCheckBoxViewHolder(generateRootView(R.layout.vh_cs_single_checkbox_entry, parent));
        } else if (CommonRecyclerItem.ItemType.CS_FILTER_CITY.matches(viewType)) {
            calledRVH = new CSCityViewHolder(generateRootView(R.layout.vh_cs_filter_city, parent));
        } else if (CommonRecyclerItem.ItemType.CS_FILTER_CITY_SECTION_NAME.matches(viewType)) {
            calledRVH = new CSCitySectionNameViewHolder(generateRootView(R.layout.vh_cs_filter_city_section_name, parent));
        } else if (CommonRecyclerItem.ItemType.CS_FILTER_STATE.matches(viewType)) {
            calledRVH = new CSStateViewHolder(generateRootView(R.layout.vh_cs_filter_state, parent));
        } else if (CommonRecyclerItem.ItemType.CS_SORT_OPTION.matches(viewType)) {
            calledRVH = new CSSortViewHolder(generateRootView(R.layout.vh_cs_sort, parent));
        } else if (CommonRecyclerItem.ItemType.COLLEGE_DETAILS_CARD.matches(viewType)) {
            calledRVH = new CollegeDetailViewHolder(generateRootView(R.layout.vh_college_details, parent));
        } else if (CommonRecyclerItem.ItemType.EEC_DOCUMENT.matches(viewType)) {
            calledRVH = new DocumentViewHolder(generateRootView(R.layout.vh_document, parent));
        } else if (CommonRecyclerItem.ItemType.CS_THUMB_MINI_IMAGE.matches(viewType)) {
            // CS_THUMB_MINI_IMAGE and PREVIEW_THUMB both build a CSThumbViewHolder, over the mini
            // thumb layout and the college page thumb layout respectively.
            calledRVH = new CSThumbViewHolder(generateRootView(R.layout.vh_cs_mini_thumb, parent));
        } else if (CommonRecyclerItem.ItemType.PREVIEW_THUMB.matches(viewType)) {
            calledRVH = new CSThumbViewHolder(generateRootView(R.layout.vh_cs_collegepage_thumb, parent));
        } else if (CommonRecyclerItem.ItemType.CS_SECTION_HEADER.matches(viewType)) {
            calledRVH = new CSSectionHeaderViewHolder(generateRootView(R.layout.vh_cs_section_header, parent));
        } else if (CommonRecyclerItem.ItemType.CS_COLLEGEPAGE_GALLARY_PREVIEW.matches(viewType)) {
            calledRVH = new ImageGalleryPreviewViewHolder(generateRootView(R.layout.vh_image_gallary_preview, parent));
        } else if (CommonRecyclerItem.ItemType.CS_COLLEGE_LIST_HEADER.matches(viewType)){
            calledRVH = new CSCollegeListHeaderViewHolder(generateRootView(R.layout.vh_college_list_header, parent));
        }

        return calledRVH;
    }



    /**
     * Binds in two stages. The parent gets the first try, and only if it reports the position as
     * unhandled is the row filled here from recyclerItems at that position.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A true result means MasterAdapter has already bound this holder, so the empty branch
        // leaves nothing more to do.
        if (super.onMasterBindViewHolder(holder,position)) {
        }
        else {
            // The type is read again from the position rather than from the holder, so it must be
            // the type this holder was created for, or a cast below throws a ClassCastException.
            int viewType = getItemViewType(position);

            // Each branch casts to the holder class built for the same type in onCreateViewHolder
            // and calls its bindCRItem with the adapter's context and the item. A type that
            // matches no branch leaves the holder as it was.
            if (CommonRecyclerItem.ItemType.CS_COLLEGE.matches(viewType)) {
                ((CSCollegeViewHolder) holder).bindCRItem(context, recyclerItems.get(position));
            } else if (CommonRecyclerItem.ItemType.CS_COURSE.matches(viewType)) {
                ((CSCourseViewHolder) holder).bindCRItem(context, recyclerItems.get(position));
            } else if (CommonRecyclerItem.ItemType.CS_COLLEGEPAGE_COURSE.matches(viewType)) {
                ((CSCourseViewHolder) holder).bindCRItem(context, recyclerItems.get(position));
            } else if (CommonRecyclerItem.ItemType.CS_CUSTOM_PROPERTY.matches(viewType)) {
                ((CSCustomPropertyViewHolder) holder).bindCRItem(context, recyclerItems.get(position));
            } else if (CommonRecyclerItem.ItemType.CS_FILTER_MENU_ITEM.matches(viewType)
                || CommonRecyclerItem.ItemType.CS_FILTER_MENU_CITIES.matches(viewType)
                || CommonRecyclerItem.ItemType.CS_FILTER_MENU_STATE.matches(viewType)) {
                ((CSFilterMenuViewHolder) holder).bindCRItem(context, recyclerItems.get(position));
            } else if (CommonRecyclerItem.ItemType.CS_FILTER_INPUT.matches(viewType)) {
                ((CSFilterInputViewHolder) holder).bindCRItem(context, recyclerItems.get(position));
            } else if (CommonRecyclerItem.ItemType.CS_SINGLE_CHECK_BOX.matches(viewType)) {
                ((CSSingleCheckBoxViewHolder) holder).bindCRItem(context, recyclerItems.get(position));
            } else if (CommonRecyclerItem.ItemType.CS_FILTER_CITY.matches(viewType)) {
                ((CSCityViewHolder) holder).bindCRItem(context, recyclerItems.get(position));
            } else if (CommonRecyclerItem.ItemType.CS_FILTER_CITY_SECTION_NAME.matches(viewType)) {
                ((CSCitySectionNameViewHolder) holder).bindCRItem(context, recyclerItems.get(position));
            } else if (CommonRecyclerItem.ItemType.CS_FILTER_STATE.matches(viewType)) {
                ((CSStateViewHolder) holder).bindCRItem(context, recyclerItems.get(position));
            } else if (CommonRecyclerItem.ItemType.CS_SORT_OPTION.matches(viewType)) {
                ((CSSortViewHolder) holder).bindCRItem(context, recyclerItems.get(position));
            } else if (CommonRecyclerItem.ItemType.COLLEGE_DETAILS_CARD.matches(viewType)) {
                ((CollegeDetailViewHolder) holder).bindCRItem(context, recyclerItems.get(position));
            } else if (CommonRecyclerItem.ItemType.EEC_DOCUMENT.matches(viewType)) {
                ((DocumentViewHolder) holder).bindCRItem(context, recyclerItems.get(position));
            } else if (CommonRecyclerItem.ItemType.CS_THUMB_MINI_IMAGE.matches(viewType)) {
                ((CSThumbViewHolder) holder).bindCRItem(context, recyclerItems.get(position));
            } else if (CommonRecyclerItem.ItemType.CS_SECTION_HEADER.matches(viewType)) {
                ((CSSectionHeaderViewHolder) holder).bindCRItem(context, recyclerItems.get(position));
            } else if (CommonRecyclerItem.ItemType.CS_COLLEGEPAGE_GALLARY_PREVIEW.matches(viewType)) {
                ((ImageGalleryPreviewViewHolder) holder).bindCRItem(context, recyclerItems.get(position));
            } else if (CommonRecyclerItem.ItemType.PREVIEW_THUMB.matches(viewType)) {
                ((CSThumbViewHolder) holder).bindCRItem(context, recyclerItems.get(position));
            } else if (CommonRecyclerItem.ItemType.CS_COLLEGE_LIST_HEADER.matches(viewType)){
                ((CSCollegeListHeaderViewHolder) holder).bindCRItem(context,recyclerItems.get(position));
            }
        }
    }




}
