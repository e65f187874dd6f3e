/*
 * Holds a user's study-abroad choices as Gson maps them from JSON: a country, a semester, a course
 * type and a list of course sub-categories. It also formats the sub-categories into a short
 * summary. The TYPE_ constants are type-name strings with an "Sa::" prefix, and this class itself
 * does not read them.
 */
package com.britelix.studyusa.models.collegesearch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StudyAbroadPreferences {
    public static final String TYPE_COUNTRY = "Sa::Country";
    public static final String TYPE_COURSE_CATEGORY = "Sa::CourseCategory";
    public static final String TYPE_COURSE_SUB_CATEGORY = "Sa::SubAreaOfInterest";
    public static final String TYPE_COURSE_TYPE = "Sa::CourseType";
    public static final String TYPE_SEMESTER = "Sa::Semester";
    @SerializedName("country")
    @Expose
    private Country country;
    @SerializedName("semester")
    @Expose
    private Semester semester;
    @SerializedName("course_type")
    @Expose
    private CourseType courseType;
    /**
     * Stays null when the JSON has no course_sub_categories key; getReadableCourses treats that
     * the same as an empty list.
     */
    @SerializedName("course_sub_categories")
    @Expose
    private List<CourseCategory.CourseSubCategory> courseSubCategories = null;

    public Country getCountry() {
        return country;
    }

    public void setCountry(Country country) {
        this.country = country;
    }

    public Semester getSemester() {
        return semester;
    }

    public void setSemester(Semester semester) {
        this.semester = semester;
    }

    public CourseType getCourseType() {
        return courseType;
    }

    public void setCourseType(CourseType courseType) {
        this.courseType = courseType;
    }


    public List<CourseCategory.CourseSubCategory> getCourseSubCategories() {
        return courseSubCategories;
    }

    public void setCourseSubCategories(List<CourseCategory.CourseSubCategory> courseSubCategories) {
        this.courseSubCategories = courseSubCategories;
    }

    /**
     * A null or empty list gives "-", one item gives its name, and more items give the first name
     * plus a count of the rest, e.g. [Biology, Chemistry, Physics] gives "Biology & 2 more". The
     * first name is whichever item the list holds at index 0.
     */
    public String getReadableCourses(){
        if(getCourseSubCategories() == null || getCourseSubCategories().size() == 0){
            return "-";
        }
        else if(getCourseSubCategories().size() == 1){
            return  getCourseSubCategories().get(0).getName();
        }
        else {
            return  getCourseSubCategories().get(0).getName() + " & " + (getCourseSubCategories().size() - 1 ) + " more";
        }
    }
}
