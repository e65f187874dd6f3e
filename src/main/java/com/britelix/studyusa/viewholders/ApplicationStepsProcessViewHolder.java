/*
 * Shows the home screen's row for starting an application and sends its taps to HomeActivity. The
 * row item carries the activity itself, which bindCRItem captures for the listeners. Two views
 * start the process with the label currently in tvProcess. A login image appears and forwards taps
 * only when no user is logged in.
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

/**
 * Viewholder for the start of the application process
 */

public class ApplicationStepsProcessViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.rl_home_1)
    RelativeLayout rlHome1;
    @BindView(R.id.img_home_1)
    ImageView imgHome1;
    @BindView(R.id.img_home_3)
    ImageView imgHome3;
    @BindView(R.id.start_application_click_consumer)
    ImageView startApplicationClickConsumer;
    @BindView(R.id.rl_footer)
    RelativeLayout rlFooter;
    @BindView(R.id.tv_process)
    TextView tvProcess;

    private boolean applicationInProgress;

    public ApplicationStepsProcessViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindCRItem(final Context context, CommonRecyclerItem item) {

        // The payload must be the HomeActivity instance, or this cast throws ClassCastException.
        final HomeActivity homeActivity = (HomeActivity) item.getItem();

        startApplicationClickConsumer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label is read when the tap happens, so it carries whichever start or resume
                // text was set last.
                homeActivity.onStartApplicationClicked(tvProcess.getText().toString());
            }
        });


        // The text set here is the value both click listeners pass to onStartApplicationClicked.
        if (applicationInProgress) {
            tvProcess.setText("Resume Application Process");
        } else {
            tvProcess.setText("Start Application Process");
        }

        rlFooter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                homeActivity.onStartApplicationClicked(tvProcess.getText().toString());
            }
        });

        // This check runs on every bind, so the login image follows the login state at the moment
        // the row is bound.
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
