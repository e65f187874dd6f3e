/*
 * Gson model of a city with its state, plus a static helper that turns a list of cities into their
 * IDs for API requests.
 */
package com.britelix.studyusa.models.collegesearch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class City {

    @SerializedName("id")
    @Expose
    int id;
    @SerializedName("name")
    @Expose
    String name;
    @SerializedName("is_selected")
    @Expose
    boolean isSelected;
    @SerializedName("state")
    @Expose
    private State state;
    private boolean matchedQuery;
    /**
     * transient, so Gson neither writes nor reads it; the value lives only in memory alongside the
     * serialized state.
     */
    private transient State nonSerializableState;


    /**
     * Copies IDs in list order, keeping duplicates; a null or empty list gives an empty list,
     * never null.
     */
    public static List<Integer> getListOfCityIDsForAPI(List<City> cityList) {
        List<Integer> cityIDs = new ArrayList<>();
        if (cityList != null && cityList.size() > 0) {
            for (City c : cityList) {
                cityIDs.add(c.getId());
            }
        }
        return cityIDs;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
    }

    public State getNonSerializableState() {
        return nonSerializableState;
    }

    public void setNonSerializableState(State nonSerializableState) {
        this.nonSerializableState = nonSerializableState;
    }

    public boolean isMatchedQuery() {
        return matchedQuery;
    }

    public void setMatchedQuery(boolean matchedQuery) {
        this.matchedQuery = matchedQuery;
    }
}
