/*
 * Models one document category the user must supply, read from JSON through Gson, along with the
 * files picked for it and a summary upload status. A file enters through onURIReceived, which
 * appends it to the list, tells the attached view holder and queues it on the attached uploader
 * activity. File state changes come back through onDocumentStatusChanged, which recomputes the
 * summary in refreshStatus and notifies the view holder only when the summary changes. The
 * activity and view holder references are transient, so Gson skips them and callers must attach
 * them. requiredDocumentsUploaded combines the optional flag, the user document's reupload flag
 * and the file states into one completion check.
 */
package com.britelix.studyusa.models.documents;

import android.net.Uri;

import com.britelix.studyusa.activities.sudocuments.DocumentUploaderActivity;
import com.britelix.studyusa.viewholders.SUDocumentTypeViewHolder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SUDocumentType {

    public static String EXTRA_JSCDOCTYPE = "jsonDocType";

    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("name")
    private String name;

    /**
     * Server-side record for this category. Its reupload flag makes requiredDocumentsUploaded
     * report false even when every file is uploaded.
     */
    @Expose
    @SerializedName("user_document")
    private UserDocument userDocument;


    public SUDocumentType(int id, String name) {
        this.id = id;
        this.name = name;
    }

    @Expose
    @SerializedName("allow_upload")
    private boolean allowUpload;

    @Expose
    @SerializedName("sub_title")
    private String subTitle;

    public boolean isAllowUpload() {
        return allowUpload;
    }

    public void setAllowUpload(boolean allowUpload) {
        this.allowUpload = allowUpload;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public UserDocument getUserDocument() {
        return userDocument;
    }

    public void setUserDocument(UserDocument userDocument) {
        this.userDocument = userDocument;
    }


    /**
     * Summary states computed by refreshStatus from the states of the individual files.
     */
    public static enum STATUS {
        NO_FILE_SELECTED,
        ALL_FILES_WAITING,
        ALL_FILES_UPLOADED,
        ATLEAST_ONE_WITH_WITH_ERROR,
        CONTAINS_UPLOADING_FILE
    }

    public STATUS getCurrentStatus() {
        return currentStatus;
    }

    public void setCurrentStatus(STATUS currentStatus) {
        this.currentStatus = currentStatus;
    }

    /**
     * Holds null until the first refreshStatus call that picks a branch, so that call counts as a
     * change.
     */
    STATUS currentStatus;

    /**
     * Branch order sets precedence. An error in any file wins over every other state. Example: one
     * file uploaded and one with an error gives ATLEAST_ONE_WITH_WITH_ERROR. A mix of waiting and
     * uploaded files with no error, where no file of this type is the activity's current upload,
     * matches no branch and keeps the previous status. The view holder is called only when the
     * status object actually differs from the one before.
     */
    public void refreshStatus() {

        STATUS currentstatusbefore = getCurrentStatus();

        if (getSUDocumentFiles() == null || getSUDocumentFiles().size() == 0) {//no file selected
            setCurrentStatus(STATUS.NO_FILE_SELECTED);
        } else if (atleastOneFileHasError()) {
            setCurrentStatus(STATUS.ATLEAST_ONE_WITH_WITH_ERROR);
        } else if (areAllFilesWaiting()) {
            setCurrentStatus(STATUS.ALL_FILES_WAITING);
        } else if (areAllFilesUploaded()) {
            setCurrentStatus(STATUS.ALL_FILES_UPLOADED);
        } else if (hasCurrentUploadingFile()) {
            setCurrentStatus(STATUS.CONTAINS_UPLOADING_FILE);
        }

        if (!(currentstatusbefore == getCurrentStatus()) && attachedViewHolder != null)
            attachedViewHolder.onStatusChanged(this);

    }

    /**
     * True only when the activity's current upload belongs to this exact instance. The parent is
     * compared by reference, not by equals.
     */
    private boolean hasCurrentUploadingFile() {
        return attachedDocumentUploaderActivity != null && attachedDocumentUploaderActivity.getCurrentlyUploadingSUDocumentFile() != null
                && attachedDocumentUploaderActivity.getCurrentlyUploadingSUDocumentFile().getParentSUDocumentType() == this;
    }

    /**
     * An empty or null list counts as not uploaded. A file counts as uploaded only once its state
     * reaches REPORTED_UPLOAD_TO_SERVER.
     */
    private boolean areAllFilesUploaded() {

        if (getSUDocumentFiles() != null && getSUDocumentFiles().size() > 0) {

            for (SUDocumentFile adoc : getSUDocumentFiles()) {

                if (adoc.getCurrentStatus() != SUDocumentFile.STATUS.REPORTED_UPLOAD_TO_SERVER) {
                    return false;
                }

            }
            return true;
        } else
            return false;
    }


    /**
     * Every file must be WAITING_FOR_UPLOAD_TURN. One file in any other state returns false.
     */
    private boolean areAllFilesWaiting() {

        if (getSUDocumentFiles() != null && getSUDocumentFiles().size() > 0) {

            for (SUDocumentFile adoc : getSUDocumentFiles()) {

                if (adoc.getCurrentStatus() != SUDocumentFile.STATUS.WAITING_FOR_UPLOAD_TURN) {
                    return false;
                }

            }
            return true;
        } else
            return false;
    }

    /**
     * Returns at the first file whose hasError is true. An empty or null list returns false.
     */
    private boolean atleastOneFileHasError() {
        if (getSUDocumentFiles() != null && getSUDocumentFiles().size() > 0) {

            for (SUDocumentFile adoc : getSUDocumentFiles()) {

                if (adoc.hasError()) {
                    return true;
                }

            }
            return false;
        } else
            return false;
    }


    /**
     * Null until the JSON provides it or onURIReceived creates the list.
     */
    @Expose
    @SerializedName("document_files")
    private List<SUDocumentFile> SUDocumentFiles = null;

    public List<SUDocumentFile> getSUDocumentFiles() {
        return SUDocumentFiles;
    }

    public void setSUDocumentFiles(List<SUDocumentFile> SUDocumentFiles) {
        this.SUDocumentFiles = SUDocumentFiles;
    }

    /**
     * Transient, so Gson neither writes nor reads it. onURIReceived and hasCurrentUploadingFile
     * depend on it being attached.
     */
    transient DocumentUploaderActivity attachedDocumentUploaderActivity = null;

    public DocumentUploaderActivity getAttachedDocumentUploaderActivity() {
        return attachedDocumentUploaderActivity;
    }

    public void setAttachedDocumentUploaderActivity(DocumentUploaderActivity attachedDocumentUploaderActivity) {
        this.attachedDocumentUploaderActivity = attachedDocumentUploaderActivity;
    }

    private boolean expanded;

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }


    /**
     * The list is created on demand, and the view holder sees the new file before the activity
     * queues it. attachedDocumentUploaderActivity is dereferenced without a check, so it must be
     * attached before this runs.
     */
    public void onURIReceived(Uri uri) {
        final SUDocumentFile adoc = new SUDocumentFile(attachedDocumentUploaderActivity, this, uri);
        if (getSUDocumentFiles() == null)
            setSUDocumentFiles(new ArrayList<SUDocumentFile>());
        getSUDocumentFiles().add(adoc);

        if (attachedViewHolder != null)
            attachedViewHolder.onNewFileAdded(this);

        attachedDocumentUploaderActivity.addFileToWaitingQueue(adoc);
    }

    public void onDocumentStatusChanged() {
        refreshStatus();
    }

    private transient SUDocumentTypeViewHolder attachedViewHolder;

    public SUDocumentTypeViewHolder getAttachedViewHolder() {
        return attachedViewHolder;
    }

    public void setAttachedViewHolder(SUDocumentTypeViewHolder attachedViewHolder) {
        this.attachedViewHolder = attachedViewHolder;
    }

    /**
     * indexOf matches with equals and removes the first match only. The view holder gets the
     * removed index before the status is recomputed. A file that is not in the list changes
     * nothing.
     */
    public void removeDocumentFile(SUDocumentFile suDocumentFile) {


        int fileIndex = getSUDocumentFiles().indexOf(suDocumentFile);

        if (fileIndex != -1) {
            getSUDocumentFiles().remove(fileIndex);

            if (attachedViewHolder != null)
                attachedViewHolder.onFileRemoved(fileIndex);

            onDocumentStatusChanged();

        }


    }

    int nextFilePosition = 0;


    /**
     * Optional categories always pass. A user document that allows reupload always fails.
     * Otherwise at least one file is needed and every file must be reported uploaded.
     */
    public boolean requiredDocumentsUploaded() {

        if (isOptional())
            return true;

        if (getUserDocument() != null && getUserDocument().isAllowReupload())
            return false;

        if (getSUDocumentFiles() == null || getSUDocumentFiles().size() == 0)
            return false;

        return areAllFilesUploaded();

    }

    @Expose
    @SerializedName("optional")
    boolean optional;

    public boolean isOptional() {
        return optional;
    }

    public void setOptional(boolean optional) {
        this.optional = optional;
    }

    @Expose
    @SerializedName("title")
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }



    private boolean master;

    /**
     * A name containing "master" in any letter case, such as "Masters Transcript", returns true
     * whatever the flag says. The flag matters only for other names.
     */
    public boolean isMaster() {

        if ((getName().toLowerCase().contains("master")))
            return true;
        else
            return master;
    }

    public void setMaster(boolean master) {
        this.master = master;
    }
}
