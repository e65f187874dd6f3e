/*
 * Asks for one score section, either in a free-text box or as a two-column grid of values running
 * from the section's maximum down to its minimum, and records the answer on courseScoreSection.
 * onViewCreated loads the section, sets the title, builds the matching input and then decides
 * whether Next shows, so each step after the load depends on the section. Picking a grid value
 * marks it, stores it and, after a short delay, asks the active ScoreEntryFragment to move on;
 * typing stores the trimmed text instead.
 */
package com.britelix.studyusa.activities.studycanada;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.adapters.SuccessAdapter;
import com.britelix.studyusa.models.CourseScoreSection;
import com.britelix.studyusa.models.ScoreFieldType;
import com.britelix.studyusa.models.ScoreValue;
import com.britelix.studyusa.utilities.CommonRecyclerItem;
import com.britelix.studyusa.utilities.EECHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class IELTSsinglesectionscoreFragment extends Fragment {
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


    private static final String ARG_SCORE_INDEX = "scoreIndex";

    private int scoreIndex;

    List<CommonRecyclerItem> commonRecyclerItems;
    SuccessAdapter adapter;

    CourseScoreSection courseScoreSection;


    ScoreValue selectedScoreValue;
    /**
     * Rebuilt by getRangeValues; its order must match the adapter's item order, because indexOf
     * results from this list are used as adapter positions.
     */
    List<ScoreValue> scoreValues;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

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

        loadScoreSection();

        //Setting name in title
        setNameInTitle();

        //Setting View
        setInputView();

        //Show/Hide Next Button
        refreshNextButton();


    }

    private void refreshNextButton() {
        // Next is hidden only when there is neither a grid pick nor a stored value; INVISIBLE
        // rather than GONE keeps the bar's layout from shifting when it toggles.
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

        editTextScore.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Sends the keyboard's Next action to the same click handling as tapping the next
                // button, and reports it handled so the keyboard does not move focus on its own.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    llNext.performClick();
                    handled = true;
                }
                return handled;
            }
        });

        editTextScore.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Whitespace-only input is stored as null, so "  " hides Next, while " 6.5 " is
                // stored as "6.5" and shows it.
                if (charSequence.toString().trim().length() == 0) {
                    courseScoreSection.setUserEnteredValue(null);
                } else {
                    courseScoreSection.setUserEnteredValue(charSequence.toString().trim());
                }

                refreshNextButton();


            }

            @Override
            public void afterTextChanged(Editable editable) {


            }
        });


        // Setting stored text also fires onTextChanged above, which writes the same trimmed value
        // back; with nothing stored, the box is cleared and the keyboard opened so the user can
        // type at once.
        if (courseScoreSection.getUserEnteredValue() != null) {
            editTextScore.setText(courseScoreSection.getUserEnteredValue());
        } else {
            editTextScore.setText("");
            EECHelper.openKeyboardForEditText(editTextScore);
            editTextScore.findFocus();
            editTextScore.requestFocus();
            editTextScore.performClick();
        }

    }

    private void setNameInTitle() {

        String title = courseScoreSection.getName();

        // Removes every " Score" or " score", so "Listening Score" becomes "Listening"; a name
        // without the leading space keeps the word.
        title = title.replace(" Score", "");
        title = title.replace(" score", "");


        tvSectionName.setText(title);

    }


    private void setupRecyclerView() {

        editTextScore.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);

        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);

        // Two columns, with position 0 spanning both, so the first item takes a full row and later
        // items sit two to a row.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {

                if (i == 0) {
                    return 2;
                }

                return 1;
            }
        });

        recyclerView.setLayoutManager(manager);


        commonRecyclerItems = new ArrayList<>();


        //Setup Items
        selectedScoreValue = null;

        // selectedScoreValue was cleared just above so getRangeValues can set it again from the
        // stored value; this fragment is passed along with the values when the items are
        // generated.
        commonRecyclerItems.addAll(CommonRecyclerItem.generate(CommonRecyclerItem.ItemType.SCORE_VALUE, getRangeValues(), new Object[]{this}));

        adapter = null;
        adapter = new SuccessAdapter(getContext(), commonRecyclerItems);

        recyclerView.setAdapter(adapter);

    }

    public List<ScoreValue> getRangeValues() {
        // The section's limits arrive as strings; text that does not parse makes
        // Double.parseDouble throw NumberFormatException.
        double min = Double.parseDouble(courseScoreSection.getMinScore());
        double max = Double.parseDouble(courseScoreSection.getMaxScore());
        double increment = Double.parseDouble(courseScoreSection.getIncrementNumber());

        scoreValues = new ArrayList<>();

        // Values run from max down to min; the first value is always added
        do {
            // The label is the double's text, so 9 becomes "9.0"; a stored value is re-selected
            // only when it equals that text exactly.
            ScoreValue scoreValue = new ScoreValue(max + "", false);

            if (courseScoreSection.getUserEnteredValue() != null) {
                if (courseScoreSection.getUserEnteredValue().equals(scoreValue.getScoreValue())) {
                    scoreValue.setSelected(true);
                    selectedScoreValue = scoreValue;
                }
            }
            scoreValues.add(scoreValue);
            // BigDecimal keeps decimal steps exact: max 9, min 0 and increment 0.5 give 9.0, 8.5
            // down to 0.0, nineteen values. The increment must be positive, since zero or less
            // never brings max below min.
            max = BigDecimal.valueOf(max).subtract(BigDecimal.valueOf(increment)).doubleValue();
        } while (max >= min);

        return scoreValues;

    }

    public void onValueSelected(ScoreValue scoreValue) {
        if (!scoreValue.isSelected()) {
            //Deselect last one
            if (selectedScoreValue != null) {
                selectedScoreValue.setSelected(false);
                // The old row is redrawn before the new one is marked, so at most one value shows
                // as selected.
                adapter.notifyItemChanged(scoreValues.indexOf(selectedScoreValue));
            }

            scoreValue.setSelected(true);
            selectedScoreValue = scoreValue;
            adapter.notifyItemChanged(scoreValues.indexOf(selectedScoreValue));
        }

        //Store score value in obejct
        courseScoreSection.setUserEnteredValue(scoreValue.getScoreValue());


        // The tick interval equals the duration, so only onFinish matters; the delay lets the new
        // highlight show before the flow moves on.
        new CountDownTimer(EECHelper.blinkMilis, EECHelper.blinkMilis) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {

                ScoreEntryFragment.activeFragment.onNextButtonClicked();
                refreshNextButton();
            }
        }.start();

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager can call this before onViewCreated has run, hence the null checks. A text-box
        // section is set up again each time it shows, to refocus the box; a grid section hides any
        // keyboard left open by an earlier page.
        if (isVisibleToUser) {

            if (courseScoreSection != null && courseScoreSection.getScoreFieldType().getName().equals(ScoreFieldType.TEXTBOX)) {
                setForTextBoxType();
            } else if (courseScoreSection != null && courseScoreSection.getScoreFieldType().getName().equals(ScoreFieldType.DROPDOWN)) {
                EECHelper.forceHideKeyBoard(getActivity());

            }


        }
    }


    private void loadScoreSection() {

        IELTSScoreActivity mainActivity = (IELTSScoreActivity) getActivity();

        if (mainActivity.selectedCourse != null) {
            int scoreIndex = this.scoreIndex;
        }

    }


}
