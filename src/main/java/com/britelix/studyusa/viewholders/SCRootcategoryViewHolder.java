/*
 * Shows one qualification category as a selectable tile with a name and a selection overlay.
 * bindCRItem reads the category and the screen fragment from the recycler item, wires a click that
 * reports the choice to that fragment and flashes the overlay, and then sets the overlay from the
 * category's own selected flag.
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
import com.britelix.studyusa.activities.qualificationwizard.RootCategorySelectionScreenFragment;
import com.britelix.studyusa.models.studyusa.QualificationCategory;
import com.britelix.studyusa.utilities.CommonRecyclerItem;
import com.britelix.studyusa.utilities.EECHelper;

public class SCRootcategoryViewHolder extends RecyclerView.ViewHolder {
    QualificationCategory category;
    @BindView(R.id.img_selected_overlay)
    ImageView imgSelectedOverlay;
    @BindView(R.id.img_thumb)
    ImageView imgThumb;
    @BindView(R.id.l_holder)
    LinearLayout lHolder;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.rl_img_holder)
    RelativeLayout rlImgHolder;
    RootCategorySelectionScreenFragment rootCategorySelectionScreenFragment;
    @BindView(R.id.tv_name)
    TextView tvName;

    public SCRootcategoryViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public void bindCRItem(Context context, CommonRecyclerItem commonRecyclerItem) {
        this.category = (QualificationCategory) commonRecyclerItem.getItem();
        // Expects the item's first option to be the selection fragment; any other object there
        // fails the cast.
        this.rootCategorySelectionScreenFragment = (RootCategorySelectionScreenFragment) commonRecyclerItem.getOptions().get(0);
        this.tvName.setText(this.category.getName());
        this.lHolder.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The category field is read when the tap happens, so after a rebind the newly
                // bound category is reported.
                rootCategorySelectionScreenFragment.onRootCategorySelected(category);
                // Shown at once so the tap is visible without waiting for a rebind; blinkView then
                // animates it using the context passed to this bind.
                imgSelectedOverlay.setVisibility(View.VISIBLE);
                EECHelper.blinkView(context, imgSelectedOverlay);
            }
        });
        // Both branches set the overlay on every bind because recycled holders keep the last
        // item's state. INVISIBLE keeps the overlay's layout space.
        if (this.category.isSelected()) {
            this.imgSelectedOverlay.setVisibility(View.VISIBLE);
        } else {
            this.imgSelectedOverlay.setVisibility(View.INVISIBLE);
        }
    }
}
