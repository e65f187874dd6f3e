/*
 * Lets the user choose the month and year of a planned graduate exam with two spinners, and writes
 * each choice into the profile reached through the parent planning screen. onViewCreated wires the
 * buttons and fills both spinners. It then restores any saved month and year and attaches the
 * selection listeners, and finally shows or hides the Next button. The month is stored as its
 * spinner position (1 to 12) and the year as the calendar year, with 0 meaning not chosen for
 * both. setParentScreenFragment must be called before the view is created, because refreshScreen
 * and the listeners use the parent without a null check.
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

public class GradExamPlanMonthYearFragment extends Fragment {
    View rootView;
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
    @BindView(R.id.img_bottom_brand_image)
    ImageView imgBottomBrandImage;
    @BindView(R.id.rl_next)
    RelativeLayout rlNext;
    @BindView(R.id.tv_bullet_next)
    TextView tvBulletNext;
    /**
     * Index 0 holds the "Month" placeholder, so each month's list position equals its number:
     * January is 1 and December is 12.
     */
    List<String> monthsList;
    /**
     * Index 0 holds the "Year" placeholder, followed by the current year and the next two, so
     * position p stands for currentYear + p - 1.
     */
    List<String> yearList;
    ArrayAdapter<String> yearAdapter;
    /**
     * Read once in addSpinnerAdapters, and the same value that built yearList; the year listener
     * uses it to turn a spinner position back into a year.
     */
    int currentYear;
    ArrayAdapter<String> monthAdapter;
    boolean reportingAllowed;
    private GradExamPlanningScreenFragment parentScreenFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_grad_exam_plan_month_year, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setClickListeners();
        // Adapters must be set before refreshScreen, which walks yearList and calls setSelection
        // on both spinners; in the other order yearList would still be null there.
        addSpinnerAdapters();
        refreshScreen();
        // Runs last so that Next reflects the values restored just above.
        refreshNextButton();
    }

    /**
     * Shows Next only when both the month and the year in the profile are nonzero; any exception
     * along the call chain, such as a missing parent or profile, hides it instead.
     */
    private void refreshNextButton() {
        try {
            if (getParentScreenFragment().getApplicationGroup().getProfile().getGradTestPlannedMonth() != 0 &&
                    getParentScreenFragment().getApplicationGroup().getProfile().getGradTestPlannedYear() != 0) {
                rlNext.setVisibility(View.VISIBLE);
            } else {
                rlNext.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            rlNext.setVisibility(View.GONE);
        }
    }

    private void setClickListeners() {
        imgUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        tvSaveAndExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getParentScreenFragment().getAttachedQualificationActivity().onSaveAndExitClicked();
            }
        });
        // Checks both values again on tap and then lets the parent decide where to go; if either
        // is 0, a toast asks for a selection.
        rlNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getParentScreenFragment().getApplicationGroup().getProfile().getGradTestPlannedMonth() != 0 &&
                        getParentScreenFragment().getApplicationGroup().getProfile().getGradTestPlannedYear() != 0) {
                    getParentScreenFragment().onNavigationNextClicked();
                } else {
                    Toast.makeText(getContext(), "Select planned month and year, please.", Toast.LENGTH_SHORT).show();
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


        currentYear = Calendar.getInstance().get(Calendar.YEAR);

        yearList = new ArrayList<>();
        yearList.add("Year");

        // Only three years are offered, starting with the current one.
        yearList.add(currentYear + "");
        yearList.add(currentYear + 1 + "");
        yearList.add(currentYear + 2 + "");


        yearAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, yearList);
        spinnerYear.setAdapter(yearAdapter);

    }

    private void refreshScreen() {
        reportingAllowed = false;
        // A stored month is used directly as the spinner position, so 3 selects "March"; 0 leaves
        // the placeholder showing.
        if (getParentScreenFragment().getAttachedQualificationActivity().getApplicationGroup().getProfile().getGradTestPlannedMonth() != 0) {
            spinnerMonth.setSelection(getParentScreenFragment().getAttachedQualificationActivity().getApplicationGroup().getProfile().getGradTestPlannedMonth());
        }
        if (getParentScreenFragment().getAttachedQualificationActivity().getApplicationGroup().getProfile().getGradTestPlannedYear() != 0) {
            String year = getParentScreenFragment().getAttachedQualificationActivity().getApplicationGroup().getProfile().getGradTestPlannedYear() + "";
            // Stays 0 when the stored year is not one of the three listed, so the spinner then
            // shows the "Year" placeholder.
            int yearIndex = 0;

            for (int i = 0; i < yearList.size(); i++) {
                if (yearList.get(i).equals(year)) {
                    yearIndex = i;
                    break;
                }
            }
            spinnerYear.setSelection(yearIndex);
        }
        spinnerMonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A call with a null view is skipped entirely, leaving the profile and the Next
                // button untouched.
                if (view != null) {
                    if (position != 0) {
                        // The profile is written and the activity notified only when the month
                        // actually changes, so selecting the already stored value again does not
                        // call onGradTestMonthOrYearSet.
                        if (getParentScreenFragment().getAttachedQualificationActivity().getApplicationGroup().getProfile().getGradTestPlannedMonth() != position) {
                            getParentScreenFragment().getAttachedQualificationActivity().getApplicationGroup().getProfile().setGradTestPlannedMonth(position);
                            getParentScreenFragment().getAttachedQualificationActivity().onGradTestMonthOrYearSet();
                        }
                        spinnerMonth.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.outline_accent_normal));
                    } else {
                        // Picking the placeholder resets the outline and clears the month to 0
                        // without notifying the activity; refreshNextButton then hides Next.
                        spinnerMonth.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.sc_solid_button_outline));
                        getParentScreenFragment().getAttachedQualificationActivity().getApplicationGroup().getProfile().setGradTestPlannedMonth(0);
                    }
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
                        // Converts the position to a year: with currentYear Y, position 1 gives Y
                        // and position 3 gives Y + 2.
                        if (getParentScreenFragment().getAttachedQualificationActivity().getApplicationGroup().getProfile().getGradTestPlannedYear() != currentYear + position - 1) {
                            getParentScreenFragment().getAttachedQualificationActivity().getApplicationGroup().getProfile().setGradTestPlannedYear(currentYear + position - 1);
                            getParentScreenFragment().getAttachedQualificationActivity().onGradTestMonthOrYearSet();
                        }
                        spinnerYear.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.outline_accent_normal));
                    } else {
                        spinnerYear.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.sc_solid_button_outline));
                        // Picking the placeholder clears the year to 0, which hides Next through
                        // the refresh below.
                        getParentScreenFragment().getAttachedQualificationActivity().getApplicationGroup().getProfile().setGradTestPlannedYear(0);
                    }
                    refreshNextButton();

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Returns the planning screen that the pager adapter assigned; it is null until
     * setParentScreenFragment is called.
     */
    public GradExamPlanningScreenFragment getParentScreenFragment() {
        return parentScreenFragment;
    }

    /**
     * Called by the parent's pager adapter each time it hands out this page.
     */
    public void setParentScreenFragment(GradExamPlanningScreenFragment parentScreenFragment) {
        this.parentScreenFragment = parentScreenFragment;
    }


}
