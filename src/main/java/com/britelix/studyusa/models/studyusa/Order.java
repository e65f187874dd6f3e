package com.britelix.studyusa.models.studyusa;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of an order: its code (the payment ORDER_ID), the total as a number and as display
 * text, the payment status ("SUCCEEDED", "FAILED", ...) and the products paid for.
 */
public class Order {

    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("order_total")
    private float orderTotal;

    @Expose
    @SerializedName("order_total_display")
    private String orderTotalDisplay;

    @Expose
    @SerializedName("display_datetime")
    private String displayDatetime;

    @Expose
    @SerializedName("status_message")
    private String statusMessage;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("products")
    private List<Product> products = null;

    public String getCode() {
        return code;
    }

    public float getOrderTotal() {
        return orderTotal;
    }

    public String getOrderTotalDisplay() {
        return orderTotalDisplay;
    }

    public String getDisplayDatetime() {
        return displayDatetime;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public String getStatus() {
        return status;
    }

    public List<Product> getProducts() {
        return products;
    }
}
