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

    public void setCode(String code) {
        this.code = code;
    }

    public float getOrderTotal() {
        return orderTotal;
    }

    public void setOrderTotal(float orderTotal) {
        this.orderTotal = orderTotal;
    }

    public String getOrderTotalDisplay() {
        return orderTotalDisplay;
    }

    public void setOrderTotalDisplay(String orderTotalDisplay) {
        this.orderTotalDisplay = orderTotalDisplay;
    }

    public String getDisplayDatetime() {
        return displayDatetime;
    }

    public void setDisplayDatetime(String displayDatetime) {
        this.displayDatetime = displayDatetime;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<Product> getProducts() {
        return products;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }
}
