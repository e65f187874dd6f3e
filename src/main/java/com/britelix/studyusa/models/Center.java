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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddressLine1() {
        return addressLine1;
    }

    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
    }

    public String getAddressLine3() {
        return addressLine3;
    }

    public void setAddressLine3(String addressLine3) {
        this.addressLine3 = addressLine3;
    }

    public String getAddressLine4() {
        return addressLine4;
    }

    public void setAddressLine4(String addressLine4) {
        this.addressLine4 = addressLine4;
    }

    public String getGoogleMapLink() {
        return googleMapLink;
    }

    public void setGoogleMapLink(String googleMapLink) {
        this.googleMapLink = googleMapLink;
    }
}
