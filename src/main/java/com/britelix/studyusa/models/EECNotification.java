/*
 * Holds one notification as Gson parses it: each field is filled from the JSON key named in its
 * annotation and stays null when that key is absent. The class has no setters, so its values are
 * read back only through the getters.
 */
package com.britelix.studyusa.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one notification: a header, four title lines and a date-time already formatted
 * by the server for display.
 */
public class EECNotification {

    @Expose
    @SerializedName("header")
    private String header;

    @Expose
    @SerializedName("title1")
    private String title1;

    @Expose
    @SerializedName("title2")
    private String title2;

    @Expose
    @SerializedName("title3")
    private String title3;

    @Expose
    @SerializedName("title4")
    private String title4;

    /**
     * Kept as the server sent it; nothing here parses or reformats it, so it is a String rather
     * than a date type.
     */
    @Expose
    @SerializedName("display_datetime")
    private String displayDatetime;

    public String getHeader() {
        return header;
    }

    public String getTitle1() {
        return title1;
    }

    public String getTitle2() {
        return title2;
    }

    public String getTitle3() {
        return title3;
    }

    public String getTitle4() {
        return title4;
    }

    public String getDisplayDatetime() {
        return displayDatetime;
    }
}
