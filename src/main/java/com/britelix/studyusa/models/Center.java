/*
 * Read-only holder that Gson fills from a center JSON object; callers get each value through its
 * getter and nothing in the class changes it afterwards.
 */
package com.britelix.studyusa.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a center: its name, four address lines and a Google Maps link for directions.
 */
public class Center {

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("address_line1")
    private String addressLine1;

    @Expose
    @SerializedName("address_line2")
    private String addressLine2;

    @Expose
    @SerializedName("address_line3")
    private String addressLine3;

    @Expose
    @SerializedName("address_line4")
    private String addressLine4;

    @Expose
    @SerializedName("google_map_link")
    private String googleMapLink;

    /**
     * A key absent from the JSON leaves its field, and so its getter's result, null.
     */
    public String getName() {
        return name;
    }

    public String getAddressLine1() {
        return addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public String getAddressLine3() {
        return addressLine3;
    }

    public String getAddressLine4() {
        return addressLine4;
    }

    public String getGoogleMapLink() {
        return googleMapLink;
    }
}
