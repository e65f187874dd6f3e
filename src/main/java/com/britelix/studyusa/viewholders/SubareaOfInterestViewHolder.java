/*
 * Shows one sub-area of interest as a checkbox row inside an expandable area list. bindCRItem
 * mirrors the sub-area's selected flag into the checkbox. A tap on the row container is forwarded,
 * together with the sub-area, to the ExpandableAreaOfInterestViewHolder passed as the first
 * option.
 */
package com.britelix.studyusa.viewholders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.models.collegesearch.AreaOfInterest;
import com.britelix.studyusa.utilities.CommonRecyclerItem;

public class SubareaOfInterestViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    AreaOfInterest.SubAreaOfInterest subareaOfInterest;
    /**
     * The parent row that owns this sub-list; it receives every tap on this row.
     */
    ExpandableAreaOfInterestViewHolder expandableAreaOfInterestViewHolder;
    @BindView(R.id.ll_holder)
    LinearLayout llHolder;

    public SubareaOfInterestViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindCRItem(Context context, CommonRecyclerItem item) {
        subareaOfInterest = (AreaOfInterest.SubAreaOfInterest) item.getItem();
        // The first option must be the parent ExpandableAreaOfInterestViewHolder, or the cast
        // throws.
        expandableAreaOfInterestViewHolder = (ExpandableAreaOfInterestViewHolder) item.getOptions().get(0);
        checkbox.setText(subareaOfInterest.getName());
        // Both branches set the checked state, so a recycled row never keeps the tick of a
        // sub-area it showed before.
        if (subareaOfInterest.isSelected()) {
            checkbox.setChecked(true);
        } else {
            checkbox.setChecked(false);
        }

        // The listener sits on llHolder, not on the checkbox, and the checkbox state here comes
        // only from the model at bind time.
        llHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expandableAreaOfInterestViewHolder.onSubareaOfInterestClicked(subareaOfInterest);
            }
        });
    }
}
