/*
 * Shows one qualification category as a tappable tile whose overlay marks it as selected.
 * bindCRItem reads the category from the recycler item and registers this holder on that category.
 * It takes the listener from the item's first option: a CategorySelectionFragment for SC_CATEGORY
 * items or a FullScreenCategorySelectionActivity for SC_FULL_SCREEN_CATEGORY items. A tap shows
 * and blinks the overlay, then reports the category to that listener. blinkView lets the category
 * side blink the overlay later through the holder it was given.
 */
package com.britelix.studyusa.viewholders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.activities.qualificationwizard.CategorySelectionFragment;
import com.britelix.studyusa.activities.qualificationwizard.FullScreenCategorySelectionActivity;
import com.britelix.studyusa.models.studyusa.QualificationCategory;
import com.britelix.studyusa.utilities.CommonRecyclerItem;
import com.britelix.studyusa.utilities.EECHelper;

public class SCCategoryViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.l_holder)
    LinearLayout lHolder;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.rl_img_holder)
    RelativeLayout rlImgHolder;
    @BindView(R.id.img_thumb)
    ImageView imgThumb;
    @BindView(R.id.img_selected_overlay)
    ImageView imgSelectedOverlay;
    @BindView(R.id.tv_name)
    TextView tvName;

    /**
     * Category from the most recent bind; blinkView compares against it by identity.
     */
    QualificationCategory category;
    Context context;

    CategorySelectionFragment categorySelectionFragment;
    FullScreenCategorySelectionActivity fullScreenCategorySelectionActivity;

    public SCCategoryViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindCRItem(final Context context, final CommonRecyclerItem commonRecyclerItem) {
        this.category = (QualificationCategory) commonRecyclerItem.getItem();
        this.context = context;

        // Gives the category a back reference to this holder, which is how it can later call
        // blinkView.
        category.setAttachedSCCategoryViewHolder(this);

        // The first option must match the item type, or the cast throws ClassCastException; for
        // any other type neither listener field is set.
        if (commonRecyclerItem.getItemType() == CommonRecyclerItem.ItemType.SC_CATEGORY)
            categorySelectionFragment = (CategorySelectionFragment) commonRecyclerItem.getOptions().get(0);
        else if (commonRecyclerItem.getItemType() == CommonRecyclerItem.ItemType.SC_FULL_SCREEN_CATEGORY)
            fullScreenCategorySelectionActivity = (FullScreenCategorySelectionActivity) commonRecyclerItem.getOptions().get(0);

        tvName.setText(category.getName());

        lHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The overlay is made visible at once on every tap, whatever the current
                // selection, before the listener decides what happens.
                imgSelectedOverlay.setVisibility(View.VISIBLE);
                EECHelper.blinkView(context, imgSelectedOverlay);
                // This checks the item captured for this bind, so the branch follows the type of
                // the row bound when this listener was set.
                if (commonRecyclerItem.getItemType() == CommonRecyclerItem.ItemType.SC_CATEGORY) {
                    categorySelectionFragment.onCategorySelected(category, true);
                } else {
                    fullScreenCategorySelectionActivity.onCategorySelected(category);
                }
            }
        });

        // Set on every bind because a recycled holder keeps the overlay visibility from the
        // previous row; INVISIBLE keeps the space it occupies in the layout.
        if(category.isSelected()) {
            imgSelectedOverlay.setVisibility(View.VISIBLE);
        } else {
            imgSelectedOverlay.setVisibility(View.INVISIBLE);
        }
    }

    //blinks the overlay only if this holder shows the given category
    public void blinkView(QualificationCategory category){
        // Recycled holders are reused for other rows, so a category that attached earlier may
        // still point here; the identity check stops it blinking a row that now shows a different
        // category.
        if(category == this.category) {
            EECHelper.blinkView(context, imgSelectedOverlay);
        }
    }
}
