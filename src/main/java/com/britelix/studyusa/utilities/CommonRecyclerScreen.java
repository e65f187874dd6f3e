package com.britelix.studyusa.utilities;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.britelix.studyusa.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives the included layout_common_recycler_screen: a (swipe-refreshable) list, a loading holder
 * and a retry holder, plus the paging state of the list (loaded pages, total entries and a lock
 * while a page request is in flight).
 */
public class CommonRecyclerScreen {

    public static final int PER_PAGE = 10;

    /**
     * Total entries before the server has reported any.
     */
    private static final int TOTAL_ENTRIES_UNKNOWN = -1;

    public enum ScreenMode {
        LOADING, DONE, RETRY
    }

    public boolean lockOnLoad = false;
    public int loadedPages = 0;
    public int totalEntries = TOTAL_ENTRIES_UNKNOWN;
    public List<CommonRecyclerItem> recyclerItems = new ArrayList<>();

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private LinearLayout llLoadingHolder;
    private LinearLayout llRetryHolder;
    private Button btnRetry;
    private RecyclerView.Adapter adapter;

    private CommonRecyclerScreen(View rootView) {
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.crs_swipe_refresh);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.crs_recycler_view);
        llLoadingHolder = (LinearLayout) rootView.findViewById(R.id.crs_loading_holder);
        llRetryHolder = (LinearLayout) rootView.findViewById(R.id.crs_retry_holder);
        btnRetry = (Button) rootView.findViewById(R.id.crs_btn_retry);

        recyclerView.setLayoutManager(new LinearLayoutManager(rootView.getContext()));
        // Pull to refresh is offered only once a listener is set.
        swipeRefreshLayout.setOnRefreshListener(null);
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setEnabled(false);
        btnRetry.setOnClickListener(null);
        setScreen(ScreenMode.LOADING);
    }

    public static CommonRecyclerScreen setupWithActivity(Activity activity) {
        return new CommonRecyclerScreen(activity.findViewById(R.id.common_recycler_screen));
    }

    public static CommonRecyclerScreen setupWithFragment(Fragment fragment) {
        return new CommonRecyclerScreen(fragment.getView().findViewById(R.id.common_recycler_screen));
    }

    /**
     * Starts over: empty list, no pages loaded, total unknown, no lock; the adapter is attached to
     * the list and the loading holder shows.
     */
    public void resetPagination(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        recyclerItems.clear();
        loadedPages = 0;
        totalEntries = TOTAL_ENTRIES_UNKNOWN;
        lockOnLoad = false;
        recyclerView.setAdapter(adapter);
        setScreen(ScreenMode.LOADING);
    }

    public void lockOnLoad() {
        lockOnLoad = true;
    }

    public void releaseLoadLock() {
        lockOnLoad = false;
    }

    public boolean isLockOnLoad() {
        return lockOnLoad;
    }

    public List<CommonRecyclerItem> getRecyclerItems() {
        return recyclerItems;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setRetryClickListener(View.OnClickListener onClickListener) {
        btnRetry.setOnClickListener(onClickListener);
    }

    public void setSwipeListener(SwipeRefreshLayout.OnRefreshListener onRefreshListener) {
        swipeRefreshLayout.setOnRefreshListener(onRefreshListener);
        swipeRefreshLayout.setEnabled(true);
    }

    public void setSwipeRefreshing(boolean refreshing) {
        swipeRefreshLayout.setRefreshing(refreshing);
    }

    /**
     * Appends a LOADING row, shown while the next page is fetched.
     */
    public void addLoadingMoreAtEnd() {
        recyclerItems.add(new CommonRecyclerItem(CommonRecyclerItem.ItemType.LOADING, null));
        adapter.notifyItemInserted(recyclerItems.size() - 1);
    }

    /**
     * Removes the LOADING row if the list ends with one.
     */
    public void removeLoadingFromEnd() {
        int last = recyclerItems.size() - 1;
        if (last >= 0 && recyclerItems.get(last).getItemType() == CommonRecyclerItem.ItemType.LOADING) {
            recyclerItems.remove(last);
            adapter.notifyItemRemoved(last);
        }
    }

    public void setScreen(ScreenMode screenMode) {
        swipeRefreshLayout.setVisibility(screenMode == ScreenMode.DONE ? View.VISIBLE : View.GONE);
        llLoadingHolder.setVisibility(screenMode == ScreenMode.LOADING ? View.VISIBLE : View.GONE);
        llRetryHolder.setVisibility(screenMode == ScreenMode.RETRY ? View.VISIBLE : View.GONE);
    }

    /**
     * Hides the list, the loading and the retry holder alike.
     */
    public void hideAll() {
        swipeRefreshLayout.setVisibility(View.GONE);
        llLoadingHolder.setVisibility(View.GONE);
        llRetryHolder.setVisibility(View.GONE);
    }

    public void addCRIs(List<CommonRecyclerItem> commonRecyclerItems) {
        int start = recyclerItems.size();
        recyclerItems.addAll(commonRecyclerItems);
        adapter.notifyItemRangeInserted(start, commonRecyclerItems.size());
    }

    public int getTotalEntries() {
        return totalEntries;
    }

    public void setTotalEntries(int totalEntries) {
        this.totalEntries = totalEntries;
    }

    public int getLoadedPagesCount() {
        return loadedPages;
    }

    public void increaseLoadedPageValue() {
        loadedPages++;
    }

    /**
     * True once the server has reported a total and the list holds that many entries.
     */
    public boolean areAllEntriesFetched() {
        return totalEntries != TOTAL_ENTRIES_UNKNOWN && recyclerItems.size() >= totalEntries;
    }
}
