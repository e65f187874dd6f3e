/*
 * Describes one college application as Gson maps it from JSON. It holds identifiers, a display
 * title and image, status text, submission time, courier shipment details, status steps, courses,
 * status logs and the college. The fields are public and also reachable through getters and
 * setters, so reading or writing either way has the same effect. Only the sample factory and the
 * static key accessor do anything beyond plain field access.
 */
package com.britelix.studyusa.models.documents;

import com.britelix.studyusa.models.EECImage;
import com.britelix.studyusa.models.collegesearch.College;
import com.britelix.studyusa.models.collegesearch.Course;
import com.britelix.studyusa.models.studyusa.ApplicationStatusLog;
import com.britelix.studyusa.models.studyusa.StatusStep;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SUApplication {
    @Expose
    @SerializedName("id")
    int id;
    /**
     * displayId is a separate string from the numeric id and is kept exactly as received.
     */
    @Expose
    @SerializedName("display_id")
    String displayId;

    /**
     * Both a plain image URL and a structured EECImage are kept; nothing in this class chooses
     * between them.
     */
    @Expose
    @SerializedName("image_url")
    private String imageURL;
    @Expose
    @SerializedName("image")
    private EECImage image;
    @Expose
    @SerializedName("title")
    public String title;

    @Expose
    @SerializedName("sub_title")
    public String subTitle;

    /**
     * applicationStatus and applicationStatusMessage are free strings as sent, and this class
     * holds no fixed list of allowed values.
     */
    @Expose
    @SerializedName("application_status")
    public String applicationStatus;

    @Expose
    @SerializedName("application_status_message")
    public String applicationStatusMessage;

    /**
     * Timestamps such as submittedAt, courierSentAt and courierReceivedAt stay as the raw JSON
     * strings; no parsing happens here.
     */
    @Expose
    @SerializedName("submitted_at")
    public String submittedAt;

    /**
     * The courier fields form one group: a required flag, sent and received flags each with its
     * own timestamp string, and a title, short text, long text and address for display. The
     * booleans default to false when the JSON omits them.
     */
    @SerializedName("courier_required")
    @Expose
    public boolean courierRequired;

    @SerializedName("courier_sent")
    @Expose
    public boolean courierSent;

    @SerializedName("courier_sent_at")
    @Expose
    public String courierSentAt;

    @SerializedName("courier_received")
    @Expose
    public boolean courierReceived;

    @SerializedName("courier_received_at")
    @Expose
    public String courierReceivedAt;

    @SerializedName("courier_title")
    @Expose
    public String courierTitle;

    @SerializedName("courier_short_text")
    @Expose
    public String courierShortText;

    @SerializedName("courier_long_text")
    @Expose
    public String courierLongText;

    @SerializedName("courier_address")
    @Expose
    public String courierAddress;

    /**
     * Gson skips static fields by default, so this constant never enters the JSON;
     * getExtraJapplication returns the same value.
     */
    public static final String EXTRA_JAPPLICATION = "ExtrasJSCApplication";

    /**
     * These list fields stay null, not empty, when their JSON key is absent, so readers must check
     * for null before iterating.
     */
    @SerializedName("status_steps")
    @Expose
    public List<StatusStep> statusSteps = null;

    @SerializedName("courses")
    @Expose
    public List<Course> courses = null;

    @SerializedName("application_status_logs")
    @Expose
    public List<ApplicationStatusLog> applicationStatusLogs = null;

    @SerializedName("college")
    @Expose
    public College college;

    /**
     * Builds an otherwise empty application with only id set to 2. Every other field keeps its
     * Java default: null for objects and false for booleans.
     */
    public static SUApplication getSampleApplication(){
        SUApplication application = new SUApplication();
        application.setId(2);
        return application;
    }

    public String getApplicationStatusMessage() {
        return applicationStatusMessage;
    }

    public void setApplicationStatusMessage(String applicationStatusMessage) {
        this.applicationStatusMessage = applicationStatusMessage;
    }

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

    /**
     * The accessors from here on only read or write the matching public field, with no checks and
     * no side effects.
     */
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
    public String getCourierShortText() {return courierShortText;}
    public void setCourierShortText(String courierShortText) {this.courierShortText = courierShortText;}

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public EECImage getImage() {
        return image;
    }

    public void setImage(EECImage image) {
        this.image = image;
    }

    public String getDisplayId() {
        return displayId;
    }

    public void setDisplayId(String displayId) {
        this.displayId = displayId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getApplicationStatus() {
        return applicationStatus;
    }

    public void setApplicationStatus(String applicationStatus) {
        this.applicationStatus = applicationStatus;
    }

    public String getSubmittedAt() {
        return submittedAt;
    }

    public void setSubmittedAt(String submittedAt) {
        this.submittedAt = submittedAt;
    }

    public List<StatusStep> getStatusSteps() {
        return statusSteps;
    }

    public void setStatusSteps(List<StatusStep> statusSteps) {
        this.statusSteps = statusSteps;
    }

    public List<Course> getCourses() {
        return courses;
    }

    public void setCourses(List<Course> courses) {
        this.courses = courses;
    }

    public List<ApplicationStatusLog> getApplicationStatusLogs() {
        return applicationStatusLogs;
    }

    public void setApplicationStatusLogs(List<ApplicationStatusLog> applicationStatusLogs) {
        this.applicationStatusLogs = applicationStatusLogs;
    }

    /**
     * Static accessor for the EXTRA_JAPPLICATION constant, callable without an instance.
     */
    public static String getExtraJapplication() {
        return EXTRA_JAPPLICATION;
    }

    public College getCollege() {
        return college;
    }

    public void setCollege(College college) {
        this.college = college;
    }
}
