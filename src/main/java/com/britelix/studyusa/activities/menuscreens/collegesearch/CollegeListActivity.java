package com.britelix.studyusa.activities.menuscreens.collegesearch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.activities.homescreens.HomeActivity;
import com.britelix.studyusa.activities.menuscreens.studyvideoscreens.review.CollegeListReviewActivity;
import com.britelix.studyusa.adapters.MasterAdapter;
import com.britelix.studyusa.adapters.StudyCanadaAdapter;
import com.britelix.studyusa.dialogfragments.SortPickerDialogFragment;
import com.britelix.studyusa.models.collegesearch.City;
import com.britelix.studyusa.models.collegesearch.College;
import com.britelix.studyusa.models.collegesearch.Currency;
import com.britelix.studyusa.models.collegesearch.CustomField;
import com.britelix.studyusa.models.collegesearch.CustomFieldType;
import com.britelix.studyusa.models.collegesearch.FilterGroup;
import com.britelix.studyusa.models.collegesearch.FilterItem;
import com.britelix.studyusa.models.collegesearch.SortOption;
import com.britelix.studyusa.models.collegesearch.State;
import com.britelix.studyusa.models.studyusa.ApplicationGroup;
import com.britelix.studyusa.utilities.CommonRecyclerItem;
import com.britelix.studyusa.utilities.CommonRecyclerScreen;
import com.britelix.studyusa.utilities.EECHelper;
import com.britelix.studyusa.utilities.RetrofitHelper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * College search result for the current application group. It loads the filter groups, states and
 * currency once, then pages the matching colleges as swipeable cards. The paid/all/free tabs, the
 * sort picker and the filter screen change the query and reload the list. Shortlisting a college
 * (from a card, the college page or the review screen) reaches this screen through
 * activeCollegeListActivity, which keeps the footer count and Next button in step.
 */
public class CollegeListActivity extends AppCompatActivity implements MasterAdapter.OnPageEndReachedListener {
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
    @BindView(R.id.rl_step)
    RelativeLayout rlStep;
    @BindView(R.id.tv_college_count)
    TextView tvCollegeCount;
    @BindView(R.id.ll_free_paid_toggle_holder)
    LinearLayout llFreePaidToggleHolder;
    @BindView(R.id.ll_free_paid_button_holder)
    LinearLayout llFreePaidButtonHolder;
    @BindView(R.id.tv_paid_colleges)
    TextView tvPaidColleges;
    @BindView(R.id.view_paid)
    View viewPaid;
    @BindView(R.id.tv_all_colleges)
    TextView tvAllColleges;
    @BindView(R.id.view_all)
    View viewAll;
    @BindView(R.id.tv_free_colleges)
    TextView tvFreeColleges;
    @BindView(R.id.view_free)
    View viewFree;
    @BindView(R.id.rl_currency_toggle_holder)
    LinearLayout rlCurrencyToggleHolder;
    @BindView(R.id.ll_switch_holder)
    RelativeLayout llSwitchHolder;
    @BindView(R.id.switch_currency)
    Switch switchCurrency;
    @BindView(R.id.tv_switch)
    TextView tvSwitch;
    @BindView(R.id.ll_sort_option_holder)
    LinearLayout llSortOptionHolder;
    @BindView(R.id.img_sort_icon_normal)
    ImageView imgSortIconNormal;
    @BindView(R.id.img_sort_icon_active)
    ImageView imgSortIconActive;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.ll_filter_option_holder)
    LinearLayout llFilterOptionHolder;
    @BindView(R.id.img_filter_icon_normal)
    ImageView imgFilterIconNormal;
    @BindView(R.id.img_filter_icon_active)
    ImageView imgFilterIconActive;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.rl_main_content)
    RelativeLayout rlMainContent;
    @BindView(R.id.img_swipe_left2)
    ImageView imgSwipeLeft2;
    @BindView(R.id.ll_reset)
    LinearLayout llReset;
    @BindView(R.id.tv_reset_ack)
    TextView tvResetAck;
    @BindView(R.id.btn_reset)
    Button btnReset;
    @BindView(R.id.btn_clear_filter)
    Button btnClearFilter;
    @BindView(R.id.rl_footer)
    RelativeLayout rlFooter;
    @BindView(R.id.img_bottom_brand_image)
    ImageView imgBottomBrandImage;
    @BindView(R.id.tv_select_4_college)
    TextView tvSelect4College;
    @BindView(R.id.rl_next)
    RelativeLayout rlNext;
    @BindView(R.id.tv_bullet_next)
    TextView tvBulletNext;

    /**
     * The screen that shortlist changes are reported to. Set while this screen exists, cleared when
     * it is destroyed.
     */
    public static CollegeListActivity activeCollegeListActivity;

    /**
     * Set by other screens (college review) when the shortlist changed behind this screen's back;
     * the list is reloaded on the next resume.
     */
    private static boolean needListRefresh = false;

    public static final int REQUEST_FILTER = 192;
    /**
     * Values of the application_fees_mode query of getSCColleges.
     */
    public static final String FEES_MODE_PAID = "paid";
    public static final String FEES_MODE_ALL = "all";
    public static final String FEES_MODE_FREE = "free";

    private static final String TAG = "CollegeListActivity";

    CommonRecyclerScreen crs;
    StudyCanadaAdapter adapter;
    ApplicationGroup applicationGroup;

    /**
     * From getSCFilters. filterGroups and states are handed to CSFilterActivity and come back with
     * the user's selections.
     */
    List<FilterGroup> filterGroups;
    List<State> states;
    Currency currency;

    List<SortOption> sortOptions;
    /**
     * The first sort option, by college name. It has no custom field of its own, so it is sent as
     * SortOption.SORT_NAME.
     */
    SortOption nameSortOption;

    String feesMode = FEES_MODE_ALL;

    /**
     * Colleges loaded so far for the current query, in list order.
     */
    List<College> colleges;

    /**
     * The colleges request in flight. A reload replaces it, and a response for a replaced call is
     * dropped.
     */
    Call<JsonObject> collegesCall;

    int shortListedCollegesCount;

    /**
     * The group is saved as current because the colleges requests, the shortlist calls and the
     * review screen all read it.
     */
    public static void launch(Context context, ApplicationGroup applicationGroup) {
        applicationGroup.saveAsCurrentApplicationGroup(context);
        context.startActivity(new Intent(context, CollegeListActivity.class));
    }

    public static void setNeedListRefresh(boolean needListRefresh) {
        CollegeListActivity.needListRefresh = needListRefresh;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_college_list);
        ButterKnife.bind(this);
        // The app bar's up button goes back.
        EECHelper.setupDefaultAppbar(this, "College Search", null);

        activeCollegeListActivity = this;
        // A fresh screen loads everything itself, so a flag left from earlier does not reload it
        // twice.
        needListRefresh = false;

        applicationGroup = ApplicationGroup.getCurrentApplicationGroup(this);
        shortListedCollegesCount = applicationGroup.getShortlistedCollegesCount();

        setClickListeners();
        refreshFeesModeTabs();
        refreshFooter();

        crs = CommonRecyclerScreen.setupWithActivity(this);
        // One college card per page: the cards are swiped sideways and each snaps into place.
        new PagerSnapHelper().attachToRecyclerView(crs.getRecyclerView());
        fetchFilters();
    }

    @Override
    protected void onResume() {
        super.onResume();
        activeCollegeListActivity = this;
        if (needListRefresh) {
            needListRefresh = false;
            // Until the filter response is in, it loads the colleges itself once it arrives.
            if (filterGroups != null) {
                fetchColleges();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (activeCollegeListActivity == this) {
            activeCollegeListActivity = null;
        }
    }

    private void setClickListeners() {
        tvSaveAndExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeActivity.launchAtTopAndRemoveBackStack(CollegeListActivity.this);
            }
        });
        tvPaidColleges.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFeesModeClicked(FEES_MODE_PAID);
            }
        });
        tvAllColleges.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFeesModeClicked(FEES_MODE_ALL);
            }
        });
        tvFreeColleges.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFeesModeClicked(FEES_MODE_FREE);
            }
        });
        // Sort and filter need the filter response; until it arrives a tap does nothing.
        llSortOptionHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sortOptions != null) {
                    SortPickerDialogFragment sortPickerDialogFragment = new SortPickerDialogFragment();
                    sortPickerDialogFragment.setSortOptions(sortOptions);
                    sortPickerDialogFragment.show(getSupportFragmentManager(), "Sort");
                }
            }
        });
        llFilterOptionHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (filterGroups != null) {
                    // The filter screen reads only the groups, the states and the currency.
                    CSFilterActivity.launch(CollegeListActivity.this, null, null, null, null, null, filterGroups, states, currency);
                }
            }
        });
        btnClearFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearFilters();
                fetchColleges();
            }
        });
        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back to the unfiltered list: all colleges, no filters, sorted by name.
                clearFilters();
                feesMode = FEES_MODE_ALL;
                refreshFeesModeTabs();
                for (SortOption sortOption : sortOptions) {
                    sortOption.setSelected(false);
                }
                nameSortOption.setSelected(true);
                nameSortOption.setActiveOrder(SortOption.ORDER_ASC);
                refreshSortView();
                fetchColleges();
            }
        });
        rlNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CollegeListReviewActivity.launch(CollegeListActivity.this, applicationGroup);
            }
        });
    }

    /**
     * Loads the filter groups, the states with their cities, and the currency of the colleges'
     * fees; the colleges are loaded once they are in.
     */
    private void fetchFilters() {
        crs.setRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchFilters();
            }
        });
        if (!EECHelper.isDataAdapterOn(this)) {
            EECHelper.toastNoInternetMessage(this);
            crs.setScreen(CommonRecyclerScreen.ScreenMode.RETRY);
            return;
        }
        crs.setScreen(CommonRecyclerScreen.ScreenMode.LOADING);
        RetrofitHelper.getRetrofitService(this).getSCFilters(applicationGroup.getId(), new ArrayList<String>(), null).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    JsonObject body = response.body();
                    Gson gson = new Gson();
                    filterGroups = gson.fromJson(body.get("filter_groups"), new TypeToken<ArrayList<FilterGroup>>() {
                    }.getType());
                    states = gson.fromJson(body.get("states"), new TypeToken<ArrayList<State>>() {
                    }.getType());
                    // No currency means the fees are already in rupees; the switch is then dimmed.
                    currency = gson.fromJson(body.get("currency"), Currency.class);
                    prepareSortOptions();
                    refreshSortView();
                    refreshFilterView();
                    refreshCurrencySwitch();
                    fetchColleges();
                } else {
                    crs.setScreen(CommonRecyclerScreen.ScreenMode.RETRY);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                t.printStackTrace();
                crs.setScreen(CommonRecyclerScreen.ScreenMode.RETRY);
            }
        });
    }

    /**
     * Name comes first and is selected; then every numeric filter item can be sorted on.
     */
    private void prepareSortOptions() {
        sortOptions = new ArrayList<>();
        CustomField nameField = new CustomField();
        nameField.setName("Name");
        FilterItem nameItem = new FilterItem();
        nameItem.setCustomField(nameField);
        nameSortOption = new SortOption(nameItem, SortOption.ORDER_ASC);
        nameSortOption.setSelected(true);
        sortOptions.add(nameSortOption);
        for (FilterGroup filterGroup : filterGroups) {
            if (filterGroup.getFilterItems() != null) {
                for (FilterItem filterItem : filterGroup.getFilterItems()) {
                    if (filterItem.getCustomFieldType() != null && CustomFieldType.CODE_NUMBER.equals(filterItem.getCustomFieldType().getCode())) {
                        sortOptions.add(new SortOption(filterItem, SortOption.ORDER_ASC));
                    }
                }
            }
        }
    }

    /**
     * Starts the list over from page one with the current tab, filters, cities and sort.
     */
    private void fetchColleges() {
        if (collegesCall != null) {
            collegesCall.cancel();
            collegesCall = null;
        }
        crs.setRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchColleges();
            }
        });
        adapter = new StudyCanadaAdapter(this, crs.getRecyclerItems());
        adapter.setOnPageEndReachedListener(this);
        crs.resetPagination(adapter);
        crs.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        colleges = new ArrayList<>();
        llReset.setVisibility(View.GONE);
        imgSwipeLeft2.setVisibility(View.GONE);
        tvCollegeCount.setText("");
        loadNextPage();
    }

    private void loadNextPage() {
        if (!EECHelper.isDataAdapterOn(this)) {
            EECHelper.toastNoInternetMessage(this);
            crs.setScreen(CommonRecyclerScreen.ScreenMode.RETRY);
            return;
        }
        // Nothing to do while a page is loading or once every college is in.
        if (crs.lockOnLoad || (crs.getLoadedPagesCount() > 0 && colleges.size() >= crs.getTotalEntries())) {
            return;
        }
        crs.lockOnLoad();
        if (crs.getLoadedPagesCount() == 0) {
            crs.setScreen(CommonRecyclerScreen.ScreenMode.LOADING);
        }

        List<String> filters = FilterItem.getSerializedFiltersForAPICall(FilterGroup.getAppliedFiltersFromFilterGroupList(filterGroups));
        List<Integer> cityIds = City.getListOfCityIDsForAPI(State.getSelectedCities(states));
        collegesCall = RetrofitHelper.getRetrofitService(this).getSCColleges(applicationGroup.getId(), crs.getLoadedPagesCount() + 1,
                CommonRecyclerScreen.PER_PAGE, feesMode, filters, cityIds, getSortCustomField());
        collegesCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (call != collegesCall) {
                    return;
                }
                crs.releaseLoadLock();
                if (response.isSuccessful()) {
                    JsonObject body = response.body();
                    crs.setTotalEntries(body.get("total_entries").getAsInt());
                    List<College> incoming = new Gson().fromJson(body.getAsJsonArray("colleges"), new TypeToken<ArrayList<College>>() {
                    }.getType());
                    colleges.addAll(incoming);

                    crs.removeLoadingFromEnd();
                    int addedItemStartPosition = crs.getRecyclerItems().size();
                    crs.getRecyclerItems().addAll(CommonRecyclerItem.generate(CommonRecyclerItem.ItemType.COLLEGELIST_CONTENT_HOLDER, incoming, CollegeListActivity.this, currency));
                    adapter.notifyItemRangeInserted(addedItemStartPosition, incoming.size());
                    crs.increaseLoadedPageValue();
                    crs.setScreen(CommonRecyclerScreen.ScreenMode.DONE);

                    tvCollegeCount.setText("Showing " + crs.getTotalEntries() + " colleges");
                    if (crs.getTotalEntries() == 0) {
                        showResetOptions();
                    }
                    imgSwipeLeft2.setVisibility(crs.getTotalEntries() > 1 ? View.VISIBLE : View.GONE);
                    if (colleges.size() < crs.getTotalEntries()) {
                        crs.addLoadingMoreAtEnd();
                    }
                } else {
                    Log.d(TAG, "getSCColleges: " + response.code());
                    crs.setScreen(CommonRecyclerScreen.ScreenMode.RETRY);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                if (call != collegesCall) {
                    return;
                }
                t.printStackTrace();
                crs.releaseLoadLock();
                crs.setScreen(CommonRecyclerScreen.ScreenMode.RETRY);
            }
        });
    }

    @Override
    public void onPageEndReached() {
        loadNextPage();
    }

    /**
     * The selected option as {"field":"order"}, the same form as the filters: field is
     * SortOption.SORT_NAME for the name option and the custom field id otherwise. For example
     * {"name":"asc"} or {"12":"desc"}.
     */
    private String getSortCustomField() {
        SortOption sortOption = SortOption.getSelectedSortOption(sortOptions);
        String field;
        if (sortOption == nameSortOption) {
            field = SortOption.SORT_NAME;
        } else {
            field = "" + sortOption.getFilterItem().getCustomField().getId();
        }
        return "{\"" + field + "\":\"" + sortOption.getActiveOrder() + "\"}";
    }

    /**
     * Called by the sort picker once the selection or the order has changed.
     */
    public void onSortOptionSelected(SortOption sortOption) {
        refreshSortView();
        fetchColleges();
    }

    private void onFeesModeClicked(String mode) {
        if (!feesMode.equals(mode)) {
            feesMode = mode;
            refreshFeesModeTabs();
            // The tabs need the filter response like sort and filter do.
            if (filterGroups != null) {
                fetchColleges();
            }
        }
    }

    private void refreshFeesModeTabs() {
        refreshTab(tvPaidColleges, viewPaid, FEES_MODE_PAID.equals(feesMode));
        refreshTab(tvAllColleges, viewAll, FEES_MODE_ALL.equals(feesMode));
        refreshTab(tvFreeColleges, viewFree, FEES_MODE_FREE.equals(feesMode));
    }

    private void refreshTab(TextView tvTab, View indicator, boolean selected) {
        if (selected) {
            tvTab.setTextColor(getResources().getColor(R.color.sc_accentR));
            indicator.setVisibility(View.VISIBLE);
        } else {
            tvTab.setTextColor(getResources().getColor(R.color.textColorSecondary));
            indicator.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The active icon shows when anything but name, ascending, is chosen.
     */
    private void refreshSortView() {
        SortOption sortOption = SortOption.getSelectedSortOption(sortOptions);
        boolean isDefault = sortOption == nameSortOption && SortOption.ORDER_ASC.equals(sortOption.getActiveOrder());
        imgSortIconNormal.setVisibility(isDefault ? View.VISIBLE : View.GONE);
        imgSortIconActive.setVisibility(isDefault ? View.GONE : View.VISIBLE);
    }

    private boolean isAnyFilterApplied() {
        return FilterGroup.getAppliedFiltersFromFilterGroupList(filterGroups).size() > 0 || State.getSelectedCities(states).size() > 0;
    }

    private void refreshFilterView() {
        boolean applied = isAnyFilterApplied();
        imgFilterIconNormal.setVisibility(applied ? View.GONE : View.VISIBLE);
        imgFilterIconActive.setVisibility(applied ? View.VISIBLE : View.GONE);
    }

    private void clearFilters() {
        FilterGroup.clearFilters(filterGroups);
        for (State state : states) {
            state.setSelected(false);
            for (City city : state.getCities()) {
                city.setSelected(false);
            }
        }
        refreshFilterView();
    }

    /**
     * Shown over the empty list: clearing the filters is offered only when some are applied.
     */
    private void showResetOptions() {
        llReset.setVisibility(View.VISIBLE);
        if (isAnyFilterApplied()) {
            tvResetAck.setText("No college matches the selected filters.");
            btnClearFilter.setVisibility(View.VISIBLE);
        } else {
            tvResetAck.setText("No college matches the selected options.");
            btnClearFilter.setVisibility(View.GONE);
        }
    }

    /**
     * Without a currency the switch is dimmed and does nothing, as on the list header.
     */
    private void refreshCurrencySwitch() {
        switchCurrency.setOnCheckedChangeListener(null);
        if (currency != null) {
            rlCurrencyToggleHolder.setAlpha(1f);
            switchCurrency.setEnabled(true);
            switchCurrency.setChecked(currency.isConvertToINR());
            tvSwitch.setText(currency.isConvertToINR() ? "\u20b9 INR" : currency.getSymbol() + " " + currency.getCode());
            switchCurrency.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    currency.setConvertToINR(isChecked);
                    onCurrencyConvertToggled();
                }
            });
        } else {
            rlCurrencyToggleHolder.setAlpha(0.3f);
            switchCurrency.setEnabled(false);
            tvSwitch.setText("");
        }
    }

    public Currency getCurrency() {
        return currency;
    }

    /**
     * The currency's convertToINR flag has already changed; every card is redrawn with it.
     */
    public void onCurrencyConvertToggled() {
        refreshCurrencySwitch();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void onCollegeAddedToShortList() {
        shortListedCollegesCount++;
        refreshFooter();
    }

    public void onCollegeRemovedFromShortList() {
        shortListedCollegesCount--;
        refreshFooter();
    }

    /**
     * The footer counts colleges only; a course row redraws its own shortlist icon.
     */
    public void onCourseAddedToShortList() {
        Log.d(TAG, "Course added to short list");
    }

    public void onCourseRemovedFromShortList() {
        Log.d(TAG, "Course removed from short list");
    }

    /**
     * Next leads to the review of the shortlisted colleges, so it shows once there is one.
     */
    private void refreshFooter() {
        if (shortListedCollegesCount > 0) {
            tvSelect4College.setText(shortListedCollegesCount + " of " + College.ALLOWED_COLLEGES_COUNT + " colleges selected");
            rlNext.setVisibility(View.VISIBLE);
        } else {
            tvSelect4College.setText("Select up to " + College.ALLOWED_COLLEGES_COUNT + " colleges");
            rlNext.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        Gson gson = new Gson();
        if (requestCode == REQUEST_FILTER) {
            filterGroups = gson.fromJson(data.getStringExtra(FilterGroup.EXTRA_JFILTER_GROUP_LIST), new TypeToken<ArrayList<FilterGroup>>() {
            }.getType());
            states = gson.fromJson(data.getStringExtra(State.EXTRA_JSTATE_LIST), new TypeToken<ArrayList<State>>() {
            }.getType());
            refreshFilterView();
            fetchColleges();
        } else if (requestCode == CollegePageActivity.REQUEST_CODE_COLLEGE) {
            // The college page hands back the college with its details and shortlist state; its
            // card is redrawn from that copy.
            College college = gson.fromJson(data.getStringExtra(College.EXTRA_JCOLLEGE), College.class);
            for (int i = 0; i < crs.getRecyclerItems().size(); i++) {
                CommonRecyclerItem item = crs.getRecyclerItems().get(i);
                if (item.getItem() instanceof College && ((College) item.getItem()).getId() == college.getId()) {
                    colleges.set(colleges.indexOf(item.getItem()), college);
                    item.setItem(college);
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }
}
