package com.britelix.studyusa.models.studyusa;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the submitFreeApplication response: whether the whole group is already
 * submitted, the colleges submitted so far, the products still to pay for, a banner text and the
 * total as display text.
 */
public class SubmitFreeApplication {

    @Expose
    @SerializedName("application_group_submitted")
    private boolean applicationGroupSubmitted;

    @Expose
    @SerializedName("submitted_college_ids")
    private List<Integer> submittedCollegeIds = null;

    @Expose
    @SerializedName("products")
    private List<Product> products = null;

    @Expose
    @SerializedName("banner_text")
    private String bannerText;

    @Expose
    @SerializedName("order_total")
    private String orderTotal;

    public boolean isApplicationGroupSubmitted() {
        return applicationGroupSubmitted;
    }

    public List<Integer> getSubmittedCollegeIds() {
        return submittedCollegeIds;
    }

    public List<Product> getProducts() {
        return products;
    }

    public String getBannerText() {
        return bannerText;
    }

    public String getOrderTotal() {
        return orderTotal;
    }
}
