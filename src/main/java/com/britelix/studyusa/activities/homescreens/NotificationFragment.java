/*
 * Lists the user's notifications one page at a time in a shared recycler screen. fetchData resets
 * the list and pagination and requests the first page. After that, the adapter's page-end callback
 * asks for each later page, guarded by the screen's load lock and the server's total entry count.
 * A successful fetch also sets MainFragment's force-refresh flag, so the home screen reloads the
 * next time it resumes.
 */
package com.britelix.studyusa.activities.homescreens;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.adapters.MasterAdapter;
import com.britelix.studyusa.adapters.NotificationAdapter;
import com.britelix.studyusa.models.EECNotification;
import com.britelix.studyusa.utilities.CommonRecyclerItem;
import com.britelix.studyusa.utilities.CommonRecyclerScreen;
import com.britelix.studyusa.utilities.EECHelper;
import com.britelix.studyusa.utilities.RetrofitHelper;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers itself with the adapter as the page-end listener, so scrolling to the end of the list
 * drives paging.
 */
public class NotificationFragment extends Fragment implements MasterAdapter.OnPageEndReachedListener {

    @BindView(R.id.common_recycler_screen_notification) RelativeLayout commonRecyclerScreenNotification;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.imageview_retry) ImageView imageviewRetry;
    @BindView(R.id.img_bottom_brand_image) ImageView imgBottomBrandImage;
    @BindView(R.id.rl_footer) RelativeLayout rlFooter;
    @BindView(R.id.img_up_button) ImageView imgUpButton;
    @BindView(R.id.rl_homeText) RelativeLayout rlHomeText;
    @BindView(R.id.rl_icon_holder) RelativeLayout rlIconHolder;
    @BindView(R.id.ll_main_content_holder) LinearLayout llMainContentHolder;
    @BindView(R.id.swipeRefreshLayout) SwipeRefreshLayout swipeRefreshLayout;

    CommonRecyclerScreen crs;
    NotificationAdapter adapter;
    /**
     * Notifications gathered across pages. A new list instance marks a new fetch, and callbacks
     * holding an older list ignore their result.
     */
    List<EECNotification> EECNotifications;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_notification, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fetchData();
        ButterKnife.bind(this, view);
        setClickListener();


    }

    private void setClickListener() {

        imgUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        imgBottomBrandImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Also serves as the retry and pull-to-refresh action, so both restart from the first page
     * with a new adapter.
     */
    private void fetchData() {

        EECNotifications = new ArrayList<>();

        crs = CommonRecyclerScreen.setupWithFragment(this);

        adapter = new NotificationAdapter(getContext(), crs.getRecyclerItems());
        adapter.setOnPageEndReachedListener(this);

        crs.resetPagination(adapter);

        crs.setRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchData();
            }
        });

        crs.setSwipeListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fetchData();
            }
        });

        loadNextPage();
    }

    private void loadNextPage() {

        // Three conditions must hold for a request: the network is up, no request holds the lock,
        // and the loaded count differs from the server's total. If only the network is down, the
        // last branch shows the retry screen.
        if (EECHelper.isDataAdapterOn(getContext()) && !crs.lockOnLoad && EECNotifications.size() != crs.getTotalEntries()) {
            crs.lockOnLoad();

            Call<JsonObject> call;
            call = RetrofitHelper.getRetrofitService(getContext()).getNotifications(crs.loadedPages + 1, CommonRecyclerScreen.PER_PAGE);
            // Captured so the callback can tell whether a later fetchData has replaced the list.
            final List<EECNotification> requestList = EECNotifications;
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (requestList != EECNotifications) {
                        return;
                    }
                    crs.releaseLoadLock();
                    if (response.isSuccessful()) {

                        // The home screen reloads on its next resume once any notification fetch
                        // succeeds.
                        MainFragment.setNeedForceRefresh(true);
                        crs.totalEntries = response.body().get("total_entries").getAsInt();

                        JsonArray jsonArray = response.body().get("notifications").getAsJsonArray();

                        Type listRequest = new TypeToken<ArrayList<EECNotification>>() {
                        }.getType();

                        // On the first page, a total of zero adds a single acknowledgement item
                        // with the empty message, and the refresh spinner stops.
                        if (crs.getLoadedPagesCount() == 0) {
                            if (crs.getTotalEntries() == 0) {
                                crs.getRecyclerItems().add(new CommonRecyclerItem(CommonRecyclerItem.ItemType.ACK, "No notification available to show"));
                            }
                            crs.setSwipeRefreshing(false);
                        }

                        List<EECNotification> incoming = new Gson().fromJson(jsonArray, listRequest);
                        EECNotifications.addAll(incoming);

                        crs.removeLoadingFromEnd();

                        crs.recyclerItems.addAll(CommonRecyclerItem.generate(CommonRecyclerItem.ItemType.NOTIFIACTION, incoming));
                        // The inserted range starts at the list size minus the new count. For
                        // example, 12 items after adding 10 means notification rows start at
                        // position 2.
                        adapter.notifyItemRangeInserted(crs.recyclerItems.size() - incoming.size(), incoming.size());
                        crs.setScreen(CommonRecyclerScreen.ScreenMode.DONE);
                        crs.increaseLoadedPageValue();

                        // Unlike the home screen, this only appends a loading item. The next
                        // request waits until the adapter reports that the end of the list was
                        // reached.
                        if (EECNotifications.size() < crs.totalEntries) {
                            // current items are less than total items, allow next page to be loaded
                            crs.addLoadingMoreAtEnd();
                        }
                    } else {
                        // An unsuccessful response shows the retry screen but leaves already
                        // loaded items in place.
                        crs.releaseLoadLock();
                        crs.setScreen(CommonRecyclerScreen.ScreenMode.RETRY);
                    }

                }


                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    t.printStackTrace();
                    // The stale-fetch check comes before the lock is released, so an outdated
                    // failure cannot unlock a newer request.
                    if (requestList != EECNotifications) {
                        return;
                    }
                    crs.releaseLoadLock();
                    crs.setSwipeRefreshing(false);
                    // The failure can arrive after the fragment is detached, so a toast is shown
                    // only while a context exists.
                    if (getContext() != null) {
                        Toast.makeText(getContext(), R.string.notificationfragment_onfailure, Toast.LENGTH_SHORT).show();
                    }
                    crs.setScreen(CommonRecyclerScreen.ScreenMode.RETRY);
                }
            });

        } else if (!EECHelper.isDataAdapterOn(getContext())) {
            crs.releaseLoadLock();
            crs.setSwipeRefreshing(false);
            Toast.makeText(getContext(), R.string.notificationfragment_onfails, Toast.LENGTH_SHORT).show();
            crs.setScreen(CommonRecyclerScreen.ScreenMode.RETRY);

        }
    }

    /**
     * Called by the adapter at the end of the list; the guards in loadNextPage stop duplicate or
     * unneeded requests.
     */
    @Override
    public void onPageEndReached() {
        loadNextPage();
    }
}
