/*
 * Models a downloadable document from the server and drives its download from S3 into the public
 * Downloads folder. A screen registers a view holder and a permission-handling activity on the
 * object. downloadPDFFile then either starts an AsyncTask or asks the activity for storage
 * permission, which calls back into downloadPDFFile once granted. The task moves currentState
 * between IN_PROGRESS and IDLE, and each change is pushed to the registered view holder. On
 * success the task calls openFile, which opens the local copy. A local copy counts only if it
 * exists and is non-empty.
 */
package com.britelix.studyusa.models;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.amazonaws.mobileconnectors.s3.transfermanager.Download;
import com.amazonaws.mobileconnectors.s3.transfermanager.TransferManager;
import com.amazonaws.services.s3.AmazonS3URI;
import com.britelix.studyusa.utilities.AWS;
import com.britelix.studyusa.utilities.EECHelper;
import com.britelix.studyusa.viewholders.DocumentViewHolder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.File;

public class EECDocument {
    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("icon_image")
    @Expose
    private EECImage iconImage;
    @SerializedName("document_url")
    @Expose
    private String documentUrl;
    /**
     * Transient, so Gson neither reads nor writes it. Every fresh object starts IDLE.
     */
    public transient DOWNLOAD_STATE currentState = DOWNLOAD_STATE.IDLE;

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public EECImage getIconImage() {
        return iconImage;
    }

    public void setIconImage(EECImage iconImage) {
        this.iconImage = iconImage;
    }

    /**
     * Rewrites the stored field itself, so the escaped URL persists and later calls leave it
     * unchanged. The S3 key, bucket and local file name are all derived from this escaped value.
     */
    public String getDocumentUrl() {
        //handle if there is space in the url from the server
        if (documentUrl != null) {
            documentUrl = documentUrl.replace(" ", "%20");
        }
        return documentUrl;
    }

    public void setDocumentUrl(String documentUrl) {
        this.documentUrl = documentUrl;
    }

    /**
     * Transient like the view holder below. Both are set together by
     * setRegisteredDocumentViewHolderAndActivity. While this is null, downloadPDFFile does
     * nothing.
     */
    private transient PermissionHandlerActivity registeredPermissionHandlerActivity;

    private transient DocumentViewHolder registeredDocumentViewHolder;

    @SerializedName("code")
    @Expose
    private String code;

    @SerializedName("readable_size")
    @Expose
    private String readableSize;

    public DocumentViewHolder getRegisteredDocumentViewHolder() {
        return registeredDocumentViewHolder;
    }

    public void setRegisteredDocumentViewHolderAndActivity(DocumentViewHolder registeredDocumentViewHolder, PermissionHandlerActivity registeredPermissionHandlerActivity) {
        this.registeredPermissionHandlerActivity = registeredPermissionHandlerActivity;
        this.registeredDocumentViewHolder = registeredDocumentViewHolder;
    }

    public String getReadableSize() {
        return readableSize;
    }

    public void setReadableSize(String readableSize) {
        this.readableSize = readableSize;
    }

    /**
     * A zero-length file, such as one left by a failed transfer, counts as not downloaded.
     */
    public boolean isFileDownloaded(Context context) {
        File localFile = getLocalFile(context);
        if (localFile.exists() && localFile.length() > 0) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Implemented by PermissionHandlerActivity, which is the only type downloadPDFFile talks to
     * for permission.
     */
    interface StoragePermissionHandler {
        boolean isStoragePermissionGranted();

        void askForPermission(EECDocument eecDocument);
    }

    /**
     * Kept so that a new download request cancels the one already running for this document.
     */
    transient DownloadPDFFileAsync downloadPDFFileAsync;
    public static String TAG = "ItemPDF";

    public DOWNLOAD_STATE getCurrentState() {
        return currentState;
    }


    /**
     * Every state change is forwarded to the registered view holder so it can redraw.
     */
    public void setCurrentState(DOWNLOAD_STATE currentState) {
        this.currentState = currentState;
        notifyRegisteredViewHolder();
    }

    public void notifyRegisteredViewHolder() {
        if (registeredDocumentViewHolder != null) {
            registeredDocumentViewHolder.onDownloadStateChanged();
        }
    }

    /**
     * Starts the download only after storage permission is confirmed and data access is on.
     * Without permission it hands this document to the activity, which calls this method again
     * after a grant.
     */
    public void downloadPDFFile(Context context) {
        if (registeredPermissionHandlerActivity != null && registeredPermissionHandlerActivity.isStoragePermissionGranted()) {
            if (downloadPDFFileAsync != null) {
                downloadPDFFileAsync.cancel(true);
            }
            if (EECHelper.isDataAdapterOn(context)) {
                downloadPDFFileAsync = new DownloadPDFFileAsync();
                downloadPDFFileAsync.execute(context);
            } else {
                Toast.makeText(context, "Connect to the internet to download the file.", Toast.LENGTH_SHORT).show();
            }
        } else if (registeredPermissionHandlerActivity != null) {
            registeredPermissionHandlerActivity.askForPermission(this);
        }
    }

    /**
     * Acts as open-or-fetch. When there is no usable local copy it downloads, and the task's
     * success path calls back here to open the file.
     */
    public void openFile(Context context) {
        File file = getLocalFile(context);
        if (file == null || !file.exists() || file.length() <= 0) {
            downloadPDFFile(context);
        } else {
            EECHelper.openFile(context, file.getAbsolutePath());
        }
    }

    /**
     * Both the key and the bucket are parsed from the space-escaped document URL by the AWS SDK's
     * AmazonS3URI.
     */
    public String getS3Key() {

        return new AmazonS3URI(getDocumentUrl()).getKey();

    }

    public String getS3Bucket() {
        return new AmazonS3URI(getDocumentUrl()).getBucket();
    }

    /**
     * Path is <public Downloads>/EEC Documents/<stored name>. The id in the stored name keeps
     * documents whose keys end in the same file name from overwriting each other.
     */
    public File getLocalFile(Context context) {
        return new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS) + PDF_DIR, getStoredFileName());
    }

    private static final String PDF_DIR = "/EEC Documents";

    /**
     * Example: key "docs/guide.pdf" with id 7 gives "/guide.pdf", split into "/guide" and ".pdf",
     * returning "/guide_7.pdf". The split uses the first dot, so "a.b.pdf" becomes "a_7.b.pdf". A
     * key with no "/" is used whole, and a key with no "." gets the id at its end.
     */
    private String getStoredFileName() {
        String name = new AmazonS3URI(getDocumentUrl()).getKey();
        name = name.substring(Math.max(name.lastIndexOf("/"), 0));
        String name_main = name.substring(0, name.contains(".") ? name.indexOf(".") : name.length());
        String extension = name.substring(name_main.length());
        return name_main + "_" + getId() + extension;
    }

    /**
     * The task sets IN_PROGRESS while running and IDLE when it ends, succeeds, fails or is
     * cancelled.
     */
    public enum DOWNLOAD_STATE {UNSET, IN_PROGRESS, IDLE}

    /**
     * Notifies the view holder even when no file existed, so the UI refreshes either way.
     */
    public void deletePDFFile(Context context) {
        if (isFileDownloaded(context)) {
            File file = getLocalFile(context);
            file.delete();
        }
        notifyRegisteredViewHolder();
    }

    /**
     * Written by the task's onProgressUpdate on the main thread, then read by the view holder
     * after the state notification.
     */
    int progressPercent;

    public int getProgressPercent() {
        return progressPercent;
    }

    public void setProgressPercent(int progressPercent) {
        this.progressPercent = progressPercent;
    }


    /**
     * onPreExecute, onProgressUpdate, onPostExecute and onCancelled run on the main thread, and
     * doInBackground runs on a worker thread. The callbacks drive the state changes.
     */
    private class DownloadPDFFileAsync extends AsyncTask<Context, Integer, Boolean> {
        Context context;
        Download download;

        @Override
        protected void onPreExecute() {
            setCurrentState(DOWNLOAD_STATE.IN_PROGRESS);
        }

        @Override
        protected Boolean doInBackground(Context... contexts) {
            // Saved so onPostExecute can show a message or open the file.
            context = contexts[0];
            TransferManager tx = new TransferManager(AWS.getS3Client(context));
            Log.d("Execution started", "true");
            boolean success = false;
            // Connectivity is checked again here because it may have dropped since downloadPDFFile
            // ran. Cancelling routes completion to onCancelled rather than onPostExecute.
            if (!EECHelper.isDataAdapterOn(context)) {
                EECHelper.toastNoInternetMessage(context);
                cancel(true);
            } else {
                publishProgress(0);
                Log.d(TAG, "Trying for file");
                if (!isCancelled()) {
                    try {
                        File local_file = getLocalFile(context);
                        Log.d(TAG, "ToDownload: bucket:" + getS3Bucket());
                        Log.d(TAG, "ToDownload: key:" + getS3Key());
                        download = tx.download(getS3Bucket(), getS3Key(), local_file);
                        String path = local_file.getAbsolutePath();
                        // Set to -1 so the first progress reading always counts as a change, is
                        // published, and restarts the timer.
                        double lastPercentage = -1;
                        long timerStartedAt = System.currentTimeMillis();
                        // Polls in a tight loop until the transfer finishes, the task is
                        // cancelled, or progress stalls.
                        while (!download.isDone()) {
                            if (isCancelled()) {
                                break;
                            }
                            long currentMillis = System.currentTimeMillis();
                            // The 30000 ms limit measures time since the last progress change, not
                            // total time. For example, if progress sits at 40% from t=0 to t=30s,
                            // the transfer is aborted and the partial file is deleted, while a
                            // slow but moving download never times out.
                            long TIMEOUT = 30 * 1000;
                            if (currentMillis - timerStartedAt >= TIMEOUT) {
                                Log.d(TAG, "TIMERTimeout detected");
                                download.abort();
                                deletePDFFile(context);
                                break;
                            }
                            double currentPercentage = download.getProgress().getPercentTransferred();
                            if (currentPercentage != lastPercentage) {
                                timerStartedAt = System.currentTimeMillis();
                                lastPercentage = currentPercentage;
                                Log.d(TAG, currentPercentage + "");
                                publishProgress((int) currentPercentage);
                            }
                        }
                        // Success needs both a finished transfer and a non-empty file on disk.
                        if (download.isDone()) {
                            Log.d(TAG, "Length when downloaded" + local_file.length());
                            Log.d("After download", download.getProgress().getPercentTransferred() + "");
                            File localfile = new File(path);
                            if (localfile.exists() && localfile.length() != 0) {
                                Log.d(TAG, "Verified Ok");
                                success = true;
                            } else {
                                Log.d(TAG, "Verification failed");
                            }
                        } else {
                            // Reached after a cancel or timeout break. The abort may throw if the
                            // transfer was already aborted, so its exception is caught and logged.
                            try {
                                Log.d(TAG, "Trying to abort download");
                                download.abort();
                            } catch (Exception e) {
                                e.printStackTrace();
                                Log.d("Timer", "Exception on abortion of download. The download already aborted.");
                            }
                        }
                    } catch (Exception e) {
                        Log.d(TAG, "Failed, interrupted");
                        e.printStackTrace();
                    }
                }
            }
            // Passing false shuts down the transfer threads but leaves the S3 client from
            // AWS.getS3Client open.
            tx.shutdownNow(false);
            return success;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            // Stores the percent before setCurrentState so the notified view holder reads the new
            // value.
            progressPercent = values[0];
            setCurrentState(DOWNLOAD_STATE.IN_PROGRESS);
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            // Either way the state returns to IDLE. On success openFile finds the non-empty file
            // and opens it instead of downloading again.
            if (aBoolean) {
                setCurrentState(DOWNLOAD_STATE.IDLE);
                openFile(context);
            } else {
                Toast.makeText(context, "Download failed. Try again later", Toast.LENGTH_SHORT).show();
                setCurrentState(DOWNLOAD_STATE.IDLE);
            }
        }

        @Override
        protected void onCancelled() {
            setCurrentState(DOWNLOAD_STATE.IDLE);
            super.onCancelled();
        }
    }
}
