/*
 * Collects a school score for the qualification wizard. The user picks a score type from a
 * spinner, enters a score and, when the type has no fixed maximum, a custom maximum. Text watchers
 * write each edit straight into the selected ScoreType, and the Proceed button shows only while
 * that type reports complete and valid data. refreshScreen picks the type, either restored from
 * the profile's saved twelfth score or defaulting to the first available type, then fills the
 * fields and builds the spinner. Next, back and header clicks all pass the selected type to the
 * host activity through onSchoolScoreConfirmed.
 */
package com.britelix.studyusa.activities.qualificationwizard;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatSpinner;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.adapters.StudyCanadaAdapter;
import com.britelix.studyusa.models.studyusa.ScoreType;
import com.britelix.studyusa.utilities.EECHelper;

import java.util.ArrayList;
import java.util.List;

public class SchoolScoreScreenFragment extends ScreenFragment {

    @BindView(R.id.img_up_button)
    ImageView imgUpButton;
    @BindView(R.id.tv_appbar_subtitle)
    TextView tvAppbarSubtitle;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.tv_save_and_exit)
    TextView tvSaveAndExit;
    @BindView(R.id.ll_appbar_text_holder)
    LinearLayout llAppbarTextHolder;
    @BindView(R.id.custom_appbar)
    RelativeLayout customAppbar;
    @BindView(R.id.view_block_6)
    View viewBlock6;
    @BindView(R.id.ll_prgress_holder)
    LinearLayout llPrgressHolder;
    @BindView(R.id.ll_main_content_holder)
    LinearLayout llMainContentHolder;
    @BindView(R.id.img_bottom_brand_image)
    ImageView imgBottomBrandImage;
    @BindView(R.id.ll_card_content_holder)
    LinearLayout llCardContentHolder;
    @BindView(R.id.spinner_score_type)
    AppCompatSpinner spinnerScoreType;
    @BindView(R.id.et_score)
    EditText etScore;
    @BindView(R.id.et_custom_max_score)
    EditText etCustomMaxScore;
    @BindView(R.id.tv_fixed_max)
    TextView tvFixedMax;
    @BindView(R.id.rl_footer)
    RelativeLayout rlFooter;
    @BindView(R.id.rl_next)
    RelativeLayout rlNext;
    @BindView(R.id.tv_bullet_next)
    TextView tvBulletNext;
    @BindView(R.id.tv_selected_type)
    TextView tvSelectedType;
    /**
     * The one ScoreType whose fields are on screen. Both watchers, the spinner listener and the
     * next and back handlers read it, so reassigning it changes where typed text is stored.
     */
    ScoreType selectedScoreType;
    StudyCanadaAdapter adapter;
    ArrayAdapter<String> scoreTypeAdapter;
    List<String> schoolScoreTypeNames;
    /**
     * Watchers are kept in fields so they can be detached before the edit texts are filled in code
     * and attached again afterwards.
     */
    TextWatcher maxScoreTextWatcher;
    TextWatcher scoreTextWatcher;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_school_score_screen, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setClickListeners();
        // Refreshing here covers the case where ScreenFragment got its visibility hint before the
        // view existed and so skipped its own refresh.
        refreshScreen();
    }

    private void setClickListeners() {
        imgUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
        rlNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onNextClicked();
            }
        });
        tvSaveAndExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getAttachedQualificationActivity().onSaveAndExitClicked();
            }
        });

        etScore.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {

                // On the Go action, focus moves to the custom maximum field if it is shown and the
                // event is reported as consumed. Otherwise the form is submitted and false is
                // returned.
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    if (etCustomMaxScore.getVisibility() == View.VISIBLE) {
                        etCustomMaxScore.requestFocus();

                        return true;
                    } else {
                        onNextClicked();

                        return false;
                    }
                }
                return false;
            }
        });
        etCustomMaxScore.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {

                // Any IME action other than Go is ignored. Go submits the form, but false is still
                // returned, so the event is not reported as consumed.
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    onNextClicked();
                }
                return false;
            }
        });
        imgBottomBrandImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    @Override
    void refreshScreen() {

        // Every type is collapsed first, so that at most the one chosen below ends up expanded.
        for (ScoreType scoreType : getAttachedQualificationActivity().getAvailableSchoolScoreTypes()) {
            scoreType.setExpanded(false);
        }
        // A root category with subcategories gets the study title. Otherwise the title follows the
        // English exam flags in the order IELTS, PTE, TOEFL, then exam planning, but only once the
        // user has recorded an exam decision, and viewBlock6 is hidden.
        if (getAttachedQualificationActivity().getSelectedRootCategory() != null) {

            if (getAttachedQualificationActivity().getSelectedRootCategory().getSubCategories() != null
                    && getAttachedQualificationActivity().getSelectedRootCategory().getSubCategories().size() > 0) {
                tvAppbarTitle.setText("What have you studied?");
            } else {
                if (getApplicationGroup().getProfile().isUserEnteredTakenEnglishExamDecision()) {
                    if (getApplicationGroup().getProfile().isIeltsTaken()) {
                        tvAppbarTitle.setText("IELTS Score");
                    } else if (getApplicationGroup().getProfile().isPteTaken()) {
                        tvAppbarTitle.setText("PTE Score");
                    } else if (getApplicationGroup().getProfile().isToeflTaken()) {
                        tvAppbarTitle.setText("TOEFL Score");
                    } else {
                        tvAppbarTitle.setText("Exam Planning");
                    }
                }
                viewBlock6.setVisibility(View.INVISIBLE);
            }
        }
        // Every branch sets the same label, so the category flags do not change what the button
        // reads.
        if (getAttachedQualificationActivity().getSelectedRootCategory().isAskBacklogs()) {
            tvBulletNext.setText("Proceed");
        } else if (getAttachedQualificationActivity().getSelectedRootCategory().isAskSubcategory()) {
            tvBulletNext.setText("Proceed");
        } else {

            tvBulletNext.setText("Proceed");
        }
        // A saved twelfth score is matched to an available type by id, and the profile's score and
        // out-of values are copied into that type so the fields show them. A type matched this way
        // is not marked expanded.
        ScoreType twelfthScoreType = getApplicationGroup().getProfile().getTwelfthScoreType();
        if (twelfthScoreType != null) {
            // Restore the saved twelfth score into its matching available type
            for (ScoreType availableScoreType : getAttachedQualificationActivity().getAvailableSchoolScoreTypes()) {
                if (availableScoreType.getId() == twelfthScoreType.getId()) {
                    availableScoreType.setEnteredMax(getAttachedQualificationActivity().getApplicationGroup().getProfile().getTwelfthScoreOutOf());
                    availableScoreType.setEnteredValue(getAttachedQualificationActivity().getApplicationGroup().getProfile().getTwelfthScore());
                    selectedScoreType = availableScoreType;
                    break;
                }
            }

        } else {
            // With nothing saved, the first available type is selected and expanded, so the list
            // must not be empty.
            selectedScoreType = getAttachedQualificationActivity().getAvailableSchoolScoreTypes().get(0);
            selectedScoreType.setExpanded(true);
        }

        // The fields are filled before the spinner is built, because the spinner's initial
        // position is taken from indexOf(selectedScoreType).
        setScreenForSelectedScoreType();

        addSpinnerAdapters();
    }

    private void addSpinnerAdapters() {
        schoolScoreTypeNames = new ArrayList<>();
        for (ScoreType scoreType : getAttachedQualificationActivity().getAvailableSchoolScoreTypes()) {
            schoolScoreTypeNames.add(scoreType.getName());
        }
        scoreTypeAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, schoolScoreTypeNames);

        spinnerScoreType.setAdapter(scoreTypeAdapter);
        spinnerScoreType.setSelection(getAttachedQualificationActivity().getAvailableSchoolScoreTypes().indexOf(selectedScoreType));

        // The fields are refilled only when the spinner picks a different type, so a selection
        // callback for the type already shown does not reset what was typed. The button state is
        // refreshed in either case.
        spinnerScoreType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                if (selectedScoreType != getAttachedQualificationActivity().getAvailableSchoolScoreTypes().get(i)) {
                    selectedScoreType = getAttachedQualificationActivity().getAvailableSchoolScoreTypes().get(i);
                    setScreenForSelectedScoreType();
                }
                refreshNextButton();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    private void setScreenForSelectedScoreType() {
        // Both watchers are detached before the setText calls below. Otherwise those calls would
        // run them, storing text into selectedScoreType and refreshing the button partway through
        // the update.
        try {
            etCustomMaxScore.removeTextChangedListener(maxScoreTextWatcher);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            etScore.removeTextChangedListener(scoreTextWatcher);
        } catch (Exception e) {
            e.printStackTrace();
        }

        tvSelectedType.setText(selectedScoreType.getName());

        // A null maximum means the user supplies one in the editable field. Otherwise the type's
        // fixed maximum is shown as plain text.
        if (selectedScoreType.getMaxScore() == null) {
            etCustomMaxScore.setVisibility(View.VISIBLE);
            tvFixedMax.setVisibility(View.GONE);
            etCustomMaxScore.setText(selectedScoreType.getEnteredMax());
            // A null entered maximum is shown as an empty field.
            if (selectedScoreType.getEnteredMax() == null) {
                etCustomMaxScore.setText("");
            } else {
                etCustomMaxScore.setText(selectedScoreType.getEnteredMax());
            }

        } else {
            etCustomMaxScore.setVisibility(View.GONE);
            tvFixedMax.setVisibility(View.VISIBLE);
            tvFixedMax.setText(selectedScoreType.getMaxScore());
        }

        if (selectedScoreType.getEnteredValue() == null) {
            etScore.setText("");
        } else {
            etScore.setText(selectedScoreType.getEnteredValue());
            // The caret is placed after the restored text.
            etScore.setSelection(selectedScoreType.getEnteredValue().length());
        }
        addMaxScoreTextWatcher();
        addScoreTextWatcher();
    }

    private void addScoreTextWatcher() {
        try {
            etScore.removeTextChangedListener(scoreTextWatcher);
        } catch (Exception e) {
            e.printStackTrace();
        }
        scoreTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // A lone "." becomes "0." because Float.parseFloat accepts "0." (0.0) but throws
                // on ".".
                String text = charSequence.toString().trim();

                if (text.equals(".")) {
                    text = "0.";
                }

                // Against a fixed maximum, a value above it is rejected. With a max of "100",
                // typing "105" gives 105 > 100, so the field is reset to the last stored value,
                // for example "10". That setText runs this watcher again with "10", which passes
                // the check and is stored.
                if (selectedScoreType.getMaxScore() != null) {

                    // Revert to the last accepted value when the fixed maximum is exceeded
                    if (!text.equals("") && Float.parseFloat(text) > Float.parseFloat(selectedScoreType.getMaxScore())) {
                        etScore.setText(selectedScoreType.getEnteredValue());
                        etScore.setSelection(selectedScoreType.getEnteredValue().length());
                    } else {
                        selectedScoreType.setEnteredValue(text);
                    }
                    refreshNextButton();

                } else {
                    // With a custom maximum, any text is stored, and checking it is left to
                    // hasInvalidEntry when the button is refreshed.
                    selectedScoreType.setEnteredValue(text);
                    refreshNextButton();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        etScore.addTextChangedListener(scoreTextWatcher);
    }

    private void addMaxScoreTextWatcher() {
        try {
            etCustomMaxScore.removeTextChangedListener(maxScoreTextWatcher);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The maximum watcher is attached only when the type has no fixed maximum, which is when
        // its field is visible.
        if (selectedScoreType.getMaxScore() == null) {
            maxScoreTextWatcher = new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    String text = charSequence.toString().trim();
                    if (text.equals(".")) {
                        text = "0.";
                    }
                    selectedScoreType.setEnteredMax(text);
                    refreshNextButton();
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            };
            etCustomMaxScore.addTextChangedListener(maxScoreTextWatcher);
        }
    }

    /**
     * Only a collapsed header does anything. The previous type is collapsed, the clicked one is
     * expanded and confirmed to the activity at once, and both rows are redrawn at list index + 1
     * in the adapter.
     */
    public void onTypeHeaderClicked(ScoreType scoreType) {
        if (!scoreType.isExpanded()) {
            if (selectedScoreType != null) {
                selectedScoreType.setExpanded(false);
                adapter.notifyItemChanged(getAttachedQualificationActivity().getAvailableSchoolScoreTypes().indexOf(selectedScoreType)+1);
            }
            scoreType.setExpanded(true);
            selectedScoreType = scoreType;
            getAttachedQualificationActivity().onSchoolScoreConfirmed(selectedScoreType);
            adapter.notifyItemChanged(getAttachedQualificationActivity().getAvailableSchoolScoreTypes().indexOf(selectedScoreType)+1);
        }
    }

    /**
     * Checks run in order. Missing data shows "Please enter score", data the type reports as
     * invalid shows "Please enter valid score", and only then is the keyboard hidden, the type
     * confirmed and the wizard advanced.
     */
    public void onNextClicked() {

        if (selectedScoreType == null || !selectedScoreType.areAllDataAvailable()) {
            Toast.makeText(attachedQualificationActivity, "Please enter score", Toast.LENGTH_SHORT).show();
        } else {
            if (selectedScoreType.hasInvalidEntry()) {
                Toast.makeText(attachedQualificationActivity,"Please enter valid score",Toast.LENGTH_SHORT).show();
            } else {
                EECHelper.forceHideKeyBoard(getActivity());
                getAttachedQualificationActivity().onSchoolScoreConfirmed(selectedScoreType);
                getAttachedQualificationActivity().onNavigationNextClicked(true);
            }
        }
    }

    /**
     * Uses the same two checks as onNextClicked, so the button is visible exactly when pressing it
     * would advance.
     */
    void refreshNextButton() {

        if (selectedScoreType == null || !selectedScoreType.areAllDataAvailable()) {
            rlNext.setVisibility(View.GONE);
        } else {
            if (selectedScoreType.hasInvalidEntry()) {
                rlNext.setVisibility(View.GONE);
            } else {
                rlNext.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * The current type is confirmed even if its data is incomplete, so partial entries are passed
     * to the activity before the wizard goes back.
     */
    public void onBackClicked() {
        if (selectedScoreType != null) {

            getAttachedQualificationActivity().onSchoolScoreConfirmed(selectedScoreType);
        }
        EECHelper.forceHideKeyBoard(getActivity());
        getAttachedQualificationActivity().onNavigationBackClicked(true);
    }
}
