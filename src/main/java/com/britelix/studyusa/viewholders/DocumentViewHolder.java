/*
 * Shows one document row: title, optional subtitle, thumbnail, and a control that either downloads
 * the file or opens it. bindCRItem registers this holder with its EECDocument and fills the text
 * and thumbnail. It ends by calling onDownloadStateChanged. That method reads the document's
 * current state and rewires visibility and click handlers. Being public, it can be called again as
 * the download proceeds. setStateInProgress covers the running-download case.
 */
package com.britelix.studyusa.viewholders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.models.EECDocument;
import com.britelix.studyusa.models.PermissionHandlerActivity;
import com.britelix.studyusa.utilities.CommonRecyclerItem;
import com.squareup.picasso.Picasso;

public class DocumentViewHolder extends RecyclerView.ViewHolder {


    @BindView(R.id.l_holder) LinearLayout lHolder;
    @BindView(R.id.l_details) LinearLayout lDetails;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.tv_subTitle) TextView tvSubTitle;
    @BindView(R.id.img_download) ImageView imgDownload;
    @BindView(R.id.l_progress_holder) LinearLayout lProgressHolder;
    @BindView(R.id.progress_bar) ProgressBar progressBar;
    @BindView(R.id.tv_progress_status) TextView tvProgressStatus;
    @BindView(R.id.iv_thumb) ImageView ivThumb;

    /**
     * Kept so that click handlers and onDownloadStateChanged can reach resources and files after
     * bindCRItem returns.
     */
    Context context;
    /**
     * The document currently shown; the rebind logic below uses it to find the document bound
     * before.
     */
    EECDocument eecDocument;
    PermissionHandlerActivity permissionHandlerActivity;

    public DocumentViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindCRItem(final Context context, CommonRecyclerItem item) {

        //Register this holder and the owning activity with the document.
        permissionHandlerActivity = (PermissionHandlerActivity) item.getOptions().get(0);

        // When the holder is reused, the document bound before is re-registered with a null holder
        // before the new one takes this holder, so only one document stays registered with it.
        if (eecDocument != null) {
            eecDocument.setRegisteredDocumentViewHolderAndActivity(null, permissionHandlerActivity);
        }

        eecDocument = (EECDocument) item.getItem();
        eecDocument.setRegisteredDocumentViewHolderAndActivity(this, permissionHandlerActivity);


        // Set before onDownloadStateChanged, which needs it for isFileDownloaded and getResources.
        this.context = context;

        tvTitle.setText(eecDocument.getTitle());

        // A null or empty description hides the subtitle, so the title row keeps no blank line.
        if (eecDocument.getDescription() != null && eecDocument.getDescription().length() > 0) {
            tvSubTitle.setVisibility(View.VISIBLE);
            tvSubTitle.setText(eecDocument.getDescription());
        } else {
            tvSubTitle.setVisibility(View.GONE);
        }

        // getIconImage() must be non-null here; the book icon shows while the image loads and
        // stays if loading fails.
        Picasso.with(context)
                .load(eecDocument.getIconImage().getLargeImageUrl())
                .placeholder(R.drawable.iw_book_icon)
                .error(R.drawable.iw_book_icon)
                .into(ivThumb);

        // Called last, once the fields it reads are set.
        onDownloadStateChanged(); // triggers UI update (setting the onclick listener etc).
    }

    public void onDownloadStateChanged() {

        // Only IN_PROGRESS and IDLE are handled; any other state leaves the views as they were.
        switch (eecDocument.getCurrentState()) {
            case IN_PROGRESS:

                setStateInProgress();
                break;

            case IDLE:


                progressBar.setVisibility(View.INVISIBLE);

                // A file already on the device is opened on tap; the download image ends up
                // hidden, turned 270 degrees.
                if (eecDocument.isFileDownloaded(context)) {

                        lHolder.setClickable(true);
                        imgDownload.setVisibility(View.VISIBLE);
                        lProgressHolder.setVisibility(View.INVISIBLE);
                        lHolder.setClickable(true);

                        imgDownload.setVisibility(View.INVISIBLE);
                        imgDownload.setRotation(270f);

                        imgDownload.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                eecDocument.openFile(context);
                            }
                        });
                        lHolder.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                eecDocument.openFile(context);
                            }
                        });



                } else {
                    // No local file: the upright download icon is shown, and a tap on it or on the
                    // row starts the download.
                    imgDownload.setVisibility(View.VISIBLE);
                    lProgressHolder.setVisibility(View.INVISIBLE);
                    lHolder.setClickable(true);

                    imgDownload.setRotation(0f);
                    imgDownload.setImageDrawable(context.getResources().getDrawable(R.drawable.iw_download_icon));

                    imgDownload.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            eecDocument.downloadPDFFile(context);
                        }
                    });
                    lHolder.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            eecDocument.downloadPDFFile(context);
                        }
                    });
                }
                break;
        }
    }

    private void setStateInProgress() {
        progressBar.setVisibility(View.VISIBLE);
        imgDownload.setVisibility(View.INVISIBLE);
        // Listeners are removed and the row is made unclickable, so taps cannot open the file or
        // start another download while one runs.
        imgDownload.setOnClickListener(null);
        lProgressHolder.setVisibility(View.VISIBLE);
        lHolder.setClickable(false);
        lHolder.setOnClickListener(null);

        // For example, 2 gives an indeterminate bar and "Preparing Download...", while 45 gives
        // "Download in progress (45%)" with the bar at 45 of the default maximum of 100.
        if (eecDocument.getProgressPercent() > 3) { //display determinate progress
            progressBar.setIndeterminate(false);
            tvProgressStatus.setText("Download in progress (" + eecDocument.getProgressPercent() + "%)");
            progressBar.setProgress(eecDocument.getProgressPercent());
        } else { //display indeterminate progress
            progressBar.setIndeterminate(true);
            tvProgressStatus.setText("Preparing Download...");
        }
    }
}
