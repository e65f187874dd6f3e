/*
 * Full-screen picker for college search filters that returns the user's choices to the screen that
 * opened it. launch serializes the current selections, filter groups, states and currency to JSON
 * extras and starts the screen for a result. onCreate parses them back, links each city to its
 * state and builds a menu. The menu holds two extra groups, States at position 0 and Cities at
 * position 1, followed by the passed filter groups. Clicking a menu row fills the content list for
 * that group. Clicks on cities and states change the shared City, State and FilterGroup objects in
 * place, and applyFilter serializes the groups and states back as the result.
 */
package com.britelix.studyusa.activities.menuscreens.collegesearch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.adapters.CSAdapter;
import com.britelix.studyusa.models.collegesearch.City;
import com.britelix.studyusa.models.collegesearch.College;
import com.britelix.studyusa.models.collegesearch.Country;
import com.britelix.studyusa.models.collegesearch.CourseCategory;
import com.britelix.studyusa.models.collegesearch.CourseType;
import com.britelix.studyusa.models.collegesearch.Currency;
import com.britelix.studyusa.models.collegesearch.FilterGroup;
import com.britelix.studyusa.models.collegesearch.FilterItem;
import com.britelix.studyusa.models.collegesearch.Semester;
import com.britelix.studyusa.models.collegesearch.State;
import com.britelix.studyusa.utilities.CommonRecyclerItem;
import com.britelix.studyusa.utilities.CommonRecyclerScreen;
import com.britelix.studyusa.utilities.EECHelper;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class CSFilterActivity extends AppCompatActivity {

  @BindView(R.id.rl_overlay) RelativeLayout rlOverlay;
  @BindView(R.id.img_close) ImageView imgClose;
  @BindView(R.id.rv_filter_menu_section) RecyclerView rvFilterMenuSection;
  @BindView(R.id.rl_search_holder) RelativeLayout rlSearchHolder;
  @BindView(R.id.et_search) EditText etSearch;
  @BindView(R.id.img_clear) ImageView imgClear;
  @BindView(R.id.rl_content) RelativeLayout rlContent;
  @BindView(R.id.rv_content) RecyclerView rvContent;
  @BindView(R.id.ll_filter_holder) LinearLayout llFilterHolder;
  @BindView(R.id.ll_progress) LinearLayout llProgress;
  @BindView(R.id.progressbar_loading) ProgressBar progressbarLoading;
  @BindView(R.id.ll_retry) LinearLayout llRetry;
  @BindView(R.id.img_retry) ImageView imgRetry;
  @BindView(R.id.ll_ack) LinearLayout llAck;
  @BindView(R.id.tv_ack) TextView tvAck;
  @BindView(R.id.btn_apply) Button btnApply;
  @BindView(R.id.btn_clear) TextView btnClear;
  @BindView(R.id.rl_top_bar) RelativeLayout rlTopBar;
  // Non-ui elements
  List<FilterGroup> availableFilterGroups;
  List<College> colleges;
  List<City> availableCities;
  CommonRecyclerScreen crsMenu;
  List<CommonRecyclerItem> commonContentRecyclerItems;
  List<CommonRecyclerItem> commonMenuRecyclerItems;
  /**
   * Replaced with a new adapter every time the content list is rebuilt.
   */
  CSAdapter contentAdapter;
  /**
   * Created once; its row positions are fixed, with States at 0, Cities at 1 and passed group i at
   * i + 2.
   */
  CSAdapter menuAdapter;
  /**
   * Null until the first onMenuItemClicked call; afterwards it always refers to the highlighted
   * menu group.
   */
  FilterGroup currentlyShownFilterGroup;
  /**
   * Starts empty. Since every string contains the empty string, an empty query matches every city.
   */
  String cityQuery = "";
  /**
   * Holds list of states and cities within them.
   * This is to be sent back to the activity
   * that opened the CSFilterActivity.
   */
  private List<State> availableStates;
  Country selectedCountry;
  Semester selectedSemester;
  CourseType selectedCourseType;
  CourseCategory selectedCourseCategory;
  CourseCategory.CourseSubCategory selectedCourseSubCategory;
  Currency currency;
  // Filter related
  FilterGroup filterGroupCity;
  FilterGroup filterGroupState;
  CommonRecyclerItem criCityMenu;
  CommonRecyclerItem criStateMenu;

  /**
   * The extra keys used here, including "StatesList" and "jCurrency", must match the keys read in
   * readIntent and written in applyFilter.
   */
  public static void launch(Activity instance,
                            Country selectedCountry,
                            Semester selectedSemester,
                            CourseType selectedCourseType,
                            CourseCategory selectedCourseCategory,
                            CourseCategory.CourseSubCategory selectedCourseSubCategory,
                            List<FilterGroup> availableFilterGroups,
                            List<State> availableStates,
                            Currency currency) {
    Intent intent = new Intent(instance, CSFilterActivity.class);
    Gson gson = new Gson();
    intent.putExtra(Country.EXTRA_JSON, gson.toJson(selectedCountry));
    intent.putExtra(Semester.EXTRA_JSON, gson.toJson(selectedSemester));
    intent.putExtra(CourseType.EXTRA_JSON, gson.toJson(selectedCourseType));
    intent.putExtra(CourseCategory.EXTRA_JSON, gson.toJson(selectedCourseCategory));
    intent.putExtra(CourseCategory.CourseSubCategory.EXTRA_JSON, gson.toJson(selectedCourseSubCategory));
    intent.putExtra(FilterGroup.EXTRA_JFILTER_GROUP_LIST, gson.toJson(availableFilterGroups));
    intent.putExtra("StatesList", gson.toJson(availableStates));
    intent.putExtra("jCurrency", gson.toJson(currency));
    // The opener receives the result under REQUEST_FILTER once applyFilter calls setResult and
    // finishes.
    instance.startActivityForResult(intent, CollegeListActivity.REQUEST_FILTER);
    instance.overridePendingTransition(R.anim.slide_in_bottom_filter, R.anim.steady);
    // ^^^^ Transition animation
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_csfilter);
    // Reads the extras before the views are bound; this is possible because readIntent touches no
    // view.
    readIntent();
    ButterKnife.bind(this);
    setClickListeners();
    // Needs bound views and parsed extras, so it must follow both lines above. The watcher is
    // added last, and it only acts while the Cities group is shown.
    loadFiltersInMenu();
    addEditTextWatcher();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.event_menu, menu);
    // Recolors the icons of the menu just inflated.
    EECHelper.colorizeMenuIcons(this, menu);
    return true;
  }

  private void addEditTextWatcher() {
    etSearch.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Does nothing unless the Cities group is currently shown, so typing has no effect while
        // other groups are shown.
        refreshCityList();
        if(s.toString().length() == 0) {
          imgClear.setVisibility(View.GONE);
        } else {
          imgClear.setVisibility(View.VISIBLE);
        }
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
  }

  public Currency getCurrency() {
    return currency;
  }

  public void setCurrency(Currency currency) {
    this.currency = currency;
  }

  /**
   * Gson returns null for a null string, so a missing single-object extra leaves its field null.
   * The list extras and the currency are parsed only when present; otherwise they stay null.
   */
  private void readIntent() {
    Gson gson = new Gson();
    selectedCountry = gson.fromJson(getIntent().getStringExtra(Country.EXTRA_JSON), Country.class);
    selectedSemester = gson.fromJson(getIntent().getStringExtra(Semester.EXTRA_JSON), Semester.class);
    selectedCourseType = gson.fromJson(getIntent().getStringExtra(CourseType.EXTRA_JSON), CourseType.class);
    selectedCourseCategory = gson.fromJson(getIntent().getStringExtra(CourseCategory.EXTRA_JSON), CourseCategory.class);
    selectedCourseSubCategory =
            gson.fromJson(getIntent().getStringExtra(CourseCategory.CourseSubCategory.EXTRA_JSON), CourseCategory.CourseSubCategory.class);
    JsonParser jsonParser = new JsonParser();
    if (getIntent().getStringExtra(FilterGroup.EXTRA_JFILTER_GROUP_LIST) != null) {
      availableFilterGroups = gson.fromJson((JsonArray) jsonParser.parse(getIntent().getStringExtra(FilterGroup.EXTRA_JFILTER_GROUP_LIST)),
              new TypeToken<ArrayList<FilterGroup>>(){}.getType());
    }
    if (getIntent().getStringExtra("StatesList") != null) {
      availableStates = gson.fromJson((JsonArray) jsonParser.parse(getIntent().getStringExtra("StatesList")),
              new TypeToken<ArrayList<State>>(){}.getType());
    }
    if (getIntent().getStringExtra("jCurrency") != null) {
      currency = gson.fromJson(jsonParser.parse(getIntent().getStringExtra("jCurrency")), Currency.class);
    }
    setParentStatesForCities();
  }

  /**
   * Builds one flat list of all cities across all states and gives each city a reference back to
   * its state, which onCityClicked uses. With no states the list is empty rather than null, so
   * later loops over it simply do nothing.
   */
  private void setParentStatesForCities() {
    availableCities = new ArrayList<>();
    if (availableStates != null) {
      for (State state : availableStates) {
        availableCities.addAll(state.getCities());
        for (City city : state.getCities()) {
          city.setNonSerializableState(state);
        }
      }
    }
  }

  private void loadFiltersInMenu() {
    // Check availableFilterGroups
    if (availableFilterGroups == null) {
      onBackPressed();
    }
    commonMenuRecyclerItems = CommonRecyclerItem.generate(CommonRecyclerItem.ItemType.CS_FILTER_MENU_ITEM,
            availableFilterGroups, this);
    // Add State and city section
    filterGroupCity = new FilterGroup();
    filterGroupState = new FilterGroup();
    filterGroupCity.setName("Cities");
    filterGroupState.setName("States");
    criStateMenu = new CommonRecyclerItem(CommonRecyclerItem.ItemType.CS_FILTER_MENU_STATE, filterGroupState, this);
    criCityMenu = new CommonRecyclerItem(CommonRecyclerItem.ItemType.CS_FILTER_MENU_CITIES, filterGroupCity, this);
    // Inserting Cities at 0 and then States at 0 pushes Cities to position 1. This creates the
    // offset of 2 that later notifyItemChanged calls add to indices in availableFilterGroups.
    commonMenuRecyclerItems.add(0, criCityMenu);
    commonMenuRecyclerItems.add(0, criStateMenu);
    menuAdapter = new CSAdapter(this, commonMenuRecyclerItems);
    rvFilterMenuSection.setLayoutManager(new LinearLayoutManager(this));
    rvFilterMenuSection.setAdapter(menuAdapter);
    // Set the current section
    hideAll();
    llFilterHolder.setVisibility(View.VISIBLE);
    // Set the default selected item
    setInitialSelection();
  }

  /**
   * Both applied flags are computed from the cities already selected in the received states before
   * the States group is shown by default. These refreshes call menuAdapter, so they must run after
   * the adapter exists.
   */
  private void setInitialSelection() {
    refreshCityFilterGroupStatus();
    refreshStateFilterGroupStatus();
    onMenuItemClicked(filterGroupState);
  }

  private int getSelectedFilterIndexInList() {
    for (int i = 0; i < availableFilterGroups.size(); i++) {
      if (availableFilterGroups.get(i).isCurrentlySelected()) {
        return i;
      }
    }
    return -1;
  }

  private void showLoading() {
    showOverlay();
    llProgress.setVisibility(View.VISIBLE);
  }

  private void showRetry() {
    showOverlay();
    llRetry.setVisibility(View.VISIBLE);
  }

  private void showAck(String message) {
    showOverlay();
    llAck.setVisibility(View.VISIBLE);
    tvAck.setText(message);
  }

  /**
   * Each show helper calls hideAll first, so only the panel it then reveals stays visible.
   */
  private void showOverlay() {
    hideAll();
    rlOverlay.setVisibility(View.VISIBLE);
  }

  private void showContent() {
    hideAll();
    llFilterHolder.setVisibility(View.VISIBLE);
  }

  private void hideAll() {
    llAck.setVisibility(View.GONE);
    llFilterHolder.setVisibility(View.GONE);
    llProgress.setVisibility(View.GONE);
    llRetry.setVisibility(View.GONE);
    rlOverlay.setVisibility(View.GONE);
  }

  private void setClickListeners() {
    imgClose.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
        overridePendingTransition(R.anim.steady, R.anim.slide_out_bottom_filter);
      }
    });
    imgClear.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        etSearch.setText("");
      }
    });
    btnApply.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        applyFilter();
      }
    });
    btnClear.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Clears every group and every state and city selection, then applies, returning an empty
        // selection to the caller.
        FilterGroup.clearFilters(availableFilterGroups);
        clearCitySelection();
        applyFilter();
      }
    });
  }

  /**
   * Does nothing when no filter groups were received. Otherwise it removes the highlight from the
   * shown group, so that flag is not sent back, and returns the groups and the state-and-city tree
   * as JSON.
   */
  private void applyFilter() {
    if (availableFilterGroups != null) {
      currentlyShownFilterGroup.setCurrentlySelected(false);
      Intent intent = new Intent();
      intent.putExtra(FilterGroup.EXTRA_JFILTER_GROUP_LIST, new Gson().toJson(availableFilterGroups));
      intent.putExtra("StatesList", new Gson().toJson(availableStates));
      setResult(Activity.RESULT_OK, intent);
      finish();
    }


  }

  private void clearCitySelection() {
    if (availableStates != null) {
      for (State state : availableStates) {
        state.setSelected(false);
        for (City city : state.getCities()) {
          city.setSelected(false);
        }
      }
    }
  }

  /**
   * Maps a group to its menu row. For example, if availableFilterGroups is [A, B, C], clicking B
   * refreshes row 1 + 2 = 3. The previously highlighted row is refreshed before the new one is
   * highlighted and its content is loaded.
   */
  public void onMenuItemClicked(FilterGroup filterGroup) {
    // Unselect previous selection
    if (currentlyShownFilterGroup != null) {
      currentlyShownFilterGroup.setCurrentlySelected(false);
      if (currentlyShownFilterGroup == filterGroupCity) {
        menuAdapter.notifyItemChanged(1);
      } else if (currentlyShownFilterGroup == filterGroupState) {
        menuAdapter.notifyItemChanged(0);
      } else {
        menuAdapter.notifyItemChanged(availableFilterGroups.indexOf(currentlyShownFilterGroup) + 2);
      }
    }
    // Set the current Selection
    filterGroup.setCurrentlySelected(true);
    // Must be set before setFilterContentFor runs, because refreshCityList only rebuilds when this
    // field equals filterGroupCity.
    currentlyShownFilterGroup = filterGroup;
    if (currentlyShownFilterGroup == filterGroupCity) {
      menuAdapter.notifyItemChanged(1);
    } else if (currentlyShownFilterGroup == filterGroupState) {
      menuAdapter.notifyItemChanged(0);
    } else {
      menuAdapter.notifyItemChanged(availableFilterGroups.indexOf(currentlyShownFilterGroup) + 2);
    }
    // Populate the content for the selected group
    setFilterContentFor(filterGroup);
  }

  private void setFilterContentFor(FilterGroup filterGroup) {
    // Every group gets a fresh layout manager; for the Cities group the list is rebuilt by
    // refreshCityList.
    rvContent.setLayoutManager(new LinearLayoutManager(this));
    if (filterGroup == filterGroupCity) {
      rlSearchHolder.setVisibility(View.VISIBLE);
      if (availableCities != null) {
        refreshCityList();
      }
    } else if (filterGroup == filterGroupState) {
      rlSearchHolder.setVisibility(View.GONE);
      // Populate state
      if (availableStates != null) {
        for (State state : availableStates) {
          // Each state recomputes its selection text before its row is built, so the rows reflect
          // city clicks made since the last time they were shown.
          state.refreshSelectionText();
        }
        commonContentRecyclerItems = CommonRecyclerItem.generate(CommonRecyclerItem.ItemType.CS_FILTER_STATE, availableStates, this);
      }
      contentAdapter = new CSAdapter(this, commonContentRecyclerItems);
      rvContent.setAdapter(contentAdapter);
    } else {
      rlSearchHolder.setVisibility(View.GONE);
      // A group with no items shows an empty list.
      if (filterGroup.getFilterItems() != null && filterGroup.getFilterItems().size() > 0) {
        commonContentRecyclerItems = CommonRecyclerItem.generate(CommonRecyclerItem.ItemType.CS_FILTER_INPUT,
                filterGroup.getFilterItems(), this);
      } else {
        commonContentRecyclerItems = new ArrayList<>();
      }
      contentAdapter = new CSAdapter(this, commonContentRecyclerItems);
      rvContent.setAdapter(contentAdapter);
    }

  }

  /**
   * Marks cities whose own name contains the query, or whose state's name contains it, ignoring
   * case. For example, the query "port" marks a city named "Portland", and every city of a state
   * whose name contains "port". If nothing matches, the list holds a single "No city found" card.
   */
  private void refreshCityList() {
    if (currentlyShownFilterGroup == filterGroupCity) {
      cityQuery = etSearch.getText().toString();
      // Basic algorithm: Check for state and city flagged as TRUE in state-city section
      resetAllCitiesMatchFlag();
      // The reset must come first, because both marking passes only ever set the flag to true;
      // this makes the result the union of state-name and city-name matches.
      refreshQueryMatchFlagForState();
      refreshQueryMatchFlagForCities();
      commonContentRecyclerItems = getCRIForMatchedCities();
      if (commonContentRecyclerItems.size() == 0) {
        commonContentRecyclerItems.add(new CommonRecyclerItem(CommonRecyclerItem.ItemType.ACK_CARD, "No city found"));
      }
      contentAdapter = new CSAdapter(this, commonContentRecyclerItems);
      rvContent.setAdapter(contentAdapter);
    }
  }

  private void refreshQueryMatchFlagForCities() {
    // if query within city name, set matchedQuery
    for (City city : availableCities) {
      if (city.getName().toLowerCase().contains(cityQuery.toLowerCase())) {
        city.setMatchedQuery(true);
      }
    }
  }

  private void resetAllCitiesMatchFlag() {
    for (City city : availableCities) {
      city.setMatchedQuery(false);
    }
  }

  private void refreshQueryMatchFlagForState() {
    // if query within state name, set matchedQuery for all cities under that state
    for (State state : availableStates) {
      if (state.getName().toLowerCase().contains(cityQuery.toLowerCase())) {
        for (City city : state.getCities()) {
          city.setMatchedQuery(true);
        }
      }
    }
  }

  /**
   * Produces, in the order of availableStates, one section header for each state with any matched
   * city, followed by that state's matched cities. States without a match are left out entirely.
   */
  private List<CommonRecyclerItem> getCRIForMatchedCities() {
    List<CommonRecyclerItem> cris = new ArrayList<>();
    if (availableStates != null) {
      for (State state : availableStates) {
        if (state.hasAtLeastOneCityWithQueryMatch()) {
          cris.add(new CommonRecyclerItem(CommonRecyclerItem.ItemType.CS_FILTER_CITY_SECTION_NAME, state, this));
          cris.addAll(CommonRecyclerItem.generate(CommonRecyclerItem.ItemType.CS_FILTER_CITY, state.getQueryMatchedCities(), this));
        }
      }
    }
    return cris;
  }

  /**
   * Refreshes only the menu row of the shown group, at its index plus 2, and only when the changed
   * item belongs to that group.
   */
  public void onFilterStatusChanged(FilterItem filterItem) {
    if (currentlyShownFilterGroup != null && currentlyShownFilterGroup.getFilterItems().contains(filterItem)) {
      menuAdapter.notifyItemChanged(availableFilterGroups.indexOf(currentlyShownFilterGroup) + 2);
    }
  }

  /**
   * Stops at the first selected city; with no cities it returns false.
   */
  public boolean atLeastOneCitySelected() {
    for (City city : availableCities) {
      if (city.isSelected()) {
        return true;
      }
    }
    return false;
  }

  /**
   * True as soon as one state reports that all of its cities are selected; false when the list of
   * states is empty.
   */
  public boolean atLeastOneStateHasAllSelectedCities() {
    for (State state : availableStates) {
      if (state.hasAllCitiesSelected()) {
        return true;
      }
    }
    return false;
  }

  /**
   * First the Cities row is refreshed, then the clicked city's own state recomputes its applied
   * status, then the States row is refreshed. Both rows depend only on whether any city is
   * selected.
   */
  public void onCityClicked(City city) {
    refreshCityFilterGroupStatus();
    city.getNonSerializableState().refreshAppliedStatus();
    refreshStateFilterGroupStatus();
  }

  /**
   * Notifies row 1 only when the flag actually changes, so repeated clicks that leave the result
   * the same do not redraw it.
   */
  private void refreshCityFilterGroupStatus() {
    if (atLeastOneCitySelected() && !filterGroupCity.isCityFilterApplied()) {
      filterGroupCity.setCityFilterApplied(true);
      menuAdapter.notifyItemChanged(1);
    } else if (!atLeastOneCitySelected() && filterGroupCity.isCityFilterApplied()) {
      filterGroupCity.setCityFilterApplied(false);
      menuAdapter.notifyItemChanged(1);
    }
  }

  /**
   * Follows the same rule as the Cities row, where any selected city means applied, but for row 0.
   * The null check covers calls made before loadFiltersInMenu has created the group.
   */
  private void refreshStateFilterGroupStatus() {
    if (filterGroupState != null) {
      if (atLeastOneCitySelected()) {
        if (!filterGroupState.isStateFilterApplied()) {
          filterGroupState.setStateFilterApplied(true);
          menuAdapter.notifyItemChanged(0);
        }
      } else {
        if (filterGroupState.isStateFilterApplied()) {
          filterGroupState.setStateFilterApplied(false);
          menuAdapter.notifyItemChanged(0);
        }
      }
    }
  }

  /**
   * Copies the state's current selected flag onto every one of its cities. Selecting a state
   * therefore selects all its cities, and deselecting it clears them, before both menu rows are
   * refreshed.
   */
  public void onStateClicked(State state) {
    for (City city : state.getCities()) {
      city.setSelected(state.isSelected());
    }
    refreshCityFilterGroupStatus();
    refreshStateFilterGroupStatus();
  }
}
