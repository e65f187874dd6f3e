package com.britelix.studyusa.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * How a score section is entered: a free text box or a dropdown of values. Callers compare
 * getName() with TEXTBOX and DROPDOWN.
 */
public class ScoreFieldType {
    public static final String TEXTBOX = "textbox";
    public static final String DROPDOWN = "dropdown";

    @Expose
    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }
}
