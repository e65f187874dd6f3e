/*
 * Loads the final review for the current application group. It shows either a list of semester,
 * colleges and documents with a Done button, or a failed-criteria card with a button back home.
 * onCreate binds the views, wires the buttons and calls loadScreen. loadScreen hides both footer
 * buttons, sets up the recycler screen and an adapter over a shared item list, and calls
 * fetchData. The request callback appends to that list, notifies the adapter and sets the screen
 * mode. An error status, a failed call or a data adapter check that returns false ends in RETRY
 * mode, whose retry runs loadScreen again.
 */
package com.britelix.studyusa.activities.studycanada;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.activities.homescreens.HomeActivity;
import com.britelix.studyusa.activities.homescreens.MainFragment;
import com.britelix.studyusa.adapters.StudyCanadaAdapter;
import com.britelix.studyusa.models.collegesearch.College;
import com.britelix.studyusa.models.collegesearch.Course;
import com.britelix.studyusa.models.documents.SUDocumentType;
import com.britelix.studyusa.models.studyusa.ApplicationGroup;
import com.britelix.studyusa.models.studyusa.Semester;
import com.britelix.studyusa.utilities.CommonRecyclerItem;
import com.britelix.studyusa.utilities.CommonRecyclerScreen;
import com.britelix.studyusa.utilities.EECHelper;
import com.britelix.studyusa.utilities.RetrofitHelper;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.w3c.dom.DocumentType;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FinalReviewActivity extends AppCompatActivity {

    /**
     * Takes no extras; fetchData reads the current application group itself.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, FinalReviewActivity.class));
    }

    @BindView(R.id.ll_static_header)
    LinearLayout llStaticHeader;
    @BindView(R.id.custom_appbar)
    RelativeLayout customAppbar;
    @BindView(R.id.img_up_button)
    ImageView imgUpButton;
    @BindView(R.id.ll_appbar_text_holder)
    LinearLayout llAppbarTextHolder;
    @BindView(R.id.tv_jumbo_header)
    TextView tvJumboHeader;
    @BindView(R.id.tv_save_and_exit)
    TextView tvSaveAndExit;
    @BindView(R.id.rl_main_content)
    RelativeLayout rlMainContent;
    @BindView(R.id.rl_footer)
    RelativeLayout rlFooter;
    @BindView(R.id.rl_steps)
    RelativeLayout rlSteps;
    @BindView(R.id.img_bottom_brand_image)
    ImageView imgBottomBrandImage;
    @BindView(R.id.rl_done)
    RelativeLayout rlDone;
    @BindView(R.id.tv_bullet_next)
    TextView tvBulletNext;
    @BindView(R.id.rl_RETRY)
    RelativeLayout rlRETRY;
    @BindView(R.id.tv_bullet_RETRY)
    TextView tvBulletRETRY;

    // Data
    private boolean eligible = true;
    /**
     * Set from failed_criterias_text only when the response says the applicant is not eligible;
     * empty until then.
     */
    private String failedCriteriasText = "";
    Semester semester;
    List<College> collegeList;
    List<DocumentType> documentTypes;
    /**
     * Stored from every successful body, whether eligible or not.
     */
    JsonArray jFailedCriterias;

    //RecyclerScreen and Adapter
    CommonRecyclerScreen crs;
    StudyCanadaAdapter adapter;


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home goes back, but the method returns false for every item, home included, and never
        // calls the superclass.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return false;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_final_review);
        ButterKnife.bind(this);
        setClickListener();
        loadScreen();
    }

    /**
     * Done moves on to ConfirmationActivity. The retry footer and Save and Exit both call
     * HomeActivity.launchAtTopAndRemoveBackStack. The up arrow goes back.
     */
    private void setClickListener() {
        rlDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ConfirmationActivity.launch(FinalReviewActivity.this);
            }
        });

        rlRETRY.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeActivity.launchAtTopAndRemoveBackStack(FinalReviewActivity.this);
            }
        });

        imgUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        tvSaveAndExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeActivity.launchAtTopAndRemoveBackStack(FinalReviewActivity.this);
            }
        });

        imgBottomBrandImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    private void loadScreen() {
        // Both footer buttons start hidden so neither shows before a response decides which one
        // applies; a successful response reveals exactly one.
        rlDone.setVisibility(View.GONE);
        rlRETRY.setVisibility(View.GONE);

        crs = CommonRecyclerScreen.setupWithActivity(this);
        // The adapter is made over crs.getRecyclerItems(), so items the callback adds to that list
        // are what it shows after notifyDataSetChanged.
        adapter = new StudyCanadaAdapter(this, crs.getRecyclerItems());
        crs.resetPagination(adapter);
        // Retry reruns loadScreen rather than just fetchData, so the footers are hidden again and
        // a new adapter is made before the new request.
        crs.setRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadScreen();
            }
        });
        fetchData();
    }

    private void fetchData() {
        // When EECHelper.isDataAdapterOn returns false, no request is made and the screen goes
        // straight to RETRY.
        if(EECHelper.isDataAdapterOn(this)){
            ApplicationGroup applicationGroup = ApplicationGroup.getCurrentApplicationGroup(this);
            RetrofitHelper.getRetrofitService(this)
                    .getFinalReviewDetails(applicationGroup.getId())
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            // The force-refresh flag is set on every response, successful or not,
                            // before the body is read.
                            MainFragment.setNeedForceRefresh(true);
                            if (response.isSuccessful()) {
                                JsonObject jo = response.body();
                                // eligible and failed_criterias are read from every successful
                                // body; semester, colleges and documents are read only when
                                // eligible is true.
                                eligible = jo.get("eligible").getAsBoolean();
                                jFailedCriterias = jo.get("failed_criterias").getAsJsonArray();
                                if (eligible) {
                                    semester = new Gson().fromJson(jo.get("semester"), Semester.class);
                                    // year sits at the top level of the body, not inside semester,
                                    // so it is copied onto the parsed Semester afterwards.
                                    semester.setYear(jo.get("year").getAsInt());
                                    // Eligible-path list order: semester card, Colleges header,
                                    // one item per college, Documents header, one item per
                                    // document type.
                                    crs.getRecyclerItems().add(new CommonRecyclerItem(CommonRecyclerItem.ItemType.FNL_REVIEW_SEMESTER_CARD, semester));
                                    collegeList = new Gson().fromJson(jo.get("shortlisted_colleges").getAsJsonArray(), new TypeToken<List<College>>() {}.getType());
                                    // course order positions are 1-based
                                    for (College college : collegeList) {
                                        // Positions restart for each college. A college with three
                                        // courses gets 1, 2, 3 in list order, and the next college
                                        // starts again at 1.
                                        for (int i = 0; i < college.getCourses().size(); i++) {
                                            college.getCourses().get(i).setOrderPosition(i + 1);
                                        }
                                    }
                                    crs.getRecyclerItems().addAll(CommonRecyclerItem.generate(CommonRecyclerItem.ItemType.FNL_REVIEW_HEADER, "Colleges"));
                                    crs.getRecyclerItems().addAll(CommonRecyclerItem.generate(CommonRecyclerItem.ItemType.FNL_REVIEW_COLLEGE, collegeList, new Object[0]));
                                    // document_types is parsed as a list of SUDocumentType and
                                    // feeds the FNL_REVIEW_DOC items added below.
                                    documentTypes = new Gson().fromJson(jo.get("document_types").getAsJsonArray(), new TypeToken<List<SUDocumentType>>() {}.getType());
                                    crs.getRecyclerItems().add(new CommonRecyclerItem(CommonRecyclerItem.ItemType.FNL_REVIEW_HEADER, "Documents"));
                                    crs.getRecyclerItems().addAll(CommonRecyclerItem.generate(CommonRecyclerItem.ItemType.FNL_REVIEW_DOC, documentTypes, new Object[0]));

                                    // The adapter is notified once, after all items are in the
                                    // list. The screen then switches to DONE and only the Done
                                    // footer is shown.
                                    adapter.notifyDataSetChanged();
                                    crs.setScreen(CommonRecyclerScreen.ScreenMode.DONE);

                                    rlDone.setVisibility(View.VISIBLE);
                                    rlRETRY.setVisibility(View.GONE);
                                } else {
                                    // On the ineligible path the app bar and steps bar are hidden.
                                    // The list gets a single FAILED_CRITARIA item carrying this
                                    // text, and only the retry footer, which leads home, is shown.
                                    failedCriteriasText = jo.get("failed_criterias_text").getAsString();
                                    customAppbar.setVisibility(View.GONE);
                                    rlSteps.setVisibility(View.GONE);
                                    crs.getRecyclerItems().add(new CommonRecyclerItem(CommonRecyclerItem.ItemType.FAILED_CRITARIA, failedCriteriasText));
                                    adapter.notifyDataSetChanged();
                                    crs.setScreen(CommonRecyclerScreen.ScreenMode.DONE);
                                    rlDone.setVisibility(View.GONE);
                                    rlRETRY.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // A non-success status leaves the list unchanged and shows the
                                // RETRY state.
                                crs.setScreen(CommonRecyclerScreen.ScreenMode.RETRY);
                            }
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            // A failed call shows the same RETRY state as an error status.
                            crs.setScreen(CommonRecyclerScreen.ScreenMode.RETRY);
                        }
                    });
        }else {
            crs.setScreen(CommonRecyclerScreen.ScreenMode.RETRY);
        }
    }

}
