/*
 * Holds one state in the college search location filter, parsed from JSON together with its
 * cities, and derives the state's selection from theirs. Callers set city flags first.
 * refreshAppliedStatus can then mark the state selected, and refreshSelectionText builds the
 * summary label or unselects the state. The static getSelectedCities gathers selected cities
 * across states, and the query helpers keep only cities whose isMatchedQuery is set.
 */
package com.britelix.studyusa.models.collegesearch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class State {
    @Expose
    @SerializedName("id")
    int id;
    @Expose
    @SerializedName("name")
    String name;
    @Expose
    @SerializedName("is_selected")
    boolean isSelected;
    @Expose
    @SerializedName("cities")
    List<City> cities;
    public static final String EXTRA_JSTATE_LIST = "StatesList";
    public static final String SELECTION_ALL_CITIES = "All cities";

    private String selectionText;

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

    public List<City> getCities() {
        return cities;
    }

    public void setCities(List<City> cities) {
        this.cities = cities;
    }


    /**
     * Unlike areAllCitiesSelected, this returns false for a null or empty city list, so it needs
     * at least one city and requires every city to be selected.
     */
    public boolean hasAllCitiesSelected(){
        if(cities != null && cities.size() > 0){
            for(City item : cities){
                if(!item.isSelected()){
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Only ever sets the flag to true. A state with no selected cities keeps whatever flag it had;
     * refreshSelectionText is what clears it.
     */
    public void refreshAppliedStatus(){
        if(atLeastOneCitySelected()){
            setSelected(true);
        }
    }

    private boolean atLeastOneCitySelected(){
        if(cities != null){
            for(City item : cities){
                if(item.isSelected()){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Vacuously true for a null or empty list, so a selected state without cities gets the "All
     * cities" label.
     */
    private boolean areAllCitiesSelected(){
        if(cities != null){
            for(City item : cities){
                if(!item.isSelected()){
                    return false;
                }
            }
        }
        return true;
    }

    public String getSelectionText() {
        return selectionText;
    }

    public void setSelectionText(String selectionText) {
        this.selectionText = selectionText;
    }

    /**
     * A selected state has three cases: every city selected gives "All cities", some selected
     * gives the joined names, and none selected unselects the state and leaves selectionText as it
     * was. An unselected state gets an empty label.
     */
    public void refreshSelectionText(){
        if(isSelected()){
            if(areAllCitiesSelected()){
                selectionText = SELECTION_ALL_CITIES;
            }
            else if(atLeastOneCitySelected()){
                selectionText = getSelectedCitiesName();
            }
            else {
                setSelected(false);
            }
        }
        else {
            selectionText = "";
        }
    }

    /**
     * Joins the trimmed names of selected cities with ", " and cuts the final separator, e.g. "
     * Austin" and "Dallas" give "Austin, Dallas". It needs at least one selected city, otherwise
     * substring(0, -2) throws; refreshSelectionText checks that before calling.
     */
    private String getSelectedCitiesName(){
        String content = "";
        for(City item : cities){
            if(item.isSelected()){
                content += item.getName().trim() + ", ";
            }
        }
        return content.substring(0, content.length() - 2);
    }

    public static List<City> getSelectedCities(List<State> statesList){
        List<City> cities = new ArrayList<>();
        for(State stateItem : statesList){
            // This check also guarantees that getCities() is non-null before the inner loop runs.
            if(stateItem.atLeastOneCitySelected()){
                for(City cityItem : stateItem.getCities()){
                    if(cityItem.isSelected()){
                        cities.add(cityItem);
                    }
                }
            }
        }
        return cities;
    }

    public boolean hasAtLeastOneCityWithQueryMatch(){
        if(cities != null){
            for(City item : cities){
                if(item.isMatchedQuery()){
                    return true;
                }
            }
        }
        return false;
    }

    public List<City> getQueryMatchedCities(){
        List<City> items = new ArrayList<>();
        if(cities != null){
            for(City item : cities){
                if(item.isMatchedQuery()){
                    items.add(item);
                }
            }
        }
        return items;
    }
}
