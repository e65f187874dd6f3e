/*
 * Holds one test score type with its server-given maximum, plus the value and, optionally, the
 * maximum the user typed. areAllDataAvailable checks that a value and some maximum are present,
 * getStorableMaxValue picks which maximum to use, and hasInvalidEntry compares the typed score
 * with that maximum as floats.
 */
package com.britelix.studyusa.models.studyusa;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ScoreType {


    /**
     * User-typed maximum, consulted only when the server gave no maximum score.
     */
    private String enteredMax;

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("max_score")
    private String maxScore;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMaxScore() {
        return maxScore;
    }

    public void setMaxScore(String maxScore) {
        this.maxScore = maxScore;
    }

    private boolean expanded;

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }


    private String enteredValue;

    public String getEnteredValue() {
        return enteredValue;
    }

    public void setEnteredValue(String enteredValue) {
        this.enteredValue = enteredValue;
    }


    public String getEnteredMax() {
        return enteredMax;
    }

    public void setEnteredMax(String enteredMax) {
        this.enteredMax = enteredMax;
    }

    /**
     * Needs a non-empty entered value and at least one non-empty maximum. Either the server's or
     * the typed one is enough.
     */
    public boolean areAllDataAvailable() {

        if (getEnteredValue() == null || getEnteredValue().length() == 0)
            return false;
        else if ((getMaxScore() != null && getMaxScore().length() != 0) || (getEnteredMax()!=null && getEnteredMax().length()!=0)) {
            return true;
        } else
            return false;

    }

    /**
     * The server maximum wins whenever it is non-empty. Example: maxScore "9" and enteredMax "10"
     * yields "9". With maxScore empty, the typed maximum is returned, even if null.
     */
    public String getStorableMaxValue() {
        if (getMaxScore() != null && getMaxScore().length() != 0)
            return getMaxScore();
        else
            return getEnteredMax();
    }

    /**
     * Any parse failure, whether a null, empty or non-numeric value or maximum, counts as invalid.
     * Example: max "9" with value "7.5" is valid, value "9" is valid because equal is allowed, and
     * value "9.5" is invalid.
     */
    public boolean hasInvalidEntry() {
        try{
            float max=Float.parseFloat(getStorableMaxValue());
            float achieved=Float.parseFloat(getEnteredValue());
            return achieved>max;
        }catch (Exception e){
            return true;
        }
    }
}
