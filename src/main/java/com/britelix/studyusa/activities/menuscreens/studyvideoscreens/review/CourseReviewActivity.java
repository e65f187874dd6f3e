/*
 * Steps the user through the shortlisted colleges of the current application group one page at a
 * time, then routes them to signup, phone verification or document mode selection. onCreate binds
 * the views, creates the loading and retry screen held in crs, and fetches the list. On success
 * each college gets its course order assigned and its shortlist option hidden, and a pager of
 * SingleCourseReviewFragment pages is built with swiping turned off. The page fragments read the
 * shared shortListedColleges list by position and call back into onNextButtonClicked and
 * onBackButtonClicked, which move the pager or leave the screen.
 */
package com.britelix.studyusa.activities.menuscreens.studyvideoscreens.review;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.activities.otpscreens.OTPActivity;
import com.britelix.studyusa.activities.startupscreens.SignupActivity;
import com.britelix.studyusa.activities.startupscreens.SocialLoginActivity;
import com.britelix.studyusa.activities.sudocuments.DocModeSelectionActivity;
import com.britelix.studyusa.models.User;
import com.britelix.studyusa.models.collegesearch.College;
import com.britelix.studyusa.models.studyusa.ApplicationGroup;
import com.britelix.studyusa.utilities.CommonRecyclerScreen;
import com.britelix.studyusa.utilities.EECHelper;
import com.britelix.studyusa.utilities.RetrofitHelper;
import com.britelix.studyusa.views.NonSwipeableViewPager;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CourseReviewActivity extends AppCompatActivity {

    private static final String TAG = "CourseReviewActivity";

    /**
     * Pages change only through the next and back handlers, because setupViewPager turns swiping
     * off.
     */
    @BindView(R.id.view_pager)
    NonSwipeableViewPager nonSwipeableViewPager;

    PagerAdapter pagerAdapter;

    /**
     * Shared with every page fragment, which looks up its own college here by position; fetchData
     * replaces it with an empty list on each fetch.
     */
    List<College> shortListedColleges;

    CommonRecyclerScreen crs;

    /**
     * The group is saved before starting because the Intent carries no extras; loadNextPage reads
     * the group back through ApplicationGroup.getCurrentApplicationGroup.
     */
    public static void launch(Context context, ApplicationGroup applicationGroup) {
        applicationGroup.saveAsCurrentApplicationGroup(context);
        context.startActivity(new Intent(context, CourseReviewActivity.class));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button uses the same step-back logic as the system back key.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return false;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back steps to the previous college instead of closing, except on the first page.
     */
    @Override
    public void onBackPressed() {


        onBackButtonClicked();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_review);
        ButterKnife.bind(this);
        readIntent();
        // crs is created before fetchData because fetchData sets its screen mode and retry
        // listener straight away.
        crs = CommonRecyclerScreen.setupWithActivity(this);
        fetchData();
    }


    /**
     * Hides the pager, shows loading, resets the list and registers retry. A retry tap reruns this
     * whole method, so each attempt starts from a fresh empty list.
     */
    private void fetchData() {

        nonSwipeableViewPager.setVisibility(View.GONE);

        crs.setScreen(CommonRecyclerScreen.ScreenMode.LOADING);

        shortListedColleges = new ArrayList<>();

        crs.setRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchData();
            }
        });

        loadNextPage();
    }


    /**
     * Proceeds only when EECHelper.isDataAdapterOn is true and crs.lockOnLoad is not set, taking
     * the lock first. A second call made while the request is in flight therefore does nothing.
     * With the data adapter off, the screen switches to retry instead.
     */
    private void loadNextPage() {
        if (EECHelper.isDataAdapterOn(this) && !crs.lockOnLoad) {
            crs.lockOnLoad();

            // The whole shortlist for the current group arrives as one JSON array in a single
            // request.
            RetrofitHelper.getRetrofitService(this).getSCShortListedColleges(ApplicationGroup.getCurrentApplicationGroup(this).getId()).enqueue(new Callback<JsonArray>() {

                @Override
                public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                    crs.releaseLoadLock();
                    if (response.isSuccessful()) {

                        Log.d(TAG, response.body().toString());


                        JsonArray jCollege = response.body();
                        // The anonymous TypeToken subclass keeps the generic ArrayList<College>
                        // type, so Gson builds College objects rather than plain maps.
                        java.lang.reflect.Type listType = new TypeToken<ArrayList<College>>() {
                        }.getType();

                        List<College> fetchedList
                                = new Gson().fromJson(jCollege, listType);

                        crs.removeLoadingFromEnd();
                        crs.increaseLoadedPageValue();
                        crs.setScreen(CommonRecyclerScreen.ScreenMode.DONE);

                        // An empty list leaves crs in DONE mode without building the pager, so the
                        // pager stays hidden.
                        if (fetchedList.size() == 0) {

                            Log.d(TAG, "ACK for no item");

                        } else {

                            if (fetchedList.size() > 0) {
                                shortListedColleges.addAll(fetchedList);

                                // Loops over the whole list, not only the fetched items; after a
                                // fresh fetch both are the same, because fetchData emptied the
                                // list.
                                for (College college : shortListedColleges) {
                                    college.assignOrderPositionToCourses();
                                    college.setHideShortlistOption(true);
                                }
                            }

                            // setupViewPager creates a new adapter, whose getCount reads the
                            // current size of the list.
                            setupViewPager(); //setup Views if Data Loaded

                        }

                    } else {
                        crs.releaseLoadLock();
                        crs.setScreen(CommonRecyclerScreen.ScreenMode.RETRY);
                    }
                }

                @Override
                public void onFailure(Call<JsonArray> call, Throwable t) {
                    t.printStackTrace();
                    crs.releaseLoadLock();
                    crs.setScreen(CommonRecyclerScreen.ScreenMode.RETRY);

                }
            });
        } else {
            if (!EECHelper.isDataAdapterOn(this)) {

                crs.releaseLoadLock();
                crs.setScreen(CommonRecyclerScreen.ScreenMode.RETRY);

            }

        }
    }

    private void readIntent() {
    }


    /**
     * Pages are created from their position alone, and each fragment looks up its college in
     * shortListedColleges by that position. The list must therefore keep at least as many entries
     * as the pager shows.
     */
    class PagerAdapter extends FragmentPagerAdapter {

        public PagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            return SingleCourseReviewFragment.newInstance(position);
        }

        @Override
        public int getCount() {
            return shortListedColleges.size();
        }
    }

    private void setupViewPager() {

        nonSwipeableViewPager.setVisibility(View.VISIBLE);

        pagerAdapter = new PagerAdapter(getSupportFragmentManager());
        nonSwipeableViewPager.setAdapter(pagerAdapter);
        nonSwipeableViewPager.setPagingEnabled(false);
        // hideAll runs after the adapter is attached, so the loading or retry view gives way to
        // the pager.
        crs.hideAll();
    }

    /**
     * Example with three colleges: a tap on page 0 or page 1 moves one page forward, and a tap on
     * page 2 calls gotoNextScreen.
     */
    public void onNextButtonClicked() {

        if (nonSwipeableViewPager.getCurrentItem() < shortListedColleges.size() - 1) {
            nonSwipeableViewPager.setCurrentItem(nonSwipeableViewPager.getCurrentItem() + 1);
        } else {
            gotoNextScreen();
        }
    }

    /**
     * On the first page, back closes the activity.
     */
    public void onBackButtonClicked() {
        if (nonSwipeableViewPager.getCurrentItem() > 0) {
            nonSwipeableViewPager.setCurrentItem(nonSwipeableViewPager.getCurrentItem() - 1);
        } else {
            finish();
        }
    }

    /**
     * True only when every college has at least one course; an empty list also gives true.
     */
    public boolean areAllCoursesSelected() {
        for (College college : shortListedColleges) {
            if (college.getCourses() == null || college.getCourses().size() == 0) {
                return false;
            }
        }
        return true;
    }


    public List<College> getShortListedColleges() {
        return shortListedColleges;
    }

    public void setShortListedColleges(List<College> shortListedColleges) {
        this.shortListedColleges = shortListedColleges;
    }

    /**
     * Logged-in users with a verified mobile number go to document mode selection, and logged-in
     * users without one go to OTP verification. Users who are not logged in are sent to signup
     * with the force flag, and its result comes back through onActivityResult.
     */
    public void gotoNextScreen() {
        if (User.isLoggedIn(this)) {
            if (User.getCurrentUser(this).isMobileNumberVerified()) {
                DocModeSelectionActivity.launch(this);
            } else {
                OTPActivity.launchForMobileVerificationForForceLogin(this);
            }
        } else {
            Intent gotoSignup = new Intent(this, SignupActivity.class);
            gotoSignup.putExtra("extraIsForce", true);
            startActivityForResult(gotoSignup, SocialLoginActivity.REQ_IS_LOGIN_SIGNUP_SUCCESS);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == SocialLoginActivity.REQ_IS_LOGIN_SIGNUP_SUCCESS) {
            // A successful login or signup reruns gotoNextScreen, which now routes the user by
            // login and verification state; any other result shows a toast and stays on this
            // screen.
            if (resultCode == SocialLoginActivity.RESULT_IS_LOGIN_SIGNUP_SUCCESS) {
                gotoNextScreen();
            } else {
                Toast.makeText(this, "Please Try Again", Toast.LENGTH_SHORT).show();
            }
        }

    }
}
