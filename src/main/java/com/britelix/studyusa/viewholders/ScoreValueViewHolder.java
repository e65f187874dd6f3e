/*
 * Shows one selectable score value as a tile. A tap reports the value to the list's owner,
 * recolours the tile from the value's selected flag and blinks it through EECHelper. The first
 * option decides who receives the value: a SingleSectionScoreFragment, or otherwise a
 * ScoreSelectorRecyclerView. Colours are resolved from the Context stored at bind time.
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
import com.britelix.studyusa.activities.menuscreens.studentsuccess.SingleSectionScoreFragment;
import com.britelix.studyusa.models.ScoreValue;
import com.britelix.studyusa.utilities.CommonRecyclerItem;
import com.britelix.studyusa.utilities.EECHelper;
import com.britelix.studyusa.views.ScoreSelectorRecyclerView;

public class ScoreValueViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.l_holder)
    LinearLayout lHolder;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.ll_click_listener)
    LinearLayout llClickListener;
    ScoreValue scoreValue;
    /**
     * Kept from bind because refreshSelectionState needs its resources, including when it runs
     * later from the click listener.
     */
    Context context;

    public ScoreValueViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindCRItem(Context context_, CommonRecyclerItem item_) {
        scoreValue = (ScoreValue) item_.getItem();
        context = context_;
        // The first option receives the chosen value: a ScoreSelectorRecyclerView, or the
        // SingleSectionScoreFragment that lists its own values.
        final Object owner = item_.getOptions().get(0);
        tvScore.setText(scoreValue.getScoreValue());

        llClickListener.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any owner that is not a SingleSectionScoreFragment is cast to
                // ScoreSelectorRecyclerView, so an owner of a third type throws ClassCastException
                // only when a tile is clicked.
                if (owner instanceof SingleSectionScoreFragment) {
                    ((SingleSectionScoreFragment) owner).onValueSelected(scoreValue);
                } else {
                    ((ScoreSelectorRecyclerView) owner).onValueSelected(scoreValue);
                }
                // Runs after the owner call, so the colours match whatever isSelected returns once
                // the owner has handled the value.
                refreshSelectionState();
                EECHelper.blinkView(context,lHolder);
            }
        });

        // Also runs on bind, so a recycled tile does not keep the highlight of the value it showed
        // before.
        refreshSelectionState();
    }

    private void refreshSelectionState() {
        // Selected tiles get the sc_accentR background with white text; the rest get a white
        // background with textColorPrimary text.
        if (scoreValue.isSelected()) {
            llClickListener.setBackgroundColor(context.getResources().getColor(R.color.sc_accentR));
            tvScore.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            llClickListener.setBackgroundColor(context.getResources().getColor(R.color.white));
            tvScore.setTextColor(context.getResources().getColor(R.color.textColorPrimary));
        }
    }

}
