/*
 * Holds one score option's text and whether it is chosen, plus a shared "not selected" value of 0.
 */
package com.britelix.studyusa.models;

public class ScoreValue {
    /**
     * A double holding 0.0. getNotSelectedDefaultValue casts it to the int 0 for callers that need
     * an int.
     */
    public static double VALUE_NOT_SELECTED = 0.0f;

    public static int getNotSelectedDefaultValue() {
        return (int) VALUE_NOT_SELECTED;
    }

    String scoreValue;
    boolean selected;

    public ScoreValue(String scoreValue, boolean selected) {
        this.scoreValue = scoreValue;
        this.selected = selected;
    }

    public String getScoreValue() {
        return scoreValue;
    }

    public void setScoreValue(String scoreValue) {
        this.scoreValue = scoreValue;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
