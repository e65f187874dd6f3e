/*
 * Shows the details of one submitted application as a recycler list built from a single network
 * fetch. launchForApplicationID packs the id into the intent, and onCreate reads it back, titles
 * the app bar and calls reload. reload sets up a fresh CommonRecyclerScreen and adapter, then
 * calls fetchData, whose callback appends the item rows and switches the screen to DONE or RETRY.
 * onCourierSentClicked posts the courier update and then reloads the whole screen. The static
 * loadingPanel and llMainContentHolder let other code toggle the busy state of whichever instance
 * last ran onCreate.
 */
package com.britelix.studyusa.activities.studycanada;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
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
import com.britelix.studyusa.activities.homescreens.MainFragment;
import com.britelix.studyusa.adapters.StudyCanadaAdapter;
import com.britelix.studyusa.models.collegesearch.College;
import com.britelix.studyusa.models.collegesearch.Currency;
import com.britelix.studyusa.models.documents.SUApplication;
import com.britelix.studyusa.models.studyusa.ApplicationStatusLog;
import com.britelix.studyusa.utilities.CommonRecyclerItem;
import com.britelix.studyusa.utilities.CommonRecyclerScreen;
import com.britelix.studyusa.utilities.EECHelper;
import com.britelix.studyusa.utilities.RetrofitHelper;
import com.britelix.studyusa.viewholders.CommonTitleViewHolder;
import com.facebook.GraphRequest;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApplicationShowActivity extends AppCompatActivity implements College.CollegeListHolder {

    /**
     * Intent extra key shared by launchForApplicationID and readIntent; both must use this
     * constant, or the id arrives as the default 0.
     */
    private static final String EXTRA_SUBMITTED_APPLICATION_ID = "23";
    @BindView(R.id.custom_appbarlayout)
    AppBarLayout customAppbarlayout;
    @BindView(R.id.custom_appbar)
    RelativeLayout customAppbar;
    @BindView(R.id.img_up_button)
    ImageView imgUpButton;
    @BindView(R.id.ll_appbar_text_holder)
    LinearLayout llAppbarTextHolder;
    @BindView(R.id.tv_appbar_subtitle)
    TextView tvAppbarSubtitle;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.tv_save_and_exit)
    TextView tvSaveAndExit;
    @BindView(R.id.rl_footer)
    RelativeLayout rlFooter;
    @BindView(R.id.img_bottom_brand_image)
    ImageView imgBottomBrandImage;
    /**
     * Holds the last application returned by fetchData; it stays null until a response with a body
     * arrives, and onCourierSentClicked reads it again.
     */
    SUApplication SUApplication;
    /**
     * These static fields hold the views of the most recently created instance. They stay null
     * until some instance has run onCreate, and are cleared again when that instance is destroyed.
     */
    public static RelativeLayout loadingPanel;

    public static RelativeLayout llMainContentHolder;
    StudyCanadaAdapter adapter;
    CommonRecyclerScreen crs;

    /**
     * Read once in onCreate from the intent, then used for the subtitle and for every details
     * request.
     */
    int applicationID;
    ApplicationStatusLog applicationStatusLog;

    /**
     * Opens the details screen for the given application.
     *
     * @param activity      context used to start the screen
     * @param applicationID id of the application to show
     */
    public static void launchForApplicationID(Context activity, int applicationID) {
        Intent intent = new Intent(activity, ApplicationShowActivity.class);
        // The id travels as an int extra, so readIntent must read it with getIntExtra.
        intent.putExtra(EXTRA_SUBMITTED_APPLICATION_ID, applicationID);
        activity.startActivity(intent);
    }

    /**
     * Shows the loading panel and hides the content. It does nothing unless a live instance has
     * assigned both static views.
     */
    public static void showLoadingPanel() {
        if (loadingPanel == null || llMainContentHolder == null) {
            return;
        }

        loadingPanel.setVisibility(View.VISIBLE);
        llMainContentHolder.setVisibility(View.GONE);
    }

    /**
     * Reverses showLoadingPanel by hiding the loading panel and showing the content again.
     */
    public static void hideLoadingPanel() {
        if (loadingPanel == null || llMainContentHolder == null) {
            return;
        }
        loadingPanel.setVisibility(View.GONE);
        llMainContentHolder.setVisibility(View.VISIBLE);
    }

    public static void loading(){

    }

    @Override
    protected void onDestroy() {
        // Only the instance whose own view is still held clears the statics. If a newer instance
        // has since run onCreate and replaced them, destroying this older one leaves the newer
        // instance's views in place.
        if (loadingPanel == findViewById(R.id.loadingPanel)) {
            loadingPanel = null;
            llMainContentHolder = null;
        }
        super.onDestroy();
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The home/up menu item behaves like the back button.
                onBackPressed(); // Trigger back action
                return false;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_application_show);
        ButterKnife.bind(this);
        // Publishes this instance's views through the statics, so showLoadingPanel and
        // hideLoadingPanel can reach them without a reference to the activity.
        loadingPanel = (RelativeLayout) findViewById(R.id.loadingPanel);
        llMainContentHolder = (RelativeLayout) findViewById(R.id.ll_main_content_holder);
        // Must run before the subtitle is set and before reload, since both use applicationID.
        readIntent();

        tvAppbarTitle.setText("Application Details");
        // For example, an id of 42 shows "SC42", and a missing extra shows "SC0".
        tvAppbarSubtitle.setText("SC" + applicationID);

        reload();
        setClickListener();

    }

    private void setClickListener() {
        imgUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tvSaveAndExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes back to home with the back stack cleared, rather than just closing this
                // screen.
                HomeActivity.launchAtTopAndRemoveBackStack(ApplicationShowActivity.this);
            }
        });
        imgBottomBrandImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    /**
     * Rebuilds the list from scratch: a new screen helper, a new adapter over its item list, a
     * pagination reset, and a retry button that calls reload again. Each retry and each
     * post-courier refresh therefore starts from a fresh setup before fetching.
     */
    private void reload() {
        crs = CommonRecyclerScreen.setupWithActivity(this);

        adapter = new StudyCanadaAdapter(ApplicationShowActivity.this, crs.getRecyclerItems());
        crs.resetPagination(adapter);
        crs.setRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reload();
            }
        });
        fetchData();

    }

    private void fetchData() {
        // When EECHelper.isDataAdapterOn returns false, no request is sent and the retry screen
        // shows at once.
        if (EECHelper.isDataAdapterOn(this)) {
            RetrofitHelper.getRetrofitService(this).getApplicationDetails(applicationID).enqueue(
                    new Callback<SUApplication>() {
                        @Override
                        public void onResponse(Call<SUApplication> call, Response<SUApplication> response) {
                            SUApplication = response.body();
                            // Retrofit gives a null body for a non-2xx response, so this branch
                            // covers server errors as well as empty replies.
                            if (SUApplication == null) {
                                crs.setScreen(CommonRecyclerScreen.ScreenMode.RETRY);
                                return;
                            }
                            if (SUApplication.isCourierRequired()) {
                                // Courier address rows go first, ahead of the status row, and only
                                // when the application needs courier delivery.
                                crs.getRecyclerItems().addAll(CommonRecyclerItem.generate(CommonRecyclerItem.ItemType.COURIER_ADDRESS, SUApplication, ApplicationShowActivity.this));
                                adapter.notifyItemChanged(0);
                            }
                            crs.getRecyclerItems().add(new CommonRecyclerItem(CommonRecyclerItem.ItemType.APP_SHOW_STATUS, SUApplication));
                            // The college card in this list hides its shortlist control.
                            SUApplication.getCollege().setHideShortlistOption(true);
                            crs.getRecyclerItems().add(new CommonRecyclerItem(CommonRecyclerItem.ItemType.CS_COLLEGE, SUApplication.getCollege(), ApplicationShowActivity.this));

                            // The first and last log entries are flagged so their rows can be
                            // drawn as the ends of the history. With three logs, entries 0 and 2
                            // get the flags; with one log, that single entry gets both. The header
                            // and log rows are skipped entirely when the list is null or empty.
                            if (SUApplication.getApplicationStatusLogs() != null && SUApplication.getApplicationStatusLogs().size() > 0) {
                                SUApplication.getApplicationStatusLogs().get(0).setFirst(true);
                                SUApplication.getApplicationStatusLogs().get(SUApplication.getApplicationStatusLogs().size() - 1).setLast(true);
                                crs.getRecyclerItems().add(CommonTitleViewHolder.getCardHeaderCRItem(0, "Application Progress History", null, null));
                                crs.getRecyclerItems().addAll(CommonRecyclerItem.generate(CommonRecyclerItem.ItemType.APP_STATUS_LOG, SUApplication.getApplicationStatusLogs()));
                            }
                            // The cancel row is always the last item, added after the optional
                            // history.
                            crs.getRecyclerItems().add(new CommonRecyclerItem(CommonRecyclerItem.ItemType.CANCELAPP, SUApplication, ApplicationShowActivity.this));
                            // DONE is set only after every row has been appended.
                            crs.setScreen(CommonRecyclerScreen.ScreenMode.DONE);
                        }

                        @Override
                        public void onFailure(Call<com.britelix.studyusa.models.documents.SUApplication> call, Throwable t) {
                            // Network and parsing failures also end on the retry screen, whose
                            // button calls reload.
                            crs.setScreen(CommonRecyclerScreen.ScreenMode.RETRY);
                        }
                    }
            );
        } else {
            crs.setScreen(CommonRecyclerScreen.ScreenMode.RETRY);
        }

    }

    private void readIntent() {
        // Falls back to 0 when the extra is absent.
        applicationID = getIntent().getIntExtra(EXTRA_SUBMITTED_APPLICATION_ID, 0);

    }


    /**
     * Needs a loaded SUApplication, since its id is read here, so call it only after fetchData has
     * stored a response. On success it marks the local model as sent and flags MainFragment, then
     * reload fetches the application again.
     */
    public void onCourierSentClicked() {
        // Register courier sent with API
        RetrofitHelper.getRetrofitService(this).couriersent(
                SUApplication.getId()).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Every answer reloads the screen, which also takes the card's loading panel away.
                // Only a failed call shows the toast.
                if (response.isSuccessful()) {
                    Log.d(GraphRequest.TAG, response.body().toString());
                    SUApplication.setCourierSent(true);
                    // Sets MainFragment's force-refresh flag so that screen can pick up the
                    // courier change.
                    MainFragment.setNeedForceRefresh(true);
                }
                reload();
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Toast.makeText(ApplicationShowActivity.this, "Please! Check Your Internet Connection", Toast.LENGTH_SHORT).show();
                reload();
            }
        });

    }

    @Override
    public Currency getCurrency() {
        return null;
    }

    @Override
    public Activity getActivity() {
        // Lets college rows built with this holder reach the activity.
        return this;
    }
}
