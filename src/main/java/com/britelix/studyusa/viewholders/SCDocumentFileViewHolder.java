/*
 * Shows one uploaded or pending document file as a list row whose controls follow the file's
 * upload state. bindCRItem stores the context and the file taken from the recycler item, fills in
 * the name, timestamp and status text, builds three click listeners and then runs onStatusChanged.
 * onStatusChanged clears every status panel with hideAll, shows one top-frame panel and usually
 * one bottom-bar panel chosen by the file's current status, and finally sets the delete icon
 * through refreshDeleteButton. onStatusChanged and onProgressPercentageUpdated read only the
 * stored file and views, so they can be called again after binding to refresh the row.
 */
package com.britelix.studyusa.viewholders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.activities.sudocuments.DocumentUploaderActivity;
import com.britelix.studyusa.models.documents.SUDocumentFile;
import com.britelix.studyusa.utilities.CommonRecyclerItem;

public class SCDocumentFileViewHolder extends RecyclerView.ViewHolder {
    /**
     * The file currently shown. It is replaced on every bind, and the listeners read this field
     * when clicked, so a recycled holder always acts on the file bound most recently.
     */
    SUDocumentFile attachedSUDocumentFile;
    /**
     * Used only by the show helpers to load drawables. It is null until bindCRItem runs, so no
     * show or refresh method may be called before the first bind.
     */
    Context context;
    /**
     * Shared by both the "Open" and the "Download" bottom buttons.
     */
    View.OnClickListener downloadClicklistener;
    @BindView(R.id.img_bb_ack)
    ImageView imgBbAck;
    @BindView(R.id.img_bb_button)
    ImageView imgBbButton;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    @BindView(R.id.img_ft_image_status)
    ImageView imgFtImageStatus;
    @BindView(R.id.ll_bb_ack)
    LinearLayout llBbAck;
    @BindView(R.id.ll_bb_button)
    LinearLayout llBbButton;
    @BindView(R.id.ll_content_holder)
    LinearLayout llContentHolder;
    @BindView(R.id.ll_ft_image_status)
    LinearLayout llFtImageStatus;
    @BindView(R.id.ll_ft_loading)
    LinearLayout llFtLoading;
    @BindView(R.id.ll_ft_retry)
    LinearLayout llFtRetry;
    @BindView(R.id.progress_ft_loading)
    ProgressBar progressFtLoading;
    View.OnClickListener reUploadClickListener;
    View.OnClickListener retryClickListener;
    @BindView(R.id.rl_bottom_button_holder)
    RelativeLayout rlBottomButtonHolder;
    @BindView(R.id.rl_frame)
    RelativeLayout rlFrame;
    @BindView(R.id.rl_frame_bottom)
    RelativeLayout rlFrameBottom;
    @BindView(R.id.rl_frame_top)
    RelativeLayout rlFrameTop;
    @BindView(R.id.tv_bb_ack)
    TextView tvBbAck;
    @BindView(R.id.tv_bb_button)
    TextView tvBbButton;
    @BindView(R.id.tv_file_name)
    TextView tvFileName;
    @BindView(R.id.tv_ft_image_ack)
    TextView tvFtImageAck;
    @BindView(R.id.tv_ft_loading_ack)
    TextView tvFtLoadingAck;
    @BindView(R.id.tv_ft_retry_ack)
    TextView tvFtRetryAck;
    @BindView(R.id.tv_ft_retry_icon)
    TextView tvFtRetryIcon;
    @BindView(R.id.tv_time_stamp)
    TextView tvTimeStamp;

    public SCDocumentFileViewHolder(View view) {
        super(view);
        // Fills every @BindView field from the inflated item view. This must run before any view
        // field is used.
        ButterKnife.bind(this, view);
    }

    public void bindCRItem(Context mContext, CommonRecyclerItem commonRecyclerItem) {
        this.context = mContext;
        // The recycler item must hold an SUDocumentFile, or this cast throws.
        this.attachedSUDocumentFile = (SUDocumentFile) commonRecyclerItem.getItem();
        // Hands this holder to the file object, which is what lets the public refresh methods
        // below be reached again after binding.
        this.attachedSUDocumentFile.setAttachedViewHolder(this);
        this.tvFileName.setText(attachedSUDocumentFile.getFileName());
        this.tvTimeStamp.setText(attachedSUDocumentFile.getUploadedTimeStamp());
        // Status text set here is overwritten by showFTImage in the INITIALIZED and
        // REPORTED_UPLOAD_TO_SERVER cases.
        this.tvFtImageAck.setText(attachedSUDocumentFile.getStatus());
        // Retry puts the file back on the uploader activity's waiting queue. That activity comes
        // from the file itself, while the download and reupload listeners reach it through the
        // parent document type.
        this.retryClickListener = new View.OnClickListener() {
            public void onClick(View view) {
                attachedSUDocumentFile.getAttachedDocumentUploaderActivity().addFileToWaitingQueue(attachedSUDocumentFile);
            }
        };
        this.downloadClicklistener = new View.OnClickListener() {
            public void onClick(View view) {
                attachedSUDocumentFile.getParentSUDocumentType().getAttachedDocumentUploaderActivity().onDownloadClicked(attachedSUDocumentFile);
            }
        };
        // Reupload opens the uploader for the whole parent document type, not for this single
        // file.
        this.reUploadClickListener = new View.OnClickListener() {
            public void onClick(View view) {
                DocumentUploaderActivity.launchForDocumentReupload(
                        attachedSUDocumentFile.getParentSUDocumentType().getAttachedDocumentUploaderActivity()
                        , attachedSUDocumentFile.getParentSUDocumentType());
            }
        };
        // The delete handler is always attached, but whether the icon can be seen is decided later
        // by refreshDeleteButton.
        this.imgDelete.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                attachedSUDocumentFile.onDeleteClicked();
            }
        });
        // Runs last so that the context and all three listeners exist before any panel or button
        // uses them.
        onStatusChanged();
    }

    public void onStatusChanged() {
        // Recycled rows keep the visibility left by their previous state. Without this reset,
        // panels from an earlier status would stay visible next to the new ones.
        hideAll();
        // Failure states show error text and a Retry button. Working states show a progress panel
        // with a bottom acknowledgement. INITIALIZED shows only the image panel and no bottom bar.
        switch (attachedSUDocumentFile.getCurrentStatus()) {
            case INITIALIZED:
                showFTImage(R.drawable.ic_add, "File added");
                break;
            case PREPARING_LOCAL_COPY:
                showFTProgress("Preparing file...", true);
                showBBAck(R.drawable.ic_file_upload_black_24dp, "Uploading");
                break;
            case WAITING_FOR_UPLOAD_TURN:
                showFTProgress("Waiting for turn...", true);
                showBBAck(R.drawable.ic_schedule_white_24dp, "Waiting");
                break;
            case LOCAL_FILE_CREATION_FAILED:
                showFTError("File preparation failed");
                showBBButton(R.drawable.ic_refresh_black_24dp, "Retry", this.retryClickListener);
                break;
            case UPLOAD_IN_PROGRESS:
                // This is the only determinate bar. The follow-up call replaces the "Uploading"
                // text with a percentage: a progress of 42 gives a bar at 42 of 100 and the text
                // "42% uploaded".
                showFTProgress("Uploading", false);
                showBBAck(R.drawable.ic_file_upload_black_24dp, "Uploading");
                onProgressPercentageUpdated();
                break;
            case FAILED_SERVER_ENTRY_CREATION:
                showFTError("File preparation failed");
                showBBButton(R.drawable.ic_refresh_black_24dp, "Retry", this.retryClickListener);
                break;
            case CREATING_SERVER_ENTRY:
                showFTProgress("Preparing file", true);
                showBBAck(R.drawable.ic_file_upload_black_24dp, "Uploading");
                break;
            case UPLOAD_FAILED:
                showFTError("File upload failed");
                showBBButton(R.drawable.ic_refresh_black_24dp, "Retry", this.retryClickListener);
                break;
            case SUCCESSFULLY_UPLOADED:
                showFTProgress("Finishing Upload", true);
                showBBAck(R.drawable.ic_file_upload_black_24dp, "Uploading");
                break;
            case DELETE_IN_PROGRESS:
                showFTProgress("Removing File", true);
                showBBAck(R.drawable.ic_delete_black_24dp, "Deleting");
                break;
            case REPORTING_UPLOAD_TO_SERVER:
                showFTProgress("Finishing Upload", true);
                showBBAck(R.drawable.ic_file_upload_black_24dp, "Uploading");
                break;
            case REPORT_UPLOAD_TO_SERVER_FAILED:
                showFTError("Upload could not be finished");
                showBBButton(R.drawable.ic_refresh_black_24dp, "Retry", this.retryClickListener);
                break;
            // The bottom button is chosen like this. If the public download file exists locally,
            // the button is "Open". Otherwise, a null status gives no bottom button, the exact
            // status "Upload Failed" gives "Reupload", and any other status gives "Download".
            case REPORTED_UPLOAD_TO_SERVER:
                showFTImage(R.drawable.ic_file_icon, attachedSUDocumentFile.getStatus());
                if (attachedSUDocumentFile.getPublicDownloadFile(context).exists()) {
                    showBBButton(R.drawable.ic_open_in_browser_white_24dp, "Open", downloadClicklistener);
                } else {
                    if (attachedSUDocumentFile.getStatus() != null) {
                        if (!attachedSUDocumentFile.getStatus().equals("Upload Failed")) {
                            showBBButton(R.drawable.ic_file_download_black_24dp, "Download", this.downloadClicklistener);
                        } else {
                            showBBButton(R.drawable.ic_refresh_black_24dp, "Reupload", this.reUploadClickListener);
                        }
                    }
                }
                break;
            // A status not listed here leaves every panel hidden after hideAll.
            default:
                break;
        }
        // Must follow the switch, because hideAll has just hidden the delete icon.
        refreshDeleteButton();
    }

    /**
     * There are two regimes. In the first, the parent type disallows upload and either has no user
     * document or has one that disallows reupload; the icon then follows only the activity's
     * isReupload flag, whatever the status. In the second, the icon shows for every status listed
     * below, while INITIALIZED, DELETE_IN_PROGRESS and any other status fall to default and stay
     * hidden.
     */
    private void refreshDeleteButton() {
        if (!this.attachedSUDocumentFile.getParentSUDocumentType().isAllowUpload() && (this.attachedSUDocumentFile.getParentSUDocumentType().getUserDocument() == null || !this.attachedSUDocumentFile.getParentSUDocumentType().getUserDocument().isAllowReupload())) {
            if (this.attachedSUDocumentFile.getParentSUDocumentType().getAttachedDocumentUploaderActivity().isReupload) {
                this.imgDelete.setVisibility(View.VISIBLE);
            } else {
                this.imgDelete.setVisibility(View.GONE);
            }
        } else {
            // Reset before the switch so that the default case leaves the icon hidden.
            this.imgDelete.setVisibility(View.GONE);
            switch (this.attachedSUDocumentFile.getCurrentStatus()) {
                case PREPARING_LOCAL_COPY:
                    this.imgDelete.setVisibility(View.VISIBLE);
                    break;
                case WAITING_FOR_UPLOAD_TURN:
                    this.imgDelete.setVisibility(View.VISIBLE);
                    break;
                case LOCAL_FILE_CREATION_FAILED:
                    this.imgDelete.setVisibility(View.VISIBLE);
                    break;
                case UPLOAD_IN_PROGRESS:
                    this.imgDelete.setVisibility(View.VISIBLE);
                    break;
                case FAILED_SERVER_ENTRY_CREATION:
                    this.imgDelete.setVisibility(View.VISIBLE);
                    break;
                case CREATING_SERVER_ENTRY:
                    this.imgDelete.setVisibility(View.VISIBLE);
                    break;
                case UPLOAD_FAILED:
                    this.imgDelete.setVisibility(View.VISIBLE);
                    break;
                case SUCCESSFULLY_UPLOADED:
                    this.imgDelete.setVisibility(View.VISIBLE);
                    break;
                case REPORTING_UPLOAD_TO_SERVER:
                    this.imgDelete.setVisibility(View.VISIBLE);
                    break;
                case REPORT_UPLOAD_TO_SERVER_FAILED:
                    this.imgDelete.setVisibility(View.VISIBLE);
                    break;
                case REPORTED_UPLOAD_TO_SERVER:
                    this.imgDelete.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The listener goes on the whole button container and replaces any earlier one, so the button
     * always runs the handler for the current state.
     */
    private void showBBButton(int drawableId, String buttonText, View.OnClickListener clickListener) {
        this.llBbButton.setVisibility(View.VISIBLE);
        this.imgBbButton.setImageDrawable(this.context.getResources().getDrawable(drawableId));
        this.tvBbButton.setText(buttonText);
        this.llBbButton.setOnClickListener(clickListener);
    }

    /**
     * Only the message changes; the retry icon view keeps whatever the layout gives it.
     */
    private void showFTError(String errorText) {
        this.llFtRetry.setVisibility(View.VISIBLE);
        this.tvFtRetryAck.setText(errorText);
    }

    private void showBBAck(int drawableId, String ackText) {
        this.llBbAck.setVisibility(View.VISIBLE);
        this.imgBbAck.setImageDrawable(this.context.getResources().getDrawable(drawableId));
        this.tvBbAck.setText(ackText);
    }

    /**
     * The maximum is set only for a determinate bar. The progress value itself is set by
     * onProgressPercentageUpdated.
     */
    private void showFTProgress(String ackText, boolean isIndeterminate) {
        this.llFtLoading.setVisibility(View.VISIBLE);
        this.tvFtLoadingAck.setText(ackText);
        this.progressFtLoading.setIndeterminate(isIndeterminate);
        if (!isIndeterminate) {
            this.progressFtLoading.setMax(100);
        }
    }

    private void showFTImage(int drawableId, String ackText) {
        this.llFtImageStatus.setVisibility(View.VISIBLE);
        this.imgFtImageStatus.setImageDrawable(this.context.getResources().getDrawable(drawableId));
        this.tvFtImageAck.setText(ackText);
    }

    /**
     * Also hides the delete icon, which refreshDeleteButton then shows again where needed.
     */
    private void hideAll() {
        this.llFtImageStatus.setVisibility(View.GONE);
        this.llBbAck.setVisibility(View.GONE);
        this.llBbButton.setVisibility(View.GONE);
        this.llFtLoading.setVisibility(View.GONE);
        this.llFtRetry.setVisibility(View.GONE);
        this.imgDelete.setVisibility(View.GONE);
    }

    /**
     * Forces the bar to determinate and shows the raw integer with a "% uploaded" suffix. It does
     * not change panel visibility, so the result can be seen only while the loading panel is
     * already shown.
     */
    public void onProgressPercentageUpdated() {
        this.progressFtLoading.setIndeterminate(false);
        this.progressFtLoading.setProgress(attachedSUDocumentFile.getUploadProgress());
        this.tvFtLoadingAck.setText(attachedSUDocumentFile.getUploadProgress() + "% uploaded");
    }
}
