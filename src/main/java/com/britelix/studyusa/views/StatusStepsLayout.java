/*
 * Builds one inflated step view per StatusStep inside a holder row and wraps each in a
 * SingleStatusStepLayout. The constructor binds the holder from the root view and then rebuilds
 * all step views at once.
 */
package com.britelix.studyusa.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.models.studyusa.StatusStep;

import java.util.ArrayList;
import java.util.List;

public class StatusStepsLayout {

    Context context;

    @BindView(R.id.ll_layout_status_steps_holder) LinearLayout llLayoutStatusStepsHolder;
    List<StatusStep> statusSteps;
    List<SingleStatusStepLayout> singleStatusStepLayouts;


    public StatusStepsLayout(Context context, View rootView,List<StatusStep> statusSteps) {
        this.context = context;
        this.statusSteps = statusSteps;
        ButterKnife.bind(this, rootView);
        refreshViews();
    }

    private void refreshViews() {
        // With a single step, that step is marked both first and last; an empty list sets no flags
        // and leaves the holder empty with weight sum 0.
        if(statusSteps.size() > 0) {
            statusSteps.get(0).setFirst(true);
            statusSteps.get(statusSteps.size() - 1).setLast(true);
        }
        llLayoutStatusStepsHolder.removeAllViews();
        llLayoutStatusStepsHolder.setWeightSum(statusSteps.size());

        // one inflated child view per step
        for(StatusStep step: statusSteps) {
            LayoutInflater.from(context).inflate(R.layout.layout_status_single_step, llLayoutStatusStepsHolder);
        }

        singleStatusStepLayouts = new ArrayList<>();
        // Child i pairs with step i; this holds only because the holder was emptied above, so its
        // child count equals the step count.
        for(int i=0; i<llLayoutStatusStepsHolder.getChildCount(); i++) {
            View v = llLayoutStatusStepsHolder.getChildAt(i);
            singleStatusStepLayouts.add(new SingleStatusStepLayout(context, v, statusSteps.get(i)));
        }

    }



    public LinearLayout getLlLayoutStatusStepsHolder() {
        return llLayoutStatusStepsHolder;
    }

    /**
     * Swapping the holder does not rebuild the step views.
     */
    public void setLlLayoutStatusStepsHolder(LinearLayout llLayoutStatusStepsHolder) {
        this.llLayoutStatusStepsHolder = llLayoutStatusStepsHolder;
    }
}
