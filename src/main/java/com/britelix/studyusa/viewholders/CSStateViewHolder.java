/*
 * Shows one state in the filter screen's list with a checkbox and a line of selection text, and
 * lets the user toggle it. bindCRItem reads the state and the filter activity from the recycler
 * item and draws the current selection. A tap flips the state's selected flag, redraws the row,
 * then tells the activity. refreshSelection is the one place that maps the state's selection to
 * the checkbox and text.
 */
package com.britelix.studyusa.viewholders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.activities.menuscreens.collegesearch.CSFilterActivity;
import com.britelix.studyusa.models.collegesearch.State;
import com.britelix.studyusa.utilities.CommonRecyclerItem;

public class CSStateViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ll_holder)
    LinearLayout linearHolder;
    @BindView(R.id.checkbox)
    CheckBox checkBox;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_selection)
    TextView tvSelection;

    Context context;
    State state;
    CSFilterActivity csFilterActivity;

    public CSStateViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public void bindCRItem(final Context context, final CommonRecyclerItem commonRecyclerItem) {
        state = (State) commonRecyclerItem.getItem();
        this.context = context;
        // The first option of the recycler item must be the filter activity, or this cast fails.
        csFilterActivity = (CSFilterActivity) commonRecyclerItem.getOptions().get(0);

        tvState.setText(state.getName());
        refreshSelection();

        linearHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The state object is changed before the activity hears of it, so the activity
                // receives the new value.
                state.setSelected(!state.isSelected());
                if (state.isSelected()) {
                    // A newly selected state starts with the text "All cities"; deselecting leaves
                    // the old text in place but hidden.
                    state.setSelectionText("All cities");
                }
                refreshSelection();
                csFilterActivity.onStateClicked(state);
            }
        });
    }

    private void refreshSelection() {
        if (state.isSelected()) {
            checkBox.setChecked(true);
            tvSelection.setVisibility(View.VISIBLE);
            tvSelection.setText(state.getSelectionText());
        } else {
            checkBox.setChecked(false);
            // GONE removes the selection line and its space while the state isn't selected.
            tvSelection.setVisibility(View.GONE);
        }
    }
}
