/*
 * A RecyclerView row for a submitted application: the constructor binds the annotated views from
 * the row layout, and bindCRItem then fills the row from a list item. bindCRItem keeps the college
 * in a field and writes only its name, into tvTakePhoto. The other bound views stay as the layout
 * defines them.
 */
package com.britelix.studyusa.viewholders;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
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
import com.britelix.studyusa.models.collegesearch.College;
import com.britelix.studyusa.utilities.CommonRecyclerItem;

public class SubmittedApplicationViewHolder extends RecyclerView.ViewHolder {

    Context context;
    College college;

    @BindView(R.id.rl_img_holder)
    RelativeLayout rlImgHolder;
    @BindView(R.id.ll_receipt_bg)
    LinearLayout llReceiptBg;
    @BindView(R.id.img_receipt)
    AppCompatImageView imgReceipt;
    @BindView(R.id.ll_state_uploading)
    LinearLayout llStateUploading;
    @BindView(R.id.tv_Uploading)
    TextView tvUploading;
    @BindView(R.id.tv_percentage)
    TextView tvPercentage;
    @BindView(R.id.progress_receipt_upload)
    ProgressBar progressReceiptUpload;
    @BindView(R.id.ll_state_normal)
    LinearLayout llStateNormal;
    @BindView(R.id.tv_takePhoto)
    TextView tvTakePhoto;
    @BindView(R.id.tv_takePhoto1)
    TextView tvTakePhoto1;
    @BindView(R.id.img_circle_1)
    ImageView imgCircle1;
    @BindView(R.id.img_circle_2)
    ImageView imgCircle2;
    @BindView(R.id.img_circle_3)
    ImageView imgCircle3;
    @BindView(R.id.img_circle_4)
    ImageView imgCircle4;

    public SubmittedApplicationViewHolder(View view) {
        super(view);
        // Every @BindView field is null until this call, so bindCRItem can only be used once
        // construction has finished.
        ButterKnife.bind(this,view);
    }

    public void bindCRItem(Context context, CommonRecyclerItem commonRecyclerItem) {
        // The item must be a College; any other type throws ClassCastException here.
        college = (College) commonRecyclerItem.getItem();
        tvTakePhoto.setText(college.getName());
    }
}
