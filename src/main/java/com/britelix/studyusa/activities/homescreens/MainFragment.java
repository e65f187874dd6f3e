/*
 * Shows the home list: for a signed-in user it pages through the user's applications from the
 * server into a shared recycler screen, and otherwise it shows a single steps-selection card.
 * resetScreen picks the path. Each reload rebuilds the CommonRecyclerScreen, adapter and grid
 * layout, then starts loading. The static needForceRefresh flag links this screen to others:
 * loadNextPage clears it, NotificationFragment sets it, and onResume reloads while it is set. The
 * first page of results also sets the footer label, which the footer hands to HomeActivity when
 * tapped.
 */
package com.britelix.studyusa.activities.homescreens;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.adapters.HomeMainAdapter;
import com.britelix.studyusa.models.User;
import com.britelix.studyusa.models.documents.SUApplication;
import com.britelix.studyusa.utilities.CommonRecyclerItem;
import com.britelix.studyusa.utilities.CommonRecyclerScreen;
import com.britelix.studyusa.utilities.EECHelper;
import com.britelix.studyusa.utilities.RetrofitHelper;
import com.facebook.GraphRequest;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainFragment extends Fragment {

    @BindView(R.id.r_mainHolder) RelativeLayout rMainHolder;
    @BindView(R.id.crs_holder) RelativeLayout crsHolder;
    @BindView(R.id.rl_footer) RelativeLayout rlFooter;
    @BindView(R.id.tv_process) TextView tvProcess;
    @BindView(R.id.swipeRefreshLayout) SwipeRefreshLayout swipeRefreshLayout;

    CommonRecyclerScreen crs;
    /**
     * Applications gathered across all pages of one load. Assigning a new list marks a new load,
     * and callbacks that captured an older list drop their result.
     */
    List<SUApplication> SUApplications;
    HomeMainAdapter homeMainAdapter;
    CommonRecyclerItem crCreateAccountItem;

    /**
     * Used only by the signed-out card path; loadNextCard reads it to decide whether the card
     * still needs adding.
     */
    boolean appDataLoaded = false;
    /**
     * Static, so it outlives this instance. NotificationFragment sets it after a successful fetch,
     * and onResume reloads when it is true.
     */
    public static boolean needForceRefresh = false;

    public static boolean isNeedForceRefresh() {
        return needForceRefresh;
    }

    public static void setNeedForceRefresh(boolean needForceRefresh) {
        MainFragment.needForceRefresh = needForceRefresh;
    }

    private int loadedMode = -1;

    int loadedMyAppPages;
    int totalApplicationEntries;
    /**
     * Copied from the server's need_to_reupload_documents flag on each successful page.
     */
    public boolean needsToReUploadDocuments = false;
    public String needsToReUploadDocumentsText = "";
    private boolean applicationInProgress = false;
    @BindView(R.id.l_welcomeHolder) RelativeLayout lWelcomeHolder;



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        // Binding must come before setClickListeners and resetScreen, because both touch bound
        // views.
        ButterKnife.bind(this, view);

        setClickListeners();

        // Creating crs here lets the null check in onResume pass; the reload methods build a fresh
        // one again.
        crs = CommonRecyclerScreen.setupWithActivity(getActivity());

        resetScreen();

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Both branches show the main holder and hide the welcome block and footer; they differ only
     * in which load they start. The footer comes back only when a first page reports existing
     * applications.
     */
    private void resetScreen() {

        if (!User.isLoggedIn(getActivity())) {
            rMainHolder.setVisibility(View.VISIBLE);
            lWelcomeHolder.setVisibility(View.GONE);
            rlFooter.setVisibility(View.GONE);
            loadedMode = 1;
            reloadHomeMainfragmentData();
        } else {
            rMainHolder.setVisibility(View.VISIBLE);
            lWelcomeHolder.setVisibility(View.GONE);
            rlFooter.setVisibility(View.GONE);
            loadedMode = 1;
            reloadHomeData();
        }

    }

    /**
     * Signed-out path. Retry and pull-to-refresh both rerun this whole rebuild rather than
     * resuming.
     */
    private void reloadHomeMainfragmentData() {

        crs = CommonRecyclerScreen.setupWithActivity(getActivity());
        crs.setRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadHomeMainfragmentData();
            }
        });
        homeMainAdapter = new HomeMainAdapter(getContext(), crs.getRecyclerItems());
        crs.resetPagination(homeMainAdapter);

        setLayoutManagerToRecyclerView();

        appDataLoaded = false;
        crs.setSwipeListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadHomeMainfragmentData();
            }
        });


        loadNextCard();

    }

    /**
     * Signed-in path. Retry and pull-to-refresh rebuild the screen and restart from page one.
     */
    private void reloadHomeData() {

        crs = CommonRecyclerScreen.setupWithActivity(getActivity());
        crs.setRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadHomeData();
            }
        });
        homeMainAdapter = new HomeMainAdapter(getContext(), crs.getRecyclerItems());
        crs.resetPagination(homeMainAdapter);
        // A new list identity invalidates any request still in flight, because each callback
        // compares its captured list with this field.
        SUApplications = new ArrayList<>();

        setLayoutManagerToRecyclerView();

        appDataLoaded = false;
        crs.setSwipeListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadHomeData();
            }
        });


        loadNextPage();

    }

    /**
     * Runs in two passes: while appDataLoaded is false it adds a loading item and calls
     * appdataCard, which sets the flag and calls back here. The second pass removes the loading
     * item and stops the spinner, so the recursion ends after one round.
     */
    private void loadNextCard() {

        if (!appDataLoaded) {
            crs.addLoadingMoreAtEnd();
            appdataCard();
            return;
        }

        crs.removeLoadingFromEnd();

        swipeRefreshLayout.setRefreshing(false);

    }

    private void appdataCard() {

        crs.removeLoadingFromEnd();
        crs.getRecyclerItems().addAll(CommonRecyclerItem.generate(CommonRecyclerItem.ItemType.STEPS_SELECTION, getActivity()));
        homeMainAdapter.notifyDataSetChanged();
        crs.setScreen(CommonRecyclerScreen.ScreenMode.DONE);
        appDataLoaded = true;
        loadNextCard();

    }

    /**
     * The first call comes from reloadHomeData. Each successful page calls this again until every
     * entry is loaded.
     */
    private void loadNextPage() {

        // Clearing the flag before the request means onResume will not reload again until another
        // screen sets it.
        this.setNeedForceRefresh(false);

        // If the network is up but a request already holds the lock, the call does nothing. The
        // branch at the end handles the offline case.
        if (EECHelper.isDataAdapterOn(getContext()) && !crs.lockOnLoad) {

            crs.lockOnLoad();

            Call<JsonObject> call;
            // Requests the page after those already counted; for example, after two loaded pages
            // it asks for page 3.
            call = RetrofitHelper.getRetrofitService(getActivity()).getMyApplication(crs.loadedPages + 1, CommonRecyclerScreen.PER_PAGE);
            final List<SUApplication> requestList = SUApplications;
            call.enqueue(new Callback<JsonObject>()
            {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response)
                {
                    // Drops responses for a load that a later reload has replaced.
                    if (requestList != SUApplications) {
                        return;
                    }
                    // Released before processing so that the chained call further down can take
                    // the lock again.
                    crs.releaseLoadLock();
                    if(response.isSuccessful())
                    {
                        Log.d(GraphRequest.TAG, response.body().toString());

                        totalApplicationEntries = response.body().get("total_entries").getAsInt();
                        needsToReUploadDocuments = response.body().get("need_to_reupload_documents").getAsBoolean();
                        applicationInProgress = response.body().get("application_in_progress").getAsBoolean();

                        crs.setTotalEntries(totalApplicationEntries);

                        Type listSUApplication = new TypeToken<ArrayList<SUApplication>>() {
                        }.getType();

                        // Only the first page decides between an empty-state card and the header
                        // plus footer.
                        if (crs.getLoadedPagesCount() == 0) {

                            // Both empty cases return before the applications are parsed and
                            // before the page counter increments.
                            if (totalApplicationEntries == 0 && applicationInProgress == false) {

                                rlFooter.setVisibility(View.GONE);
                                crs.getRecyclerItems().addAll(CommonRecyclerItem.generate(CommonRecyclerItem.ItemType.STEPS_SELECTION, getActivity()));
                                homeMainAdapter.notifyDataSetChanged();
                                crs.setScreen(CommonRecyclerScreen.ScreenMode.DONE);
                                swipeRefreshLayout.setRefreshing(false);
                                return;

                            } else if (totalApplicationEntries == 0 && applicationInProgress == true) {

                                rlFooter.setVisibility(View.GONE);
                                crs.getRecyclerItems().addAll(CommonRecyclerItem.generate(CommonRecyclerItem.ItemType.SC_RESUME, getActivity()));
                                homeMainAdapter.notifyDataSetChanged();
                                crs.setScreen(CommonRecyclerScreen.ScreenMode.DONE);
                                swipeRefreshLayout.setRefreshing(false);
                                return;

                            } else {
                                crs.getRecyclerItems().add(new CommonRecyclerItem(CommonRecyclerItem.ItemType.MYAPPTEXT, getActivity()));
                                rlFooter.setVisibility(View.VISIBLE);

                                // The label follows the in-progress flag first. For example, 3
                                // entries with no application in progress gives "Start New
                                // Application", while any in-progress application gives "Resume
                                // Application Process".
                                if(applicationInProgress) {
                                    tvProcess.setText("Resume Application Process");
                                } else if(totalApplicationEntries == 0 && applicationInProgress == false) {
                                    tvProcess.setText("Start Application Process");
                                } else if(totalApplicationEntries >= 1 && applicationInProgress == false) {
                                    tvProcess.setText("Start New Application");
                                }
                            }

                        }

                        /* Reuploader should be shown all times. */
                        if(needsToReUploadDocuments && crs.getLoadedPagesCount() == 0) {
                            // This text key is read only when the flag is true. Like the header,
                            // this block runs only for the first page response.
                            needsToReUploadDocumentsText = response.body().get("need_to_reupload_documents_text").getAsString();
                            // The reupload card follows the header in the list, so it appears
                            // before the first page's application rows.
                            crs.getRecyclerItems().add(new CommonRecyclerItem (CommonRecyclerItem.ItemType.REUPLOAD, needsToReUploadDocumentsText));
                            homeMainAdapter.notifyDataSetChanged();
                            crs.setScreen(CommonRecyclerScreen.ScreenMode.DONE);
                        }

                        List<SUApplication> incoming = new Gson().fromJson(response.body().get("applications").getAsJsonArray(), listSUApplication);
                        SUApplications.addAll(incoming);

                        crs.removeLoadingFromEnd();

                        // New rows are built only from this page's applications, not from the
                        // whole accumulated list.
                        crs.getRecyclerItems().addAll(CommonRecyclerItem.generate(CommonRecyclerItem.ItemType.APP_STATUS, incoming));
                        homeMainAdapter.notifyDataSetChanged();
                        crs.setScreen(CommonRecyclerScreen.ScreenMode.DONE);
                        crs.increaseLoadedPageValue();

                        // Pages load back to back rather than on scroll. For example, with 25
                        // entries and 10 per page, three requests run in sequence.
                        if (SUApplications.size() < crs.totalEntries)
                        {
                            // current items are less than total items, allow next page to be loaded
                            crs.addLoadingMoreAtEnd();

                            loadNextPage();
                        }
                    }
                    // Also stops the spinner for unsuccessful responses; in that case the screen
                    // mode is left as it was.
                    swipeRefreshLayout.setRefreshing(false);

                }


                @Override
                public void onFailure(Call<JsonObject> call, Throwable t)
                {
                    t.printStackTrace();
                    // The same stale-load check as in onResponse, applied before any shared state
                    // is touched.
                    if (requestList != SUApplications) {
                        return;
                    }
                    crs.releaseLoadLock();
                    crs.setScreen(CommonRecyclerScreen.ScreenMode.RETRY);
                }
            });

        } else if (!EECHelper.isDataAdapterOn(getContext())) {
            crs.releaseLoadLock();
            crs.setScreen(CommonRecyclerScreen.ScreenMode.RETRY);
        }
    }

    /**
     * Keeps the create-account tile at position 0 while signed out and removes it once signed in.
     * It does nothing while crCreateAccountItem is null, and the indexOf checks stop the tile from
     * being inserted twice.
     */
    public void refreshCreateAccountTile() {

        if(crs == null || crs.getRecyclerItems() == null || crCreateAccountItem == null) {
            return;
        }

        if (User.isLoggedIn(getContext())) {

            if( crs.getRecyclerItems().indexOf(crCreateAccountItem) != -1) {
                int index =  crs.getRecyclerItems().indexOf(crCreateAccountItem);
                crs.getRecyclerItems().remove(index);
                homeMainAdapter.notifyItemRemoved(index);
            }

        } else {
            if (crs.getRecyclerItems().indexOf(crCreateAccountItem) == -1) {
                crs.getRecyclerItems().add(0,crCreateAccountItem);
                homeMainAdapter.notifyItemInserted(0);
            }
        }

    }

    /**
     * The column count comes from the homeSpan resource. CO_BOOK_TO_CARRY items take one column
     * each, and every other item spans the full width.
     */
    private void setLayoutManagerToRecyclerView() {

        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), getResources().getInteger(R.integer.homeSpan));
        crs.getRecyclerView().setLayoutManager(layoutManager);
        final int maxSpan = layoutManager.getSpanCount();
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                switch (crs.getRecyclerItems().get(position).getItemType()) {
                    case CO_BOOK_TO_CARRY:
                        return 1;
                    default:
                        return maxSpan;
                }
            }
        });

    }

    /**
     * The footer's current label is the only thing passed on, so HomeActivity tells start, resume
     * and new-application apart by this text.
     */
    private void setClickListeners() {
        rlFooter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivity)getActivity()).onStartApplicationClicked(tvProcess.getText().toString());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A non-null crs means the view has been set up. resetScreen reruns the login check, so the
     * screen can switch between the two paths here.
     */
    @Override
    public void onResume() {
        super.onResume();

        if( crs != null &&  MainFragment.isNeedForceRefresh() ) {
            resetScreen();
        }
    }
}
