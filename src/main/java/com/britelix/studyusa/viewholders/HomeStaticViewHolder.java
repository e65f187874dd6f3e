/*
 * Holds a row whose layout needs no data: bindCRItem ignores its arguments, and ButterKnife.bind
 * finds no annotated fields to fill.
 */
package com.britelix.studyusa.viewholders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.britelix.studyusa.utilities.CommonRecyclerItem;

public class HomeStaticViewHolder extends RecyclerView.ViewHolder {

    Context context;

    public HomeStaticViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public void bindCRItem(Context context, CommonRecyclerItem item) {
    }
}
