/*
 * Styles one step of a status strip from a StatusStep. The first step hides its left connector and
 * the last hides its right one, the text shows the status, and the circle drawable follows the
 * step's mode. refreshStatus runs once from the constructor, and setStatusStep only replaces the
 * field, so callers must call refreshStatus afterwards to redraw.
 */
package com.britelix.studyusa.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.models.studyusa.StatusStep;

public class SingleStatusStepLayout {

    View rootView;
    Context context;
    StatusStep statusStep;

    @BindView(R.id.view_connector_left)
    View viewConnectorLeft;
    @BindView(R.id.view_connector_right)
    View viewConnectorRight;
    @BindView(R.id.img_circle)
    ImageView imgCircle;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.ll_layout_single_step_holder)
    LinearLayout llLayoutSingleStepHolder;

    public SingleStatusStepLayout(Context context, View rootView, StatusStep statusStep) {
        this.context = context;
        // Binding must come before refreshStatus, which reads the bound views.
        ButterKnife.bind(this, rootView);
        this.statusStep = statusStep;

        refreshStatus();
    }


    public void refreshStatus() {
        // INVISIBLE keeps the connector's space so the circles stay aligned; nothing here makes a
        // connector visible again.
        if(statusStep.isFirst()){
            viewConnectorLeft.setVisibility(View.INVISIBLE);
        }
        if(statusStep.isLast()){
            viewConnectorRight.setVisibility(View.INVISIBLE);
        }
        tvStatus.setText(statusStep.getStatus());
        // Any mode other than the four listed keeps the light gray circle.
        int bgResource = R.drawable.oval_iw_light_gray;
        // A switch on a null mode string throws NullPointerException.
        switch (statusStep.getMode()){
            case "failure":
                bgResource = R.drawable.oval_iw_failure;
                break;
            case "success":
                bgResource = R.drawable.oval_iw_success;
                break;
            case "active":
                bgResource = R.drawable.oval_iw_active;
                break;
            case "pending":
                bgResource = R.drawable.oval_iw_pending;
                break;
        }
        imgCircle.setImageDrawable(context.getResources().getDrawable(bgResource));
    }






    /**
     * These setters only swap the stored references; they do not change the view hierarchy or
     * redraw anything.
     */
    public LinearLayout getLlLayoutSingleStepHolder() {
        return llLayoutSingleStepHolder;
    }

    public void setLlLayoutSingleStepHolder(LinearLayout llLayoutSingleStepHolder) {
        this.llLayoutSingleStepHolder = llLayoutSingleStepHolder;
    }

    public View getViewConnectorLeft() {
        return viewConnectorLeft;
    }

    public void setViewConnectorLeft(View viewConnectorLeft) {
        this.viewConnectorLeft = viewConnectorLeft;
    }

    public View getViewConnectorRight() {
        return viewConnectorRight;
    }

    public void setViewConnectorRight(View viewConnectorRight) {
        this.viewConnectorRight = viewConnectorRight;
    }

    public ImageView getImgCircle() {
        return imgCircle;
    }

    public void setImgCircle(ImageView imgCircle) {
        this.imgCircle = imgCircle;
    }

    public TextView getTvStatus() {
        return tvStatus;
    }

    public void setTvStatus(TextView tvStatus) {
        this.tvStatus = tvStatus;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public StatusStep getStatusStep() {
        return statusStep;
    }

    /**
     * Changing the step does not redraw the view; call refreshStatus after this.
     */
    public void setStatusStep(StatusStep statusStep) {
        this.statusStep = statusStep;
    }
}
