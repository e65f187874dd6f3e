/*
 * Shows a wizard step where the user picks sub-areas of interest for the profile's category,
 * loaded from the server as a list of areas that each hold sub-areas. reloadData resets state and
 * rebuilds the recycler, then fetchData asks Retrofit for the areas. The response rebuilds the
 * selection list held by the attached qualification activity and the local count from the
 * sub-areas already marked selected. Clicks from the list's view holders call back into
 * onAreaOfInterestClicked and onSubAreaOfInterestClicked. refreshNextButton keeps the Next button
 * in step with the loaded flag, the selection count and whether any areas came back.
 */
package com.britelix.studyusa.activities.qualificationwizard;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.activities.homescreens.HomeActivity;
import com.britelix.studyusa.adapters.StudyCanadaAdapter;
import com.britelix.studyusa.models.collegesearch.AreaOfInterest;
import com.britelix.studyusa.utilities.CommonRecyclerItem;
import com.britelix.studyusa.utilities.CommonRecyclerScreen;
import com.britelix.studyusa.utilities.EECHelper;
import com.britelix.studyusa.utilities.RetrofitHelper;
import com.britelix.studyusa.viewholders.ExpandableAreaOfInterestViewHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AreaOfInterestSelectionScreenFragment extends ScreenFragment {


    /**
     * Holds the last successful response body and stays null until one arrives; onNextClicked and
     * refreshNextButton treat null and empty alike.
     */
    List<AreaOfInterest> areasOfInterest;
    /**
     * Stays false from reloadData until onResponse runs, and keeps Next hidden in the meantime;
     * onResponse sets it even for an unsuccessful response.
     */
    boolean isCategoryLoaded = false;

    CommonRecyclerScreen crs;
    StudyCanadaAdapter adapter;

    /**
     * Mirrors the size of the activity's selected sub-area list; every add or remove on that list
     * changes this count with it.
     */
    int selectedSubcategoriesCount = 0;

    @BindView(R.id.custom_appbar)
    RelativeLayout customAppbar;
    @BindView(R.id.ll_prgress_holder)
    LinearLayout llPrgressHolder;
    @BindView(R.id.tv_jumbo_header)
    TextView tvJumboHeader;
    @BindView(R.id.ll_main_content_holder)
    LinearLayout llMainContentHolder;
    @BindView(R.id.img_down_arrow_indicator)
    ImageView imgDownArrowIndicator;
    @BindView(R.id.rl_footer)
    RelativeLayout rlFooter;
    @BindView(R.id.tv_save_and_exit)
    TextView tvSaveAndExit;
    @BindView(R.id.rl_next)
    RelativeLayout rlNext;
    @BindView(R.id.tv_bullet_next)
    TextView tvBulletNext;

    @BindView(R.id.img_bottom_brand_image)
    ImageView imgBottomBrandImage;
    @BindView(R.id.img_up_button)
    ImageView imgUpButton;
    @BindView(R.id.ll_appbar_text_holder)
    LinearLayout llAppbarTextHolder;

    @BindView(R.id.tv_appbar_subtitle)
    TextView tvAppbarSubtitle;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View myView = inflater.inflate(R.layout.fragment_sa_sub_category_selection_screen, container, false);
        ButterKnife.bind(this, myView);

        return myView;

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setClickListeners();
        // Each time the view is created, the screen starts from a fresh load rather than from any
        // earlier list.
        reloadData();

    }

    private void setClickListeners() {
        imgUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        tvSaveAndExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeActivity.launchAtTopAndRemoveBackStack(getContext());
            }
        });
        rlNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNextClicked();
            }
        });
        imgBottomBrandImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Consumes clicks on the brand image without any action.
            }
        });

    }

    @Override
    void refreshScreen() {
        reloadData();
    }

    /**
     * Rebuilds the screen from scratch: a new recycler screen and adapter each time, so items from
     * an earlier load are not reused.
     */
    private void reloadData() {
        isCategoryLoaded = false;
        // Runs after the loaded flag is cleared, so Next is hidden while the request is pending.
        refreshNextButton();

        crs = CommonRecyclerScreen.setupWithFragment(this);
        adapter = new StudyCanadaAdapter(getContext(), crs.getRecyclerItems());
        crs.resetPagination(adapter);
        crs.setRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadData();

            }
        });
        // The trailing loading item shows until onResponse removes it before adding the real
        // items.
        crs.addLoadingMoreAtEnd();
        crs.setScreen(CommonRecyclerScreen.ScreenMode.DONE);
        setPreviousTitle();
        // Without network or a profile category, fetchData goes straight to the retry screen, and
        // the retry listener above calls this method again.
        fetchData();
    }

    private void setPreviousTitle() {
        // The first matching flag wins: asking for backlogs gives "Backlogs", otherwise asking for
        // college marks gives "College Score", and otherwise "12th Score".
        if (getAttachedQualificationActivity().getSelectedRootCategory().isAskBacklogs()) {
            tvAppbarTitle.setText("Backlogs");
        } else {
            if (getAttachedQualificationActivity().getSelectedRootCategory().isAskCollegeMarks()) {
                tvAppbarTitle.setText("College Score");
            } else {
                tvAppbarTitle.setText("12th Score");
            }
        }
    }

    private void fetchData() {
        if (!EECHelper.isDataAdapterOn(getContext()) || getApplicationGroup().getProfile().getCategory() == null) {
            crs.setScreen(CommonRecyclerScreen.ScreenMode.RETRY);
        } else {
            RetrofitHelper.getRetrofitService(getContext())
                    .getAreasOfInterest(getApplicationGroup().getId(), getApplicationGroup().getProfile().getCategory().getId())
                    .enqueue(new Callback<List<AreaOfInterest>>() {
                        @Override
                        public void onResponse(Call<List<AreaOfInterest>> call, Response<List<AreaOfInterest>> response) {
                            // Both the count and the activity's list are cleared before any
                            // branch, so a failed or empty response leaves no stale selections.
                            isCategoryLoaded = true;
                            selectedSubcategoriesCount = 0;
                            getAttachedQualificationActivity().setSelectedSubAreasOfInterest(new ArrayList<AreaOfInterest.SubAreaOfInterest>());
                            if (response.isSuccessful()) {
                                areasOfInterest = response.body();
                                if (areasOfInterest.size() > 0) {
                                    EECHelper.setupRedArrowForRecyclerView(getContext(), crs.getRecyclerView(), adapter, imgDownArrowIndicator);
                                    // With exactly one area, it starts expanded so its sub-areas
                                    // are visible without a tap.
                                    if (areasOfInterest.size() == 1) {
                                        areasOfInterest.get(0).setExpanded(true);
                                    }
                                    getAttachedQualificationActivity().setSelectedSubAreasOfInterest(new ArrayList<AreaOfInterest.SubAreaOfInterest>());
                                    // Rebuilds the selection from the server's flags: two areas
                                    // with 1 and 2 sub-areas marked selected give a count of 3 and
                                    // a list of three items.
                                    Iterator<AreaOfInterest> iterator = areasOfInterest.iterator();
                                    while (iterator.hasNext()) {
                                        for (AreaOfInterest.SubAreaOfInterest sa : iterator.next().getSubAreasOfInterest()) {
                                            if (sa.isSelected()) {
                                                getAttachedQualificationActivity().getSelectedSubAreasOfInterest().add(sa);
                                                selectedSubcategoriesCount++;
                                            }
                                        }
                                    }

                                }


                                refreshNextButton();
                                crs.removeLoadingFromEnd();
                                // The fragment is passed into item generation, presumably so view
                                // holders can reach the click callbacks below.
                                crs.addCRIs(CommonRecyclerItem.generate(CommonRecyclerItem.ItemType.SA_CATEGORY, areasOfInterest, new Object[]{AreaOfInterestSelectionScreenFragment.this}));
                            } else {
                                crs.setScreen(CommonRecyclerScreen.ScreenMode.RETRY);

                            }
                        }

                        @Override
                        public void onFailure(Call<List<AreaOfInterest>> call, Throwable t) {
                            crs.setScreen(CommonRecyclerScreen.ScreenMode.RETRY);
                        }
                    });
        }

    }

    /**
     * Uses the area's index in areasOfInterest as the adapter position, which relies on the
     * recycler items being in the same order as that list.
     */
    public void onAreaOfInterestClicked(AreaOfInterest category) {
        category.setExpanded(!category.isExpanded());
        adapter.notifyItemChanged(areasOfInterest.indexOf(category));
    }

    /**
     * Toggles one sub-area and keeps the count, the activity's list and the item's flag in sync.
     * For example, with a maximum of 3 and 3 already chosen, selecting a fourth only shows a
     * toast, while deselecting one drops the count to 2.
     */
    public void onSubAreaOfInterestClicked(ExpandableAreaOfInterestViewHolder expandableAreaOfInterestViewHolder, AreaOfInterest.SubAreaOfInterest subCategory) {
        if (subCategory.isSelected()) {
            selectedSubcategoriesCount--;
            getAttachedQualificationActivity().getSelectedSubAreasOfInterest().remove(subCategory);
            subCategory.setSelected(false);
            expandableAreaOfInterestViewHolder.onSubcategoryStatusChanged(subCategory);
        } else {
            if (selectedSubcategoriesCount < getAttachedQualificationActivity().getMaxSaSubCategorySelectionCount()) {
                selectedSubcategoriesCount++;
                getAttachedQualificationActivity().getSelectedSubAreasOfInterest().add(subCategory);
                subCategory.setSelected(true);
                expandableAreaOfInterestViewHolder.onSubcategoryStatusChanged(subCategory);
            } else {
                Toast.makeText(attachedQualificationActivity, "Maximum " + getAttachedQualificationActivity().getMaxSaSubCategorySelectionCount() + " areas of interest can be selected.", Toast.LENGTH_SHORT).show();
            }
        }
        refreshNextButton();
    }

    /**
     * Applies the same rule as refreshNextButton: it moves on when at least one sub-area is chosen
     * or when no areas came back, and otherwise asks for a choice. Before loading it just hides
     * the button.
     */
    public void onNextClicked() {
        if (isCategoryLoaded) {
            if (selectedSubcategoriesCount > 0) {
                getAttachedQualificationActivity().onNavigationNextClicked(true);
            } else {
                if (areasOfInterest == null || areasOfInterest.size() == 0) {
                    getAttachedQualificationActivity().onNavigationNextClicked(true);
                } else {
                    Toast.makeText(attachedQualificationActivity, "Please select at least one area of interest.", Toast.LENGTH_SHORT).show();
                }

            }
        } else {
            rlNext.setVisibility(View.GONE);
        }
    }

    /**
     * Next is visible only after loading, and then only when something is selected or the server
     * returned no areas.
     */
    void refreshNextButton() {
        if (isCategoryLoaded) {
            if (selectedSubcategoriesCount > 0) {
                rlNext.setVisibility(View.VISIBLE);
            } else {
                if (areasOfInterest == null || areasOfInterest.size() == 0) {
                    rlNext.setVisibility(View.VISIBLE);
                } else {
                    rlNext.setVisibility(View.GONE);
                }

            }
        } else {
            rlNext.setVisibility(View.GONE);
        }
    }


}
