/*
 * Renders one city as a checkable row in a filter list. The checkbox text and checked state come
 * from the City model. A tap on the row flips the model's selection, redraws the checkbox and
 * reports the city to the filter activity.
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
import com.britelix.studyusa.activities.menuscreens.collegesearch.CSFilterActivity;
import com.britelix.studyusa.models.collegesearch.City;
import com.britelix.studyusa.utilities.CommonRecyclerItem;

public class CSCityViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ll_holder)
    LinearLayout linearHolder;

    @BindView(R.id.checkbox)
    CheckBox checkBox;

    Context context;
    City city;

    CSFilterActivity csFilterActivity;

    public CSCityViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindCRItem(Context context, CommonRecyclerItem item) {
        city = (City) item.getItem();
        this.context = context;

        // The item's first option must be the CSFilterActivity that receives the clicks.
        csFilterActivity = (CSFilterActivity) item.getOptions().get(0);

        checkBox.setText(city.getName());

        // Sync the checkbox now, since a reused holder may still show the previous city's checked
        // state.
        refreshSelection();

        linearHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The model is toggled first so that both the redraw and the activity see the new
                // value.
                city.setSelected(!city.isSelected());
                refreshSelection();

                csFilterActivity.onCityClicked(city);
            }
        });
    }

    private void refreshSelection() {
        if (city.isSelected()) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
    }
}
