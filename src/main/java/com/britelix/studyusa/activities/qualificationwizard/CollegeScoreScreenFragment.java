/*
 * Collects a college score in a qualification wizard step: the user picks a score type from a
 * spinner, types a score and, when the type has no fixed maximum, also types the maximum.
 * refreshScreen restores the type and values saved on the profile, or falls back to the first
 * available type. setScreenForExpandedScoreType then fills the fields from the selected ScoreType.
 * Text watchers write each edit back into that same object, and refreshNextButton shows Next only
 * when it reports complete, valid data. Next, back and header clicks hand the selected type to the
 * host activity through onCollegeScoreConfirmed; selectedScoreType is the state every listener
 * shares.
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

/**
 * The host activity, the application group and attachedQualificationActivity are inherited, as
 * none is declared in this class.
 */
public class CollegeScoreScreenFragment extends ScreenFragment {


    @BindView(R.id.custom_appbar)
    RelativeLayout customAppbar;
    @BindView(R.id.img_up_button)
    ImageView imgUpButton;
    @BindView(R.id.ll_appbar_text_holder)
    LinearLayout llAppbarTextHolder;
    @BindView(R.id.tv_appbar_subtitle)
    TextView tvAppbarSubtitle;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.tv_save_and_exit)
    TextView tvSaveAndExit;
    @BindView(R.id.ll_main_content_holder)
    LinearLayout llMainContentHolder;
    @BindView(R.id.ll_prgress_holder)
    LinearLayout llPrgressHolder;
    @BindView(R.id.view_block_6)
    View viewBlock6;
    @BindView(R.id.spinner_score_type)
    AppCompatSpinner spinnerScoreType;
    @BindView(R.id.rl_footer)
    RelativeLayout rlFooter;
    @BindView(R.id.ll_card_content_holder)
    LinearLayout llCardContentHolder;
    @BindView(R.id.et_score)
    EditText etScore;
    @BindView(R.id.img_bottom_brand_image)
    ImageView imgBottomBrandImage;
    @BindView(R.id.rl_next)
    RelativeLayout rlNext;
    @BindView(R.id.tv_bullet_next)
    TextView tvBulletNext;
    @BindView(R.id.tv_selected_type)
    TextView tvSelectedType;
    @BindView(R.id.et_custom_max_score)
    EditText etCustomMaxScore;
    @BindView(R.id.tv_fixed_max)
    TextView tvFixedMax;
    /**
     * Read only by onTypeHeaderClicked, where each row position is the type's list index plus one.
     */
    StudyCanadaAdapter adapter;
    /**
     * Built in the same order as getAvailableCollegeScoreTypes, so spinner position i and list
     * index i name the same type.
     */
    List<String> collegeScoreTypeNames;
    ArrayAdapter<String> scoreTypeAdapter;
    /**
     * The score type on screen; the watchers store entered values on this object itself, so each
     * type keeps its own entries while the user switches between them.
     */
    ScoreType selectedScoreType;
    /**
     * Kept in fields so they can be detached before the code sets text itself; otherwise that
     * setText would run the watcher and overwrite the stored values.
     */
    TextWatcher maxScoreTextWatcher;
    TextWatcher scoreTextWatcher;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_college_score_screen, container, false);
        // Binding must finish before onViewCreated, which uses the bound views at once.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners go on first, then refreshScreen fills the fields and attaches the watchers and
        // spinner.
        setClickListeners();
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
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                // GO on the score field moves focus to the custom maximum when that field is shown
                // and consumes the event; otherwise it submits.
                if (id == EditorInfo.IME_ACTION_GO) {
                    if(etCustomMaxScore.getVisibility()==View.VISIBLE) {
                        etCustomMaxScore.requestFocus();
                        return true;
                    }else {
                        onNextClicked();
                        return false;
                    }
                }
                return false;
            }
        });
        etCustomMaxScore.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                if (id == EditorInfo.IME_ACTION_GO) {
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
        // The title follows the root category: "What have you studied?" when it has subcategories;
        // otherwise, once the user has decided about English exams, the first taken exam in the
        // order IELTS, PTE, TOEFL. For example, IELTS and TOEFL both taken gives "IELTS Score".
        if(getAttachedQualificationActivity().getSelectedRootCategory()!=null) {
            if (getAttachedQualificationActivity().getSelectedRootCategory().getSubCategories() != null && getAttachedQualificationActivity().getSelectedRootCategory().getSubCategories().size() > 0) {
                tvAppbarTitle.setText("What have you studied?");
            } else {
                if(getApplicationGroup().getProfile().isUserEnteredTakenEnglishExamDecision()) {
                    if (getApplicationGroup().getProfile().isIeltsTaken()) {
                        tvAppbarTitle.setText("IELTS Score");
                    }else if (getApplicationGroup().getProfile().isPteTaken()) {
                        tvAppbarTitle.setText("PTE Score");
                    }else if (getApplicationGroup().getProfile().isToeflTaken()) {
                        tvAppbarTitle.setText("TOEFL Score");
                    } else {
                        tvAppbarTitle.setText("Exam Planning");
                    }
                }
                viewBlock6.setVisibility(View.INVISIBLE);
            }
        }
        if (getAttachedQualificationActivity().getSelectedRootCategory().isAskBacklogs()) {
            tvBulletNext.setText("Proceed");
        } else if (getAttachedQualificationActivity().getSelectedRootCategory().isAskSubcategory()) {
            tvBulletNext.setText("Proceed");
        } else {
            tvBulletNext.setText("Proceed");
        }
        // The saved type is matched by id rather than by reference, and the saved maximum and
        // score are copied onto the matching list entry so later edits go to that entry.
        ScoreType collegeScoreType  = getApplicationGroup().getProfile().getCollegeScoreType();
        if(collegeScoreType!=null){
            for(ScoreType type : getAttachedQualificationActivity().getAvailableCollegeScoreTypes()){
                if(type.getId()==collegeScoreType.getId()) {
                    selectedScoreType = type;
                    selectedScoreType.setEnteredMax(getAttachedQualificationActivity().getApplicationGroup().getProfile().getCollegeScoreOutOf());
                    selectedScoreType.setEnteredValue(getAttachedQualificationActivity().getApplicationGroup().getProfile().getCollegeScore());
                    break;
                }
            }
        }else{
            // With nothing saved, the first available type is chosen and expanded, so the list
            // must not be empty here or get(0) throws.
            selectedScoreType = getAttachedQualificationActivity().getAvailableCollegeScoreTypes().get(0);
            selectedScoreType.setExpanded(true);
        }
        // Fields are filled before the spinner is set up, so the spinner's first selection
        // callback finds the screen already populated.
        setScreenForExpandedScoreType();
        addSpinnerAdapters();
    }

    private void addSpinnerAdapters() {

        collegeScoreTypeNames = new ArrayList<>();
        for(ScoreType type : getAttachedQualificationActivity().getAvailableCollegeScoreTypes()){
            collegeScoreTypeNames.add(type.getName());
        }
        scoreTypeAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, collegeScoreTypeNames);
        spinnerScoreType.setAdapter(scoreTypeAdapter);
        spinnerScoreType.setSelection(getAttachedQualificationActivity().getAvailableCollegeScoreTypes().indexOf(selectedScoreType));
        spinnerScoreType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The reference check stops a reselection of the current type from refilling the
                // fields and moving the cursor; refreshNextButton still runs, which also sets Next
                // on the spinner's first callback.
                if(selectedScoreType != getAttachedQualificationActivity().getAvailableCollegeScoreTypes().get(i)){
                    selectedScoreType = getAttachedQualificationActivity().getAvailableCollegeScoreTypes().get(i);
                    setScreenForExpandedScoreType();
                }
                refreshNextButton();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Both watchers are detached before any setText below, so loading stored values does not flow
     * back into the ScoreType; the try blocks keep a failed removal from stopping the refresh.
     */
    private void setScreenForExpandedScoreType() {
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
        // A null maximum means the user must supply one, so the editable maximum is shown in place
        // of the fixed label.
        if(selectedScoreType.getMaxScore()==null){
            etCustomMaxScore.setVisibility(View.VISIBLE);
            tvFixedMax.setVisibility(View.GONE);
            etCustomMaxScore.setText(selectedScoreType.getEnteredMax());
            if(selectedScoreType.getEnteredMax()==null){
                etCustomMaxScore.setText("");
            }else {
                etCustomMaxScore.setText(selectedScoreType.getEnteredMax());
            }
        }else {
            etCustomMaxScore.setVisibility(View.GONE);
            tvFixedMax.setVisibility(View.VISIBLE);
            tvFixedMax.setText(selectedScoreType.getMaxScore());
        }

        if(selectedScoreType.getEnteredValue()==null){
            etScore.setText("");
        }else{
            etScore.setText(selectedScoreType.getEnteredValue());
            // Puts the cursor after the restored text.
            etScore.setSelection(selectedScoreType.getEnteredValue().length());
        }
        // Watchers are reattached only after the fields hold the stored values.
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
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String typedValue = s.toString().trim();
                // A lone "." is stored as "0." so the value can be parsed; the field itself still
                // shows ".".
                if(typedValue.equals(".")){
                    typedValue = "0.";
                }
                if(selectedScoreType.getMaxScore()!=null) {
                    // Reject values above the fixed maximum by restoring the last accepted value
                    if (!typedValue.equals("") && Float.parseFloat(typedValue) > Float.parseFloat(selectedScoreType.getMaxScore())) {
                        etScore.setText(selectedScoreType.getEnteredValue());
                        etScore.setSelection(selectedScoreType.getEnteredValue().length());
                    } else {
                        selectedScoreType.setEnteredValue(typedValue);
                    }
                    refreshNextButton();
                }else{
                    // With no fixed maximum, any text is stored and checking is left to
                    // hasInvalidEntry.
                    selectedScoreType.setEnteredValue(typedValue);
                    refreshNextButton();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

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
        // With a fixed maximum the field is hidden and no watcher is attached, as the old one was
        // removed above.
        if(selectedScoreType.getMaxScore()==null){
            maxScoreTextWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String typedValue = s.toString().trim();
                    if(typedValue.equals(".")){
                        typedValue = "0.";
                    }
                    // Stores the maximum with the same "." handling as the score.
                    selectedScoreType.setEnteredMax(typedValue);
                    refreshNextButton();
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            etCustomMaxScore.addTextChangedListener(maxScoreTextWatcher);
        }
    }

    /**
     * Clicks on an already expanded type do nothing; otherwise the previous type collapses, the
     * clicked one expands and is saved to the activity, and both rows are redrawn.
     */
    public void onTypeHeaderClicked(ScoreType selectedScoreType) {
        if (!selectedScoreType.isExpanded()) {
            if (this.selectedScoreType != null) {
                this.selectedScoreType.setExpanded(false);
                adapter.notifyItemChanged(getAttachedQualificationActivity().getAvailableCollegeScoreTypes().indexOf(this.selectedScoreType) + 1);
            }
            selectedScoreType.setExpanded(true);
            this.selectedScoreType = selectedScoreType;
            getAttachedQualificationActivity().onCollegeScoreConfirmed(this.selectedScoreType);
            adapter.notifyItemChanged(getAttachedQualificationActivity().getAvailableCollegeScoreTypes().indexOf(this.selectedScoreType) + 1);
        }
    }

    /**
     * Completeness is checked before validity, so each failure shows its own message; on success
     * the keyboard is hidden and the type is saved to the activity before it navigates.
     */
    public void onNextClicked() {
        if(selectedScoreType!=null && selectedScoreType.areAllDataAvailable()) {
            if(selectedScoreType.hasInvalidEntry()){
                Toast.makeText(attachedQualificationActivity, "Please enter valid score", Toast.LENGTH_SHORT).show();
                return;
            }else {
                EECHelper.forceHideKeyBoard(getActivity());
                getAttachedQualificationActivity().onCollegeScoreConfirmed(selectedScoreType);
                getAttachedQualificationActivity().onNavigationNextClicked(true);
            }
        }else {
            Toast.makeText(attachedQualificationActivity, "Please enter score", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs the same two checks as onNextClicked, so Next is visible only when a click would go on.
     */
    void refreshNextButton(){
        if(selectedScoreType!=null && selectedScoreType.areAllDataAvailable()) {
            if(selectedScoreType.hasInvalidEntry()){
                rlNext.setVisibility(View.GONE);
            }else {
                rlNext.setVisibility(View.VISIBLE);
            }
        }else {
            rlNext.setVisibility(View.GONE);
        }
    }


    public void onBackClicked() {
        // Saves even an incomplete entry, so the values are there when the user comes back; the
        // null check covers a type never having been set.
        if(selectedScoreType!=null) {
            getAttachedQualificationActivity().onCollegeScoreConfirmed(selectedScoreType);
        }
        EECHelper.forceHideKeyBoard(getActivity());
        getAttachedQualificationActivity().onNavigationBackClicked(true);
    }
}
