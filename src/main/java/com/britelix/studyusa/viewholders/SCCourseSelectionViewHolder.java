/*
 * Shows one course in a course selection list and sends taps on it to a
 * CollegeCourseSelectionActivity, taken from the recycler item's first option. bindCRItem fills
 * the name and an optional subtitle and loads a fixed icon. A shortlisted course gets the overlay
 * and a bold name. When the course has custom properties, they appear in a nested four-column grid
 * through a CSAdapter. When it has a website URL, an arrow opens that page in an in-app web view.
 */
package com.britelix.studyusa.viewholders;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.activities.menuscreens.studyvideoscreens.review.CollegeCourseSelectionActivity;
import com.britelix.studyusa.adapters.CSAdapter;
import com.britelix.studyusa.models.collegesearch.Course;
import com.britelix.studyusa.models.collegesearch.Currency;
import com.britelix.studyusa.utilities.CommonRecyclerItem;
import com.britelix.studyusa.utilities.InAppWebViewActivity;
import com.squareup.picasso.Picasso;

public class SCCourseSelectionViewHolder extends RecyclerView.ViewHolder{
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
    @BindView(R.id.tv_subTitle)
    TextView tvSubTitle;
    @BindView(R.id.img_arrow)
    ImageView imgArrow;
    @BindView(R.id.rv_custom_property)
    RecyclerView rvCustomProperty;
    @BindView(R.id.rl_click_consumer)
    RelativeLayout rlClickConsumer;

    CSAdapter csAdapter;
    /**
     * Listeners read this field when they run, not when they are set, so they act on the course
     * from the latest bind.
     */
    Course course;

    CollegeCourseSelectionActivity collegeCourseSelectionActivity;

    public SCCourseSelectionViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindCRItem(final Context context, final CommonRecyclerItem commonRecyclerItem) {
        course = (Course)commonRecyclerItem.getItem();

        // The first option must be a CollegeCourseSelectionActivity, or the cast throws.
        collegeCourseSelectionActivity = (CollegeCourseSelectionActivity)commonRecyclerItem.getOptions().get(0);

        tvName.setText(course.getName());

        // A null or empty subtitle is hidden with GONE so the row takes no space for it; both
        // branches set visibility because recycled holders keep the previous row's state.
        if(course.getSubTitle() != null && course.getSubTitle().length() > 0) {
            tvSubTitle.setVisibility(View.VISIBLE);
            tvSubTitle.setText(course.getSubTitle());
        } else {
            tvSubTitle.setVisibility(View.GONE);
        }

        // The thumbnail is always the same drawable, whatever the course.
        Picasso.with(context).load(R.drawable.iw_list_item_icon).into(imgThumb);

        lHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                collegeCourseSelectionActivity.onCourseClicked(course);
            }
        });

        // Shortlisted courses get a visible overlay and a bold name; others get an invisible
        // overlay and a normal name.
        if(course.isShortListed()) {
            imgSelectedOverlay.setVisibility(View.VISIBLE);
            tvName.setTypeface(null, Typeface.BOLD);
        } else {
            imgSelectedOverlay.setVisibility(View.INVISIBLE);
            tvName.setTypeface(null, Typeface.NORMAL);
        }

        if(course.getCustomProperties() != null && course.getCustomProperties().size() > 0) {
            rvCustomProperty.setVisibility(View.VISIBLE);
            // A new layout manager and adapter are built on every bind, so a recycled row replaces
            // the previous course's grid.
            rvCustomProperty.setLayoutManager(new GridLayoutManager(context, 4));
            csAdapter = new CSAdapter(context, CommonRecyclerItem.generate(
                    CommonRecyclerItem.ItemType.CS_CUSTOM_PROPERTY,
                    course.getCustomProperties(), new Currency()));
            rvCustomProperty.setAdapter(csAdapter);

            // The nested grid sits over the row, so this view passes its taps to the same course
            // click handler as the row itself.
            rlClickConsumer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    collegeCourseSelectionActivity.onCourseClicked(course);
                }
            });
        } else {
            rvCustomProperty.setVisibility(View.GONE);
        }

        // The arrow is shown only for a non-null, non-empty URL.
        if(course.getWebsiteUrl() != null && course.getWebsiteUrl().length() > 0) {
            imgArrow.setVisibility(View.VISIBLE);
            imgArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The college name is fetched from the activity at tap time and used as the
                    // second title next to the course name.
                    InAppWebViewActivity.launch(context,
                            course.getName(),
                            collegeCourseSelectionActivity.getExistingCollege().getName(),
                            course.getWebsiteUrl());
                }
            });
        } else {
            imgArrow.setVisibility(View.GONE);
        }
    }
}
