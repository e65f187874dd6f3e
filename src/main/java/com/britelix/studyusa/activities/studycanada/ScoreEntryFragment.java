/*
 * Hosts a non-swipeable pager that steps through one score-entry page per section of a selected
 * Course, plus one extra page at position 0. resetviewPager stores the course and installs a
 * freshly built adapter. The Next and Back handlers move the pager one page at a time, and at
 * either end they hand control to the host activity. Once its view exists, the instance registers
 * itself in a static field so other code can reach the current fragment.
 */
package com.britelix.studyusa.activities.studycanada;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.activities.menuscreens.studentsuccess.SingleSectionScoreFragment;
import com.britelix.studyusa.activities.menuscreens.studentsuccess.SubmitScoreActivity;
import com.britelix.studyusa.models.Course;
import com.britelix.studyusa.views.NonSwipeableViewPager;

public class ScoreEntryFragment extends Fragment {


    /**
     * Set in onViewCreated to the most recently created instance; nothing here clears it.
     */
    public static ScoreEntryFragment activeFragment;
    PagerAdapter adapter;
    @BindView(R.id.view_pager)
    NonSwipeableViewPager viewPager;

    private Course selectedCourse;

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_score_entry, container, false);
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);


        activeFragment = this;
    }

    /**
     * The course is always stored, but the pager changes only once the view exists. A null course
     * moves the host activity's own pager back to item 0 instead of rebuilding this one.
     */
    public void resetviewPager(Course course) {
        setSelectedCourse(course);

        if (getView() != null) {
            if (selectedCourse == null) {
                ((IELTSScoreActivity) getActivity()).viewPager.setCurrentItem(0);
            } else {
                adapter = null;
                // A new adapter is built for each course so that getCount reflects that course's
                // section list.
                adapter = new PagerAdapter(getChildFragmentManager());
                viewPager.setPagingEnabled(false);
                viewPager.setAdapter(adapter);
            }
        }
    }

    public void onNextButtonClicked() {
        // With 3 sections the count is 4 (pages 0 to 3): pages 0, 1 and 2 advance, and page 3
        // sends the host to the image screen.
        if (viewPager.getCurrentItem() < selectedCourse.getCourseScoreSections().size()) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        } else {
            ((SubmitScoreActivity) getActivity()).gotoImageScreen();
        }
    }


    public void onBackButtonClicked() {
        // Back from page 0 leaves the pager and returns to the date selection step.
        if (viewPager.getCurrentItem() != 0) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
        } else {
            ((SubmitScoreActivity) getActivity()).gotoDateSelection();
        }
    }


    class PagerAdapter extends FragmentStatePagerAdapter {

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions are shifted down by one, so page 0 gets -1 and page n gets section index
            // n-1.
            return SingleSectionScoreFragment.newInstance(position - 1);
        }

        @Override
        public int getCount() {
            // One more than the number of sections, to account for the extra page at position 0.
            return selectedCourse.getCourseScoreSections().size() + 1;
        }

    }

    public Course getSelectedCourse() {
        return selectedCourse;
    }

    private void setSelectedCourse(Course selectedCourse) {
        this.selectedCourse = selectedCourse;
    }

}
