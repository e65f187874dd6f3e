/*
 * Renders the home-screen card for resuming an application. bindCRItem takes the HomeActivity
 * carried by the item and sets the label text. Taps on the click-consumer image and on the footer
 * go to the activity's start-application handler. A login image is shown only to users who are not
 * logged in.
 */
package com.britelix.studyusa.viewholders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.activities.homescreens.HomeActivity;
import com.britelix.studyusa.models.User;
import com.britelix.studyusa.utilities.CommonRecyclerItem;

public class ResumeFreeApplicationViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.rl_home_1)
    RelativeLayout rlHome1;
    @BindView(R.id.img_home_1)
    ImageView imgHome1;
    @BindView(R.id.start_application_click_consumer)
    ImageView startApplicationClickConsumer;
    @BindView(R.id.img_home_3)
    ImageView imgHome3;
    @BindView(R.id.rl_footer)
    RelativeLayout rlFooter;
    @BindView(R.id.tv_process)
    TextView tvProcess;

    private Context context;

    public ResumeFreeApplicationViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindCRItem(final Context context, CommonRecyclerItem crItem) {
        // The item payload must be the HomeActivity itself; any other type throws
        // ClassCastException. The listeners below keep this reference.
        final HomeActivity homeActivity = (HomeActivity) crItem.getItem();

        this.context = context;


        tvProcess.setText("Resume Application Process");

        startApplicationClickConsumer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label is read when the tap happens, so both tap targets pass the same text,
                // which is the resume string set above.
                homeActivity.onStartApplicationClicked(tvProcess.getText().toString());

            }
        });

        rlFooter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                homeActivity.onStartApplicationClicked(tvProcess.getText().toString());
            }
        });

        // Visibility is set in both branches because the holder can be recycled: a view hidden by
        // one bind must be shown again by the next.
        if (User.isLoggedIn(context)) {
            imgHome3.setVisibility(View.GONE);
        } else {
            imgHome3.setVisibility(View.VISIBLE);
            imgHome3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    homeActivity.onLoginClicked();
                }
            });
        }
    }

}
