/*
 * Holds one country record parsed from JSON by Gson: its id, name and icon image, plus the
 * semester, course type and course category lists that belong to it. Each mapped field is read and
 * written through plain getters and setters with no checks, so the three lists stay null when the
 * JSON leaves them out. A selected flag sits beside the parsed data for local use and is never
 * filled from JSON, because it has no @SerializedName.
 */
package com.britelix.studyusa.models.collegesearch;

import com.britelix.studyusa.models.EECImage;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Country {
    public static String EXTRA_JSON = "JCountry";
    /**
     * Remote flag image locations for five countries. They are public and non-final, so any code
     * can reassign them, and nothing in this class reads them.
     */
    public static String flagAustralia = "https://raw.githubusercontent.com/hbb20/CountryCodePickerProject/master/ccp/src/main/res/drawable-nodpi/flag_australia.png";
    public static String flagCanada = "https://raw.githubusercontent.com/hbb20/CountryCodePickerProject/master/ccp/src/main/res/drawable-nodpi/flag_canada.png";
    public static String flagNewZealand = "https://raw.githubusercontent.com/hbb20/CountryCodePickerProject/master/ccp/src/main/res/drawable-nodpi/flag_new_zealand.png";
    public static String flagUK = "https://raw.githubusercontent.com/hbb20/CountryCodePickerProject/master/ccp/src/main/res/drawable-nodpi/flag_united_kingdom.png";
    public static String flagUSA = "https://raw.githubusercontent.com/hbb20/CountryCodePickerProject/master/ccp/src/main/res/drawable-nodpi/flag_united_states_of_america.png";

    @SerializedName("icon_image")
    EECImage iconImage;
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("semesters")
    private List<Semester> semesters = null;
    @Expose
    @SerializedName("course_types")
    private List<CourseType> courseTypes = null;
    @Expose
    @SerializedName("course_categories")
    private List<CourseCategory> courseCategories = null;

    private boolean selected;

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

    public List<Semester> getSemesters() {
        return semesters;
    }

    public void setSemesters(List<Semester> semesters) {
        this.semesters = semesters;
    }

    public List<CourseType> getCourseTypes() {
        return courseTypes;
    }

    public void setCourseTypes(List<CourseType> courseTypes) {
        this.courseTypes = courseTypes;
    }

    public List<CourseCategory> getCourseCategories() {
        return courseCategories;
    }

    public void setCourseCategories(List<CourseCategory> courseCategories) {
        this.courseCategories = courseCategories;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public EECImage getIconImage() {
        return iconImage;
    }

    public void setIconImage(EECImage iconImage) {
        this.iconImage = iconImage;
    }
}
