/*
 * Fills a two-column grid with score choices counted down from the maximum to the minimum in fixed
 * steps, marks the one equal to the listener's current score, and reports a tapped score after a
 * 700 ms pause. setupRecyclerView builds the values through getRangeValues, wraps them as
 * SCORE_VALUE items with this object attached, and gives them to the adapter. scoreValues,
 * selectedScoreValue and adapter are shared with onValueSelected, so setup must run first.
 */
package com.britelix.studyusa.views;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.britelix.studyusa.adapters.StudyCanadaAdapter;
import com.britelix.studyusa.models.ScoreValue;
import com.britelix.studyusa.utilities.CommonRecyclerItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ScoreSelectorRecyclerView {
    Context context;
    RecyclerView recyclerView;

    private StudyCanadaAdapter adapter;
    private ArrayList<ScoreValue> scoreValues;
    private ArrayList<CommonRecyclerItem> commonRecyclerItems;

    double minimumScore;
    double maximumScore;
    double increments;
    private ScoreValue selectedScoreValue;

    ScoreSelectionListener selectionListener;
    CountDownTimer countDownTimer;

    public ScoreSelectorRecyclerView(Context context, RecyclerView recyclerView, double minimumScore, double maximumScore, double increments, ScoreSelectionListener listener) {
        this.context = context;
        this.recyclerView = recyclerView;
        this.minimumScore = minimumScore;
        this.maximumScore = maximumScore;
        this.increments = increments;
        this.selectionListener = listener;

        setupRecyclerView();
    }

    private void setupRecyclerView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Position 0, the highest score, spans both columns; every later value takes one
                // column.
                return position == 0 ? 2 : 1;
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);

        commonRecyclerItems = new ArrayList<>();
        // Reset before getRangeValues so the loop there can pick the preselected value again.
        selectedScoreValue = null;
        commonRecyclerItems.addAll(CommonRecyclerItem.generate(CommonRecyclerItem.ItemType.SCORE_VALUE, getRangeValues(), new Object[]{this}));
        adapter = null;
        adapter = new StudyCanadaAdapter(context, commonRecyclerItems);
        recyclerView.setAdapter(adapter);

        if (selectedScoreValue != null)
            recyclerView.scrollToPosition(scoreValues.indexOf(selectedScoreValue));
    }

    public List<ScoreValue> getRangeValues() {
        double minimumScore = this.minimumScore;
        double maximumScore = this.maximumScore;
        double increments = this.increments;

        scoreValues = new ArrayList<>();

        // BigDecimal keeps the steps exact. With max 9, min 0 and step 0.5 the list is 9.0, 8.5 …
        // 0.0, nineteen values, with no drift from repeated double subtraction.
        BigDecimal step = BigDecimal.valueOf(increments);
        BigDecimal current = BigDecimal.valueOf(maximumScore);
        BigDecimal minimum = BigDecimal.valueOf(minimumScore);

        // A do-while always emits the maximum, even when it is below the minimum.
        do {
            maximumScore = current.doubleValue();
            ScoreValue scoreValue;
            // Whole-number steps give labels like "9"; fractional steps give labels like "8.5".
            if (increments % 1 == 0)
                scoreValue = new ScoreValue((int) maximumScore + "", false);
            else
                scoreValue = new ScoreValue(maximumScore + "", false);

            // Only the first exact match is selected; a current score that falls between steps
            // selects nothing.
            if (selectedScoreValue == null && selectionListener.getCurrentSelectedScore() != ScoreValue.VALUE_NOT_SELECTED && maximumScore == selectionListener.getCurrentSelectedScore()) {
                scoreValue.setSelected(true);
                selectedScoreValue = scoreValue;
            }

            scoreValues.add(scoreValue);

            // The minimum is included only when a step lands on it exactly: max 10, min 1 and step
            // 2 yield 10, 8, 6, 4, 2.
            current = current.subtract(step);
        } while (current.compareTo(minimum) >= 0);

        return scoreValues;
    }

    public void onValueSelected(final ScoreValue scoreValue) {

        // Tapping the value that is already selected skips this block but still restarts the
        // timer.
        if (!scoreValue.isSelected()) {
            if (selectedScoreValue != null) {
                selectedScoreValue.setSelected(false);
                adapter.notifyItemChanged(scoreValues.indexOf(selectedScoreValue));
            }
            scoreValue.setSelected(true);
            selectedScoreValue = scoreValue;
        }

        // Cancelling the pending timer means that quick taps within 700 ms report only the last
        // value.
        if (countDownTimer != null)
            countDownTimer.cancel();

        countDownTimer = new CountDownTimer(700, 700) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // The label is parsed back to a double, so "8.5" reports 8.5 and "9" reports 9.0.
                selectionListener.onScoreSelected(Double.valueOf(scoreValue.getScoreValue()));
            }
        };
        countDownTimer.start();
    }

    public interface ScoreSelectionListener {
        public void onScoreSelected(double score);
        public double getCurrentSelectedScore();

    }
}
