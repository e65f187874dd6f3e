package com.britelix.studyusa.dialogfragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.models.CourseScoreSection;
import com.britelix.studyusa.models.ScoreValue;
import com.britelix.studyusa.viewholders.ScoreEntryViewHolder;
import com.britelix.studyusa.views.ScoreSelectorRecyclerView;

/**
 * Dropdown of a score section: the section's values from its maximum down to its minimum. The
 * picked value is written into the section and the row that opened the dialog is redrawn.
 */
public class ScorePickerDialogFragment extends DialogFragment implements ScoreSelectorRecyclerView.ScoreSelectionListener {

    @BindView(R.id.tv_score_picker_title)
    TextView tvScorePickerTitle;
    @BindView(R.id.rv_score_values)
    RecyclerView rvScoreValues;

    ScoreEntryViewHolder scoreEntryViewHolder;
    CourseScoreSection courseScoreSection;
    double increment;
    ScoreSelectorRecyclerView scoreSelectorRecyclerView;

    /**
     * Must be called before show; the section comes from the holder.
     */
    public void setScoreEntryViewHolder(ScoreEntryViewHolder scoreEntryViewHolder) {
        this.scoreEntryViewHolder = scoreEntryViewHolder;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout carries its own title.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_score_picker, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        courseScoreSection = scoreEntryViewHolder.getCourseScoreSection();
        tvScorePickerTitle.setText(courseScoreSection.getName());
        increment = Double.parseDouble(courseScoreSection.getIncrementNumber());
        scoreSelectorRecyclerView = new ScoreSelectorRecyclerView(getContext(), rvScoreValues,
                Double.parseDouble(courseScoreSection.getMinScore()),
                Double.parseDouble(courseScoreSection.getMaxScore()),
                increment, this);
    }

    /**
     * The value is stored as the list labels it: whole-number steps without decimals ("7"), others
     * as the double prints ("6.5").
     */
    @Override
    public void onScoreSelected(double score) {
        if (increment % 1 == 0) {
            courseScoreSection.setUserEnteredValue((int) score + "");
        } else {
            courseScoreSection.setUserEnteredValue(score + "");
        }
        courseScoreSection.setShowError(false);
        scoreEntryViewHolder.refresh();
        dismiss();
    }

    /**
     * The stored entry, so the list opens with it selected; VALUE_NOT_SELECTED when there is none.
     */
    @Override
    public double getCurrentSelectedScore() {
        String value = courseScoreSection.getUserEnteredValue();
        if (value == null || value.trim().length() == 0) {
            return ScoreValue.VALUE_NOT_SELECTED;
        }
        return Double.parseDouble(value);
    }
}
