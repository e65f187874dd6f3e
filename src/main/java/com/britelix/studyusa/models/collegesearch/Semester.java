package com.britelix.studyusa.models.collegesearch;

/**
 * Gson model of a semester of a country; it travels to the filter screen as JSON under
 * EXTRA_JSON.
 */
public class Semester {
    public static final String EXTRA_JSON = "jSemester";
}
