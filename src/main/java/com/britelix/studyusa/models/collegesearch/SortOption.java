/*
 * Models one sort choice in the college search by pairing a FilterItem with a direction ("asc" or
 * "desc"). It also carries a flag for whether this is the selected option and one for whether a
 * direction may be chosen. The static lookup finds the selected option in a list and falls back to
 * the first entry.
 */
package com.britelix.studyusa.models.collegesearch;

import java.util.List;

public class SortOption {
    public static String ORDER_ASC = "asc";
    public static String ORDER_DESC = "desc";
    public static String SORT_NAME = "name";
    boolean allowOrder = true;
    boolean isSelected = false;
    public String activeOrder;
    FilterItem filterItem;

    public SortOption(FilterItem filterItem, String activeOrder){
        this.activeOrder = activeOrder;
        this.filterItem = filterItem;
        allowOrder = true;
    }

    public String getActiveOrder() {
        return activeOrder;
    }

    public void setActiveOrder(String activeOrder) {
        this.activeOrder = activeOrder;
    }

    public FilterItem getFilterItem() {
        return filterItem;
    }

    public void setFilterItem(FilterItem filterItem) {
        this.filterItem = filterItem;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isAllowOrder() {
        return allowOrder;
    }

    public void setAllowOrder(boolean allowOrder) {
        this.allowOrder = allowOrder;
    }

    /**
     * Returns the first option flagged selected. If none is, the first option is marked selected
     * and returned, so a later call finds the same one. An empty list makes get(0) throw
     * IndexOutOfBoundsException.
     */
    public static SortOption getSelectedSortOption(List<SortOption> sortOptions){
        for(SortOption item : sortOptions){
            if(item.isSelected()){
                return item;
            }
        }
        sortOptions.get(0).setSelected(true);
        return sortOptions.get(0);
    }
}
