package com.britelix.studyusa.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One score section of a course (or the course's full score). Bounds and step come from the
 * server as strings; userEnteredValue and showError hold the user's entry on the score screens.
 */
public class CourseScoreSection {

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("min_score")
    private String minScore;

    @Expose
    @SerializedName("max_score")
    private String maxScore;

    @Expose
    @SerializedName("increment_number")
    private String incrementNumber;

    @Expose
    @SerializedName("score_field_type")
    private ScoreFieldType scoreFieldType;

    private String userEnteredValue;

    private boolean showError;

    public String getName() {
        return name;
    }

    public String getMinScore() {
        return minScore;
    }

    public String getMaxScore() {
        return maxScore;
    }

    public String getIncrementNumber() {
        return incrementNumber;
    }

    public ScoreFieldType getScoreFieldType() {
        return scoreFieldType;
    }

    public String getUserEnteredValue() {
        return userEnteredValue;
    }

    public void setUserEnteredValue(String userEnteredValue) {
        this.userEnteredValue = userEnteredValue;
    }

    public boolean isShowError() {
        return showError;
    }

    public void setShowError(boolean showError) {
        this.showError = showError;
    }
}
