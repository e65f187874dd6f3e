/*
 * Runs the graduate-exam planning step as two pages in a ViewPager that only code can move: page 0
 * asks whether an exam is planned, and page 1 collects its month and year. Child pages call back
 * into this fragment with the user's answers. onNavigationNextClicked then checks the profile and
 * either moves to page 1 or hands off to the attached activity. The current page index is saved on
 * the activity whenever a page is selected and restored each time refreshScreen runs.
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

public class GradExamPlanningScreenFragment extends ScreenFragment {
    View rootView;
    /**
     * Kept so that refreshScreen can remove the listener it added last time before adding a new
     * one; without this, each refresh would stack another listener.
     */
    ViewPager.OnPageChangeListener pageChangeListener;
    @BindView(R.id.view_pager)
    NonSwipeableViewPager viewPager;

    /**
     * Page indexes shared by the adapter, the back handling and the next handling; the adapter's
     * getCount of 2 covers exactly these two.
     */
    static final int IS_PLANNED_PAGE_INDEX = 0;
    static final int PLANNED_MONTH_YEAR_PAGE_INDEX = 1;

    /**
     * Created lazily by the adapter and reused across getItem calls.
     */
    IsGradExamPlannedFragment isTestPlannedFragment;
    GradExamPlanMonthYearFragment testPlanMonthYearFragment;

    ExamPlanViewPagerAdapter ExamPlanViewPagerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_grad_exam_planning_screen, container, false);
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
        // Skips the work when called before the view is inflated, since viewPager is bound only in
        // onCreateView.
        if (rootView != null) {
            if (ExamPlanViewPagerAdapter == null) {
                ExamPlanViewPagerAdapter = new ExamPlanViewPagerAdapter(getChildFragmentManager());
            }
            viewPager.setAdapter(ExamPlanViewPagerAdapter);
            viewPager.setOffscreenPageLimit(5);
            // Swiping is off, so pages change only through the checked next and back paths.
            viewPager.setPagingEnabled(false);
            // Restores the page last recorded on the activity.
            viewPager.setCurrentItem(getAttachedQualificationActivity().getLastGradTestPlanningIndex());
            viewPager.removeOnPageChangeListener(pageChangeListener);
            viewPager.addOnPageChangeListener(pageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    getAttachedQualificationActivity().setLastGradTestPlanningIndex(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    void onBackButtonClicked() {
        // Back on page 1 returns to the question page; back on page 0 leaves this screen through
        // the activity; any other index does nothing.
        switch (viewPager.getCurrentItem()) {
            case IS_PLANNED_PAGE_INDEX:
                getAttachedQualificationActivity().onNavigationBackClicked(true);
                break;
            case PLANNED_MONTH_YEAR_PAGE_INDEX:
                viewPager.setCurrentItem(IS_PLANNED_PAGE_INDEX);
                break;
        }
    }

    /**
     * Both answer handlers record that the question was answered before navigating, because the
     * page 0 branch of onNavigationNextClicked refuses to advance otherwise.
     */
    public void onGradTestPlannedNoClicked() {
        getApplicationGroup().getProfile().setUserEnteredGradExamPlannedDecision(true);
        getApplicationGroup().getProfile().setGradTestPlanned(false);
        onNavigationNextClicked();
    }

    public void onGradTestPlannedYesClicked() {
        getApplicationGroup().getProfile().setUserEnteredGradExamPlannedDecision(true);
        getApplicationGroup().getProfile().setGradTestPlanned(true);
        onNavigationNextClicked();
    }

    public void onNavigationNextClicked() {
        if (viewPager.getCurrentItem() == PLANNED_MONTH_YEAR_PAGE_INDEX) {
            // && binds tighter than ||, so this passes when both month and year are set, or when
            // no exam is planned; for example, month 5 with year 0 and planned true shows the
            // toast.
            if (getApplicationGroup().getProfile().getGradTestPlannedYear() != 0 && getApplicationGroup().getProfile().getGradTestPlannedMonth() != 0 ||
                    !getApplicationGroup().getProfile().isGradTestPlanned()) {
                getAttachedQualificationActivity().onNavigationNextClicked(true);
            } else {
                Toast.makeText(attachedQualificationActivity, "Please select planned month and year.", Toast.LENGTH_SHORT).show();
            }
        } else if (viewPager.getCurrentItem() == IS_PLANNED_PAGE_INDEX) {
            if (getApplicationGroup().getProfile().isUserEnteredGradExamPlannedDecision()) {
                // A "no" answer goes straight to the next screen, while a "yes" answer moves on to
                // the month and year page.
                if (!getApplicationGroup().getProfile().isGradTestPlanned()) {
                    getAttachedQualificationActivity().onNavigationNextClicked(true);
                } else {
                    viewPager.setCurrentItem(PLANNED_MONTH_YEAR_PAGE_INDEX);
                }
            } else {
                Toast.makeText(attachedQualificationActivity, "Please answer the question", Toast.LENGTH_SHORT).show();
            }
        }
    }

    class ExamPlanViewPagerAdapter extends FragmentPagerAdapter {

        public ExamPlanViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case IS_PLANNED_PAGE_INDEX:
                    if (isTestPlannedFragment == null) {
                        isTestPlannedFragment = new IsGradExamPlannedFragment();
                    }
                    isTestPlannedFragment.setParentScreenFragment(GradExamPlanningScreenFragment.this);
                    return isTestPlannedFragment;
                case PLANNED_MONTH_YEAR_PAGE_INDEX:
                    if (testPlanMonthYearFragment == null) {
                        testPlanMonthYearFragment = new GradExamPlanMonthYearFragment();
                    }
                    testPlanMonthYearFragment.setParentScreenFragment(GradExamPlanningScreenFragment.this);
                    return testPlanMonthYearFragment;
            }
            return null;
        }

        @Override
        public int getCount() {
            return 2;
        }
    }

}
