package com.britelix.studyusa.models.collegesearch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a course category. Its sub-categories are the ones chosen in study abroad and
 * course enrollment preferences.
 */
public class CourseCategory {
    public static final String EXTRA_JSON = "jCourseCategory";

    public static class CourseSubCategory {
        public static final String EXTRA_JSON = "jCourseSubCategory";

        @Expose
        @SerializedName("name")
        private String name;

        public String getName() {
            return name;
        }
    }
}
