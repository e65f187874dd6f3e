/*
 * Groups the filter items shown under one name and offers static helpers that work over a whole
 * list of groups. getAppliedFiltersFromFilterGroupList collects every applied item in order.
 * clearFilters resets items in place to an unapplied, unselected state. The city and state flags
 * are local only, default to false and are never filled from JSON.
 */
package com.britelix.studyusa.models.collegesearch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FilterGroup {

    @Expose
    @SerializedName("name")
    String name;

    @Expose
    @SerializedName("filter_items")
    List<FilterItem> filterItems;

    @Expose
    @SerializedName("currently_selected")
    private boolean currentlySelected;

    public static String EXTRA_JFILTER_GROUP_LIST = "jsonFilterGroupList";

    /**
     * Returns a new list, which is empty when the input is null. Groups keep their order, and
     * items keep their order within each group. A group whose filterItems is null adds nothing,
     * because getAppliedFilters checks for that.
     */
    public static List<FilterItem> getAppliedFiltersFromFilterGroupList(List<FilterGroup> filterGroupList){
        List<FilterItem> appliedFilters = new ArrayList<>();
        if(filterGroupList!= null) {
            for (FilterGroup filterGroup : filterGroupList) {
                appliedFilters.addAll(filterGroup.getAppliedFilters());
            }
        }
        return appliedFilters;
    }

    /**
     * Unlike the helper above, this expects a non-null list in which every group has filter items,
     * and every item has a custom field type and a filter type.
     */
    public static void clearFilters(List<FilterGroup> filterGroupList){
        for (FilterGroup filterGroup : filterGroupList) {
            for(FilterItem filterItem :  filterGroup.getFilterItems()){
                filterItem.setApplied(false);
                // A slider's selection goes back to 0, which
                // FilterItem.updateRequiredSelectedMinMax treats as unset and refills with the
                // full min and max range.
                if(CustomFieldFilterType.CODE_SLIDER.equals(filterItem.getCustomFieldType().getCustomFieldFilterType().getCode())){
                    filterItem.setSelectedMin(0);
                    filterItem.setSelectedMax(0);
                }
                else if(CustomFieldFilterType.CODE_CHECKBOXES.equals(filterItem.getCustomFieldType().getCustomFieldFilterType().getCode())){
                    for(CustomFieldMultichoiceEntry customFieldMultichoiceEntry: filterItem.getCustomFieldMultichoiceEntries()){
                        customFieldMultichoiceEntry.setSelected(false);
                    }
                }
            }
        }
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<FilterItem> getFilterItems() {
        return filterItems;
    }

    public void setFilterItems(List<FilterItem> filterItems) {
        this.filterItems = filterItems;
    }

    /**
     * Builds a fresh list on each call, so changing the result never alters filterItems.
     */
    public List<FilterItem> getAppliedFilters(){
        List<FilterItem> appliedFilters = new ArrayList<>();
        if(filterItems!=null) {
            for (FilterItem filterItem : filterItems) {
                if (filterItem.isApplied()) {
                    appliedFilters.add(filterItem);
                }
            }
        }
        return appliedFilters;
    }

    public boolean isCurrentlySelected() {
        return currentlySelected;
    }

    public void setCurrentlySelected(boolean currentlySelected) {
        this.currentlySelected = currentlySelected;
    }

    private boolean isCityFilterApplied = false;
    private boolean isStateFilterApplied = false;

    public boolean isCityFilterApplied() {
        return isCityFilterApplied;
    }

    public void setCityFilterApplied(boolean cityFilterApplied) {
        isCityFilterApplied = cityFilterApplied;
    }

    public boolean isStateFilterApplied() {
        return isStateFilterApplied;
    }

    public void setStateFilterApplied(boolean stateFilterApplied) {
        isStateFilterApplied = stateFilterApplied;
    }
}
