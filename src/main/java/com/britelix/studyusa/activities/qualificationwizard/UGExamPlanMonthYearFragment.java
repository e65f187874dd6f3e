/*
 * Lets the user pick the month and year of a planned undergraduate test with two spinners, inside
 * a parent UGExamPlanningScreenFragment. The spinners use a placeholder at position 0. Months sit
 * at positions 1 to 12, and the years are the current one plus the next two. The profile stores 0
 * for "not chosen". A real pick is written straight to the profile, reached through the parent's
 * attached activity, and then reported with onUGTestMonthOrYearSet. The parent must be set through
 * setParentScreenFragment before onViewCreated runs. That method fills the adapters, restores
 * saved picks and only then attaches the selection listeners. Next appears only when both month
 * and year are nonzero.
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

public class UGExamPlanMonthYearFragment extends Fragment {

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
    @BindView(R.id.tv_static_bottom)
    TextView tvStaticBottom;
    @BindView(R.id.spinner_month)
    AppCompatSpinner spinnerMonth;
    @BindView(R.id.spinner_year)
    AppCompatSpinner spinnerYear;
    @BindView(R.id.ll_footer)
    LinearLayout llFooter;
    @BindView(R.id.rl_footer)
    RelativeLayout rlFooter;
    @BindView(R.id.img_bottom_brand_image)
    ImageView imgBottomBrandImage;
    @BindView(R.id.rl_next)
    RelativeLayout rlNext;
    @BindView(R.id.tv_bullet_next)
    TextView tvBulletNext;

    /**
     * Stays null until setParentScreenFragment is called. refreshScreen and the click handlers
     * dereference it without a check, so it must be set before the view is created.
     */
    private UGExamPlanningScreenFragment parentScreenFragment;
    View rootView;
    ArrayAdapter<String> monthAdapter;
    ArrayAdapter<String> yearAdapter;
    List<String> monthsList;
    List<String> yearList;
    /**
     * Captured when the year adapter is built. The year listener uses it to turn a spinner
     * position back into a calendar year.
     */
    int currentYear;
    boolean reportingAllowed;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_ug_exam_plan_month_year, container, false);

        // Binding happens at inflation time, so every field is ready before onViewCreated runs.
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setClickListeners();
        // The adapters must be filled before refreshScreen, because refreshScreen searches
        // yearList and calls setSelection on both spinners.
        addSpinnerAdapters();

        refreshScreen();
        refreshNextButton();
    }

    private void refreshNextButton() {
        // Any exception while reaching the profile, such as a missing parent, hides Next instead
        // of crashing the screen.
        try {
            // Both values must be nonzero. With a month picked but the year still at 0, Next stays
            // GONE.
            if (getParentScreenFragment().getApplicationGroup().getProfile().getUndergradTestPlannedMonth() != 0 && getParentScreenFragment().getApplicationGroup().getProfile().getUndergradTestPlannedYear() != 0) {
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
            public void onClick(View view) {
                // The up arrow goes through the host activity's back handling, not through the
                // parent fragment.
                getActivity().onBackPressed();
            }
        });

        tvSaveAndExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getParentScreenFragment().getAttachedQualificationActivity().onSaveAndExitClicked();
            }
        });

        rlNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rechecks both values at click time. It advances the parent only when both are
                // set, and otherwise shows a short toast.
                if (getParentScreenFragment().getApplicationGroup().getProfile().getUndergradTestPlannedMonth() != 0 && getParentScreenFragment().getApplicationGroup().getProfile().getUndergradTestPlannedYear() != 0) {
                    getParentScreenFragment().onNavigationNextClicked();
                } else {
                    Toast.makeText(getContext(), "Select planned month and year, please.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        imgBottomBrandImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    private void addSpinnerAdapters() {
        // month adapter
        monthsList = new ArrayList<>();
        // The placeholder takes index 0, so each month's position equals its number, for example
        // March at 3. That lets the listener store the position as the month.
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

        // year adapter
        currentYear = Calendar.getInstance().get(Calendar.YEAR);

        // Position 0 is a placeholder, and positions 1 to 3 are currentYear to currentYear+2. For
        // a current year Y, position 2 is Y+1, and the listener computes Y + 2 - 1.
        yearList = new ArrayList<>();
        yearList.add("Year");
        yearList.add("" + currentYear);
        yearList.add("" + (currentYear + 1));
        yearList.add("" + (currentYear + 2));

        yearAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, yearList);
        spinnerYear.setAdapter(yearAdapter);
    }

    /**
     * Restores the saved month and year into the spinners and then attaches the listeners, so the
     * restore runs before any listener exists.
     */
    private void refreshScreen() {
        reportingAllowed = false;

        if (getParentScreenFragment().getAttachedQualificationActivity().getApplicationGroup().getProfile().getUndergradTestPlannedMonth() != 0) {
            // The stored month is 1 to 12, which is also its spinner position, so no lookup is
            // needed.
            spinnerMonth.setSelection(getParentScreenFragment().getAttachedQualificationActivity().getApplicationGroup().getProfile().getUndergradTestPlannedMonth());
        }

        if (getParentScreenFragment().getAttachedQualificationActivity().getApplicationGroup().getProfile().getUndergradTestPlannedYear() != 0) {
            // select year by iterating
            String plannedYear = "" + getParentScreenFragment().getAttachedQualificationActivity().getApplicationGroup().getProfile().getUndergradTestPlannedYear();
            int index = 0;

            for (int i = 0; i < yearList.size(); i++) {
                String yearText = yearList.get(i);
                if (yearText.equals(plannedYear)) {
                    index = i;
                    break;
                }
            }

            spinnerYear.setSelection(index);
        }

        spinnerMonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Ignores selection callbacks that arrive without an item view.
                if (view != null) {
                    // See which item was selected
                    if (position != 0) {
                        // Writes and notifies only when the value changes. A callback for the
                        // month already stored, such as the one after the restore, triggers no new
                        // onUGTestMonthOrYearSet.
                        if (getParentScreenFragment().getAttachedQualificationActivity().getApplicationGroup().getProfile().getUndergradTestPlannedMonth() != position) {
                            getParentScreenFragment().getAttachedQualificationActivity().getApplicationGroup().getProfile().setUndergradTestPlannedMonth(position);

                            getParentScreenFragment().getAttachedQualificationActivity().onUGTestMonthOrYearSet();
                        }

                        // The background drawable marks whether the spinner holds a real pick or
                        // the placeholder.
                        spinnerMonth.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.outline_accent_normal));
                    } else {
                        spinnerMonth.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.sc_solid_button_outline));

                        // Choosing the placeholder resets the month to 0, and refreshNextButton
                        // then hides Next. The activity is not notified of this reset.
                        getParentScreenFragment().getAttachedQualificationActivity().getApplicationGroup().getProfile().setUndergradTestPlannedMonth(0);
                    }

                    refreshNextButton();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spinnerYear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if (view != null) {
                    // See which item was selected
                    if (position != 0) {
                        // Position p means year currentYear + p - 1. The stored year is compared
                        // with that value, so it is rewritten only when the pick differs.
                        if (getParentScreenFragment().getAttachedQualificationActivity().getApplicationGroup().getProfile().getUndergradTestPlannedYear() != (currentYear + position - 1)) {
                            getParentScreenFragment().getAttachedQualificationActivity().getApplicationGroup().getProfile().setUndergradTestPlannedYear(currentYear + position - 1);

                            getParentScreenFragment().getAttachedQualificationActivity().onUGTestMonthOrYearSet();
                        }

                        spinnerYear.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.outline_accent_normal));
                    } else {
                        spinnerYear.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.sc_solid_button_outline));

                        // The year placeholder clears the stored year to 0, the same "unset" value
                        // refreshNextButton tests.
                        getParentScreenFragment().getAttachedQualificationActivity().getApplicationGroup().getProfile().setUndergradTestPlannedYear(0);
                    }

                    refreshNextButton();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Returns null until a parent has been supplied.
     */
    public UGExamPlanningScreenFragment getParentScreenFragment() {
        return parentScreenFragment;
    }

    /**
     * Must be called before the fragment's view is created, because onViewCreated reads the
     * profile through this parent.
     */
    public void setParentScreenFragment(UGExamPlanningScreenFragment parentScreenFragment) {
        this.parentScreenFragment = parentScreenFragment;
    }

}
