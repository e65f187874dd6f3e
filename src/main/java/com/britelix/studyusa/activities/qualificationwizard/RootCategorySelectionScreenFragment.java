/*
 * Shows the root qualification categories as a selectable list, forwards a choice to the attached
 * QualificationActivity after a short delay, and shows the Next row only while some category is
 * selected. refreshScreen rebuilds the list from the activity's available categories and hands
 * this fragment to each row. onRootCategorySelected marks the chosen category and unmarks one
 * other. It then restarts a countdown whose onFinish reports the choice to the activity and
 * refreshes the Next row.
 */
package com.britelix.studyusa.activities.qualificationwizard;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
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
import com.britelix.studyusa.adapters.StudyCanadaAdapter;
import com.britelix.studyusa.models.studyusa.QualificationCategory;
import com.britelix.studyusa.utilities.CommonRecyclerItem;
import com.britelix.studyusa.utilities.CommonRecyclerScreen;
import com.britelix.studyusa.utilities.EECHelper;

public class RootCategorySelectionScreenFragment extends ScreenFragment {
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
    @BindView(R.id.rl_next)
    RelativeLayout rlNext;
    @BindView(R.id.tv_bullet_next)
    TextView tvBulletNext;
    /**
     * This indicator is handed to EECHelper together with the list's RecyclerView and adapter.
     */
    @BindView(R.id.img_down_arrow_indicator)
    ImageView imgDownArrowIndicator;

    /**
     * Replaced on every refreshScreen. onRootCategorySelected uses it to redraw a deselected row.
     */
    StudyCanadaAdapter adapter;
    CommonRecyclerScreen crs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_root_category_selection_screen, container, false);
        // Fills the @BindView fields from rootView. The listeners set in onViewCreated rely on
        // them being non-null.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setClickListeners();
    }

    @Override
    public void onDestroyView() {
        // Cancelling first keeps a pending onFinish from calling the activity and touching rlNext
        // after the views are gone.
        countDownTimer.cancel();
        super.onDestroyView();
    }

    private void setClickListeners() {
        imgUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });

        tvSaveAndExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getAttachedQualificationActivity().onSaveAndExitClicked();
            }
        });

        rlNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getAttachedQualificationActivity().onNavigationNextClicked(true);
            }
        });

        imgBottomBrandImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    /**
     * The adapter is given crs.getRecyclerItems() and passed to resetPagination before any rows
     * are added. The category rows go in first, then a divider, and only then is the screen marked
     * DONE and the scroll arrow wired.
     */
    @Override
    void refreshScreen() {
        crs = CommonRecyclerScreen.setupWithFragment(this);
        adapter = new StudyCanadaAdapter(getContext(), crs.getRecyclerItems());
        crs.resetPagination(adapter);
        crs.addCRIs(CommonRecyclerItem.generate(CommonRecyclerItem.ItemType.SC_ROOT_CATEGORY, getAttachedQualificationActivity().getAvailableQualificationCategoryList(), this));
        crs.addCRIs(CommonRecyclerItem.generate(CommonRecyclerItem.ItemType.FULL_DIVIDER, ""));
        crs.setScreen(CommonRecyclerScreen.ScreenMode.DONE);


        EECHelper.setupRedArrowForRecyclerView(getContext(), crs.getRecyclerView(), adapter, imgDownArrowIndicator);

        refreshNextButton();
    }

    /**
     * Hides Next when the list is null or nothing is selected. For example, with three categories
     * and only the second selected, the loop returns at the second with Next visible.
     */
    private void refreshNextButton() {
        if (getAttachedQualificationActivity().getAvailableQualificationCategoryList() != null) {
            for (QualificationCategory category : getAttachedQualificationActivity().getAvailableQualificationCategoryList()) {
                if (category.isSelected()) {
                    rlNext.setVisibility(View.VISIBLE);
                    return;
                }
            }
        }
        rlNext.setVisibility(View.GONE);
    }

    /**
     * The latest category passed to onRootCategorySelected. The timer's onFinish forwards it to
     * the activity.
     */
    QualificationCategory selectedCategory;

    /**
     * The list index of the cleared category is used as its adapter position. The loop stops at
     * the first other selected category, so only one is cleared. The new flag is set at once, but
     * the activity hears of it only when the countdown ends.
     */
    public void onRootCategorySelected(QualificationCategory selectedCategory) {
        for (QualificationCategory category: getAttachedQualificationActivity().getAvailableQualificationCategoryList()) {
            if (category.isSelected() && category != selectedCategory) {
                category.setSelected(false);
                adapter.notifyItemChanged(getAttachedQualificationActivity().getAvailableQualificationCategoryList().indexOf(category));
                break;
            }
        }

        selectedCategory.setSelected(true);
        this.selectedCategory = selectedCategory;
        startTimer();
    }

    /**
     * Interval and total are both blinkMilis, so onTick has nothing to do and onFinish fires once,
     * blinkMilis after start. Each new selection restarts the countdown, so quick successive picks
     * forward only the last one.
     */
    CountDownTimer countDownTimer = new CountDownTimer(EECHelper.blinkMilis, EECHelper.blinkMilis) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            getAttachedQualificationActivity().onRootCategorySelected(selectedCategory);
            refreshNextButton();
        }
    };

    /**
     * Cancelling before starting restarts the countdown from its full length instead of letting an
     * earlier run finish.
     */
    void startTimer() {
        try {
            countDownTimer.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
        countDownTimer.start();
    }
}
