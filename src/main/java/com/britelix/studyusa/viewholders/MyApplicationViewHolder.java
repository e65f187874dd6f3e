/*
 * Holds a row with one bound static text view whose content comes from the layout; bindCRItem
 * leaves that view unchanged and reads neither argument.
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

public class MyApplicationViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_static_text)
    TextView tvStaticText;

    public MyApplicationViewHolder(View view) {
        super(view);
        // Fills tvStaticText from view and throws if the id is missing.
        ButterKnife.bind(this, view);
    }

    public void bindCRItem(Context context, CommonRecyclerItem item) {
    }
}
