/*
 * Lets the user pick up to three courses for one college of the current application group and
 * returns the choice to the launching fragment. launch saves the group as current and passes the
 * college as JSON. onCreate reads the college back, then loadNextPage fetches that college's
 * details and lists its courses. The selection lives in the shortlisted flag of each fetched
 * course: onCourseClicked toggles it, refreshDoneButton enables or disables Done, and
 * onDoneButtonClicked compares the selection with the college's saved courses to pick the result
 * code and extra.
 */
package com.britelix.studyusa.activities.menuscreens.studyvideoscreens.review;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.activities.homescreens.HomeActivity;
import com.britelix.studyusa.adapters.StudyCanadaAdapter;
import com.britelix.studyusa.models.collegesearch.College;
import com.britelix.studyusa.models.collegesearch.Course;
import com.britelix.studyusa.models.studyusa.ApplicationGroup;
import com.britelix.studyusa.utilities.CommonRecyclerItem;
import com.britelix.studyusa.utilities.CommonRecyclerScreen;
import com.britelix.studyusa.utilities.EECHelper;
import com.britelix.studyusa.utilities.RetrofitHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class CollegeCourseSelectionActivity extends AppCompatActivity {



    /**
     * Request code that launch passes to startActivityForResult. onDoneButtonClicked sets one of
     * the two codes below as the result.
     */
    public static int REQ_UPDATE_COURSES = 39;
    public static int RESULT_NO_CHANGE = 40;
    public static int RESULT_SELECTION_CHANGED = 41;

    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    @BindView(R.id.tv_select_course_count)
    TextView tvSelectCourseCount;
    @BindView(R.id.tv_college_name)
    TextView tvCollegeName;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.btn_done)
    Button btnDone;


    /**
     * Shared list screen that holds the recycler items, the load lock and the loading, retry and
     * done states; each fetchData sets it up again.
     */
    CommonRecyclerScreen crs;
    StudyCanadaAdapter adapter;

    /**
     * Server copy of the college; its courses become receivedCourses, whose flags clicks toggle.
     */
    College receivedCollege;
    /**
     * College passed in by launch; its courses are the selection saved before this screen, used
     * for comparison and replaced when the selection changes.
     */
    College existingCollege;

    List<Course> receivedCourses;
    /**
     * Saves the group as current because loadNextPage reads its id back through
     * getCurrentApplicationGroup, and starts from the fragment so the REQ_UPDATE_COURSES result
     * reaches that fragment.
     */
    public static void launch(SingleCourseReviewFragment fragment, ApplicationGroup applicationGroup, College college) {
        applicationGroup.saveAsCurrentApplicationGroup(fragment.getContext());
        Intent intent = new Intent(fragment.getContext(), CollegeCourseSelectionActivity.class);
        intent.putExtra("jCollege", new Gson().toJson(college));
        fragment.startActivityForResult(intent, REQ_UPDATE_COURSES);

    }

    private static final String TAG = "CollegeReviewTag";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_college_course_selection);
        // Views must be bound before readIntent sets the college name, and readIntent must run
        // before fetchData because the request needs the existing college's id.
        ButterKnife.bind(this);
        readIntent();
        setClickListeners();
        fetchData();







    }

    private void setClickListeners() {
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No result is set before finishing, so the caller receives the default canceled
                // result.
                finish();
            }
        });
    }

    private void readIntent() {
        existingCollege = new Gson().fromJson(getIntent().getStringExtra("jCollege"), College.class);
        tvCollegeName.setText(existingCollege.getName());
    }

    public College getExistingCollege() {
        return existingCollege;
    }

    public void setExistingCollege(College existingCollege) {
        this.existingCollege = existingCollege;
    }

    private void fetchData() {
        // Done stays hidden until a load succeeds, because the selection count iterates
        // receivedCourses, which only a successful load sets.
        btnDone.setVisibility(View.GONE);
        crs = CommonRecyclerScreen.setupWithActivity(this);
        crs.setRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fetchData();
            }
        });
        adapter = new StudyCanadaAdapter(this, crs.getRecyclerItems());
        crs.resetPagination(adapter);
        loadNextPage();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.menu_home:
                HomeActivity.launchAtTopAndRemoveBackStack(this);
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return false;
    }

    private void loadNextPage() {
        // If the EECHelper check fails, the retry screen is shown and no request is sent.
        if(!EECHelper.isDataAdapterOn(this)){
            crs.setScreen(CommonRecyclerScreen.ScreenMode.RETRY);
            return;
        }
        if(crs.lockOnLoad){
            // A load is already running: release it and offer a retry
            crs.releaseLoadLock();
            crs.setScreen(CommonRecyclerScreen.ScreenMode.RETRY);
            return;
        }
        crs.lockOnLoad();

        // Fetches this college within the current application group; whatever shortlisted flags
        // the returned courses hold become the starting selection.
        RetrofitHelper.getRetrofitService(this).getApplicationGroupCollegeDetails(ApplicationGroup.getCurrentApplicationGroup(this).getId(),
                existingCollege.getId()).enqueue(new retrofit2.Callback<College>() {

            @Override
            public void onResponse(Call<College> call, Response<College> response) {
                crs.releaseLoadLock();
                if (response.isSuccessful()) {
                    Log.d(TAG, response.body().toString());
                    receivedCollege = response.body();
                    new TypeToken<ArrayList<College>>() {
                    }.getType();
                    receivedCourses = receivedCollege.getCourses();
                    crs.removeLoadingFromEnd();
                    crs.increaseLoadedPageValue();
                    crs.setScreen(CommonRecyclerScreen.ScreenMode.DONE);
                    btnDone.setVisibility(View.VISIBLE);
                    // Must come after receivedCourses is assigned, because the count it uses
                    // iterates that list.
                    refreshDoneButton();
                    // With no courses an acknowledgement card is added, and Done shows the prompt
                    // to select at least one course but has no click action.
                    if(receivedCourses.size() == 0) {
                        Log.d(TAG, "ACK for no item");
                        CommonRecyclerItem recyclerItem = new CommonRecyclerItem(CommonRecyclerItem.ItemType.ACK_CARD, "No Course Found");
                        crs.getRecyclerItems().add(recyclerItem);
                        adapter.notifyItemInserted(crs.getRecyclerItems().size() - 1);

                    }
                    else {
                        // One selection item per course, in receivedCourses order; onCourseClicked
                        // relies on this when it uses a course's index in that list as the adapter
                        // position.
                        crs.getRecyclerItems().addAll(CommonRecyclerItem.generate(CommonRecyclerItem.ItemType.SC_COURSE_SELECTION, receivedCourses, CollegeCourseSelectionActivity.this));
                        adapter.notifyDataSetChanged();
                    }

                }
                else {

                    crs.releaseLoadLock();
                    crs.setScreen(CommonRecyclerScreen.ScreenMode.RETRY);
                }
            }

            @Override
            public void onFailure(Call<College> call, Throwable t) {
                t.printStackTrace();
                crs.releaseLoadLock();
                crs.setScreen(CommonRecyclerScreen.ScreenMode.RETRY);
            }
        });
    }

    /**
     * Deselecting is always allowed; selecting is allowed only while fewer than three courses are
     * shortlisted. With three selected, tapping a fourth only shows the toast, while tapping one
     * of the three clears it and drops the count to two.
     */
    public void onCourseClicked(Course course) {
        if(course.isShortListed() || getShortlistedCoursesCount() < 3) {
            boolean newSelectionStatus = !course.isShortListed();
            course.setShortListed(newSelectionStatus);
            adapter.notifyItemChanged(receivedCourses.indexOf(course));
            refreshDoneButton();
        }
        else{

            String newText = "Up to 3 courses can be selected";
            Toast.makeText(this, newText, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * With nothing selected, the button is dimmed to half opacity and its listener removed, so
     * taps do nothing. Any selection restores full opacity and routes taps to onDoneButtonClicked.
     */
    private void refreshDoneButton() {
        if(getShortlistedCoursesCount() == 0){
            btnDone.setOnClickListener(null);
            btnDone.setAlpha(0.5f);
            btnDone.setText("Select at least 1 course");
        }
        else {

            btnDone.setAlpha(1f);
            btnDone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDoneButtonClicked();
                }
            });
            btnDone.setText("DONE");
        }
    }

    /**
     * If the selection changed, the existing college takes the shortlisted courses and is returned
     * as JSON under the key launch used; otherwise only RESULT_NO_CHANGE is set.
     */
    private void onDoneButtonClicked() {
        if(isCourseSelectionChanged()) {
            existingCollege.setCourses(getShortListedCourses());
            Intent intent = new Intent();
            intent.putExtra("jCollege", new Gson().toJson(existingCollege));
            setResult(RESULT_SELECTION_CHANGED, intent);
        }
        else {
            setResult(RESULT_NO_CHANGE);
        }
        finish();
    }

    /**
     * A different count is a change. With equal counts, any saved course whose id is absent from
     * the current selection is a change. Saved ids 5 and 7 against selected ids 5 and 9 give two
     * and two, but 7 is not found, so the result is true.
     */
    private boolean isCourseSelectionChanged() {
        if(existingCollege.getCourses().size() != getShortlistedCoursesCount()){
            return true;
        }
        else{
            List<Course> currentSelectedCourses = getShortListedCourses();
            for(Course course : existingCollege.getCourses()){
                boolean isRemoved = true;
                for(Course currentCourse: currentSelectedCourses){
                    if(currentCourse.getId() == course.getId()){
                        isRemoved = false;
                        break;
                    }
                }
                if(isRemoved){
                    return true;
                }

            }
            return false;
        }
    }

    /**
     * Returns the flagged courses in receivedCourses order; this method and the count below both
     * need a successful load first.
     */
    private List<Course> getShortListedCourses() {
        List<Course> shortlistedCourses = new ArrayList<>();
        for (Course course: receivedCourses){
            if(course.isShortListed()){
                shortlistedCourses.add(course);
            }
        }
        return shortlistedCourses;
    }

    private int getShortlistedCoursesCount(){
        int count = 0;
        for (Course course: receivedCourses){
            if(course.isShortListed()){
                count++;
            }
        }
        return count;
    }



}
