package com.britelix.studyusa.models.documents;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the user's document for a document type: whether it may be (or has been)
 * uploaded again, its review status and the message that goes with it.
 */
public class UserDocument {

    @Expose
    @SerializedName("allow_reupload")
    private boolean allowReupload;

    @Expose
    @SerializedName("reuploaded")
    private boolean reuploaded;

    @Expose
    @SerializedName("document_status")
    private DocumentStatus documentStatus;

    @Expose
    @SerializedName("status_message")
    private String statusMessage;

    public boolean isAllowReupload() {
        return allowReupload;
    }

    public boolean isReuploaded() {
        return reuploaded;
    }

    public DocumentStatus getDocumentStatus() {
        return documentStatus;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public static class DocumentStatus {

        @Expose
        @SerializedName("name")
        private String name;

        public String getName() {
            return name;
        }
    }
}
