/*
 * Runs the IELTS step of the qualification wizard as a two-page pager that the user cannot swipe:
 * a score input page, then a question about whether each section score is valid. The attached
 * activity stores the current page index, and refreshScreen restores it from there. Next checks
 * the shared profile before moving forward and hands off to the activity after the last page. Back
 * on the first page hands off to the activity. The adapter creates each child page once, caches it
 * in a field and gives it this fragment as its parent.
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

public class IELTSScreenFragment extends ScreenFragment {

    /**
     * These indices are used both by the adapter's getItem switch and by the navigation methods,
     * so they must stay in step with the page order.
     */
    static final int SCORE_PAGE_INDEX = 0;
    static final int IS_VALID_SECTION_PAGE_INDEX = 1;

    /**
     * Created lazily in refreshScreen and then reused, so repeated refreshes keep the same adapter
     * and its cached pages.
     */
    IELTSViewPagerAdapter IELTSViewPagerAdapter;
    @BindView(R.id.view_pager)
    NonSwipeableViewPager viewPager;

    View rootView;
    ViewPager.OnPageChangeListener pageChangeListener;
    IsEnglishExamPlannedFragment isEnglishExamPlannedFragment;
    EnglishExamPlanMonthYearFragment englishExamPlanMonthYearFragment;
    TakenEnglishExamSelectionFragment takenEnglishExamSelectionFragment;
    IELTSHasValidSectionScoreFragment ieltsHasValidSectionScoreFragment;
    IELTSScoreInputFragment ieltsScoreInputFragment;

    //region Life Cycle Methods
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field because refreshScreen uses a non-null rootView to tell whether the view
        // exists yet.
        rootView = inflater.inflate(R.layout.fragment_ielts_screen, container, false);
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshScreen();
    }

    //endregion

    @Override
    void refreshScreen() {

        // refreshScreen can be called before onCreateView or after the view is gone; in that case
        // it does nothing.
        if (rootView != null) {

            if (this.IELTSViewPagerAdapter == null)
                this.IELTSViewPagerAdapter = new IELTSViewPagerAdapter(getChildFragmentManager());

            viewPager.setAdapter(IELTSViewPagerAdapter);
            // With only two pages, a limit of 5 keeps both child fragments alive instead of
            // letting the pager destroy the one off screen.
            viewPager.setOffscreenPageLimit(5);
            viewPager.setPagingEnabled(false);
            // The adapter has to be set first for this to select a page. ViewPager clamps the
            // stored index to the valid range, so for example a stored 3 lands on page 1.
            viewPager.setCurrentItem(getAttachedQualificationActivity().getLastEnglishPlanningIndex());

            // The previous listener is removed before a new one is added, so repeated refreshes do
            // not stack listeners that all write the same index.
            viewPager.removeOnPageChangeListener(pageChangeListener);
            viewPager.addOnPageChangeListener(pageChangeListener = new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Each page change is written back to the activity, so the next refresh,
                    // including one after the view is recreated, reopens the same page.
                    getAttachedQualificationActivity().setLastEnglishPlanningIndex(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
    }

    //region Navigation Events
    void onBackButtonClicked() {

        // Back on the section page steps to the score page, and back on the score page leaves the
        // IELTS screen through the activity; any other index does nothing.
        switch (viewPager.getCurrentItem()) {

            case SCORE_PAGE_INDEX:
                getAttachedQualificationActivity().onNavigationBackClicked(true);
                break;
            case IS_VALID_SECTION_PAGE_INDEX:
                viewPager.setCurrentItem(SCORE_PAGE_INDEX);
                break;
        }

    }

    public void onNavigationNextClicked() {

        // On the score page, Next goes on only once the profile holds a non-null IELTS score. On
        // the section page, it goes on only once the user has answered the question, and then it
        // passes control to the activity. Otherwise a short toast is shown.
        if (viewPager.getCurrentItem() == SCORE_PAGE_INDEX) {

            if (getApplicationGroup().getProfile().getIeltsScore() != null)
                viewPager.setCurrentItem(IS_VALID_SECTION_PAGE_INDEX);
            else
                Toast.makeText(attachedQualificationActivity, "Please Select The Score", Toast.LENGTH_SHORT).show();
        }
        else if (viewPager.getCurrentItem() == IS_VALID_SECTION_PAGE_INDEX) {

            if (getApplicationGroup().getProfile().isUserEnteredIELTSSectionScoreValid())
                getAttachedQualificationActivity().onNavigationNextClicked(true);
            else
                Toast.makeText(attachedQualificationActivity, "Please answer the question", Toast.LENGTH_SHORT).show();
        }
    }

    //endregion

    //region Button Events

    public void onBtnIELTSPlannedYesClicked() {
    }

    public void onBtnIELTSPlannedNoClicked() {
    }

    public void onBtnIELTSTakenYesClicked() {
        // The taken-exam handlers record both that a decision was made and what it was, then run
        // the same Next logic, which acts on whichever page is current.
        getApplicationGroup().getProfile().setUserEnteredTakenEnglishExamDecision(true);
        getApplicationGroup().getProfile().setIeltsTaken(true);

        onNavigationNextClicked();
    }

    public void onBtnIELTSTakenNoClicked() {
        getApplicationGroup().getProfile().setUserEnteredTakenEnglishExamDecision(true);
        getApplicationGroup().getProfile().setIeltsTaken(false);

        onNavigationNextClicked();
    }

    public void onBtnValidSectionYesClicked() {
        // The answered flag is set before Next runs, so on the section page the check passes at
        // once and the wizard moves on through the activity. On the score page, Next would instead
        // look at the score.
        getApplicationGroup().getProfile().setUserEnteredIELTSSectionScoreValid(true);
        getApplicationGroup().getProfile().setIeltsEachSectionScoreValid(true);

        onNavigationNextClicked();
    }

    public void onBtnValidSectionNoClicked() {
        getApplicationGroup().getProfile().setUserEnteredIELTSSectionScoreValid(true);
        getApplicationGroup().getProfile().setIeltsEachSectionScoreValid(false);

        onNavigationNextClicked();
    }

    //endregion

    //region Adapters
    class IELTSViewPagerAdapter extends FragmentPagerAdapter {

        /**
         * Built on the child fragment manager, so the pages belong to this fragment and not to the
         * activity.
         */
        public IELTSViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Must match the number of cases handled in getItem.
            return 2;
        }

        @Override
        public Fragment getItem(int position) {

            // FragmentPagerAdapter calls getItem only when it does not already hold a fragment for
            // the position. The cached fields still get their parent set again on every call, so a
            // reused instance never points at a stale parent. The default null is never reached
            // while getCount stays 2.
            switch(position) {

                case SCORE_PAGE_INDEX:
                    if(ieltsScoreInputFragment == null)
                        ieltsScoreInputFragment = new IELTSScoreInputFragment();

                    ieltsScoreInputFragment.setParentScreenFragment(IELTSScreenFragment.this);
                    return ieltsScoreInputFragment;

                case IS_VALID_SECTION_PAGE_INDEX:
                    if (ieltsHasValidSectionScoreFragment == null)
                        ieltsHasValidSectionScoreFragment = new IELTSHasValidSectionScoreFragment();

                    ieltsHasValidSectionScoreFragment.setParentScreenFragment(IELTSScreenFragment.this);
                    return ieltsHasValidSectionScoreFragment;

                default:
                    return null;
            }
        }

    }
    //endregion
}
