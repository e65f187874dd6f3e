package com.britelix.studyusa.models.studyusa;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one paid item (an application to a college) with its amount in rupees, as the
 * server formats it.
 */
public class Product {

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("amount")
    private String amount;

    public String getTitle() {
        return title;
    }

    public String getAmount() {
        return amount;
    }
}
