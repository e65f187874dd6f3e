/*
 * Shows one section of a score form and writes the user's answer back into its CourseScoreSection.
 * bindCRItem stores the section and the owning ScoreEntryFragment, then calls refresh(). refresh()
 * chooses the input style from the field type's name: a text box whose edits update the model on
 * every change, or a dropdown row that opens a ScorePickerDialogFragment. The holder itself is
 * passed to that dialog, so getCourseScoreSection and the public refresh() are the way to reach
 * the section and redraw the row. The section's showError flag controls whether tvError is shown.
 */
package com.britelix.studyusa.viewholders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.activities.studycanada.ScoreEntryFragment;
import com.britelix.studyusa.dialogfragments.ScorePickerDialogFragment;
import com.britelix.studyusa.models.CourseScoreSection;
import com.britelix.studyusa.models.ScoreFieldType;
import com.britelix.studyusa.utilities.CommonRecyclerItem;

public class ScoreEntryViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_section_name)
    TextView tvSectionName;
    @BindView(R.id.rl_user_score_holder)
    LinearLayout rlUserScoreHolder;
    @BindView(R.id.rl_type_textbox_holder)
    RelativeLayout rlTypeTextboxHolder;
    @BindView(R.id.et_type_textbox)
    EditText etTypeTextbox;
    @BindView(R.id.rl_type_dropdown_holder)
    RelativeLayout rlTypeDropdownHolder;
    @BindView(R.id.tv_type_dropdown)
    TextView tvTypeDropdown;
    @BindView(R.id.tv_max_score)
    TextView tvMaxScore;
    /**
     * The section on screen, replaced on each bind; the listeners below write into this same
     * object, so the answer is stored in the model and not only in the view.
     */
    CourseScoreSection courseScoreSection;
    @BindView(R.id.rl_input_bg)
    RelativeLayout rlInputBg;
    @BindView(R.id.tv_error)
    TextView tvError;
    /**
     * The owning fragment, used only for its FragmentManager when the picker dialog is shown.
     */
    ScoreEntryFragment scoreEntryFragment;

    public ScoreEntryViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindCRItem(Context context, CommonRecyclerItem item) {
        courseScoreSection = (CourseScoreSection) item.getItem();
        // The first option must be a ScoreEntryFragment, or the cast throws.
        scoreEntryFragment = (ScoreEntryFragment) item.getOptions().get(0);
        refresh();
    }

    /**
     * If the type name matches neither TEXTBOX nor DROPDOWN, the visibility of both input holders
     * is left as the layout or an earlier bind set it.
     */
    public void refresh() {
        refreshErrorView();
        tvSectionName.setText(courseScoreSection.getName());
        tvMaxScore.setText(courseScoreSection.getMaxScore());
        if (courseScoreSection.getScoreFieldType().getName().equals(ScoreFieldType.TEXTBOX)) {
            setForTextBoxType();
        } else if (courseScoreSection.getScoreFieldType().getName().equals(ScoreFieldType.DROPDOWN)) {
            setForDropDown();
        }
    }

    private void setForDropDown() {
        rlTypeDropdownHolder.setVisibility(View.VISIBLE);
        rlTypeTextboxHolder.setVisibility(View.GONE);
        // A null or whitespace-only value counts as unset: for example, "  " shows the "- Select
        // -" placeholder.
        if (null == courseScoreSection.getUserEnteredValue() || courseScoreSection.getUserEnteredValue().trim().length() == 0) {
            tvTypeDropdown.setText("- Select -");
        } else {
            tvTypeDropdown.setText(courseScoreSection.getUserEnteredValue());
        }
        rlTypeDropdownHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap creates a new dialog. It gets this holder rather than the bare section,
                // so it can reach both the model and this row's views.
                ScorePickerDialogFragment scorePickerDialogFragment = new ScorePickerDialogFragment();
                scorePickerDialogFragment.setScoreEntryViewHolder(ScoreEntryViewHolder.this);
                // "Score" is the tag the dialog is registered under in the fragment manager.
                scorePickerDialogFragment.show(scoreEntryFragment.getFragmentManager(), "Score");
            }
        });
    }

    private void setForTextBoxType() {
        rlTypeDropdownHolder.setVisibility(View.GONE);
        rlTypeTextboxHolder.setVisibility(View.VISIBLE);
        // The same null-or-blank rule applies; a blank value sets empty text so a recycled
        // EditText does not keep the previous section's input.
        if (null == courseScoreSection.getUserEnteredValue() || courseScoreSection.getUserEnteredValue().trim().length() == 0) {
            etTypeTextbox.setText("");
        } else {
            etTypeTextbox.setText(courseScoreSection.getUserEnteredValue());
        }
        etTypeTextbox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text that trims to nothing stores "" and raises the error flag; for example,
                // typing one space leaves userEnteredValue as "". Other text is stored untrimmed,
                // so " 7" is saved as " 7".
                if (s.toString().trim().length() == 0) {
                    courseScoreSection.setUserEnteredValue("");
                    courseScoreSection.setShowError(true);
                } else {
                    courseScoreSection.setUserEnteredValue(s.toString());
                    courseScoreSection.setShowError(false);
                    // Only this branch redraws tvError right away; in the empty branch only the
                    // model flag changes, and tvError follows on the next refresh().
                    refreshErrorView();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void refreshErrorView() {
        if (courseScoreSection.isShowError()) {
            tvError.setVisibility(View.VISIBLE);
        } else {
            tvError.setVisibility(View.GONE);
        }
    }

    public CourseScoreSection getCourseScoreSection() {
        return courseScoreSection;
    }
}
