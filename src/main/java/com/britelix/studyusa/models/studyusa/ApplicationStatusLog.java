/*
 * Represents one entry in an application's status history as mapped from JSON by Gson. It holds a
 * message, its creation time, the related application status and a set of courier fields recording
 * whether a physical courier is required, sent and received, with text and timestamps. Timestamps
 * are kept as the raw strings received and are not parsed here. The first and last flags carry no
 * JSON annotation, and this class changes them only through their setters.
 */
package com.britelix.studyusa.models.studyusa;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApplicationStatusLog {

    @Expose
    @SerializedName("status_message")
    public String statusMessage;

    @Expose
    @SerializedName("created_at")
    public String createdAt;

    /**
     * Free text as given by the server, stored without any formatting or validation.
     */
    @Expose
    @SerializedName("courier_address")
    public String courierAddress;

    public String getCourierLongText() {
        return courierLongText;
    }

    public void setCourierLongText(String courierLongText) {
        this.courierLongText = courierLongText;
    }

    public String getCourierAddress() {
        return courierAddress;
    }

    public void setCourierAddress(String courierAddress) {
        this.courierAddress = courierAddress;
    }

    public boolean isCourierRequired() {
        return courierRequired;
    }

    public void setCourierRequired(boolean courierRequired) {
        this.courierRequired = courierRequired;
    }

    public boolean isCourierSent() {
        return courierSent;
    }

    public void setCourierSent(boolean courierSent) {
        this.courierSent = courierSent;
    }

    public String getCourierSentAt() {
        return courierSentAt;
    }

    public void setCourierSentAt(String courierSentAt) {
        this.courierSentAt = courierSentAt;
    }

    public boolean isCourierReceived() {
        return courierReceived;
    }

    public void setCourierReceived(boolean courierReceived) {
        this.courierReceived = courierReceived;
    }

    public String getCourierReceivedAt() {
        return courierReceivedAt;
    }

    public void setCourierReceivedAt(String courierReceivedAt) {
        this.courierReceivedAt = courierReceivedAt;
    }

    public String getCourierTitle() {
        return courierTitle;
    }

    public void setCourierTitle(String courierTitle) {
        this.courierTitle = courierTitle;
    }

    @Expose
    @SerializedName("courier_long_text")
    public String courierLongText;

    /**
     * Primitive booleans, so a key missing from the JSON leaves them false instead of null.
     */
    @Expose
    @SerializedName("courier_required")
    public boolean courierRequired;

    @Expose
    @SerializedName("courier_sent")
    public boolean courierSent;


    @Expose
    @SerializedName("courier_title")
    public String courierTitle;

    @Expose
    @SerializedName("courier_received")
    public boolean courierReceived;

    /**
     * Raw strings, which may be null when the matching event has not happened or the key is
     * absent.
     */
    @Expose
    @SerializedName("courier_sent_at")
    public String courierSentAt;

    @Expose
    @SerializedName("courier_received_at")
    public String courierReceivedAt;

    /**
     * Nested object parsed with its own mapping, or null when the JSON leaves it out.
     */
    @Expose
    @SerializedName("application_status")
    public ApplicationStatus applicationStatus;


    public ApplicationStatus getApplicationStatus() {
        return applicationStatus;
    }

    public void setApplicationStatus(ApplicationStatus applicationStatus) {
        this.applicationStatus = applicationStatus;
    }



    public String getStatusMessage() {
        return statusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    private boolean first;

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    private boolean last;

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }
}
