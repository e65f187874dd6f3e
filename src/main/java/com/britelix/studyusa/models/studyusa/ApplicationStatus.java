package com.britelix.studyusa.models.studyusa;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the status an application status log entry moved to.
 */
public class ApplicationStatus {

    @Expose
    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }
}
