/*
 * Hosts the English exam planning step as a two-page pager that cannot be swiped: page 0 asks
 * whether an exam is planned, and page 1 asks for its month and year. The child pages call back
 * into this screen, which writes the answer to the profile and decides whether to move to page 1
 * or hand control to the attached qualification activity. The selected page index is saved on that
 * activity and restored on each refreshScreen, so coming back to this screen reopens the last
 * page. Each child page is created once and kept in a field.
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

public class EnglishExamPlanningScreenFragment extends ScreenFragment {

    /**
     * Cached page instances, created the first time the adapter asks for them.
     */
    IsEnglishExamPlannedFragment isEnglishExamPlannedFragment;
    EnglishExamPlanMonthYearFragment englishExamPlanMonthYearFragment;
    ExamPlanViewPagerAdapter ExamPlanViewPagerAdapter;
    @BindView(R.id.view_pager)
    NonSwipeableViewPager viewPager;
    /**
     * These are the pager positions, and getCount must stay in step with them.
     */
    static final int IS_PLANNED_PAGE_INDEX = 0;
    static final int PLANNED_MONTH_YEAR_PAGE_INDEX = 1;
    View rootView;
    /**
     * Kept so that refreshScreen can remove the previous listener before adding a new one.
     */
    ViewPager.OnPageChangeListener pageChangeListener;

    public EnglishExamPlanningScreenFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_english_exam_planning_screen, container, false);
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
        // Does nothing until the view exists, because viewPager is bound only in onCreateView.
        if (rootView != null) {
            if (ExamPlanViewPagerAdapter == null) {
                ExamPlanViewPagerAdapter = new ExamPlanViewPagerAdapter(getChildFragmentManager());
            }
            viewPager.setAdapter(ExamPlanViewPagerAdapter);
            // The limit exceeds the two pages, so both stay alive and page 1 keeps its spinner
            // state when the user goes back to page 0.
            viewPager.setOffscreenPageLimit(5);
            viewPager.setPagingEnabled(false);
            // Restores the index that the listener below saved on an earlier visit.
            viewPager.setCurrentItem(getAttachedQualificationActivity().getLastEnglishPlanningIndex());
            // Removing the old listener keeps repeated refreshes from stacking up listeners that
            // would each save the index.
            if (pageChangeListener != null) {
                viewPager.removeOnPageChangeListener(pageChangeListener);
            }
            pageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Every page change is recorded on the activity, including the changes made by
                    // the back and next handling.
                    getAttachedQualificationActivity().setLastEnglishPlanningIndex(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            };
            viewPager.addOnPageChangeListener(pageChangeListener);
        }
    }

    void onBackButtonClicked() {
        // On page 1, back returns to the question page; only on page 0 does back leave this screen
        // through the activity.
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

    public void onBtnExamPlannedNoClicked() {
        // Both buttons record that the question was answered before moving on. The Yes/No value
        // then decides the route in onNavigationNextClicked.
        getApplicationGroup().getProfile().setUserEnteredEnglishExamPlannedDecision(true);
        getApplicationGroup().getProfile().setEnglishExamPlanned(false);
        onNavigationNextClicked();
    }


    public void onBtnExamPlannedYesClicked() {
        getApplicationGroup().getProfile().setUserEnteredEnglishExamPlannedDecision(true);
        getApplicationGroup().getProfile().setEnglishExamPlanned(true);
        onNavigationNextClicked();
    }

    public void onNavigationNextClicked() {
        if (viewPager.getCurrentItem() == PLANNED_MONTH_YEAR_PAGE_INDEX) {
            // The condition groups as (year set and month set) or no exam planned. For example,
            // planned with month 5 and year 0 shows the toast, while not planned advances whatever
            // the month and year are.
            if ((getApplicationGroup().getProfile().getEnglishExamPlannedYear()!=0) && (getApplicationGroup().getProfile().getEnglishExamPlannedMonth()!=0) || !getApplicationGroup().getProfile().isEnglishExamPlanned()) {
                getAttachedQualificationActivity().onNavigationNextClicked(true);
            } else {
                Toast.makeText(attachedQualificationActivity, "Please select planned month and year.", Toast.LENGTH_SHORT).show();
            }
        } else if (viewPager.getCurrentItem() == IS_PLANNED_PAGE_INDEX) {
            // Page 0 refuses to advance until an answer is recorded. "No" leaves the step, and
            // "Yes" opens page 1.
            if(getApplicationGroup().getProfile().isUserEnteredEnglishExamPlannedDecision()){
                if ((!getApplicationGroup().getProfile().isEnglishExamPlanned())) {
                    getAttachedQualificationActivity().onNavigationNextClicked(true);
                } else {
                    viewPager.setCurrentItem(PLANNED_MONTH_YEAR_PAGE_INDEX);
                }
            }
            else {
                Toast.makeText(attachedQualificationActivity, "Please answer the question", Toast.LENGTH_SHORT).show();
            }
        }
    }

    class ExamPlanViewPagerAdapter extends FragmentPagerAdapter {

        public ExamPlanViewPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        /**
         * A FragmentManager keeps the pages it has already added, so this runs only when a page is
         * first needed. The cached fragment is reused, and its back-reference is reset to this
         * screen each time.
         */
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case IS_PLANNED_PAGE_INDEX:
                    if (isEnglishExamPlannedFragment == null) {
                        isEnglishExamPlannedFragment = new IsEnglishExamPlannedFragment();
                    }
                    isEnglishExamPlannedFragment.setParentScreenFragment(EnglishExamPlanningScreenFragment.this);
                    return isEnglishExamPlannedFragment;
                case PLANNED_MONTH_YEAR_PAGE_INDEX:
                    if (englishExamPlanMonthYearFragment == null) {
                        englishExamPlanMonthYearFragment = new EnglishExamPlanMonthYearFragment();
                    }
                    englishExamPlanMonthYearFragment.setParentScreenFragment(EnglishExamPlanningScreenFragment.this);
                    return englishExamPlanMonthYearFragment;
                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            // Must equal the number of index constants handled in getItem, because any other
            // position returns null.
            return 2;
        }
    }
}
