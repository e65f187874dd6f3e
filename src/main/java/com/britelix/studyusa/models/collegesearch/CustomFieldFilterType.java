package com.britelix.studyusa.models.collegesearch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * How a custom field is filtered: a range slider or a list of checkboxes, told apart by code.
 */
public class CustomFieldFilterType {
    public static String CODE_SLIDER = "slider";
    public static String CODE_CHECKBOXES = "checkboxes";

    @Expose
    @SerializedName("code")
    private String code;

    public String getCode() {
        return code;
    }
}
