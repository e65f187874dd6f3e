/*
 * Full-screen picker that receives a category list as JSON from a fragment, lets the user filter
 * it with a search box, and returns the chosen category as JSON. onCreate parses the list, finds
 * any category already marked selected, and shows the whole list. Each text change rebuilds the
 * filtered list and the recycler adapter. onCategorySelected marks a category selected, unmarks
 * the previous one, and restarts a short countdown whose finish returns RESULT_OK with the choice
 * and closes the screen. The up button closes with RESULT_CANCELED instead.
 */
package com.britelix.studyusa.activities.qualificationwizard;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.adapters.ScCategoryAdapter;
import com.britelix.studyusa.models.studyusa.QualificationCategory;
import com.britelix.studyusa.utilities.CommonRecyclerItem;
import com.britelix.studyusa.utilities.EECHelper;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class FullScreenCategorySelectionActivity extends AppCompatActivity {


    /**
     * Request code the calling fragment gets back in onActivityResult. The chosen category comes
     * under the SELECTED_CATEGORY extra.
     */
    public static final int REQUEST_GET_SELECTED_CATEGORY = 234;
    public static final String SELECTED_CATEGORY = "selectedCategory";
    @BindView(R.id.rl_search_header)
    RelativeLayout rlSearchHeader;
    @BindView(R.id.img_up_button)
    ImageView imgUpButton;
    @BindView(R.id.et_search_query)
    EditText etSearchQuery;
    @BindView(R.id.img_clear_query)
    ImageView imgClearQuery;
    @BindView(R.id.tv_no_result_ack)
    TextView tvNoResultAck;
    @BindView(R.id.fast_scroller_recycler)
    IndexFastScrollRecyclerView fastScrollerRecycler;

    String activeQuery = "";

    List<QualificationCategory> masterCategoryList;
    List<QualificationCategory> filteredCategoryList;

    QualificationCategory selectedQualificationCategory = null;
    ScCategoryAdapter adapter;


    /**
     * Interval and duration are both blinkMilis, so the timer acts as a single delay, and onTick
     * is left empty.
     */
    CountDownTimer countDownTimer = new CountDownTimer(EECHelper.blinkMilis, EECHelper.blinkMilis) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            reportbackSelectedCategory();
        }
    };

    /**
     * The list travels as a JSON string under extraJlist, which readIntent parses back. The picker
     * therefore works on new objects, not the caller's.
     */
    public static void launchForCategorySelection(Fragment fragment, List<QualificationCategory> categoryList) {
        Intent intent = new Intent(fragment.getContext(), FullScreenCategorySelectionActivity.class);
        intent.putExtra("extraJlist", new Gson().toJson(categoryList));
        fragment.startActivityForResult(intent, REQUEST_GET_SELECTED_CATEGORY);
    }

    void startTimer() {
        try {
            // Cancelling first restarts the delay from zero, so several quick picks report only
            // the last one, blinkMilis after the final pick.
            countDownTimer.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
        countDownTimer.start();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_category_selection);

        ButterKnife.bind(this);
        // readIntent must run first, because detectAlreadySelectedCategory and the initial refresh
        // both read masterCategoryList.
        readIntent();
        setTextWatcher();
        detectAlreadySelectedCategory();
        setRecyclerConfigurations();
        setClickListener();
        refreshRecyclerViewForQuery("");
    }

    private void detectAlreadySelectedCategory() {
        if (masterCategoryList != null) {
            // Stops at the first category flagged selected. If several are flagged, only the
            // earliest in list order becomes the current choice.
            for (QualificationCategory qualificationCategory : masterCategoryList) {
                if (qualificationCategory.isSelected()) {
                    selectedQualificationCategory = qualificationCategory;
                    return;
                }
            }
        }

    }

    private void setClickListener() {
        imgClearQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etSearchQuery.setText("");
            }
        });

        imgUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
    }

    private void setTextWatcher() {
        etSearchQuery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if (charSequence.toString().length() > 0) {
                    imgClearQuery.setVisibility(View.VISIBLE);
                } else {
                    imgClearQuery.setVisibility(View.INVISIBLE);
                }

                refreshRecyclerViewForQuery(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    private void refreshRecyclerViewForQuery(String query) {

        // The query is trimmed and lower-cased, so typing "  Law " filters with "law". A query of
        // only spaces becomes empty and shows the full list.
        activeQuery = query.trim().toLowerCase();

        filteredCategoryList = getFilteredListForActiveQuery();

        // An empty result hides the recycler and shows the no-result text, leaving the previous
        // adapter in place.
        if (filteredCategoryList.size() == 0) {
            fastScrollerRecycler.setVisibility(View.GONE);
            tvNoResultAck.setVisibility(View.VISIBLE);
        } else {
            fastScrollerRecycler.setVisibility(View.VISIBLE);
            tvNoResultAck.setVisibility(View.GONE);


            fastScrollerRecycler.setLayoutManager(new LinearLayoutManager(this));

            // A fresh adapter is built from the filtered list on each non-empty query. This keeps
            // the adapter in step with the filteredCategoryList that onCategorySelected indexes
            // into.
            adapter = new ScCategoryAdapter(this, CommonRecyclerItem.generate(CommonRecyclerItem.ItemType.SC_FULL_SCREEN_CATEGORY, filteredCategoryList, this));
            fastScrollerRecycler.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }

    }

    private List<QualificationCategory> getFilteredListForActiveQuery() {

        // An empty query returns the master list itself. Otherwise a new list holds the same
        // category objects, so selection flags set through either list show in both.
        if (activeQuery.equals("")) {
            return masterCategoryList;
        } else {
            List<QualificationCategory> filteredList = new ArrayList<>();
            for (QualificationCategory category : masterCategoryList) {
                if (category.doesSatisfyQuery(activeQuery)) {
                    filteredList.add(category);
                }
            }
            return filteredList;
        }
    }


    private void setRecyclerConfigurations() {

    }

    private void readIntent() {
        masterCategoryList = new Gson().fromJson(new JsonParser().parse(getIntent().getStringExtra("extraJlist")).getAsJsonArray(), new TypeToken<List<QualificationCategory>>() {
        }.getType());
    }


    public void onCategorySelected(QualificationCategory qualificationCategory) {
        // Compares by reference. Picking the current choice again skips the deselect and only
        // restarts the timer.
        if (selectedQualificationCategory != null && selectedQualificationCategory != qualificationCategory) {
            selectedQualificationCategory.setSelected(false);


            // The previous choice is redrawn only if it is in the current filter, and its index in
            // the filtered list is used as the adapter position.
            if (filteredCategoryList.contains(selectedQualificationCategory)) {
                //Deselect previous one
                adapter.notifyItemChanged(filteredCategoryList.indexOf(selectedQualificationCategory));
            }


        }

        qualificationCategory.setSelected(true);
        selectedQualificationCategory = qualificationCategory;

        startTimer();
    }

    void reportbackSelectedCategory() {
        Intent intent = new Intent();
        // The selected category is serialized back to JSON. It is always set here, because the
        // timer starts only after a pick.
        intent.putExtra(SELECTED_CATEGORY, new Gson().toJson(selectedQualificationCategory));
        setResult(RESULT_OK, intent);
        finish();
    }
}
