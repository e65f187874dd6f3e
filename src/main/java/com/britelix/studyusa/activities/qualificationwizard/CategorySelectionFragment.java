/*
 * Shows the subcategories of one parent category in a fast-scroll list, tracks which one is
 * picked, and passes each pick on to an attached leaf screen fragment. The parent and the leaf
 * screen are set from outside through their setters; onViewCreated builds the list and the title
 * from the parent, and the click and pick handlers call the leaf screen. A pick arrives either
 * through onCategorySelected or from the full-screen search activity through onActivityResult.
 * Both paths mark the list's own object as selected, then either forward it at once or after a
 * blink delay run by the shared countdown timer.
 */
package com.britelix.studyusa.activities.qualificationwizard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

public class CategorySelectionFragment extends Fragment {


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
    @BindView(R.id.ll_main_content_holder)
    LinearLayout llMainContentHolder;
    @BindView(R.id.ll_prgress_holder)
    LinearLayout llPrgressHolder;
    @BindView(R.id.ll_card_content_holder)
    LinearLayout llCardContentHolder;
    @BindView(R.id.tv_jumbo_header)
    TextView tvJumboHeader;
    @BindView(R.id.rl_footer)
    RelativeLayout rlFooter;
    @BindView(R.id.img_bottom_brand_image)
    ImageView imgBottomBrandImage;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.rl_next)
    RelativeLayout rlNext;
    @BindView(R.id.tv_bullet_next)
    TextView tvBulletNext;
    @BindView(R.id.fast_scroller_recycler)
    IndexFastScrollRecyclerView fastScrollerRecycler;
    @BindView(R.id.img_down_arrow_indicator)
    ImageView imgDownArrowIndicator;

    /**
     * Category whose subcategories fill the list; its selected subcategory decides whether Next
     * shows, and search results are matched against its list.
     */
    QualificationCategory parentCategory;
    /**
     * Latest picked subcategory, read by the timer when it finishes, so rapid picks overwrite it
     * and only the newest is sent.
     */
    QualificationCategory selectedCategory;

    LeafCategoryScreenFragment attachedLeafCategoryScreen;
    ScCategoryAdapter adapter;
    /**
     * Runs once for EECHelper.blinkMilis with a tick interval of the same length, so onTick has
     * nothing to do and only onFinish matters.
     */
    CountDownTimer countDownTimer = new CountDownTimer(EECHelper.blinkMilis, EECHelper.blinkMilis) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        // Forwards whatever selectedCategory holds when the delay ends, not the value it held when
        // the timer started.
        @Override
        public void onFinish() {
            // after the selection blink, hand the choice on to the leaf screen
            getAttachedLeafCategoryScreen().onCategorySelected(selectedCategory);
            refreshNextButton();
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_category_selection, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before the listener setup and every use of the view fields below,
        // which stay null until bound.
        ButterKnife.bind(this, view);
        setClickListeners();
        refreshNextButton();

        fastScrollerRecycler.setLayoutManager(new LinearLayoutManager(getContext()));

        // The adapter is only built when the parent has at least one subcategory; otherwise the
        // recycler stays empty and adapter stays null.
        if (getParentCategory() != null && getParentCategory().getSubCategories() != null && getParentCategory().getSubCategories().size() > 0) {
            adapter = new ScCategoryAdapter(getContext(), CommonRecyclerItem.generate(CommonRecyclerItem.ItemType.SC_CATEGORY, getParentCategory().getSubCategories(), this));
            fastScrollerRecycler.setAdapter(adapter);

            if (getParentCategory().getSelectedSubcategory() != null) {
                // indexOf finds where the earlier selection sits using the list's equality check,
                // so the list reopens scrolled to it.
                int pos = getParentCategory().getSubCategories().indexOf(getParentCategory().getSelectedSubcategory());
                fastScrollerRecycler.scrollToPosition(pos);
            }

            EECHelper.setupRedArrowForRecyclerView(getContext(), fastScrollerRecycler, adapter, imgDownArrowIndicator);
        }

        // This is a reference comparison: the fixed title is used only when this fragment's parent
        // is the very object the activity holds as selected root, and any nested level shows the
        // parent's own name.
        if (((QualificationActivity) getActivity()).getSelectedRootCategory() == parentCategory) {
            // main category -- set title
            tvAppbarTitle.setText("WES Evaluation");
        } else {
            tvAppbarTitle.setText(parentCategory.getName());
        }
    }

    /**
     * Shows Next only when the parent reports a selected subcategory; if the lookup throws, for
     * example because no parent was set, the button is hidden instead.
     */
    private void refreshNextButton() {
        try {
            if (getParentCategory().getSelectedSubcategory() == null) {
                // hide
                rlNext.setVisibility(View.GONE);
            } else {
                rlNext.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            rlNext.setVisibility(View.GONE);
        }
    }

    private void setClickListeners() {
        //noinspection Convert2Lambda
        imgUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        //noinspection Convert2Lambda
        tvSaveAndExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((QualificationActivity) getActivity()).onSaveAndExitClicked();
            }
        });

        //noinspection Convert2Lambda
        rlNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAttachedLeafCategoryScreen().onNextClicked();
            }
        });

        //noinspection Convert2Lambda
        imgBottomBrandImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        //noinspection Convert2Lambda
        imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the full-screen search over the same subcategory list; its answer comes
                // back through onActivityResult under REQUEST_GET_SELECTED_CATEGORY.
                FullScreenCategorySelectionActivity.launchForCategorySelection(CategorySelectionFragment.this, parentCategory.getSubCategories());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FullScreenCategorySelectionActivity.REQUEST_GET_SELECTED_CATEGORY){
            if (resultCode == Activity.RESULT_OK){
                // get selected category
                String catInString = data.getStringExtra("selectedCategory");
                Gson gson = new Gson();
                QualificationCategory category = gson.fromJson(catInString, QualificationCategory.class);

                // Looking up the list's own instance by id lets indexOf and the selected flag act
                // on the objects the adapter shows.
                QualificationCategory helperCategory = getCategoryFromListForId(category.getId());

                fastScrollerRecycler.scrollToPosition(getParentCategory().getSubCategories().indexOf(helperCategory));

                onCategorySelected(helperCategory, true);
            }
        }
    }

    /**
     * Linear scan that returns the first subcategory whose id matches, or null when none does.
     */
    private QualificationCategory getCategoryFromListForId(int id) {
        for (QualificationCategory q : getParentCategory().getSubCategories()){
            if (q.getId() == id){
                return q;
            }
        }
        return null;
    }

    /**
     * Keeps at most one subcategory selected: it clears the first other selected item, redraws
     * only that row and stops, so it relies on no second item being flagged. Example: with A at
     * row 0 selected and B picked, A is cleared, row 0 is redrawn and B becomes selectedCategory.
     * With true the forwarding waits for the blink timer; with false the leaf screen is told at
     * once and Next is refreshed.
     */
    public void onCategorySelected(QualificationCategory q, boolean shouldCallNextScreenAfterBlink) {
        for (QualificationCategory category : parentCategory.getSubCategories()) {
            if (category.isSelected() && category != q) {
                category.setSelected(false);
                adapter.notifyItemChanged(parentCategory.getSubCategories().indexOf(category));
                break;
            }
        }

        q.setSelected(true);
        selectedCategory = q;

        if (shouldCallNextScreenAfterBlink) {
            startTimer();
        } else {
            getAttachedLeafCategoryScreen().onCategorySelected(selectedCategory);
            refreshNextButton();
        }
    }

    /**
     * Cancelling first restarts the delay, so a second pick within blinkMilis replaces the first
     * and only one onFinish fires, carrying the latest selection.
     */
    void startTimer() {
        try {
            countDownTimer.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
        countDownTimer.start();
    }

    public LeafCategoryScreenFragment getAttachedLeafCategoryScreen() {
        return attachedLeafCategoryScreen;
    }

    public void setAttachedLeafCategoryScreen(LeafCategoryScreenFragment attachedLeafCategoryScreen) {
        this.attachedLeafCategoryScreen = attachedLeafCategoryScreen;
    }

    public QualificationCategory getParentCategory() {
        return parentCategory;
    }

    public void setParentCategory(QualificationCategory parentCategory) {
        this.parentCategory = parentCategory;
    }
}
