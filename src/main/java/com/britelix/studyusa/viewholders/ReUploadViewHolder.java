/*
 * Shows a re-upload prompt row. The constructor binds the annotated views. bindCRItem puts the
 * item's message text into the message label and makes the card content open the document uploader
 * in user-documents mode for the current application group.
 */
package com.britelix.studyusa.viewholders;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.activities.sudocuments.DocumentUploaderActivity;
import com.britelix.studyusa.models.documents.SUApplication;
import com.britelix.studyusa.models.studyusa.ApplicationGroup;
import com.britelix.studyusa.utilities.CommonRecyclerItem;

public class ReUploadViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.courier_card)
    CardView courierCard;
    @BindView(R.id.ll_cardView_content)
    LinearLayout llCardViewContent;
    @BindView(R.id.img_courier)
    ImageView imgCourier;
    @BindView(R.id.tv_takePhoto)
    TextView tvTakePhoto;
    @BindView(R.id.ll_courier_status)
    LinearLayout llCourierStatus;
    @BindView(R.id.tv_courier_msg)
    TextView tvCourierMsg;
    @BindView(R.id.tv_courier_action)
    TextView tvCourierAction;

    Context context;
    SUApplication SUApplications;

    public ReUploadViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }


    public void bindCRItem(final Context context, CommonRecyclerItem crItem) {
        // The item payload must be a String; any other type throws ClassCastException here.
        String message = (String) crItem.getItem();
        this.tvCourierMsg.setText(message);
        // setOnClickListener replaces any listener from an earlier bind, so a recycled holder
        // keeps a single handler. The application group is looked up when the click happens, not
        // when the row is bound.
        llCardViewContent.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DocumentUploaderActivity.launchForApplicationGroup(context,ApplicationGroup.getCurrentApplicationGroup(context),DocumentUploaderActivity.MODE_USER_DOCUMENTS);

                    }
                });

    }
}
