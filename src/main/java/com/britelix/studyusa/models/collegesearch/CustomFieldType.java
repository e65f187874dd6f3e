/*
 * Pairs a custom field's type code with the filter type used to show it. FilterItem and
 * FilterGroup read getCustomFieldFilterType().getCode() to choose slider or checkbox handling.
 */
package com.britelix.studyusa.models.collegesearch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomFieldType {
    /**
     * Public and non-final, so any code can reassign them.
     */
    public static String CODE_NUMBER = "number";
    public static String CODE_MULTI_CHOICE = "multichoice";

    @Expose
    @SerializedName("code")
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public CustomFieldFilterType getCustomFieldFilterType() {
        return customFieldFilterType;
    }

    public void setCustomFieldFilterType(CustomFieldFilterType customFieldFilterType) {
        this.customFieldFilterType = customFieldFilterType;
    }

    @Expose
    @SerializedName("custom_field_filter_type")
    private CustomFieldFilterType customFieldFilterType;
}
