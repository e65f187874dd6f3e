/*
 * Shows one course as a list row. bindCRItem reads the course and its college and currency options
 * from a CommonRecyclerItem, then fills the title, the optional order number and the subtitle. It
 * also nests a four-column grid of the course's custom properties and wires click handling.
 * Tapping the row opens the course's website in an in-app web view when a URL is present. The
 * shortlist icon follows the course's shortlisted state, and this holder is passed as the status
 * listener when that state is toggled, so an update redraws the icon only for the course currently
 * bound.
 */
package com.britelix.studyusa.viewholders;

import android.content.Context;
import android.support.annotation.Nullable;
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
import com.britelix.studyusa.adapters.CSAdapter;
import com.britelix.studyusa.models.collegesearch.College;
import com.britelix.studyusa.models.collegesearch.Course;
import com.britelix.studyusa.models.collegesearch.Currency;
import com.britelix.studyusa.utilities.CommonRecyclerItem;
import com.britelix.studyusa.utilities.InAppWebViewActivity;

public class CSCourseViewHolder extends RecyclerView.ViewHolder implements Course.ShortListedStatusListener {
    @BindView(R.id.ll_holder)
    LinearLayout llHolder;
    /**
     * Optional in the layout, so it may be null and is checked before use.
     */
    @Nullable
    @BindView(R.id.tv_order_position)
    TextView tvOrderPosition;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_short_description)
    TextView tvShortDescription;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.rv_custom_property)
    RecyclerView rvCustomProperty;
    @BindView(R.id.iv_shortlist)
    ImageView ivShortlist;
    @BindView(R.id.ll_short_list)
    LinearLayout llShortList;
    @BindView(R.id.rl_click_consumer)
    RelativeLayout rlClickConsumer;
    /**
     * Optional in the layout, like tvOrderPosition.
     */
    @Nullable
    @BindView(R.id.rl_course_details_holder)
    RelativeLayout rlCourseDetailsHolder;

    /**
     * Set by bindCRItem on each bind and read later by the click handlers and the shortlist
     * callback, so those must not run before the first bind.
     */
    CSAdapter csAdapter;
    Course course;
    Context context;
    Currency currency;
    College college;
    College.CollegeListHolder collegeListHolder;

    public CSCourseViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);

    }

    /**
     * Expects the options in a fixed order: index 0 holds the College, index 1 the Currency, and
     * for CS_COURSE items index 2 holds the CollegeListHolder.
     */
    public void bindCRItem(Context context, CommonRecyclerItem crItem) {
        this.course = (Course) crItem.getItem();
        this.context = context;
        college = ((College) crItem.getOptions().get(0));
        this.currency = (Currency) crItem.getOptions().get(1);
        if (crItem.getItemType() == CommonRecyclerItem.ItemType.CS_COURSE) {
            try {
                // A missing or mistyped third option is only logged, and collegeListHolder keeps
                // whatever an earlier bind left in it.
                collegeListHolder = (College.CollegeListHolder) crItem.getOptions().get(2);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        tvTitle.setText(course.getName());
        if(tvOrderPosition!=null)
            tvOrderPosition.setText(course.getOrderPosition() + "" );

        // A null subtitle and an empty one both hide the view, so no blank line remains.
        if (course.getSubTitle()!=null && course.getSubTitle().length()!=0) {
            tvShortDescription.setVisibility(View.VISIBLE);
            tvShortDescription.setText(course.getSubTitle());

        } else {
            tvShortDescription.setVisibility(View.GONE);

        }



        if (course.getCustomProperties()!=null && course.getCustomProperties().size()>0) {
            rvCustomProperty.setVisibility(View.VISIBLE);
            // A new layout manager and adapter are built on every bind because the holder may be
            // recycled for a different course; the currency is handed to generate along with the
            // properties.
            rvCustomProperty.setLayoutManager(new GridLayoutManager(context, 4));
            csAdapter = new CSAdapter(context,
                    CommonRecyclerItem.generate(CommonRecyclerItem.ItemType.CS_CUSTOM_PROPERTY, course.getCustomProperties(), currency));
            rvCustomProperty.setAdapter(csAdapter);
        } else {
            rvCustomProperty.setVisibility(View.GONE);
        }

        if(college!=null) {
            // Hides the divider under the college's last course: with three courses, the third has
            // index 2, which equals size-1, so it gets no divider. indexOf uses equals, and a
            // course missing from the list gives -1, which matches size-1 only for an empty list.
            if (college.getCourses().indexOf(course) == college.getCourses().size()-1) {
                divider.setVisibility(View.GONE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }
        }

        // Only college-page rows also attach the handler to rlCourseDetailsHolder, which is
        // optional in the layout; rows without a URL have both listeners removed here.
        if(crItem.getItemType() == CommonRecyclerItem.ItemType.CS_COLLEGEPAGE_COURSE) {
            if (course.getWebsiteUrl() != null) {
                rlClickConsumer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onCourseClicked();
                    }
                });
                rlCourseDetailsHolder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onCourseClicked();
                    }
                });
            } else {
                rlClickConsumer.setOnClickListener(null);
                rlCourseDetailsHolder.setOnClickListener(null);
            }
        }

        llHolder.setClickable(false);
        llHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCourseClicked();
            }
        });

        // This is attached for every item type, so after each bind rlClickConsumer opens the
        // course whatever the branch above did.
        rlClickConsumer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCourseClicked();
            }
        });

        // The shortlist control is left inert here, and refreshShortListIcon also hides its
        // container, so the icon stays current without being shown or tapped.
        llShortList.setOnClickListener(null);
        llShortList.setClickable(false);
        refreshShortListIcon();
    }

    /**
     * The college must be non-null here, since its name is passed as the second title; a null or
     * empty URL makes the tap do nothing.
     */
    private void onCourseClicked() {
        if (course.getWebsiteUrl() != null && course.getWebsiteUrl().length() > 0) {
            InAppWebViewActivity.launch(context, course.getName(), college.getName(), course.getWebsiteUrl());
        }
    }

    /**
     * Toggles the shortlist state and passes this holder as the listener that receives the status
     * update.
     */
    private void onShortListClicked() {
        if(course.isShortListed()) {
            course.removeFromShortList(context, this);
        } else {
            course.addToShortList(context, this);
        }
    }


    private void refreshShortListIcon() {
        if(course.isShortListed()) {
            ivShortlist.setImageDrawable(context.getResources().getDrawable(R.drawable.iw_shortlist_active_icon));
        } else {
            ivShortlist.setImageDrawable(context.getResources().getDrawable(R.drawable.iw_shortlist_icon));
        }
        llShortList.setVisibility(View.GONE);


    }


    @Override
    public void onShortListStatusUpdated(Course c) {
        // Reference equality matters because a recycled holder may now show another course, and a
        // callback for the earlier course is then ignored.
        if (c == course) {
            refreshShortListIcon();
        }
    }
}
