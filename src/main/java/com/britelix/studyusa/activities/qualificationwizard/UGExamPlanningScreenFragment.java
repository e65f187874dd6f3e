/*
 * Runs the undergraduate exam-planning step of the qualification wizard as a two-page ViewPager.
 * Page 0 asks whether an exam is planned, and page 1 asks for the month and year. The child pages
 * report the answer through onUGTestPlannedYesClicked or onUGTestPlannedNoClicked, which write it
 * to the profile and then run the same check as Next. That check moves to page 1, passes control
 * to the activity's next step, or shows a toast, depending on the current page and the profile.
 * The shown page index is stored on the activity, so refreshScreen can reopen the same page.
 */
package com.britelix.studyusa.activities.qualificationwizard;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.views.NonSwipeableViewPager;

public class UGExamPlanningScreenFragment extends ScreenFragment {
    @BindView(R.id.view_pager)
    NonSwipeableViewPager viewPager;
    /**
     * Created once, then reused by every refreshScreen call.
     */
    ExamPlanViewPagerAdapter ExamPlanViewPagerAdapter;
    /**
     * Both page fields are filled lazily by the adapter's getItem and then reused, so each page
     * has a single instance.
     */
    IsUGExamPlannedFragment isTestPlannedFragment;
    UGExamPlanMonthYearFragment testPlanMonthYearFragment;
    /**
     * These indices must match the order in which getItem returns pages, and the cases in
     * onBackButtonClicked and onNavigationNextClicked.
     */
    static final int IS_PLANNED_PAGE_INDEX = 0;
    static final int PLANNED_MONTH_YEAR_PAGE_INDEX = 1;



    /**
     * Becomes non-null in onCreateView; refreshScreen tests it to know whether viewPager is bound
     * yet.
     */
    View rootView;
    /**
     * Kept so refreshScreen can detach the listener it added last time before adding a new one.
     */
    ViewPager.OnPageChangeListener pageChangeListener;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_ug_exam_planning_screen, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }



    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshScreen();
    }

    @Override
    void refreshScreen() {
        // Does nothing before onCreateView has inflated and bound the views; otherwise viewPager
        // would be null.
        if (rootView != null) {
            if (ExamPlanViewPagerAdapter == null) {
                ExamPlanViewPagerAdapter = new ExamPlanViewPagerAdapter(getChildFragmentManager());
            }
            viewPager.setAdapter(ExamPlanViewPagerAdapter);
            // A limit of 5 is above the two pages, so both pages stay created while the user moves
            // between them.
            viewPager.setOffscreenPageLimit(5);
            viewPager.setPagingEnabled(false);
            // Restores the page stored on the activity. For example, it reopens page 1 if the user
            // left while picking the month and year.
            viewPager.setCurrentItem(getAttachedQualificationActivity().getLastUGPlanningIndex());
            // Removing the old listener first stops repeated refreshes from stacking listeners.
            viewPager.removeOnPageChangeListener(pageChangeListener);
            viewPager.addOnPageChangeListener(pageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Each newly selected page is saved to the activity; this is the index that
                    // the restore above reads.
                    getAttachedQualificationActivity().setLastUGPlanningIndex(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    void onBackButtonClicked() {
        // On page 0, Back leaves the step through the activity. On page 1 it returns to page 0.
        // Any other index does nothing.
        switch (viewPager.getCurrentItem()) {
            case IS_PLANNED_PAGE_INDEX:
                getAttachedQualificationActivity().onNavigationBackClicked(true);
                break;
            case PLANNED_MONTH_YEAR_PAGE_INDEX:
                viewPager.setCurrentItem(IS_PLANNED_PAGE_INDEX);
                break;
            default:
                break;
        }
    }

    public void onUGTestPlannedNoClicked() {
        // Records that an answer was given, which page 0 requires before moving on. With "No", the
        // Next logic then leaves the step straight away.
        getApplicationGroup().getProfile().setUserEnteredUGExamPlannedDecision(true);
        getApplicationGroup().getProfile().setUndergradTestPlanned(false);
        onNavigationNextClicked();
    }

    public void onUGTestPlannedYesClicked() {
        getApplicationGroup().getProfile().setUserEnteredUGExamPlannedDecision(true);
        // With "Yes", the Next logic called from page 0 opens page 1 instead of leaving the step.
        getApplicationGroup().getProfile().setUndergradTestPlanned(true);
        onNavigationNextClicked();
    }

    public void onNavigationNextClicked() {
        if(viewPager.getCurrentItem() == PLANNED_MONTH_YEAR_PAGE_INDEX) {
            // Because && binds tighter than ||, this reads (year != 0 && month != 0) || not
            // planned. A value of 0 counts as not chosen. So with a plan, a year set and month 0,
            // it shows the toast; with no plan, it moves on.
            if (getApplicationGroup().getProfile().getUndergradTestPlannedYear() != 0 &&
                    getApplicationGroup().getProfile().getUndergradTestPlannedMonth() != 0 ||
                    !getApplicationGroup().getProfile().isUndergradTestPlanned()) {
                getAttachedQualificationActivity().onNavigationNextClicked(true);
            } else {
                //select month year message
                Toast.makeText(attachedQualificationActivity,"Please select planned month and year.", Toast.LENGTH_SHORT).show();
            }
        } else if (viewPager.getCurrentItem() == IS_PLANNED_PAGE_INDEX) {
            // Nothing moves until an answer is recorded. Then "not planned" leaves the step and
            // "planned" opens the month/year page.
            if (getApplicationGroup().getProfile().isUserEnteredUGExamPlannedDecision()) {
                if (!getApplicationGroup().getProfile().isUndergradTestPlanned()) {
                    getAttachedQualificationActivity().onNavigationNextClicked(true);
                } else {
                    viewPager.setCurrentItem(PLANNED_MONTH_YEAR_PAGE_INDEX);
                }

            } else {
                // answer the question
                Toast.makeText(attachedQualificationActivity,"Please answer the question", Toast.LENGTH_SHORT).show();

            }
        }
    }


    class ExamPlanViewPagerAdapter extends FragmentPagerAdapter {

        public ExamPlanViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Stays null for any position other than the two page indices; getCount of 2 keeps the
            // pager from asking for others.
            Fragment fragment = null;
            switch (position) {
                case IS_PLANNED_PAGE_INDEX: {
                    if (isTestPlannedFragment == null) {
                        isTestPlannedFragment = new IsUGExamPlannedFragment();
                    }
                    // The parent is set on every call, including for a reused instance, so the
                    // page always refers back to this fragment.
                    isTestPlannedFragment.setParentScreenFragment(UGExamPlanningScreenFragment.this);
                    fragment = isTestPlannedFragment;
                    break;
                } case PLANNED_MONTH_YEAR_PAGE_INDEX: {
                    if (testPlanMonthYearFragment ==null) {
                        testPlanMonthYearFragment = new UGExamPlanMonthYearFragment();
                    }
                    testPlanMonthYearFragment.setParentScreenFragment(UGExamPlanningScreenFragment.this);
                    fragment = testPlanMonthYearFragment;
                    break;
                }
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 2; //planned decision screen and planned month/year screen
        }
    }
}
