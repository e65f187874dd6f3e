/*
 * Shows a city's name in a one-text row: bindCRItem casts the recycler item's payload to a city
 * and writes its name into the text view, with no click handling.
 */
package com.britelix.studyusa.viewholders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.models.collegesearch.City;
import com.britelix.studyusa.utilities.CommonRecyclerItem;

public class CUCityNameViewHolder extends RecyclerView.ViewHolder {

    City city;
    Context context;

    @BindView(R.id.tv_city_name)
    TextView tvCityName;

    public CUCityNameViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }


    public void bindCRItem(final Context context, final CommonRecyclerItem commonRecyclerItem) {
        // The item's payload must be a City; any other type fails this cast.
        city = (City) commonRecyclerItem.getItem();
        tvCityName.setText(city.getName());
    }
}
