package com.britelix.studyusa.models.studyusa;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a semester offered by the wizard. The year may also be set from the enclosing
 * response (FinalReviewActivity copies "year" onto it).
 */
public class Semester {

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("year")
    private int year;

    @Expose
    @SerializedName("is_selected")
    private boolean isSelected;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
