/*
 * Tracks one document file through a device-to-server upload. It keeps the server's JSON fields
 * (id, code, filename, URL, position, status, upload time) alongside local state: the source Uri,
 * a STATUS lifecycle value, progress, error text and retry counters. Status and progress changes
 * are pushed to an attached view holder and to the parent SUDocumentType, while delete actions go
 * through the parent type's uploader activity. File work uses two paths: a copy in the app's
 * external files folder, and a public copy under external storage that openFile reads. Static
 * helpers clear that folder and store three uploaded-count integers.
 */
package com.britelix.studyusa.models.documents;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.britelix.studyusa.activities.sudocuments.DocumentUploaderActivity;
import com.britelix.studyusa.utilities.AppStorageManager;
import com.britelix.studyusa.utilities.EECHelper;
import com.britelix.studyusa.utilities.FilenameUtils;
import com.britelix.studyusa.viewholders.SCDocumentFileViewHolder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class SUDocumentFile {
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("code")
    private String code;
    @Expose
    @SerializedName("filename")
    private String filename;
    @Expose
    @SerializedName("document_url")
    private String documentUrl;
    @Expose
    @SerializedName("position")
    private int position;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("uploaded_timestamp")
    private String uploadedTimeStamp;

    /**
     * Marking these fields transient keeps the view holder, local File, parent type and activity
     * out of Gson output, because Gson skips transient fields by default.
     */
    private transient SCDocumentFileViewHolder attachedViewHolder;

    transient File file;
    private Uri uri;
    private STATUS currentStatus;
    private boolean serverEntryCreated;
    private boolean localCopyAvailable;
    transient SUDocumentType parentSUDocumentType;
    private transient DocumentUploaderActivity attachedDocumentUploaderActivity;
    int uploadProgress;
    String errorMessage;

    /**
     * The retry counters are only stored here. Callers raise them through the setters, and the
     * exhausted checks compare them with the limits below.
     */
    private int failedUploadTrials = 0;
    private int failedLocalEntryTrials = 0;

    /**
     * Both limits are 3, so once a counter reaches 3 the matching exhausted check returns true.
     */
    static int ALLOWED_LOCAL_ENTRIES_TRIAL = 3;
    static int ALLOWED_UPLOAD_TRIAL = 3;

    /**
     * This folder name is appended to the external storage root to form the location of the public
     * copy.
     */
    private final static String SC_DOCUMENTS_DIR = "/Study Canada Documents";

    /**
     * Shared-store keys for the three counts that addUploadedCountsToPref writes and the three
     * getters read back.
     */
    private static final String KEY_MASTER_DOC_COUNT = "keyMasterDocCount";
    private static final String KEY_SEPARATE_DOC_COUNT = "keySeparateDocCount";
    private static final String KEY_TOTAL_SEPARATE_DOC_COUNT = "keyTotalSeparateDocCount";

    private STATUS lastStateBeforeRemoval;

    /**
     * Passes the whole app external files folder, the same one getLocalFile writes into, to
     * EECHelper.deleteRecursive, not just this document's copy. A path that is not a directory is
     * left alone.
     */
    public static void emptyTempFolder(Context context){
        String path = context.getExternalFilesDir(null).toString();
        File tempDir = new File(path);
        if(tempDir.isDirectory()){
            EECHelper.deleteRecursive(tempDir);
        }
    }

    /**
     * Writes all three counts in one call. Each getter reads one back, and AppStorageManager sets
     * the default returned for a missing key.
     */
    public static void addUploadedCountsToPref(Context context, int masterCount, int separateCount, int totalCount){
        AppStorageManager.setSharedStoreInt(context, KEY_MASTER_DOC_COUNT, masterCount);
        AppStorageManager.setSharedStoreInt(context, KEY_SEPARATE_DOC_COUNT, separateCount);
        AppStorageManager.setSharedStoreInt(context, KEY_TOTAL_SEPARATE_DOC_COUNT, totalCount);
    }

    public static int getMasterDocCount(Context context){
        return AppStorageManager.getSharedStoredInt(context, KEY_MASTER_DOC_COUNT);
    }

    public static int getSeparateDocCount(Context context){
        return AppStorageManager.getSharedStoredInt(context, KEY_SEPARATE_DOC_COUNT);
    }

    public static int getTotalSeparateDocCount(Context context){
        return AppStorageManager.getSharedStoredInt(context, KEY_TOTAL_SEPARATE_DOC_COUNT);
    }

    /**
     * A new file starts as INITIALIZED with only the Uri and the name resolved from it through the
     * activity; id and code stay 0 and null until copyData or the setters fill them. The status is
     * assigned directly, so no view holder or parent is notified.
     */
    public SUDocumentFile(DocumentUploaderActivity attachedDocumentUploaderActivity,
                          SUDocumentType documentType, Uri uri){
        this.attachedDocumentUploaderActivity = attachedDocumentUploaderActivity;
        this.parentSUDocumentType = documentType;
        this.uri = uri;
        this.currentStatus = STATUS.INITIALIZED;
        this.filename = FilenameUtils.getName(attachedDocumentUploaderActivity, uri);
    }

    public String getUploadedTimeStamp() {
        return uploadedTimeStamp;
    }

    public void setUploadedTimeStamp(String uploadedTimeStamp) {
        this.uploadedTimeStamp = uploadedTimeStamp;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDocumentUrl() {
        return documentUrl;
    }

    public void setDocumentUrl(String documentUrl) {
        this.documentUrl = documentUrl;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getUploadProgress() {
        return uploadProgress;
    }

    /**
     * Stores the value before notifying the holder so its callback reads the new percentage. With
     * no holder attached, the value is simply stored.
     */
    public void setUploadProgress(int uploadProgress) {
        this.uploadProgress = uploadProgress;
        if(attachedViewHolder != null){
            attachedViewHolder.onProgressPercentageUpdated();
        }
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public SUDocumentType getParentSUDocumentType() {
        return parentSUDocumentType;
    }

    public void setParentSUDocumentType(SUDocumentType parentSUDocumentType) {
        this.parentSUDocumentType = parentSUDocumentType;
    }

    public SCDocumentFileViewHolder getAttachedViewHolder() {
        return attachedViewHolder;
    }

    public void setAttachedViewHolder(SCDocumentFileViewHolder attachedViewHolder) {
        this.attachedViewHolder = attachedViewHolder;
    }

    public String getFileName() {
        return filename;
    }

    public void setFileName(String fileName) {
        this.filename = fileName;
    }

    public Uri getUri(){
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public STATUS getCurrentStatus(){
        return currentStatus;
    }

    /**
     * Assigns first, then notifies the view holder and then the parent type, so both read the new
     * status. Each notice is skipped when that link is null.
     */
    public void setCurrentStatus(STATUS status){
        currentStatus = status;
        if(attachedViewHolder != null){
            attachedViewHolder.onStatusChanged();
        }
        if(parentSUDocumentType != null){
            parentSUDocumentType.onDocumentStatusChanged();
        }
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isServerEntryCreated(){
        return serverEntryCreated;
    }

    public void setServerEntryCreated(boolean servedEntryCreated){
        this.serverEntryCreated = servedEntryCreated;
    }

    /**
     * Reads the same flag as isLocalCopyAvailable.
     */
    public boolean isLocalCopyCreated(){
        return localCopyAvailable;
    }

    /**
     * Builds the path as the external files folder plus the leaf of the filename, e.g. filename
     * "scans/id.pdf" gives ".../id.pdf". A null filename is concatenated as the text "null".
     */
    public File getLocalFile(Context context) {
        String path = context.getExternalFilesDir(null).toString();
        return new File(path + "/" + leafName(getFileName()));
    }

    /**
     * Keeps only the last path element, so the name cannot point into another folder: "a/b/c.pdf"
     * gives "c.pdf", and a bare "." or ".." becomes "_" or "__".
     */
    private static String leafName(String name) {
        if (name == null) {
            return null;
        }
        String leaf = new File(name).getName();
        if (leaf.equals(".") || leaf.equals("..")) {
            return leaf.replace('.', '_');
        }
        return leaf;
    }

    /**
     * The public copy lives at the external storage root, then "/Study Canada Documents", then a
     * file named id + "_" + leaf; e.g. id 15 and "scan.pdf" give "15_scan.pdf". The id prefix
     * keeps same-named files of different entries apart.
     */
    public File getPublicDownloadFile(Context context) {
        String path = context.getExternalFilesDir(null).toString();
        return new File(Environment.getExternalStorageDirectory() + SC_DOCUMENTS_DIR, getId() + "_" + leafName(getFileName()));
    }

    /**
     * The available flag is cleared even when the file was missing, or when deletion failed or
     * threw.
     */
    public void removeLocalFile(Context context){
        try {
            File file = getLocalFile(context);
            if(file.exists()){
                file.delete();
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
        setLocalCopyAvailable(false);
    }

    public DocumentUploaderActivity getAttachedDocumentUploaderActivity() {
        return attachedDocumentUploaderActivity;
    }

    public void setAttachedDocumentUploaderActivity(DocumentUploaderActivity attachedDocumentUploaderActivity) {
        this.attachedDocumentUploaderActivity = attachedDocumentUploaderActivity;
    }

    public boolean isLocalCopyAvailable() {
        return localCopyAvailable;
    }

    public void setLocalCopyAvailable(boolean localCopyAvailable) {
        this.localCopyAvailable = localCopyAvailable;
    }

    public int getFailedUploadTrials() {
        return failedUploadTrials;
    }

    public void setFailedUploadTrials(int failedUploadTrials) {
        this.failedUploadTrials = failedUploadTrials;
    }

    public int getFailedLocalEntryTrials() {
        return failedLocalEntryTrials;
    }

    public void setFailedLocalEntryTrials(int failedLocalEntryTrials) {
        this.failedLocalEntryTrials = failedLocalEntryTrials;
    }

    public boolean isLocalEntryCreationTrialExhausted(){
        return failedLocalEntryTrials >= ALLOWED_LOCAL_ENTRIES_TRIAL;
    }

    public boolean isUploadTrialsExhausted() {
        return failedUploadTrials >= ALLOWED_UPLOAD_TRIAL;
    }

    /**
     * Routes through the parent type's activity rather than the attachedDocumentUploaderActivity
     * field, so the parent type must be set or this throws NullPointerException.
     */
    public void onDeleteClicked() {
        getParentSUDocumentType()
                .getAttachedDocumentUploaderActivity()
                .onDeleteFileClicked(this);
    }

    /**
     * Only these three statuses count as errors; REPORT_UPLOAD_TO_SERVER_FAILED does not.
     */
    public boolean hasError() {
        return (currentStatus == STATUS.FAILED_SERVER_ENTRY_CREATION
                ||currentStatus == STATUS.LOCAL_FILE_CREATION_FAILED
                ||currentStatus == STATUS.UPLOAD_FAILED);
    }

    /**
     * Uses the same routing as onDeleteClicked: the parent type's activity performs the server
     * delete for this file.
     */
    public void removeFileEntryFromServer(){
        getParentSUDocumentType()
                .getAttachedDocumentUploaderActivity()
                .deleteFileServerEntry(this);
    }

    /**
     * Takes only id and code from the source; filename, Uri, status and flags stay as they are.
     */
    public void copyData(SUDocumentFile source){
        this.id = source.getId();
        this.code = source.getCode();
    }

    /**
     * Opens the public copy only when it exists and is non-empty. Otherwise nothing happens and
     * nothing is reported.
     */
    public void openFile(Context context){
        File file = getPublicDownloadFile(context);
        if(file != null && file.exists() && file.length() > 0){
            EECHelper.openFile(context, file.getAbsolutePath());
        }
    }

    /***
     * Must be called before openFile();
     */
    public void copyLocalFileToPublicFolder(Context context){
        // With no local copy, the method returns without touching the public folder.
        if(getLocalFile(context).exists()){
            try {
                File src = getLocalFile(context);
                File dest = getPublicDownloadFile(context);

                // try-with-resources closes both streams even when a read or write throws. The
                // destination folder is not created here, so if it is missing, FileOutputStream
                // throws FileNotFoundException, which is caught and only printed.
                try (InputStream in = new FileInputStream(src);
                     OutputStream out = new FileOutputStream(dest)) {

                    // Copy the bits from input stream to output stream
                    byte[] buf = new byte[1024];
                    int len;
                    // read returns -1 at end of file, which ends the loop. Each pass writes only
                    // the len bytes just read, e.g. a 2500-byte file typically copies as 1024,
                    // 1024 and 452.
                    while ((len = in.read(buf)) > 0) {
                        out.write(buf, 0, len);
                    }
                }
            }
            catch (FileNotFoundException e){
                e.printStackTrace();
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * The enum itself fixes no transition order; a file moves between these values wherever
     * callers call setCurrentStatus.
     */
    public enum STATUS{
        /**
         * Created at once
         */
        INITIALIZED,
        /**
         * Waiting for the upload to start
         */
        WAITING_FOR_UPLOAD_TURN,

        /**
         * Locally creating duplicate temp file.
         */

        PREPARING_LOCAL_COPY,
        /**
         * File IO error occurred while creating the local copy.
         */
        LOCAL_FILE_CREATION_FAILED,
        /**
         * File is now being uploaded
         */
        UPLOAD_IN_PROGRESS,
        /**
         * Status indicating that server entry creation failed, not the upload step.
         */
        FAILED_SERVER_ENTRY_CREATION,
        /**
         * Server entry being created
         */
        CREATING_SERVER_ENTRY,
        /**
         * Final status of a failed document.
         */
        UPLOAD_FAILED,
        /**
         * Final status of a document indicating that it was uploaded successfully.
         */
        SUCCESSFULLY_UPLOADED,
        /**
         * Deletion process is in progress.
         */
        DELETE_IN_PROGRESS,
        /**
         * Reporting the uploaded document status to the server.
         */
        REPORTING_UPLOAD_TO_SERVER,
        /**
         * Reporting the uploaded document status to the server failed.
         */
        REPORT_UPLOAD_TO_SERVER_FAILED,
        /**
         * Reporting the uploaded document status to the server is done.
         */
        REPORTED_UPLOAD_TO_SERVER
    }

    /**
     * This value is only stored and returned here; nothing else in this class sets or reads it.
     */
    public STATUS getLastStateBeforeRemoval() {
        return lastStateBeforeRemoval;
    }

    public void setLastStateBeforeRemoval(STATUS lastStateBeforeRemoval) {
        this.lastStateBeforeRemoval = lastStateBeforeRemoval;
    }
}
