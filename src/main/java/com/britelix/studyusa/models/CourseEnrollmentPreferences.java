/*
 * Gson model for a profile's course enrollment choices: a center, a single course-names string and
 * a list of course subcategories. Each is read and written by its JSON key, with plain getters and
 * setters.
 */
package com.britelix.studyusa.models;

import com.britelix.studyusa.models.collegesearch.CourseCategory;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CourseEnrollmentPreferences {
    @Expose
    @SerializedName("center")
    private Center center;

    @Expose
    @SerializedName("course_names")
    private String courseNames;

    @Expose
    @SerializedName("course_sub_categories")
    private List<CourseCategory.CourseSubCategory> courseSubCategories = null;


    public String getCourseNames() {
        return courseNames;
    }

    public void setCourseNames(String courseNames) {
        this.courseNames = courseNames;
    }

    public Center getCenter() {
        return center;
    }

    public void setCenter(Center center) {
        this.center = center;
    }

    public List<CourseCategory.CourseSubCategory> getCourseSubCategories() {
        return courseSubCategories;
    }

    public void setCourseSubCategories(List<CourseCategory.CourseSubCategory> courseSubCategories) {
        this.courseSubCategories = courseSubCategories;
    }
}
