/*
 * Hosts the backlog question as a two-page pager with swiping turned off: page 0 asks yes or no
 * and page 1 asks for the count. It also routes the child pages' answers and the back and next
 * actions. The child fragments call onBtnNoClicked, onBtnYesClicked, onBacklogCountSelected and
 * onNavigationNextClicked. These write to the profile through the attached qualification activity
 * and then either change page or tell the activity to move on. yesSelected is the state shared
 * between the pages, and both this class and BacklogHomeFragment read it.
 */
package com.britelix.studyusa.activities.qualificationwizard;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.views.NonSwipeableViewPager;

/*
Backlog question.
2 sub-question screens are here:
1) Yes/no page
2) Backlog count page

 */
public class BacklogScreenFragment extends ScreenFragment {

    View rootView;
    /**
     * Rebuilt on each refreshScreen call; the page fragments it returns are cached in the two
     * fields below.
     */
    BacklogViewPagerAdapter backlogViewPagerAdapter;
    @BindView(R.id.view_pager)
    NonSwipeableViewPager viewPager;

    BacklogHomeFragment backlogHomeFragment;
    BacklogCountFragment backlogCountFragment;

    // True once Yes is pressed and until No is pressed, so a count of 0 after Yes still shows page 1.
    boolean yesSelected;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_backlog_screen, container, false);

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

        // rootView is null until onCreateView runs, so a refreshScreen call before then does
        // nothing instead of reaching the still unbound viewPager.
        if (rootView != null) {
            backlogViewPagerAdapter = new BacklogViewPagerAdapter(getChildFragmentManager());
            viewPager.setAdapter(backlogViewPagerAdapter);
            // With paging disabled, the page changes only through the setCurrentItem calls in this
            // class.
            viewPager.setPagingEnabled(false);
        }
    }

    /**
     * Back on the count page returns to the yes or no page; on the first page it leaves the
     * question through the activity.
     */
    void onBackButtonClicked() {

        if (viewPager.getCurrentItem() == 0) {

            getAttachedQualificationActivity().onNavigationBackClicked(true);

        } else {

            viewPager.setCurrentItem(0);
        }
    }

    class BacklogViewPagerAdapter extends FragmentPagerAdapter {

        public BacklogViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            switch (position) {

                case 0:
                    // Each page is created once and then reused. The parent is set again on every
                    // request, so a reused page always points at this screen.
                    if (backlogHomeFragment == null) {
                        backlogHomeFragment = new BacklogHomeFragment();
                    }

                    backlogHomeFragment.setParentScreenFragment(BacklogScreenFragment.this);
                    return backlogHomeFragment;

                case 1:
                    if (backlogCountFragment == null) {
                        backlogCountFragment = new BacklogCountFragment();
                    }

                    backlogCountFragment.setParentScreenFragment(BacklogScreenFragment.this);
                    return backlogCountFragment;

                default:

                    // Not reached while getCount returns 2, since the pager asks only for
                    // positions 0 and 1.
                    return null;
            }
        }

        @Override
        public int getCount() {
            return 2;
        }
    }


    /**
     * No stores a count of 0 and skips the count page, moving the wizard straight on.
     */
    public void onBtnNoClicked() {

        yesSelected = false;
        getAttachedQualificationActivity().onBacklogSelected(0);

        getAttachedQualificationActivity().onNavigationNextClicked(true);
    }

    /**
     * Yes records that a decision was made but stores no count; the count arrives later through
     * onBacklogCountSelected.
     */
    public void onBtnYesClicked() {

        yesSelected = true;
        getAttachedQualificationActivity().getApplicationGroup().getProfile().setUserEnteredBacklogDecision(true);
        viewPager.setCurrentItem(1);
    }

    public void onBacklogCountSelected(int backlogCount) {

        // The count goes to the activity before the Next check runs, so the page 1 branch sees it.
        // A count of 0 reaching that check shows the reminder toast instead of advancing.
        getAttachedQualificationActivity().onBacklogSelected(backlogCount);

        onNavigationNextClicked();
    }

    /**
     * On page 0, a recorded count of 0 without Yes leaves the question, otherwise page 1 shows. On
     * page 1, a count of 0 is treated as no choice made. For example, Yes and then 3 stores 3, and
     * since 3 is not 0 the wizard advances.
     */
    public void onNavigationNextClicked() {

        if (viewPager.getCurrentItem() == 0) {

            if (getApplicationGroup().getProfile().isUserEnteredBacklogDecision()) {

                if (getApplicationGroup().getProfile().getBacklogsCount() == 0 && !yesSelected) {

                    getAttachedQualificationActivity().onNavigationNextClicked(true);

                } else {

                    viewPager.setCurrentItem(1);
                }

            } else {
                Toast.makeText(attachedQualificationActivity, "Please select your answer", Toast.LENGTH_SHORT).show();
            }

        } else {

            if (getApplicationGroup().getProfile().getBacklogsCount() == 0) {

                Toast.makeText(attachedQualificationActivity, "Please select your answer", Toast.LENGTH_SHORT).show();

            } else {

                getAttachedQualificationActivity().onNavigationNextClicked(true);
            }
        }
    }
}
