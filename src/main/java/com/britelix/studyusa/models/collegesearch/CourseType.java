package com.britelix.studyusa.models.collegesearch;

/**
 * Gson model of a course type of a country; it travels to the filter screen as JSON under
 * EXTRA_JSON.
 */
public class CourseType {
    public static final String EXTRA_JSON = "jCourseType";
}
