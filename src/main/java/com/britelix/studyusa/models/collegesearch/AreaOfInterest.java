/*
 * Holds an area of interest with its sub-areas as parsed by Gson. The sub-areas' selection flags
 * come from the server and can be changed in place through setSelected. expanded has no
 * serialization annotation and starts false until the list sets it.
 */
package com.britelix.studyusa.models.collegesearch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of an area of interest and its sub-areas. The server marks the sub-areas already
 * chosen; expanded is kept in memory only, for the wizard's list.
 */
public class AreaOfInterest {

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * Stays null when the JSON lacks the key, so callers that iterate over it must check for null
     * first.
     */
    @Expose
    @SerializedName("sub_area_of_interests")
    private List<SubAreaOfInterest> subAreasOfInterest = null;

    private boolean expanded;

    public String getName() {
        return name;
    }

    public List<SubAreaOfInterest> getSubAreasOfInterest() {
        return subAreasOfInterest;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public static class SubAreaOfInterest {

        @Expose
        @SerializedName("id")
        private int id;

        @Expose
        @SerializedName("name")
        private String name;

        @Expose
        @SerializedName("is_selected")
        private boolean isSelected;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isSelected() {
            return isSelected;
        }

        /**
         * Changes only this in-memory object, overwriting the flag the server sent.
         */
        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }
}
