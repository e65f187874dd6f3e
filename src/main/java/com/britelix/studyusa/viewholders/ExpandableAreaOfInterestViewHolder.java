/*
 * Shows one area of interest as a collapsible row whose colours, arrow and nested list follow the
 * item's expanded flag. A tap on the title is forwarded to the
 * AreaOfInterestSelectionScreenFragment taken from the item's first option. When the row is
 * expanded, the nested RecyclerView gets a fresh StudyCanadaAdapter over the sub-areas, built by
 * passing this holder to CommonRecyclerItem.generate. onSubareaOfInterestClicked hands sub-area
 * clicks to the fragment together with this holder, and onSubcategoryStatusChanged refreshes one
 * nested row.
 */
package com.britelix.studyusa.viewholders;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.activities.qualificationwizard.AreaOfInterestSelectionScreenFragment;
import com.britelix.studyusa.adapters.StudyCanadaAdapter;
import com.britelix.studyusa.models.collegesearch.AreaOfInterest;
import com.britelix.studyusa.utilities.CommonRecyclerItem;

import java.util.List;

public class ExpandableAreaOfInterestViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.ll_holder)
    LinearLayout llHolder;
    @BindView(R.id.rl_title_holder)
    RelativeLayout rlTitleHolder;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_arrow)
    ImageView imgArrow;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * These fields hold state from the last bindCRItem call. The click listener and the callbacks
     * read them later, so they point at the current item only after a bind.
     */
    AreaOfInterestSelectionScreenFragment areaOfInterestSelectionScreenFragment;
    Context context;
    AreaOfInterest areaOfInterest;
    List<CommonRecyclerItem> commonRecyclerItems;
    /**
     * Assigned only when the row is bound in the expanded state; a collapsed bind leaves the
     * earlier value, or null.
     */
    StudyCanadaAdapter adapter;

    public ExpandableAreaOfInterestViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Requires crItem's item to be an AreaOfInterest and its first option to be the selection
     * fragment. Otherwise a cast throws ClassCastException, and an empty options list throws
     * IndexOutOfBoundsException.
     */
    public void bindCRItem(Context context, CommonRecyclerItem crItem) {

        this.context = context;
        areaOfInterest = (AreaOfInterest) crItem.getItem();
        areaOfInterestSelectionScreenFragment = (AreaOfInterestSelectionScreenFragment) crItem.getOptions().get(0);
        tvTitle.setText(areaOfInterest.getName());

        // The listener reads the fields when it fires rather than copies taken at bind time, so
        // after a rebind it reports the newly bound area. Each bind also replaces the previous
        // listener.
        rlTitleHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                areaOfInterestSelectionScreenFragment.onAreaOfInterestClicked(areaOfInterest);
            }
        });

        // Runs on every bind because a recycled holder keeps the previous item's colours,
        // visibility and arrow.
        refreshExpandCollapsedState();
    }

    /**
     * Expanded state: white backgrounds, a visible list rebuilt from scratch with a new adapter
     * and layout manager, and an up arrow. Collapsed state: pLight backgrounds, the list set to
     * GONE so it takes no space, and a down arrow; the existing adapter is left in place.
     */
    private void refreshExpandCollapsedState() {
        if (areaOfInterest.isExpanded()) {
            llHolder.setBackgroundColor(context.getResources().getColor(R.color.white));
            rlTitleHolder.setBackgroundColor(context.getResources().getColor(R.color.white));
            recyclerView.setVisibility(View.VISIBLE);
            commonRecyclerItems = CommonRecyclerItem.generate(
                    CommonRecyclerItem.ItemType.SA_SUB_CATEGORY, areaOfInterest.getSubAreasOfInterest(), this);
            adapter = new StudyCanadaAdapter(context, commonRecyclerItems);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(adapter);
            imgArrow.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_keyboard_arrow_up_white_24dp));
        } else {
            llHolder.setBackgroundColor(context.getResources().getColor(R.color.pLight));
            rlTitleHolder.setBackgroundColor(context.getResources().getColor(R.color.pLight));
            recyclerView.setVisibility(View.GONE);
            imgArrow.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_keyboard_arrow_down_white_24dp));

        }
    }

    public void onSubareaOfInterestClicked(AreaOfInterest.SubAreaOfInterest subAreaOfInterest) {
        areaOfInterestSelectionScreenFragment.onSubAreaOfInterestClicked(this, subAreaOfInterest);
    }

    /**
     * Uses the sub-area's index in the bound area's list as the adapter position. That works
     * because the adapter was built from that same list, in the same order. It relies on an
     * expanded bind having created the adapter.
     */
    public void onSubcategoryStatusChanged(AreaOfInterest.SubAreaOfInterest changedSubAreaOfInterest) {
        adapter.notifyItemChanged(areaOfInterest.getSubAreasOfInterest().indexOf(changedSubAreaOfInterest));
    }
}
