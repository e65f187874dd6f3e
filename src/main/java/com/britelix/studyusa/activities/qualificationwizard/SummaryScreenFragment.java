/*
 * Builds the last screen of the qualification wizard. It reads the answers held by the attached
 * qualification activity and by its application group's profile, and fills one tile per answer:
 * area-of-interest subcategories, current education, stream, score, backlogs, school and college
 * medium, English test, ACT/SAT or GRE/GMAT, WES and semester. It hides the tiles that the
 * selected root category does not ask for. After ButterKnife binds the views in onCreateView,
 * onViewCreated calls refreshScreen, which does all the binding; most tiles sit in their own
 * try/catch, so one failing tile leaves the rest filled. getStreamName fills the shared
 * categoriesForStream list by walking the chain of selected subcategories, and
 * getCommaSeparateStreamName then reads that list to format the stream text.
 */
package com.britelix.studyusa.activities.qualificationwizard;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.activities.homescreens.HomeActivity;
import com.britelix.studyusa.activities.menuscreens.collegesearch.CollegeListActivity;
import com.britelix.studyusa.models.collegesearch.AreaOfInterest;
import com.britelix.studyusa.models.studyusa.QualificationCategory;
import com.britelix.studyusa.utilities.EECHelper;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.List;

/**
 * Overrides refreshScreen from ScreenFragment, so the whole summary can be rebuilt from the
 * current answers by calling one method.
 */
public class SummaryScreenFragment extends ScreenFragment {

    @BindView(R.id.ll_main_content_holder)
    LinearLayout llMainContentHolder;
    @BindView(R.id.custom_appbar)
    RelativeLayout customAppbar;
    @BindView(R.id.tv_user_full_name)
    TextView tvUserFullName;
    @BindView(R.id.img_user_thumb)
    ImageView imgUserThumb;
    @BindView(R.id.ll_user_details)
    LinearLayout llUserDetails;
    @BindView(R.id.tv_no_change_ack)
    TextView tvNoChangeAck;
    @BindView(R.id.tv_current_education)
    TextView tvCurrentEducation;
    @BindView(R.id.ll_current_education)
    LinearLayout llCurrentEducation;
    @BindView(R.id.ll_education_details)
    LinearLayout llEducationDetails;
    @BindView(R.id.tv_stream)
    TextView tvStream;
    @BindView(R.id.ll_stream)
    LinearLayout llStream;
    @BindView(R.id.tv_education_score_type)
    TextView tvEducationScoreType;
    @BindView(R.id.tv_education_score)
    TextView tvEducationScore;
    @BindView(R.id.ll_education_score)
    LinearLayout llEducationScore;
    @BindView(R.id.tv_backlog_count)
    TextView tvBacklogCount;
    @BindView(R.id.ll_backlog)
    LinearLayout llBacklog;
    @BindView(R.id.ll_school_education_medium)
    LinearLayout llSchoolEducationMedium;
    @BindView(R.id.tv_school_medium)
    TextView tvSchoolMedium;
    @BindView(R.id.ll_education_medium)
    LinearLayout llEducationMedium;
    @BindView(R.id.tv_college_medium)
    TextView tvCollegeMedium;
    @BindView(R.id.ll_college_education_medium)
    LinearLayout llCollegeEducationMedium;
    @BindView(R.id.tv_ielts_title)
    TextView tvIeltsTitle;
    @BindView(R.id.tv_ielts_info)
    TextView tvIeltsInfo;
    @BindView(R.id.ll_ielts)
    LinearLayout llIelts;
    @BindView(R.id.tv_gre_gmat)
    TextView tvGreGmat;
    @BindView(R.id.tv_gre_gmat_info)
    TextView tvGreGmatInfo;
    @BindView(R.id.tv_v_q_info)
    TextView tvVQInfo;
    @BindView(R.id.ll_gre_gmat)
    LinearLayout llGreGmat;
    @BindView(R.id.tv_wes_evaluation)
    TextView tvWesEvaluation;
    @BindView(R.id.ll_wes_evaluation)
    LinearLayout llWesEvaluation;
    @BindView(R.id.ll_semester)
    LinearLayout llSemester;
    @BindView(R.id.tv_semester)
    TextView tvSemester;
    @BindView(R.id.rl_next)
    RelativeLayout rlNext;
    @BindView(R.id.tv_bullet_next)
    TextView tvBulletNext;
    @BindView(R.id.rl_footer)
    RelativeLayout rlFooter;

    @BindView(R.id.nestedScrollView)
    ScrollView nestedScrollView;


    @BindView(R.id.ll_sliding_header)
    LinearLayout llSlidingHeader;
    @BindView(R.id.img_bottom_brand_image)
    ImageView imgBottomBrandImage;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.tv_appbar_subtitle)
    TextView tvAppbarSubtitle;
    @BindView(R.id.tv_save_and_exit)
    TextView tvSaveAndExit;
    @BindView(R.id.img_up_button)
    ImageView imgUpButton;


    @BindView(R.id.tv_jumbo_header)
    TextView tvJumboHeader;
    @BindView(R.id.ll_card_content_holder)
    LinearLayout llCardContentHolder;
    @BindView(R.id.img_down_arrow_indicator)
    ImageView imgDownArrowIndicator;

    @BindView(R.id.btn_reset)
    Button btnReset;
    @BindView(R.id.ll_appbar_text_holder)
    LinearLayout llAppbarTextHolder;
    @BindView(R.id.tv_sa_subcategories)
    TextView tvSaSubcategories;
    @BindView(R.id.ll_sa_subcategories)
    LinearLayout llSaSubcategories;

    /**
     * Filled only by getStreamName through addSelectedSubCategoryToList: the deepest selected
     * subcategory comes first and the root's direct selected subcategory comes last, and the root
     * itself is never added. getCommaSeparateStreamName reads it, so its content is only
     * meaningful right after getStreamName has rebuilt it.
     */
    List<QualificationCategory> categoriesForStream;


    public SummaryScreenFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_summary_screen, container, false);
        // Every @BindView field stays null until this bind runs, so no field may be touched before
        // this line.
        ButterKnife.bind(this, view);

        // Starts the freshly inflated summary at the top instead of at a scroll position left over
        // from the layout.
        nestedScrollView.fullScroll(ScrollView.FOCUS_UP);
        nestedScrollView.setVerticalScrollbarPosition(0);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs only once the view exists, so every bound field refreshScreen touches is non-null
        // here.
        refreshScreen();
    }

    @Override
    void refreshScreen() {
        // The outer catch handles the steps that have no inner try, such as the listeners,
        // setPreviousText, the current education text and the arrow setup, and shows a toast
        // instead of crashing.
        try {
            nestedScrollView.fullScroll(ScrollView.FOCUS_UP);
            rlNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the current application group along when opening the college list.
                    CollegeListActivity.launch(getContext(),  getApplicationGroup());
                }
            });

            imgUpButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The up arrow reuses the activity's own back handling, so it acts the same as
                    // the system back button.
                    getAttachedQualificationActivity().onBackPressed();
                }
            });

            imgBottomBrandImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            tvSaveAndExit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HomeActivity.launchAtTopAndRemoveBackStack(getContext());
                }
            });
            btnReset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    promptToReset();
                }
            });
            // Sets the app bar title from the flags of the selected root category, before any tile
            // is filled.
            setPreviousText();
            tvNoChangeAck.setVisibility(View.GONE);


            //SA Subcategories
            try {
                //If SA subcategories null or if the root category of this does not ask subcategories, we should hide the view
                if (getAttachedQualificationActivity().getSelectedSubAreasOfInterest() == null || getAttachedQualificationActivity().getSelectedSubAreasOfInterest().size() == 0 || !getAttachedQualificationActivity().getSelectedRootCategory().isAskSubcategory()) {
                    llSaSubcategories.setVisibility(View.GONE);
                } else {
                    llSaSubcategories.setVisibility(View.VISIBLE);
                    // Shows one subcategory name per line, built by
                    // getVisibleTextForSelectedSASubcategories.
                    tvSaSubcategories.setText(getVisibleTextForSelectedSASubcategories());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }



            //hide User Details JUMBOTRON
            llUserDetails.setVisibility(View.GONE);

            //Current Education
            tvCurrentEducation.setText(getCurrentEducationText());

            //STREAM
            try {
                // getStreamName runs twice here, and each call rebuilds categoriesForStream from
                // scratch, so both calls give the same text; a null result hides the whole stream
                // tile.
                if (getStreamName() != null) {
                    tvStream.setText(getStreamName());
                } else {
                    //No stream name, let us hide the stream tile
                    llStream.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            //EDUCATION SCORE
            try {
                // The score type and the score both choose between college and twelfth values by
                // the same isAskCollegeMarks flag, so the label and the number always describe the
                // same exam.
                tvEducationScoreType.setText(getScoreTypeName());
                tvEducationScore.setText(getEducationScore());

            } catch (Exception e) {
                e.printStackTrace();
            }


            //NUMBER OF BACKLOGS
            try {
                if (getAttachedQualificationActivity().getSelectedRootCategory().isAskBacklogs()) {
                    // Sorts the count into three ranges: 0 shows "No Backlog", 7 shows "7", 12
                    // shows "More Than 10".
                    if (getApplicationGroup().getProfile().getBacklogsCount() == 0) {
                        tvBacklogCount.setText("No Backlog");
                    } else if (getApplicationGroup().getProfile().getBacklogsCount() <= 10) {
                        tvBacklogCount.setText("" + getApplicationGroup().getProfile().getBacklogsCount());
                    } else {
                        tvBacklogCount.setText("More Than 10");
                    }
                } else {
                    //This category does not ask Backlogs, hide the tile
                    llBacklog.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            //SCHOOL MEDIUM
            try {
                // The school medium tile is never hidden, and it has only two labels: English or
                // any other medium.
                if (getAttachedQualificationActivity().getApplicationGroup().getProfile().isSchoolMediumEnglish()) {
                    tvSchoolMedium.setText("English Medium");
                } else {
                    tvSchoolMedium.setText("Other Medium");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            //Show College medium if applicable
            try {
                // The college medium is shown only when the root category asks for it; otherwise
                // its whole tile is hidden.
                if (getAttachedQualificationActivity().getSelectedRootCategory().isAskCollegeMedium()) {
                    if (getAttachedQualificationActivity().getApplicationGroup().getProfile().isCollegeMediumEnglish()) {
                        tvCollegeMedium.setText("English Medium");
                    } else {
                        tvCollegeMedium.setText("Other Medium");
                    }

                } else {
                    llCollegeEducationMedium.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            //IELTS
            try {


                // The tests are checked in a fixed order, IELTS before PTE before TOEFL, so when
                // more than one is taken only the first one found is shown, in the same title and
                // info views.
                if (getApplicationGroup().getProfile().isIeltsTaken()) {
                    tvIeltsTitle.setText("IELTS Score");
                    tvIeltsInfo.setText("" + getApplicationGroup().getProfile().getIeltsScore());
                } else if (getApplicationGroup().getProfile().isPteTaken()) {
                    //PTE Info
                    tvIeltsTitle.setText("PTE Score");
                    tvIeltsInfo.setText("" + getApplicationGroup().getProfile().getPteTotalScore());
                } else if (getApplicationGroup().getProfile().isToeflTaken()) {
                    tvIeltsTitle.setText("TOEFL Score");
                    tvIeltsInfo.setText("" + getApplicationGroup().getProfile().getToeflTotalScore());
                } else {

                    tvIeltsTitle.setText("English Exam Planned");
                    // Shows "Not Planned" unless the user both recorded a decision and chose to
                    // plan the exam; otherwise it shows the planned year, then the month name from
                    // getMonthName.
                    if (!getApplicationGroup().getProfile().isUserEnteredEnglishExamPlannedDecision() || !getApplicationGroup().getProfile().isEnglishExamPlanned()) {

                        tvIeltsInfo.setText("Not Planned");
                    } else {
                        tvIeltsInfo.setText(getApplicationGroup().getProfile().getEnglishExamPlannedYear() + ", " + getMonthName());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            //WES EVALUATION
            try {
                if (getApplicationGroup().getProfile().isWesTaken()) {
                    tvWesEvaluation.setText("Yes");
                } else {
                    tvWesEvaluation.setText("No");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            //GRE - ACT
            try {
                // The branch is picked by comparing the root category's name with the literal
                // "12th Standard", so renaming that category would send those users to the
                // GRE/GMAT branch.
                if (getCurrentEducationText().equals("12th Standard")) {
                    //This user is applying for Undergrad, look for ACT/SAT
                    if (getApplicationGroup().getProfile().isActTaken()) {
                        tvGreGmat.setText("ACT Score");
                        tvGreGmatInfo.setText("" + getApplicationGroup().getProfile().getActTotalScore());
                        tvVQInfo.setVisibility(View.GONE);
                    } else {
                        if (getApplicationGroup().getProfile().isSatTaken()) {
                            tvGreGmat.setText("SAT Score");
                            // The SAT total is the sum of the two parts, for example verbal 600
                            // and quant 650 show "1250", with "(V:600,Q:650)" in the breakdown
                            // view.
                            tvGreGmatInfo.setText("" + (getApplicationGroup().getProfile().getSatVerbalScore() + getApplicationGroup().getProfile().getSatQuantScore()));
                            tvVQInfo.setVisibility(View.VISIBLE);
                            tvVQInfo.setText("(V:" + getApplicationGroup().getProfile().getSatVerbalScore() + ",Q:" + getApplicationGroup().getProfile().getSatQuantScore() + ")");
                        } else {
                            tvGreGmat.setText("SAT/ACT Exam Planned");
                            if (getApplicationGroup().getProfile().isUndergradTestPlanned()) {

                                tvGreGmatInfo.setText(getApplicationGroup().getProfile().getUndergradTestPlannedYear() + ", " + getUnderGradMonthName());
                                tvVQInfo.setVisibility(View.GONE);
                            } else {
                                tvVQInfo.setVisibility(View.GONE);
                                tvGreGmatInfo.setText("Not Planned");
                            }
                        }
                    }
                } else {
                    //Let us look for GRE/GMAT
                    if (getApplicationGroup().getProfile().isGreTaken()) {
                        tvGreGmat.setText("GRE Score");
                        // The GRE total is also the sum of verbal and quant; the breakdown view is
                        // made visible again because other branches hide it.
                        tvGreGmatInfo.setText("" + (getApplicationGroup().getProfile().getGreVerbalScore() + getApplicationGroup().getProfile().getGreQuantScore()));
                        tvVQInfo.setVisibility(View.VISIBLE);
                        tvVQInfo.setText("\b(Verbal:" + getApplicationGroup().getProfile().getGreVerbalScore() + ",Quant:" + getApplicationGroup().getProfile().getGreQuantScore() + ")");
                    } else {
                        if (getApplicationGroup().getProfile().isGmatTaken()) {
                            tvGreGmat.setText("GMAT Score");
                            tvGreGmatInfo.setText("" + getApplicationGroup().getProfile().getGmatTotalScore());
                            tvVQInfo.setVisibility(View.GONE);
                        } else {
                            tvGreGmat.setText("GRE/GMAT Exam Planned");
                            // The breakdown view is hidden whether or not a graduate test is
                            // planned, since no part scores exist in either case.
                            tvVQInfo.setVisibility(View.GONE);
                            if (getApplicationGroup().getProfile().isGradTestPlanned()) {
                                tvGreGmatInfo.setText(getApplicationGroup().getProfile().getGradTestPlannedYear() + ", " + getGradMonthName());
                            } else {
                                tvGreGmatInfo.setText("Not Planned");

                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // Shows the application year and the semester name; if the semester is null, the
                // catch leaves this tile unfilled.
                tvSemester.setText(getApplicationGroup().getYear() + ", " + getApplicationGroup().getSemester().getName());
            } catch (Exception e) {
                e.printStackTrace();
            }

            EECHelper.setupRedArrowForScrollView(getContext(), nestedScrollView, imgDownArrowIndicator);

        } catch (Exception e) {
            e.printStackTrace();
            // Uses the attachedQualificationActivity field as the toast context.
            Toast.makeText(attachedQualificationActivity, "Please check log. Something is wrong", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The title follows a fixed order: subcategory first, then backlogs, then college marks, then
     * school marks, then "Semester" when the category asks for none of these.
     */
    private void setPreviousText() {
        //We will set the text of appBar based on which questions this qualification category asks

        QualificationCategory category = attachedQualificationActivity.getSelectedRootCategory();
        if (category.isAskSubcategory()) {
            tvAppbarTitle.setText("Area of interest");
        } else {
            if (category.isAskBacklogs()) {
                tvAppbarTitle.setText("Backlog");
            } else {
                if (category.isAskCollegeMarks()) {
                    tvAppbarTitle.setText("College Score");
                } else {
                    if (category.isAskSchoolMarks()) {
                        tvAppbarTitle.setText("School Score");
                    } else {
                        tvAppbarTitle.setText("Semester");
                    }
                }
            }
        }
    }

    /**
     * Returns "-" for a null or empty selection. Otherwise it appends each name followed by ",\n"
     * and then a closing marker; for example A and B give "A,\nB,\n}", and the replace then leaves
     * "A,\nB".
     */
    private String getVisibleTextForSelectedSASubcategories() {
        if (getAttachedQualificationActivity().getSelectedSubAreasOfInterest() == null || getAttachedQualificationActivity().getSelectedSubAreasOfInterest().size() == 0) {
            return "-";
        }
        String visibleText = "";
        for (AreaOfInterest.SubAreaOfInterest subAreaOfInterest : getAttachedQualificationActivity().getSelectedSubAreasOfInterest()) {
            visibleText = visibleText + subAreaOfInterest.getName() + ",\n";
        }
        // The end marker lets the trailing separator be stripped in one replace
        visibleText = visibleText + "}";
        return visibleText.replace(",\n}", "");
    }

    /**
     * Both buttons share one listener that switches on which button was pressed: "Yes" asks the
     * activity to reset the wizard and then dismisses the dialog, "No" only dismisses it.
     */
    private void promptToReset() {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        //Yes button clicked
                        getAttachedQualificationActivity().reset();
                        dialog.dismiss();
                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        //No button clicked
                        dialog.dismiss();
                        break;
                }
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage("Are you sure you want to start over?").setPositiveButton("Yes", dialogClickListener)
                .setNegativeButton("No", dialogClickListener);
        builder.show();
    }

    /**
     * The stored month is 1-based and is mapped to the default locale's month names, so 1 gives
     * index 0, the first month. A month of 0 throws ArrayIndexOutOfBoundsException, which the
     * caller's catch absorbs, so the English tile keeps its title but gets no info text.
     */
    private String getMonthName() {

        String[] months = new DateFormatSymbols().getMonths();

        return months[getApplicationGroup().getProfile().getEnglishExamPlannedMonth() - 1];
    }

    /**
     * Same 1-based lookup as getMonthName, for the planned GRE/GMAT month.
     */
    private String getGradMonthName() {

        String[] months = new DateFormatSymbols().getMonths();

        return months[getApplicationGroup().getProfile().getGradTestPlannedMonth() - 1];
    }

    /**
     * Same 1-based lookup as getMonthName, for the planned SAT/ACT month.
     */
    private String getUnderGradMonthName() {

        String[] months = new DateFormatSymbols().getMonths();

        return months[getApplicationGroup().getProfile().getUndergradTestPlannedMonth() - 1];
    }

    /**
     * Builds "score/outOf" from college values when the category asks for college marks and from
     * twelfth values otherwise, for example a score of 85 out of 100 gives "85/100".
     */
    private String getEducationScore() {
        if (getAttachedQualificationActivity().getSelectedRootCategory().isAskCollegeMarks()) {
            return getApplicationGroup().getProfile().getCollegeScore() + "/" + getApplicationGroup().getProfile().getCollegeScoreOutOf();
        }
        return getApplicationGroup().getProfile().getTwelfthScore() + "/" + getApplicationGroup().getProfile().getTwelfthScoreOutOf();
    }

    /**
     * Must choose by the same flag as getEducationScore so the score type label matches the score.
     * A null score type throws here, and the caller's catch then leaves both score views unset.
     */
    private String getScoreTypeName() {
        if (getAttachedQualificationActivity().getSelectedRootCategory().isAskCollegeMarks()) {
            return getApplicationGroup().getProfile().getCollegeScoreType().getName();
        }
        return getApplicationGroup().getProfile().getTwelfthScoreType().getName();
    }

    /**
     * A root category without subcategories falls back to the profile's category name, or null
     * when the profile has none. Otherwise the selected chain is collected:
     * root→Engineering→Computer gives the list [Computer, Engineering] and the text "Engineering
     * With Computer", and root→A→B→C gives [C, B, A] and the text "A With B > C".
     */
    private String getStreamName() {
        if (getAttachedQualificationActivity().getSelectedRootCategory().getSubCategories() == null || getAttachedQualificationActivity().getSelectedRootCategory().getSubCategories().size() == 0) {
            if (getApplicationGroup().getProfile().getCategory() == null) {
                return null;
            }
            return getApplicationGroup().getProfile().getCategory().getName();
        } else {
            QualificationCategory category = getAttachedQualificationActivity().getSelectedRootCategory();
            categoriesForStream = new ArrayList<>();
            addSelectedSubCategoryToList(category.getSelectedSubcategory());
            // An empty list means the root has no selected subcategory, so the stream tile is
            // hidden by the caller.
            if (categoriesForStream.size() == 0) {
                return null;
            }
            if (categoriesForStream.size() == 1) {
                return categoriesForStream.get(0).getName();
            }
            if (categoriesForStream.size() == 2) {
                return categoriesForStream.get(1).getName() + " With " + categoriesForStream.get(0).getName();
            } else {
                //More than two categories: the top one, then all lower levels joined with " > "

                return categoriesForStream.get(categoriesForStream.size() - 1).getName() + " With " + getCommaSeparateStreamName();
            }
        }
    }

    /**
     * Walks from the second-to-last entry down to index 0, so the levels come out from top to
     * bottom. For [C, B, A] it gives "B > C"; the separator is added only between names, never
     * after the last.
     */
    private String getCommaSeparateStreamName() {
        String toReturn = "";
        for (int start = categoriesForStream.size() - 2; start >= 0; start--) {
            toReturn += categoriesForStream.get(start).getName();
            if (start > 0) {
                toReturn += " > ";
            }

        }
        return toReturn;
    }

    /**
     * Recurses to the deepest selected subcategory first and adds each category while unwinding,
     * so the list ends up deepest first. A null start adds nothing and leaves the list empty.
     */
    private void addSelectedSubCategoryToList(QualificationCategory category) {
        if (category == null) {
            return;
        }
        QualificationCategory subCategory = category.getSelectedSubcategory();
        if (subCategory != null) {
            addSelectedSubCategoryToList(subCategory);
        }
        categoriesForStream.add(category);
    }

    /**
     * The root category's name serves as the current education label and is also what the test
     * branch compares with "12th Standard".
     */
    private String getCurrentEducationText() {
        return getAttachedQualificationActivity().getSelectedRootCategory().getName();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returns to the top each time the screen resumes, for example when coming back from the
        // college list.
        nestedScrollView.fullScroll(ScrollView.FOCUS_UP);
        nestedScrollView.setVerticalScrollbarPosition(0);

    }
}
