/*
 * Shows a notification card: bindCRItem takes an EECNotification from the item and copies its
 * header, four titles and display date-time into text views that ButterKnife binds. The binding in
 * the constructor must run first, since bindCRItem writes straight into those fields.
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
import com.britelix.studyusa.models.EECNotification;
import com.britelix.studyusa.utilities.CommonRecyclerItem;

public class NotificationViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_applicationId)
    TextView tvApplicationId;


    @BindView(R.id.ll_state2)
    LinearLayout llState2;

    @BindView(R.id.ll_state3)
    LinearLayout llState3;

    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_title3)
    TextView tvTitle3;
    @BindView(R.id.tv_title4)
    TextView tvTitle4;

    @BindView(R.id.tv_application_value_date)
    TextView tvApplicationValueDate;


    @BindView(R.id.ll_cardView_content)
    LinearLayout llCardViewContent;

    @BindView(R.id.tv_application)
    TextView tvApplication;
    @BindView(R.id.tv_application_date)
    TextView tvApplicationDate;


    @BindView(R.id.ll_order)
    LinearLayout llOrder;

    @BindView(R.id.ll_date)
    LinearLayout llDate;

    /**
     * The notification from the latest bind, kept after bindCRItem returns.
     */
    EECNotification notification;


    public NotificationViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public void bindCRItem(Context context, CommonRecyclerItem item) {
        // The payload must be an EECNotification, or the cast throws.
        notification = (EECNotification) item.getItem();
        // Only text is set; the state, order, date and content layouts keep whatever the layout
        // file gives them.
        tvApplicationId.setText(notification.getHeader());

        // The titles map one to one, from title1 into tvTitle1 through title4 into tvTitle4.
        tvTitle1.setText(notification.getTitle1());
        tvTitle2.setText(notification.getTitle2());
        tvTitle3.setText(notification.getTitle3());
        tvTitle4.setText(notification.getTitle4());
        tvApplicationId.setText(notification.getHeader());
        // The date text is shown as the model returns it; nothing here parses or reformats it.
        tvApplicationValueDate.setText(notification.getDisplayDatetime());
    }
}
