/*
 * Shows a state's name as a section heading row in a RecyclerView list. ButterKnife fills the
 * fields in the constructor, and the text is set on each bind.
 */
package com.britelix.studyusa.viewholders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.models.collegesearch.State;
import com.britelix.studyusa.utilities.CommonRecyclerItem;

public class CSCitySectionNameViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ll_holder)
    LinearLayout linearHolder;

    @BindView(R.id.tv_name)
    TextView tvName;

    Context context;
    State state;

    public CSCitySectionNameViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * The item's payload must be a State, or the cast throws ClassCastException; the context is
     * kept on the holder.
     */
    public void bindCRItem(Context context, CommonRecyclerItem item) {
        state = (State) item.getItem();
        this.context = context;

        tvName.setText(state.getName());
    }
}
