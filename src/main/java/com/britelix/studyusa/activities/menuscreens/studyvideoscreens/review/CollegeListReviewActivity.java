/*
 * Shows the colleges shortlisted in the current application group and leads on to course review.
 * onCreate wires the buttons and calls fetchData, which resets the list screen and
 * shortListedColleges. loadNextPage then fetches the colleges as a JSON array and turns them into
 * one card each, followed by a trailing add-more card. The public callbacks reload everything
 * after a failed course update and drop a removed college from both lists by the same index. Next
 * opens CourseReviewActivity for the same group.
 */
package com.britelix.studyusa.activities.menuscreens.studyvideoscreens.review;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.activities.homescreens.HomeActivity;
import com.britelix.studyusa.activities.menuscreens.collegesearch.CollegeListActivity;
import com.britelix.studyusa.adapters.StudyCanadaAdapter;
import com.britelix.studyusa.models.collegesearch.College;
import com.britelix.studyusa.models.collegesearch.Currency;
import com.britelix.studyusa.models.studyusa.ApplicationGroup;
import com.britelix.studyusa.utilities.CommonRecyclerItem;
import com.britelix.studyusa.utilities.CommonRecyclerScreen;
import com.britelix.studyusa.utilities.EECHelper;
import com.britelix.studyusa.utilities.RetrofitHelper;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class CollegeListReviewActivity extends AppCompatActivity implements College.CollegeListHolder {
    @BindView(R.id.img_up_button)
    ImageView imgUpButton;
    @BindView(R.id.ll_appbar_text_holder)
    LinearLayout llAppbarTextHolder;
    @BindView(R.id.tv_save_and_exit)
    TextView tvSaveAndExit;
    @BindView(R.id.custom_appbar)
    RelativeLayout customAppbar;
    @BindView(R.id.tv_jumbo_header)
    TextView tvJumboHeader;
    @BindView(R.id.ll_static_header)
    LinearLayout llStaticHeader;
    @BindView(R.id.img_bottom_brand_image)
    ImageView imgBottomBrandImage;
    @BindView(R.id.tv_bullet_next)
    TextView tvBulletNext;
    @BindView(R.id.rl_next)
    RelativeLayout rlNext;
    @BindView(R.id.rl_footer)
    RelativeLayout rlFooter;
    @BindView(R.id.rl_main_content)
    RelativeLayout rlMainContent;


    /**
     * Shared list screen that holds the recycler items, the load lock and the retry and done
     * states; each fetchData sets it up again.
     */
    CommonRecyclerScreen crs;
    int headerTopY = 0;
    int headerBottomY = 0;
    StudyCanadaAdapter adapter;

    /**
     * Items built by the latest successful load: one card per fetched college, then crAddMoreItem
     * last.
     */
    List<CommonRecyclerItem> collegeRecyclerItems;
    /**
     * Add-more card; onCollegeRemoved finds it again in the recycler items so it can be redrawn.
     */
    CommonRecyclerItem crAddMoreItem;



    /**
     * Colleges on screen. Their indices are used directly as recycler positions when a college is
     * removed.
     */
    List<College> shortListedColleges;

    /**
     * The group is saved as current because loadNextPage and gotoNextScreen both read it back
     * through getCurrentApplicationGroup.
     */
    public static void launch(Context context, ApplicationGroup applicationGroup) {
        applicationGroup.saveAsCurrentApplicationGroup(context);
        context.startActivity(new Intent(context, CollegeListReviewActivity.class));
    }

    public List<College> getShortListedColleges() {
        return shortListedColleges;
    }

    public void setShortListedColleges(List<College> shortListedColleges) {
        this.shortListedColleges = shortListedColleges;
    }

    private static final String TAG = "CollegeReviewTag";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_college_list_review);
        ButterKnife.bind(this);

        // Listeners are set on views bound just above, before the first load starts.
        setClickListeners();
        fetchData();









    }

    public List<CommonRecyclerItem> getCollegeRecyclerItems() {
        return collegeRecyclerItems;
    }

    public void setCollegeRecyclerItems(List<CommonRecyclerItem> collegeRecyclerItems) {
        this.collegeRecyclerItems = collegeRecyclerItems;
    }

    private void setClickListeners() {
        tvSaveAndExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Goes home and clears the back stack; this screen sends nothing to the server at
                // this point.
                HomeActivity.launchAtTopAndRemoveBackStack(CollegeListReviewActivity.this);

            }
        });
        imgUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        rlNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoNextScreen();
            }
        });
        imgBottomBrandImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Course review is opened for the same current group that launch saved.
     */
    private void gotoNextScreen() {
        CourseReviewActivity.launch(this, ApplicationGroup.getCurrentApplicationGroup(this));
    }

    private boolean areAllCoursesSelected(){
        //Check if all college have at least one course selected

        for(College college: shortListedColleges){
            if(college.getCourses() == null || college.getCourses().size() == 0){
                return false;
            }
        }
        return true;
    }

    private void promptToSetCourse() {
        String prompt = "At least one course from each college should be selected.";
        Toast.makeText(this, prompt, Toast.LENGTH_LONG).show();
    }


    private void fetchData() {
        crs = CommonRecyclerScreen.setupWithActivity(this);
        // Nested scrolling is turned off on the list's RecyclerView.
        crs.getRecyclerView().setNestedScrollingEnabled(false);
        crs.setRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fetchData();
            }
        });
        adapter = new StudyCanadaAdapter(this, crs.getRecyclerItems());
        crs.resetPagination(adapter);
        // Next stays hidden until a load succeeds.
        rlNext.setVisibility(View.GONE);
        // Emptied on every setup, so a retry or a reload after a failed course update does not
        // append the colleges a second time.
        shortListedColleges = new ArrayList<>();
        loadNextPage();
    }


    /**
     * Up goes back, and the home item returns to HomeActivity with the back stack cleared; both
     * return false, and other items go to the superclass.
     */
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


        // Fetches the group's shortlisted colleges as a raw JSON array, which Gson converts below.
        RetrofitHelper.getRetrofitService(this).getSCShortListedColleges(ApplicationGroup.getCurrentApplicationGroup(this).getId()).enqueue(new retrofit2.Callback<JsonArray>() {
            @Override
            public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                crs.releaseLoadLock();
                if (response.isSuccessful()) {
                    Log.d(TAG, response.body().toString());
                    JsonArray jsonArray = response.body();
                    int addedItemStartPosition;
                    // The TypeToken keeps the ArrayList<College> element type that erasure would
                    // otherwise lose, so Gson builds College objects rather than maps.
                    Type type = new TypeToken<ArrayList<College>>() {
                    }.getType();
                    List<College> colleges = new Gson().fromJson(jsonArray, type);
                    crs.removeLoadingFromEnd();
                    crs.increaseLoadedPageValue();
                    crs.setScreen(CommonRecyclerScreen.ScreenMode.DONE);
                    rlNext.setVisibility(View.VISIBLE);
                    if(colleges.size() == 0) {
                        Log.d(TAG, "ACK for no item");
                        CommonRecyclerItem recyclerItem = new CommonRecyclerItem(CommonRecyclerItem.ItemType.ACK_CARD, "No Short Listed College Found");
                        crs.getRecyclerItems().add(recyclerItem);
                        adapter.notifyItemInserted(crs.getRecyclerItems().size() - 1);

                    }
                    else {
                        // Start of the insert range. For example, with no items yet and three
                        // colleges returned, three cards plus the add-more card are appended and
                        // the range is from 0 to 4.
                        addedItemStartPosition = crs.getRecyclerItems().size();
                        if (colleges.size() > 0) {
                            shortListedColleges.addAll(colleges);

                            // Runs over every college held, which after the reset in fetchData
                            // means just the ones from this load.
                            for (College college : shortListedColleges) {
                                college.assignOrderPositionToCourses();
                            }


                            collegeRecyclerItems = CommonRecyclerItem.generate(CommonRecyclerItem.ItemType.COLLEGEREVIEW_COLLEGE, colleges, CollegeListReviewActivity.this);
                            // The add-more card always follows the college cards of this load.
                            crAddMoreItem = new CommonRecyclerItem(CommonRecyclerItem.ItemType.COLLEGEREVIEW_ADD_MORE, CollegeListReviewActivity.this);
                            collegeRecyclerItems.add(crAddMoreItem);
                            crs.getRecyclerItems().addAll(collegeRecyclerItems);

                            adapter.notifyItemRangeInserted(addedItemStartPosition, crs.getRecyclerItems().size() - addedItemStartPosition);

                        }

                        rlNext.setVisibility(View.VISIBLE);
                    }

                }
                else {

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
    }

    private int getIndexFromID(int id) {
        int index = -1;
        for(index = 0; index < shortListedColleges.size(); index++){
            if(shortListedColleges.get(index).getId() == id){
                return index;
            }
        }
        return -1;
    }

    /**
     * Rebuilds the screen and reloads all colleges, dropping any local changes.
     */
    public void onCourseUpdateFailed(College college) {
        fetchData();
    }

    /**
     * The same index removes the college and its recycler item, which assumes the college cards
     * lead the recycler items in shortListedColleges order. A college that is not found changes
     * neither list.
     */
    public void onCollegeRemoved(College college) {
        int index = shortListedColleges.indexOf(college);
        // The refresh flag is set even when the college was not in the list.
        CollegeListActivity.setNeedListRefresh(true);
        if(index != -1){
            shortListedColleges.remove(index);
            crs.getRecyclerItems().remove(index);
            adapter.notifyItemRemoved(index);
            if(shortListedColleges.size() == 0){
                // INVISIBLE hides Next once no college is left but keeps its space in the layout.
                rlNext.setVisibility(View.INVISIBLE);
            }
        }
        try {
            // Redraws the add-more card so it can reflect the new college count; any exception
            // from this is printed and ignored.
            adapter.notifyItemChanged(crs.getRecyclerItems().indexOf(crAddMoreItem));
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
    }



    @Override
    public Currency getCurrency() {
        return null;
    }

    @Override
    public Activity getActivity() {
        // The activity is handed back to callers of the CollegeListHolder interface.
        return CollegeListReviewActivity.this;
    }

    /**
     * Goes back to the screen that opened this one so more colleges can be picked there.
     */
    public void onAddMoreCollegesClicked() {
        onBackPressed();
    }

}
