/*
 * Runs a three-step IELTS flow in a pager with paging turned off, so pages change only when code
 * calls setCurrentItem, either from gotoDateSelection here or from the fragments' own buttons. The
 * inner adapter builds page 0 as the yes/no question, page 1 as score entry and page 2 as the
 * planned date, and caches each fragment in this activity's fields. Each page change retitles the
 * app bar. Every back navigation, including the toolbar up arrow, passes through a confirmation
 * dialog before the activity may finish.
 */
package com.britelix.studyusa.activities.studycanada;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.activities.homescreens.HomeActivity;
import com.britelix.studyusa.utilities.EECHelper;
import com.britelix.studyusa.views.NonSwipeableViewPager;

public class IELTSScoreActivity extends AppCompatActivity {
    @BindView(R.id.viewPager)
    NonSwipeableViewPager viewPager;

    //region Fragments
    IELTSDateFragment ieltsDateFragment;
    /**
     * These stay null until SuccessPagerAdapter.getItem first asks for their position, then hold
     * the one instance the pager uses.
     */
    IELTSScoreFragment ieltsScoreFragment;
    ScoreEntryFragment scoreEntryFragment;
    //endregion
    SuccessPagerAdapter successPagerAdapter;

    /**
     * Starts false so the first back press opens the dialog instead of leaving; once Yes sets it,
     * it is never reset, so later back presses in this instance leave without asking.
     */
    boolean exitAllowed = false;

    /**
     * Public so hosted fragments can read it through the activity; IELTSsinglesectionscoreFragment
     * checks it for null before loading its section.
     */
    public String selectedCourse = "IELTS";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ieltsscore);
        ButterKnife.bind(this);

        // Page 0's title is set here because the page-change listener reports only later
        // selections, not the page shown at start.
        EECHelper.setupDefaultAppbar(this, "IELTS?", null);
        setupPager();

    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater inflater = getMenuInflater();

        inflater.inflate(R.menu.event_menu, menu);
        EECHelper.colorizeMenuIcons(this, menu);


        return true;
    }


    private void setupPager() {
        successPagerAdapter = new SuccessPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(successPagerAdapter);
        // With three pages, a limit of 3 keeps every created page alive, so moving between pages
        // does not rebuild their views.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setPagingEnabled(false);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Titles follow adapter order: 0 the yes/no question, 1 score entry, 2 the planned
                // date; any other position leaves the title as it was.
                switch (position) {
                    case 0: {
                        EECHelper.setupDefaultAppbar(IELTSScoreActivity.this, "IELTS?", null);
                        break;
                    }
                    case 1: {
                        EECHelper.setupDefaultAppbar(IELTSScoreActivity.this, "What's Your IELTS Score", null);
                        break;
                    }
                    case 2: {
                        EECHelper.setupDefaultAppbar(IELTSScoreActivity.this, "Planned Date For IELTS", null);
                        break;
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        switch (item.getItemId()) {
            case android.R.id.home: {
                // Sending the up arrow through onBackPressed makes it share the exit confirmation.
                onBackPressed();
                return false;
            }
            case R.id.menu_home: {
                // Goes straight to the home screen, skipping the exit confirmation.
                HomeActivity.launchAtTopAndRemoveBackStack(this);
                break;
            }
            default:
                return super.onOptionsItemSelected(item);
        }


        return false;
    }

    public void gotoImageScreen() {

        if (viewPager!=null){
            viewPager.setCurrentItem(3);
        }


    }

    public void gotoDateSelection() {

        // The null check covers calls made before ButterKnife.bind has filled viewPager in
        // onCreate.
        if (viewPager!=null){
            viewPager.setCurrentItem(2);
        }


    }


    @Override
    public void onBackPressed() {

        if (exitAllowed) {
            super.onBackPressed();

        } else {
            promptForExitConfirmation();
        }

    }

    private void promptForExitConfirmation() {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener()
        {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which){
                    case DialogInterface.BUTTON_POSITIVE:

                        //Yes button clicked
                        exitAllowed = true;
                        // Called again after the flag is set, so this second pass takes the super
                        // branch and performs the real back navigation.
                        onBackPressed();

                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        dialog.dismiss();
                        break;


                }
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(IELTSScoreActivity.this);
        builder.setMessage("Are you sure about exit?").setPositiveButton("Yes, exit!", dialogClickListener)
                .setNegativeButton("No", dialogClickListener).setTitle("Confirm exit");
        builder.show();
    }


    class SuccessPagerAdapter extends FragmentPagerAdapter {

        public SuccessPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Each branch creates its fragment once and stores it in the activity field, so the
         * activity and adapter share the same instance; a position outside 0 to 2 yields null.
         */
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0: {
                    if (ieltsScoreFragment == null) {
                        ieltsScoreFragment = new IELTSScoreFragment();
                    }

                    return ieltsScoreFragment;
                }
                case 1: {
                    if (scoreEntryFragment == null) {
                        scoreEntryFragment = new ScoreEntryFragment();
                    }
                    return scoreEntryFragment;
                }
                case 2: {
                    if (ieltsDateFragment == null) {
                        ieltsDateFragment = new IELTSDateFragment();
                    }

                    return ieltsDateFragment;
                }


            }

            return null;

        }

        @Override
        public int getCount() {
            // Must stay in step with the cases in getItem and the title switch in setupPager.
            return 3;
        }
    }


}
