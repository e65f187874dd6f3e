/*
 * Shows one score section of the course chosen in the hosting SubmitScoreActivity and records the
 * user's score for it, either typed into a text box or picked from a grid of values from the
 * section's maximum down to its minimum. onViewCreated loads the section, sets the title, wires
 * Back and Next, builds whichever input the section's field type asks for and then sets Next's
 * visibility. Both inputs write the score into the section through setUserEnteredValue, and Next
 * stays hidden until that value or a grid selection exists. Back and Next are passed on to
 * ScoreEntryFragment.activeFragment, which handles moving between sections.
 */
package com.britelix.studyusa.activities.menuscreens.studentsuccess;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.activities.studycanada.ScoreEntryFragment;
import com.britelix.studyusa.adapters.SuccessAdapter;
import com.britelix.studyusa.models.CourseScoreSection;
import com.britelix.studyusa.models.ScoreFieldType;
import com.britelix.studyusa.models.ScoreValue;
import com.britelix.studyusa.utilities.CommonRecyclerItem;
import com.britelix.studyusa.utilities.EECHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SingleSectionScoreFragment extends Fragment {

    /**
     * List built by getRangeValues; onValueSelected looks up adapter positions in it with indexOf,
     * so it must be the same list the adapter shows.
     */
    List<ScoreValue> scoreValues;
    @BindView(R.id.tv_section_name)
    TextView tvSectionName;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_bottom_bar)
    RelativeLayout rlBottomBar;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.ll_next)
    LinearLayout llNext;
    @BindView(R.id.editText_score)
    EditText editTextScore;
    SuccessAdapter   adapter;
    /**
     * Grid value currently marked selected, or null; together with the section's stored value it
     * decides whether Next is shown.
     */
    ScoreValue       selectedScoreValue;
    CourseScoreSection courseScoreSection;
    private static final String ARG_SCORE_INDEX = "scoreIndex";
    private int                scoreIndex;
    List<CommonRecyclerItem> commonRecyclerItems;
    private TextWatcher scoreTextWatcher;

    /**
     * The index is stored in the arguments Bundle so the fragment reads it back in onCreate; -1
     * means the course's full score section, any other value a position in its section list.
     */
    public static SingleSectionScoreFragment newInstance(int score_index) {
        SingleSectionScoreFragment fragment = new SingleSectionScoreFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SCORE_INDEX, score_index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments scoreIndex stays 0, which picks the first section.
        if (getArguments() != null) {
            scoreIndex = getArguments().getInt(ARG_SCORE_INDEX);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_single_section_score, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Must run first: every later step reads courseScoreSection.
        loadScoreSection();
        setNameInTitle();
        setClickListeners();
        setInputView();
        refreshNextButton();
    }

    private void refreshNextButton() {
        // Next is hidden only while neither a grid selection nor a stored value exists, so a value
        // restored from an earlier visit shows Next at once.
        if (selectedScoreValue == null && courseScoreSection.getUserEnteredValue() == null) {
            llNext.setVisibility(View.INVISIBLE);
        } else {
            llNext.setVisibility(View.VISIBLE);
        }
    }

    private void setInputView() {
        if (courseScoreSection.getScoreFieldType().getName().equals(ScoreFieldType.TEXTBOX)) {
            setForTextBoxType();
        } else if (courseScoreSection.getScoreFieldType().getName().equals(ScoreFieldType.DROPDOWN)) {
            setupRecyclerView();
        }
    }

    private void setForTextBoxType() {
        editTextScore.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);

        // Pressing the keyboard's Next action runs the same checks as tapping the Next bar.
        editTextScore.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    llNext.performClick();
                    handled = true;
                }
                return handled;
            }
        });
        // setForTextBoxType runs again each time the page becomes visible, so the old watcher is
        // removed to keep just one attached.
        if (scoreTextWatcher != null) {
            editTextScore.removeTextChangedListener(scoreTextWatcher);
        }
        scoreTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text that is only spaces clears the stored value, so Next hides again instead of
                // accepting a blank score.
                if (s.toString().trim().length() == 0) {
                    courseScoreSection.setUserEnteredValue(null);
                } else {
                    courseScoreSection.setUserEnteredValue(s.toString().trim());
                }
                refreshNextButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        editTextScore.addTextChangedListener(scoreTextWatcher);
        // setText fires the watcher, which stores the same trimmed value and refreshes Next.
        if (courseScoreSection.getUserEnteredValue() != null) {
            editTextScore.setText(courseScoreSection.getUserEnteredValue());
        } else {
            // With no stored value the box is cleared and focused and the keyboard opened so
            // typing can start straight away.
            editTextScore.setText("");
            EECHelper.openKeyboardForEditText(editTextScore);
            editTextScore.findFocus();
            editTextScore.requestFocus();
            editTextScore.performClick();
        }
    }

    private void setClickListeners() {
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScoreEntryFragment.activeFragment.onBackButtonClicked();
            }
        });
        llNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing chosen a toast is shown instead, its wording picked by whether the
                // section is a dropdown or a text box.
                if (selectedScoreValue == null && courseScoreSection.getUserEnteredValue() == null) {
                    if (courseScoreSection.getScoreFieldType().getName().equals(ScoreFieldType.DROPDOWN)) {
                        Toast.makeText(getContext(), R.string.Chooseavalidscore, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext(), R.string.Enteravalidscore, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    ScoreEntryFragment.activeFragment.onNextButtonClicked();
                }
            }
        });
    }

    private void setNameInTitle() {
        String sectionName = courseScoreSection.getName();
        // Drops the word Score from the title, e.g. "Reading Score" becomes "Reading".
        sectionName = sectionName.replace(" Score", "");
        sectionName = sectionName.replace(" score", "");
        tvSectionName.setText(sectionName);
    }

    private void setupRecyclerView() {
        editTextScore.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this.getContext(), 2);
        // Two columns, but the item at position 0 takes both, so the grid puts it on a row of its
        // own with the rest two per row.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                switch (position) {
                    case 0:
                        return 2;
                    default:
                        return 1;
                }
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        commonRecyclerItems = new ArrayList<>();
        // Cleared before getRangeValues runs, because that method sets it again when a value
        // matches the stored score.
        selectedScoreValue = null;
        commonRecyclerItems.addAll(CommonRecyclerItem.generate(CommonRecyclerItem.ItemType.SCORE_VALUE, getRangeValues(), this));

        adapter = null;
        adapter = new SuccessAdapter(this.getContext(), commonRecyclerItems);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Builds the grid values by stepping down from max with BigDecimal, so decimal steps add up
     * exactly: min 0, max 9, step 0.5 gives 19 values, "9.0", "8.5", down to "0.0". If max is
     * below min, only max is listed.
     */
    public List<ScoreValue> getRangeValues() {
        double min = Double.parseDouble(courseScoreSection.getMinScore());
        double max = Double.parseDouble(courseScoreSection.getMaxScore());
        double interval = Double.parseDouble(courseScoreSection.getIncrementNumber());
        scoreValues = new ArrayList<>();
        // Values run from max down to min, always at least one entry
        BigDecimal current = BigDecimal.valueOf(max);
        BigDecimal step = BigDecimal.valueOf(interval);
        BigDecimal lower = BigDecimal.valueOf(min);
        do {
            // The label comes from doubleValue, so whole numbers read "9.0"; a stored score only
            // matches and is preselected if it has this exact form.
            ScoreValue scoreValue = new ScoreValue("" + current.doubleValue(), false);
            if (courseScoreSection.getUserEnteredValue() != null && courseScoreSection.getUserEnteredValue().equals(scoreValue.getScoreValue())) {
                scoreValue.setSelected(true);
                selectedScoreValue = scoreValue;
            }
            scoreValues.add(scoreValue);
            // The loop stops once current falls below min, so min is included only when the steps
            // land exactly on it.
            current = current.subtract(step);
        } while (current.compareTo(lower) >= 0);
        return scoreValues;
    }

    public void onValueSelected(ScoreValue scoreValue) {
        // Picking a new value clears the old one first and redraws both cells, so only one value
        // is ever marked.
        if (!scoreValue.isSelected()) {
            if (selectedScoreValue != null) {
                selectedScoreValue.setSelected(false);
                adapter.notifyItemChanged(scoreValues.indexOf(selectedScoreValue));
            }
            scoreValue.setSelected(true);
            selectedScoreValue = scoreValue;
            adapter.notifyItemChanged(scoreValues.indexOf(selectedScoreValue));
        }
        // Stored even when the value was already selected, so a repeat tap still counts as a
        // choice.
        courseScoreSection.setUserEnteredValue(scoreValue.getScoreValue());
        // Next is refreshed only after 700 ms, once the timer's single interval ends.
        new CountDownTimer(700, 700) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                refreshNextButton();
            }
        }.start();
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        if (visible) {
            // courseScoreSection is only set in onViewCreated, so the null checks skip calls that
            // come before the view exists.
            if (courseScoreSection != null && courseScoreSection.getScoreFieldType().getName().equals(ScoreFieldType.TEXTBOX)) {
                setForTextBoxType();
            } else if (courseScoreSection != null && courseScoreSection.getScoreFieldType().getName().equals(ScoreFieldType.DROPDOWN)) {
                EECHelper.forceHideKeyBoard(getActivity());
            }
        }
    }

    private void loadScoreSection() {
        // The fragment must be hosted by SubmitScoreActivity; if no course is chosen yet,
        // courseScoreSection stays null.
        if (((SubmitScoreActivity) getActivity()).selectedCourse != null) {
            if (scoreIndex == -1) {
                courseScoreSection = (((SubmitScoreActivity) getActivity()).selectedCourse).getFullScoreSection();
            } else {
                courseScoreSection = (((SubmitScoreActivity) getActivity()).selectedCourse).getCourseScoreSections().get(scoreIndex);
            }
        }
    }
}
