package com.britelix.studyusa.models.studyusa;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one step of an application's status track: its label and its mode ("failure",
 * "success", "active" or "pending"). first and last are set by StatusStepsLayout.
 */
public class StatusStep {

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("mode")
    private String mode;

    private boolean first;

    private boolean last;

    public String getStatus() {
        return status;
    }

    public String getMode() {
        return mode;
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }
}
