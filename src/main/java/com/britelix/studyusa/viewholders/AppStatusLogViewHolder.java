/*
 * Draws one entry of an application's status history as a row in a vertical timeline, with
 * connector lines above and below a marker. bindCRItem reads an ApplicationStatusLog and uses its
 * first and last flags to cut the line at each end of the list. It then fills in the status name,
 * the optional message and the creation date.
 */
package com.britelix.studyusa.viewholders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.models.studyusa.ApplicationStatusLog;
import com.britelix.studyusa.utilities.CommonRecyclerItem;

/**
 * AppStatusLogViewHolder - the viewholder for application status log
 */

public class AppStatusLogViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.rl_status_log)
    RelativeLayout rlStatusLog;
    @BindView(R.id.ll_status_indicator)
    RelativeLayout llStatusIndicator;
    @BindView(R.id.view_connector_top)
    View viewConnectorTop;
    @BindView(R.id.view_connector_bottom)
    View viewConnectorBottom;
    @BindView(R.id.img_circle)
    ImageView imgCircle;
    @BindView(R.id.ll_status_detail_holder)
    LinearLayout llStatusDetailHolder;
    @BindView(R.id.tv_status_name)
    TextView tvStatusName;
    @BindView(R.id.tv_status_message)
    TextView tvStatusMessage;
    @BindView(R.id.tv_status_message_date)
    TextView tvStatusMessageDate;

    ApplicationStatusLog applicationStatusLog;

    public AppStatusLogViewHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
    }

    public void bindCRItem(final Context context, CommonRecyclerItem item){
        applicationStatusLog = (ApplicationStatusLog) item.getItem();

        // Both branches set visibility because holders are reused. INVISIBLE, unlike GONE, keeps
        // the connector's space in the layout.
        if (applicationStatusLog.isFirst())
            viewConnectorTop.setVisibility(View.INVISIBLE);
        else
            viewConnectorTop.setVisibility(View.VISIBLE);

        // Example: a log with one entry is both first and last, so it shows neither connector.
        if (applicationStatusLog.isLast())
            viewConnectorBottom.setVisibility(View.INVISIBLE);
        else
            viewConnectorBottom.setVisibility(View.VISIBLE);

        tvStatusName.setText(applicationStatusLog.getApplicationStatus().getName());

        // A null message and an empty message both hide the message view, so no blank line is
        // left.
        if (applicationStatusLog.getStatusMessage() != null && applicationStatusLog.getStatusMessage().length() > 0) {
            tvStatusMessage.setVisibility(View.VISIBLE);
            tvStatusMessage.setText(applicationStatusLog.getStatusMessage());
        } else {
            tvStatusMessage.setVisibility(View.GONE);
        }
        tvStatusMessageDate.setText(applicationStatusLog.getCreatedAt());

    }
}
