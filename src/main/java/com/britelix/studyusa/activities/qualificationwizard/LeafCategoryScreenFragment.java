/*
 * Drives the category-choosing step of the qualification wizard as a drill-down through nested
 * QualificationCategory objects. While the selected root category's subcategories are not yet
 * fetched, it shows a progress spinner or a retry button; once they are fetched, it shows a
 * CategorySelectionFragment for that root. Each choice of a non-leaf category adds another
 * CategorySelectionFragment to the categorySelectionFragments list and shows it. Choosing a leaf
 * saves the final category to the profile and moves the wizard on. Back removes the last level, or
 * hands control to the activity when only one level is left.
 */
package com.britelix.studyusa.activities.qualificationwizard;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.models.studyusa.QualificationCategory;

import java.util.ArrayList;
import java.util.List;

public class LeafCategoryScreenFragment extends ScreenFragment {
    /**
     * Ordered from root to deepest level; the last entry is the one currently shown, and
     * onNextClicked and goToParentCategory both depend on that order.
     */
    List<CategorySelectionFragment> categorySelectionFragments;
    @BindView(R.id.rl_fragment_holder)
    RelativeLayout rlFragmentHolder;
    @BindView(R.id.frame_initial)
    FrameLayout frameInitial;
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
    @BindView(R.id.imageview_retry)
    ImageView imageviewRetry;
    @BindView(R.id.rl_retry_progress_holder)
    RelativeLayout rlRetryProgressHolder;
    @BindView(R.id.img_progress)
    ImageView imgProgress;
    @BindView(R.id.rl_progress_holder)
    RelativeLayout rlProgressHolder;
    @BindView(R.id.rl_footer)
    RelativeLayout rlFooter;
    @BindView(R.id.img_bottom_brand_image)
    ImageView imgBottomBrandImage;
    @BindView(R.id.rl_next)
    RelativeLayout rlNext;
    @BindView(R.id.tv_bullet_next)
    TextView tvBulletNext;


    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_leaf_category_screen_fragment, container, false);

        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setClickListener();
        loadInitial();
    }

    private void setClickListener() {
        imageviewRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the activity to fetch again; the activity is expected to call
                // onSubcategoriesFetched, which rebuilds this screen.
                getAttachedQualificationActivity().fetchSubcategoryForSelectedRootCategory();
            }
        });
        imgUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        tvSaveAndExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((QualificationActivity)getActivity()).onSaveAndExitClicked();
            }
        });
        // Consumes clicks on the brand image without any action.
        imgBottomBrandImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Rebuilds the screen from the current state of the root category, either as the selection
     * panel or as the loading/retry panel, and starts a fresh, empty level list each time it runs.
     */
    public void loadInitial() {
        try {

            // Returns early while the views are not bound, so it is safe to call before
            // onCreateView has run.
            if (rlFragmentHolder == null) return;
            categorySelectionFragments = new ArrayList<CategorySelectionFragment>();
            if (getAttachedQualificationActivity().getSelectedRootCategory() != null
                    && getAttachedQualificationActivity().getSelectedRootCategory().isSubcategoryListFetched()) {
                rlFragmentHolder.setVisibility(View.VISIBLE);
                frameInitial.setVisibility(View.GONE);
                // Adds the first level; loadFragmentForCategory may add nothing when the root has
                // no subcategories.
                loadFragmentForCategory(getAttachedQualificationActivity().getSelectedRootCategory());
            } else {
                rlFragmentHolder.setVisibility(View.GONE);
                frameInitial.setVisibility(View.VISIBLE);
                // Chooses between the two waiting states: a fetch in progress shows the spinner;
                // otherwise the fetch is over without a list, and the retry button is offered.
                if (getAttachedQualificationActivity().getSelectedRootCategory().isSubcategoryRetrievalInProgress()) {
                    rlProgressHolder.setVisibility(View.VISIBLE);
                    imageviewRetry.setVisibility(View.GONE);
                } else {
                    rlProgressHolder.setVisibility(View.GONE);
                    imageviewRetry.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    void refreshScreen() {
        refreshBackScreenText();

        // This step has no Next control of its own, because a leaf choice moves the wizard forward
        // directly.
        rlNext.setVisibility(View.GONE);
    }

    /**
     * Sets the app bar title from the English-exam answers. IELTS is checked first, so if both
     * IELTS and PTE are marked as taken, the title reads "IELTS Score". With no decision entered,
     * the title is left unchanged.
     */
    private void refreshBackScreenText() {
        if (tvAppbarTitle != null && getApplicationGroup().getProfile().isUserEnteredTakenEnglishExamDecision()) {
            if (getApplicationGroup().getProfile().isIeltsTaken()) {
                tvAppbarTitle.setText("IELTS Score");
            } else if (getApplicationGroup().getProfile().isPteTaken()) {
                tvAppbarTitle.setText("PTE Score");
            } else {
                tvAppbarTitle.setText("Exam Planning");
            }
        }
    }

    private void loadFragmentForCategory(QualificationCategory category) {

        // Categories without a loaded subcategory list, or marked as having none, add no level,
        // and the current screen stays as it is.
        if (category.getSubCategories() == null)
            return;
        if (!category.isHasSubcategories())
            return;

        CategorySelectionFragment categorySelectionFragment = new CategorySelectionFragment();
        categorySelectionFragment.setAttachedLeafCategoryScreen(this);
        categorySelectionFragment.setParentCategory(category);
        categorySelectionFragments.add(categorySelectionFragment);
        // Uses the manager that holds this fragment and replaces whatever currently fills
        // rl_fragment_holder with the new level.
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.rl_fragment_holder, categorySelectionFragment);
        transaction.commit();
    }

    public void onCategorySelected(QualificationCategory selectedCategory) {
        // The activity is notified before the leaf check, so it sees every selection, not only the
        // final one.
        getAttachedQualificationActivity().onCategorySelected(selectedCategory);
        if (selectedCategory.isLeaf()) {
            // A leaf ends the drill-down: the profile records it as the final category and
            // notifies the server before the wizard advances.
            getApplicationGroup().getProfile().updateFinalCategoryAndNotifyServer(getContext(), selectedCategory, getApplicationGroup());
            getAttachedQualificationActivity().onNavigationNextClicked(true);
        } else {
            loadFragmentForCategory(selectedCategory);
        }
    }

    public void onNextClicked() {
        // Requires at least one level in the list; it reads the choice held by the parent category
        // of the level currently shown.
        CategorySelectionFragment lastCategorySelectionFragment = categorySelectionFragments.get(categorySelectionFragments.size() - 1);
        QualificationCategory category = lastCategorySelectionFragment.getParentCategory();
        if (category.getSelectedSubcategory() != null)
            onCategorySelected(category.getSelectedSubcategory());
        else
            Toast.makeText(attachedQualificationActivity, "Select any of these, please.", Toast.LENGTH_SHORT).show();
    }

    /**
     * Example: with levels [root, A], back removes A and shows root again; with only [root], the
     * activity's own back navigation runs.
     */
    public void onBackClicked() {
        if (categorySelectionFragments.size() > 1)
            goToParentCategory();
        else
            getAttachedQualificationActivity().onNavigationBackClicked(true);
    }

    /**
     * Reuses the fragment instance kept in the list rather than creating a new one for the parent
     * level.
     */
    private void goToParentCategory() {
        categorySelectionFragments.remove(categorySelectionFragments.size() - 1);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.rl_fragment_holder, categorySelectionFragments.get(categorySelectionFragments.size() - 1));
        transaction.commit();
    }

    /**
     * Entry point for the activity once subcategories arrive, switching this screen from its
     * waiting state to the selection panel.
     */
    public void onSubcategoriesFetched() {
        loadInitial();
    }
}
