/*
 * Shows the signed-in user's orders in a paged list, fetching one page at a time from the API and
 * appending each page to the shared CommonRecyclerScreen item list. onCreate binds the views, then
 * fetchData resets the list, adapter and pagination and calls loadPage. loadPage guards requests
 * with the screen's load lock and, after a successful page, calls itself again to fetch the next
 * one. The retry button re-runs fetchData from scratch.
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.adapters.EECOrdersAdapter;
import com.britelix.studyusa.models.studyusa.Order;
import com.britelix.studyusa.utilities.CommonRecyclerItem;
import com.britelix.studyusa.utilities.CommonRecyclerScreen;
import com.britelix.studyusa.utilities.EECHelper;
import com.britelix.studyusa.utilities.RetrofitHelper;
import com.britelix.studyusa.utilities.RetrofitService;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyOrdersActivity extends AppCompatActivity {
    /**
     * Shared by fetchData and the asynchronous callbacks in loadPage; it owns the item list, page
     * count, total entries and load lock.
     */
    CommonRecyclerScreen crs;
    /**
     * Recreated on every fetchData and bound to crs's item list, so notifyDataSetChanged reflects
     * items appended to that list.
     */
    EECOrdersAdapter adapter;
    @BindView(R.id.rl_icon_holder)
    RelativeLayout rlIconHolder;
    @BindView(R.id.img_up_button)
    ImageView imgUpButton;
    @BindView(R.id.rl_homeText)
    RelativeLayout rlHomeText;
    @BindView(R.id.ll_main_content_holder)
    LinearLayout llMainContentHolder;
    @BindView(R.id.rl_footer)
    RelativeLayout rlFooter;
    @BindView(R.id.img_bottom_brand_image)
    ImageView imgBottomBrandImage;
    @BindView(R.id.activity_profile)
    RelativeLayout activityProfile;
    @BindView(R.id.ll_no_request_ack)
    LinearLayout llNoRequestAck;

    // data variables
    Order order;


    /**
     * Starts this screen with an explicit intent that carries no extras.
     */
    public static void launch(Context c) {
        Intent i = new Intent(c, MyOrdersActivity.class);
        c.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_orders);
        // Must come before fetchData, which uses the bound llNoRequestAck.
        ButterKnife.bind(this);

        fetchData();

        setClickListener();
    }

    private void setClickListener() {
        imgUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        imgBottomBrandImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handles the back button on the app bar
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void fetchData() {
        // Rebuilt on each call, including retries, so a retry starts again from the first page.
        crs = CommonRecyclerScreen.setupWithActivity(this);

        adapter = new EECOrdersAdapter(this, crs.getRecyclerItems());

        crs.resetPagination(adapter);

        // Hidden until a response reports zero total entries.
        llNoRequestAck.setVisibility(View.GONE);

        crs.setRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchData();
            }
        });

        crs.setScreen(CommonRecyclerScreen.ScreenMode.LOADING);
        loadPage();
    }


    private void loadPage() {
        // A request already in flight holds the lock, so overlapping calls return without doing
        // anything; without a data connection the lock is released and the retry screen is shown.
        if (!EECHelper.isDataAdapterOn(this) || crs.isLockOnLoad()) {
            if (!EECHelper.isDataAdapterOn(this)) {
                crs.releaseLoadLock();
                crs.setScreen(CommonRecyclerScreen.ScreenMode.RETRY);
            }
            return;
        }

        // Taken before the request is enqueued and released in every callback path.
        crs.lockOnLoad();
        // code for loading next page goes here.
        RetrofitService apiService = RetrofitHelper.getRetrofitService(this);

        // Pages are requested one past the number already loaded; for example, with two pages
        // loaded this asks for page 3.
        int nextPage = crs.getLoadedPagesCount() + 1;

        Call<JsonObject> call = apiService.getUserOrders(nextPage, CommonRecyclerScreen.PER_PAGE);

        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> panel) {
                crs.releaseLoadLock();
                if (panel.isSuccessful()) {
                    JsonObject jsonObject = panel.body();
                    // The total is stored before parsing so that the continuation check below can
                    // compare against it.
                    int totalEntries = jsonObject.get("total_entries").getAsInt();
                    crs.setTotalEntries(totalEntries);

                    if (totalEntries == 0) {
                        llNoRequestAck.setVisibility(View.VISIBLE);
                        crs.hideAll();
                    } else {
                        Gson gson = new Gson();
                        // A TypeToken is needed because a plain List class would lose the Order
                        // element type at runtime.
                        List<Order> orders = gson.fromJson(jsonObject.getAsJsonArray("orders"), new TypeToken<List<Order>>() {
                        }.getType());

                        // The loading placeholder added before the previous request is removed
                        // before the new orders are appended, so it does not stay in the middle of
                        // the list.
                        crs.removeLoadingFromEnd();
                        crs.getRecyclerItems().addAll(
                                CommonRecyclerItem.generate(CommonRecyclerItem.ItemType.EEC_ORDERS, orders));
                        adapter.notifyDataSetChanged();

                        crs.setScreen(CommonRecyclerScreen.ScreenMode.DONE);

                        // Must run before the recursive loadPage below, or the same page number
                        // would be requested again.
                        crs.increaseLoadedPageValue();

                        // Keeps fetching while the page just returned is non-empty and its size
                        // differs from the total; for example, a page of 10 with 25 total triggers
                        // another request, while an empty page stops the chain.
                        if (orders.size() != 0 && orders.size() != crs.getTotalEntries()) {
                            crs.addLoadingMoreAtEnd();
                            loadPage();
                        }
                    }
                } else {
                    crs.releaseLoadLock();
                    Toast.makeText(MyOrdersActivity.this, "Call not completed successfully.", Toast.LENGTH_SHORT).show();
                    crs.setScreen(CommonRecyclerScreen.ScreenMode.RETRY);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A network or parsing failure unlocks loading and offers the retry screen.
                t.printStackTrace();
                crs.releaseLoadLock();
                crs.setScreen(CommonRecyclerScreen.ScreenMode.RETRY);
            }
        });
    }

}
