/*
 * Shows one course row inside a college list or on a college page, and opens the course's website
 * when a row is tapped. bindCRItem reads the Course as the item and the item's options by
 * position: 0 is the College, 1 is the Currency, and 2 is a list holder for CS_COURSE items. It
 * fills the title and subtitle and puts the course's custom properties in a nested three-column
 * grid. It hides the divider after the college's last course, wires the click areas to
 * onCourseClicked, and sets the shortlist icon. It listens for shortlist changes through
 * Course.ShortListedStatusListener and redraws the icon only for the course it currently shows.
 */
package com.britelix.studyusa.viewholders;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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

public class CollegeListCourseViewHolder extends RecyclerView.ViewHolder  implements Course.ShortListedStatusListener {
    private static final String TAG = "CListCourseVHTag";

    @BindView(R.id.ll_holder)
    LinearLayout llHolder;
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
     * Optional, so the binding leaves it null when the layout lacks it; the college-page branch
     * below calls it directly, so layouts used for that item type must contain it.
     */
    @Nullable
    @BindView(R.id.rl_course_details_holder)
    RelativeLayout rlCourseDetailsHolder; //mainly for college page


    CSAdapter csAdapter;

    Course course;
    Currency currency;
    Context context;
    College college;
    College.CollegeListHolder collegeListHolder;


    public CollegeListCourseViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindCRItem(Context context, CommonRecyclerItem item) {
        course = (Course) item.getItem();
        this.context = context;

        Log.d(TAG, "bindCRItem: Rebinding");

        college = (College) item.getOptions().get(0);
        currency = (Currency) item.getOptions().get(1);

        if (item.getItemType() == CommonRecyclerItem.ItemType.CS_COURSE) {
            try {
                // If there is no third option or it has another type, the exception is only
                // printed and the field keeps whatever it held from an earlier bind.
                collegeListHolder = (College.CollegeListHolder) item.getOptions().get(2);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        tvTitle.setText(course.getName());

        if (course.getSubTitle() != null && course.getSubTitle().length() != 0) {
            tvShortDescription.setVisibility(View.VISIBLE);
            tvShortDescription.setText(course.getSubTitle());
        } else {
            tvShortDescription.setVisibility(View.GONE);
        }

        if (course.getCustomProperties() != null && course.getCustomProperties().size() > 0) {
            rvCustomProperty.setVisibility(View.VISIBLE);

            // A new grid manager and adapter are created on every bind, so a recycled holder never
            // shows the properties of the course it showed before.
            rvCustomProperty.setLayoutManager(new GridLayoutManager(context, 3));
            csAdapter = new CSAdapter(context, CommonRecyclerItem.generate(CommonRecyclerItem.ItemType.CS_CUSTOM_PROPERTY,
                    course.getCustomProperties(), new Object[]{currency}));
            rvCustomProperty.setAdapter(csAdapter);
            csAdapter.notifyDataSetChanged();

        } else {
            rvCustomProperty.setVisibility(View.GONE);
        }

        if (college != null) {
            // The divider is hidden only after the college's last course; with three courses, the
            // one at index 2 equals 3 - 1 and gets none. indexOf compares with equals.
            if (college.getCourses().indexOf(course) == college.getCourses().size() - 1) {
                divider.setVisibility(View.GONE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }
        }

        // Only college-page rows wire both click areas here; with no website URL both listeners
        // are cleared.
        if (item.getItemType() == CommonRecyclerItem.ItemType.CS_COLLEGEPAGE_COURSE) { //view can be clicked when adapter has collgepage item in it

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


        // setOnClickListener makes a view clickable again, so llHolder does receive taps after
        // these two lines.
        llHolder.setClickable(false);
        llHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCourseClicked();
            }
        });

        // Set for every item type after the branch above, so rlClickConsumer always ends up
        // calling onCourseClicked, which checks the URL itself.
        rlClickConsumer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCourseClicked();
            }
        });
        // The listener is cleared before the clickable flag is set, so the flag is not turned back
        // on and the shortlist area takes no taps.
        llShortList.setOnClickListener(null);
        llShortList.setClickable(false);

        refreshShortListIcon();
    }

    private void onCourseClicked() {
        // Does nothing for a null or empty URL; the college from option 0 must be non-null here,
        // because its name becomes the page subtitle.
        if (course.getWebsiteUrl() != null && course.getWebsiteUrl().length() > 0) {
            InAppWebViewActivity.launch(context, course.getName(), college.getName(), course.getWebsiteUrl());
        }
    }

    private void onShortListClicked() {
        if (course.isShortListed()) {
            course.removeFromShortList(context, this);
        } else {
            course.addToShortList(context, this);
        }
    }

    private void refreshShortListIcon() {
        if (course.isShortListed()) {
            ivShortlist.setImageDrawable(context.getResources().getDrawable(R.drawable.iw_shortlist_active_icon));
        } else {
            ivShortlist.setImageDrawable(context.getResources().getDrawable(R.drawable.iw_shortlist_icon));
        }
    }


    /**
     * The identity check ignores updates for a course that this recycled holder no longer shows.
     */
    @Override
    public void onShortListStatusUpdated(Course course) {
        if (course == this.course)
            refreshShortListIcon();
    }
}
