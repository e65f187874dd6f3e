/*
 * Shows a section title: bindCRItem casts the item's payload to String and puts it into the single
 * bound text view.
 */
package com.britelix.studyusa.viewholders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.utilities.CommonRecyclerItem;

public class FnlreviewHeader extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    public FnlreviewHeader(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public void bindCRItem(Context context, CommonRecyclerItem item) {
        // The payload must be a String or null; any other type throws ClassCastException here.
        String title = (String) item.getItem();
        tvTitle.setText(title);
    }
}
