/*
 * Shows the wizard page where the user picks the month and year of a planned English exam from two
 * spinners, and writes each choice into the profile reached through the parent planning screen.
 * After the views are bound, onViewCreated sets the click listeners, fills both spinners, restores
 * any stored month and year, and only then decides whether Next is visible. A stored value of 0
 * means "not chosen", and Next stays hidden until both month and year are non-zero. The parent
 * screen must be set through setParentScreenFragment before the view is created, because every
 * step reads the profile through it.
 */
package com.britelix.studyusa.activities.qualificationwizard;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatSpinner;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class EnglishExamPlanMonthYearFragment extends Fragment {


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
    @BindView(R.id.ll_card_content_holder)
    LinearLayout llCardContentHolder;
    @BindView(R.id.tv_jumbo_header)
    TextView tvJumboHeader;
    @BindView(R.id.spinner_month)
    AppCompatSpinner spinnerMonth;
    @BindView(R.id.spinner_year)
    AppCompatSpinner spinnerYear;
    @BindView(R.id.ll_footer)
    LinearLayout llFooter;
    @BindView(R.id.tv_static_bottom)
    TextView tvStaticBottom;
    @BindView(R.id.rl_footer)
    RelativeLayout rlFooter;

    View rootView;
    @BindView(R.id.img_bottom_brand_image)
    ImageView imgBottomBrandImage;
    @BindView(R.id.rl_next)
    RelativeLayout rlNext;
    @BindView(R.id.tv_bullet_next)
    TextView tvBulletNext;
    /**
     * The index in this list equals the month number stored in the profile, because the "Month"
     * placeholder takes index 0.
     */
    List<String> monthsList;
    /**
     * Holds a placeholder at index 0, then the current year and the two years after it. It is
     * filled in addSpinnerAdapters.
     */
    List<String> yearList;
    ArrayAdapter<String> monthAdapter;
    ArrayAdapter<String> yearAdapter;
    /**
     * Holds the year read when the spinners are filled. The year listener maps each position to a
     * year relative to this value, so the mapping stays fixed while this view lives.
     */
    int currentYear;
    boolean reportingAllowed;
    /**
     * Back-reference to the hosting planning screen. It is null until setParentScreenFragment is
     * called, and every listener and refresh dereferences it.
     */
    private EnglishExamPlanningScreenFragment parentScreenFragment;

    public EnglishExamPlanMonthYearFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_english_exam_plan_month_year, container, false);
        // Binding fills the @BindView fields here, so any later step that touches a view must run
        // after this line.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View viewIn, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(viewIn, savedInstanceState);
        // Order matters: the adapters must exist before refreshScreen can select an index, and
        // refreshNextButton runs last so it sees the restored profile values.
        setClickListeners();
        addSpinnerAdapters();
        refreshScreen();
        refreshNextButton();
    }

    /**
     * Shows Next only when the profile holds both a month and a year; a 0 in either one hides it.
     */
    private void refreshNextButton() {
        try {
            if (getParentScreenFragment().getApplicationGroup().getProfile().getEnglishExamPlannedMonth() == 0 || getParentScreenFragment().getApplicationGroup().getProfile().getEnglishExamPlannedYear() == 0) {
                rlNext.setVisibility(View.GONE);
            } else {
                rlNext.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // Any failure while reaching the profile, such as a null parent screen, also hides
            // Next rather than leaving it in its previous state.
            e.printStackTrace();
            rlNext.setVisibility(View.GONE);
        }
    }

    private void setClickListeners() {
        imgUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The up arrow acts like the back key of the hosting activity.
                getActivity().onBackPressed();
            }
        });

        tvSaveAndExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getParentScreenFragment().getAttachedQualificationActivity().onSaveAndExitClicked();
            }
        });

        rlNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same check as refreshNextButton. A tap with a missing month or year
                // only shows a toast; otherwise the parent screen runs its own next-step checks.
                if (getParentScreenFragment().getApplicationGroup().getProfile().getEnglishExamPlannedMonth() == 0 || getParentScreenFragment().getApplicationGroup().getProfile().getEnglishExamPlannedYear() == 0) {
                    Toast.makeText(getContext(), "Select planned month and year, please.", Toast.LENGTH_SHORT).show();
                } else {
                    getParentScreenFragment().onNavigationNextClicked();
                }
            }
        });
        imgBottomBrandImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    private void addSpinnerAdapters() {
        // The list is built fresh on each view creation. Its order is what makes a spinner
        // position equal the month number; for example, position 3 is March.
        monthsList = new ArrayList<>();
        monthsList.add("Month");
        monthsList.add("January");
        monthsList.add("February");
        monthsList.add("March");
        monthsList.add("April");
        monthsList.add("May");
        monthsList.add("June");
        monthsList.add("July");
        monthsList.add("August");
        monthsList.add("September");
        monthsList.add("October");
        monthsList.add("November");
        monthsList.add("December");

        monthAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, monthsList);
        spinnerMonth.setAdapter(monthAdapter);

        // Only the current year and the next two are offered. When the calendar year is Y, the
        // list reads placeholder, Y, Y+1, Y+2.
        Calendar cal = Calendar.getInstance();
        currentYear = cal.get(Calendar.YEAR);

        yearList = new ArrayList<>();
        yearList.add("Year");
        yearList.add(currentYear + "");
        yearList.add((currentYear + 1) + "");
        yearList.add((currentYear + 2) + "");

        yearAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, yearList);
        spinnerYear.setAdapter(yearAdapter);
    }

    private void refreshScreen() {
        reportingAllowed = false;
        // The stored month is used directly as the spinner position, which works because positions
        // 1 to 12 match months 1 to 12.
        if (getParentScreenFragment().getAttachedQualificationActivity().getApplicationGroup().getProfile().getEnglishExamPlannedMonth() != 0) {
            spinnerMonth.setSelection(getParentScreenFragment().getAttachedQualificationActivity().getApplicationGroup().getProfile().getEnglishExamPlannedMonth());
        }

        if (getParentScreenFragment().getAttachedQualificationActivity().getApplicationGroup().getProfile().getEnglishExamPlannedYear() != 0) {
            // The year is matched by its text against the list. A stored year outside the three
            // offered years leaves yearIndex at 0, so the placeholder is shown.
            String year = getParentScreenFragment().getAttachedQualificationActivity().getApplicationGroup().getProfile().getEnglishExamPlannedYear() + "";
            int yearIndex = 0;
            for (int i = 0; i < yearList.size(); i++) {
                if (yearList.get(i).equals(year)) {
                    yearIndex = i;
                    break;
                }
            }
            spinnerYear.setSelection(yearIndex);
        }
        // The listeners are attached after the stored selection is restored. When the spinner
        // reports the restored item, the equality check below finds the same value and skips the
        // activity callback, so only real changes notify the activity.
        spinnerMonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Acts only when an item view is passed with the selection.
                if (view != null) {
                    if (position != 0) {
                        if (getParentScreenFragment().getAttachedQualificationActivity().getApplicationGroup().getProfile().getEnglishExamPlannedMonth() != position) {
                            getParentScreenFragment().getAttachedQualificationActivity().getApplicationGroup().getProfile().setEnglishExamPlannedMonth(position);
                            getParentScreenFragment().getAttachedQualificationActivity().onEnglishTestMonthOrYearSet();
                        }
                        // The accent outline marks a chosen value, and the plain outline in the
                        // else branch marks the placeholder.
                        spinnerMonth.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.outline_accent_normal));
                    } else {
                        spinnerMonth.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.sc_solid_button_outline));
                        // Choosing the placeholder clears the stored month back to 0, which hides
                        // Next in the refresh that follows.
                        getParentScreenFragment().getAttachedQualificationActivity().getApplicationGroup().getProfile().setEnglishExamPlannedMonth(0);
                    }
                    // The visibility of Next is recomputed after every selection, so it always
                    // reflects the latest pair of values.
                    refreshNextButton();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinnerYear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (view != null) {
                    if (position != 0) {
                        // Position 1 is the current year, each following entry one year later
                        if (getParentScreenFragment().getAttachedQualificationActivity().getApplicationGroup().getProfile().getEnglishExamPlannedYear() != (currentYear + position) - 1) {
                            // For example, position 3 stores currentYear + 2. The activity is
                            // notified only when this differs from the year the profile held.
                            getParentScreenFragment().getAttachedQualificationActivity().getApplicationGroup().getProfile().setEnglishExamPlannedYear((currentYear + position) - 1);
                            getParentScreenFragment().getAttachedQualificationActivity().onEnglishTestMonthOrYearSet();
                        }
                        spinnerYear.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.outline_accent_normal));
                    } else {
                        spinnerYear.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.sc_solid_button_outline));
                        // Choosing the placeholder resets the year to 0, the same way the month
                        // spinner resets the month.
                        getParentScreenFragment().getAttachedQualificationActivity().getApplicationGroup().getProfile().setEnglishExamPlannedYear(0);
                    }
                    refreshNextButton();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    public EnglishExamPlanningScreenFragment getParentScreenFragment() {
        return parentScreenFragment;
    }

    /**
     * Must be called before the view is created. The pager adapter in the planning screen calls it
     * each time it hands out this page.
     */
    public void setParentScreenFragment(EnglishExamPlanningScreenFragment parentScreenFragment) {
        this.parentScreenFragment = parentScreenFragment;
    }
}
