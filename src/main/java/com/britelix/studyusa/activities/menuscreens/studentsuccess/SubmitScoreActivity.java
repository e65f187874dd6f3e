/*
 * Hosts a four-page non-swipeable pager for sharing a score, where the code moves the user between
 * pages in place of swiping. Choosing a course hands it to the score entry page and moves to date
 * selection; setting a date moves to score entry; gotoImageScreen moves to the photo page. Each
 * page change sets a matching app bar subtitle. Leaving through Back asks for confirmation first.
 */
package com.britelix.studyusa.activities.menuscreens.studentsuccess;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.activities.homescreens.HomeActivity;
import com.britelix.studyusa.activities.studycanada.ScoreEntryFragment;
import com.britelix.studyusa.models.Course;
import com.britelix.studyusa.utilities.EECHelper;
import com.britelix.studyusa.views.NonSwipeableViewPager;

public class SubmitScoreActivity extends AppCompatActivity {

    /**
     * Set only by the exit dialog's Yes button; while false, Back shows the dialog instead of
     * closing.
     */
    boolean exitAllowed = false;
    Course selectedCourse;
    ScoreEntryFragment scoreEntryFragment;
    @BindView(R.id.viewPager)
    NonSwipeableViewPager viewPager;
    SuccessPagerAdapter successPagerAdapter;
    private String selectedExamDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_score);
        ButterKnife.bind(this);
        EECHelper.setupDefaultAppbar(this, "Share Your Score", "Select Course");
        setupPager();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.event_menu, menu);
        EECHelper.colorizeMenuIcons(this, menu);
        return true;
    }

    private void setupPager() {
        successPagerAdapter = new SuccessPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(successPagerAdapter);
        // A limit of 4 keeps every page of the pager alive, so the score entry fragment keeps its
        // state while other pages are shown.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setPagingEnabled(false);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Subtitles follow the page order: course, date, score entry (no subtitle) and
                // photos.
                switch (position) {
                    case 0:
                        EECHelper.setupDefaultAppbar(SubmitScoreActivity.this, "Share Your Score", "Select Course");

                        break;
                    case 1:
                        // Reads selectedCourse, which onCourseSelected sets before moving here.
                        EECHelper.setupDefaultAppbar(SubmitScoreActivity.this, "Share Your Score", "When did you appear for " + selectedCourse.getName());
                        break;
                    case 2:
                        EECHelper.setupDefaultAppbar(SubmitScoreActivity.this, "Share Your Score", null);
                        break;
                    case 3:
                        EECHelper.setupDefaultAppbar(SubmitScoreActivity.this, "Share Your Score", "Upload receipt and user photos");
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                // Both menu actions return false after running, so the item is not reported as
                // consumed.
                return false;
            case R.id.menu_home:
                HomeActivity.launchAtTopAndRemoveBackStack(this);
                return false;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public String getSelectedExamDate() {
        return selectedExamDate;
    }

    public void setSelectedExamDate(String selectedExamDate) {
        this.selectedExamDate = selectedExamDate;
        // Storing a date also moves to the score entry page.
        viewPager.setCurrentItem(2);
    }

    public void onCourseSelected(Course course) {
        selectedCourse = course;
        ((ScoreEntryFragment) successPagerAdapter.instantiateItem(viewPager, 2)).resetviewPager(selectedCourse);
        viewPager.setCurrentItem(1);
    }

    class SuccessPagerAdapter extends FragmentPagerAdapter {

        public SuccessPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Position 2 returns one ScoreEntryFragment kept in a field, so the same instance is
         * reused on every call. The course, date and photo pages have no fragment of their own
         * yet, so they are empty.
         */
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 2:
                    if (scoreEntryFragment == null) {
                        scoreEntryFragment = new ScoreEntryFragment();
                    }
                    return scoreEntryFragment;
            }
            return new Fragment();
        }

        @Override
        public int getCount() {
            return 4;
        }
    }

    public void gotoImageScreen() {
        if (viewPager != null) {
            viewPager.setCurrentItem(3);
        }
    }

    public void gotoDateSelection() {
        if (viewPager != null) {
            viewPager.setCurrentItem(1);
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen only after the dialog has allowed it.
        if (exitAllowed) {
            super.onBackPressed();
        } else {
            promptForExitConfirmation();
        }
    }

    private void promptForExitConfirmation() {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        // The flag is set before onBackPressed is called again, so the second call
                        // reaches the normal back handling instead of showing the dialog again.
                        exitAllowed = true;
                        onBackPressed();
                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        //No button clicked
                        dialog.dismiss();
                        break;
                }
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure about exit?").setPositiveButton("Yes, exit!", dialogClickListener)
                .setNegativeButton("No", dialogClickListener).setTitle("Confirm exit");

        builder.show();
    }
}
