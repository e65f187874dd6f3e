/*
 * Shows one application's received date, current status text and status steps in a RecyclerView
 * row. The constructor keeps the item view and binds the named views. bindCRItem reads an
 * SUApplication from the row item and builds a new StatusStepsLayout on the kept root view on
 * every bind.
 */
package com.britelix.studyusa.viewholders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.models.documents.SUApplication;
import com.britelix.studyusa.utilities.CommonRecyclerItem;
import com.britelix.studyusa.views.StatusStepsLayout;

/**
 * RecyclerView viewholder for the application status
 */

public class AppShowStatusViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_application_date)
    TextView tvApplicationDate;
    @BindView(R.id.ll_current_status_holder)
    LinearLayout llCurrentStatusHolder;
    @BindView(R.id.tv_current_status)
    TextView tvCurrentStatus;

    StatusStepsLayout statusStepsLayout;
    SUApplication SUApplication;
    View rootView;

    public AppShowStatusViewHolder(View itemView) {
        super(itemView);
        this.rootView = itemView;
        ButterKnife.bind(this, itemView);
    }

    public void bindCRItem(final Context context, CommonRecyclerItem item) {

        // The payload must be an SUApplication. The field shares its name with the type, so each
        // later SUApplication in this method refers to this instance.
        SUApplication = (SUApplication) item.getItem();

        // Because of string concatenation, a null submission date appears as the text "Received on
        // null".
        tvApplicationDate.setText("Received on " + SUApplication.getSubmittedAt());
        tvCurrentStatus.setText(SUApplication.getApplicationStatus());

        statusStepsLayout = new StatusStepsLayout(context, rootView, SUApplication.getStatusSteps());

    }
}
