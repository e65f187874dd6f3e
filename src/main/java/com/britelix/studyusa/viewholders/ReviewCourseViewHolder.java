/*
 * Fills one course row in the review list: the title, an optional subtitle, the order number and a
 * three-column grid of custom properties. The up, down and remove controls pass the course to the
 * owning ReviewCollegeViewHolder, which handles reordering and removal. The options list supplies
 * the College at index 0 and that ReviewCollegeViewHolder at index 1. The arrows are shown or
 * hidden from the course's order position, the number of courses and the college's submitted flag.
 * Clicking the row opens the course web page in the app when the course has a URL.
 */
package com.britelix.studyusa.viewholders;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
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
import com.britelix.studyusa.utilities.CommonRecyclerItem;
import com.britelix.studyusa.utilities.InAppWebViewActivity;

public class ReviewCourseViewHolder extends RecyclerView.ViewHolder implements Course.ShortListedStatusListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.ib_up)
    ImageButton ibUp;

    @BindView(R.id.img_remove)
    ImageView imgRemove;

    @BindView(R.id.ll_holder)
    LinearLayout llHolder;

    @BindView(R.id.tv_short_description)
    TextView tvShortDescription;

    @BindView(R.id.tv_order_position)
    TextView tvOrderPosition;

    @BindView(R.id.rl_click_consumer)
    RelativeLayout rlClickConsumer;

    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.ll_order_button_holder)
    LinearLayout llOrderButtonHolder;
    @BindView(R.id.rl_course_details_holder)
    LinearLayout rlCourseDetailsHolder;

    @BindView(R.id.ib_down)
    ImageButton ibDown;

    @BindView(R.id.rv_custom_property)
    RecyclerView rvCustomProperty;

    Context context;
    Course course;
    /**
     * Receives the up, down and remove clicks; set fresh on every bind from option index 1.
     */
    ReviewCollegeViewHolder reviewCollegeViewHolder;
    CSAdapter csAdapter;
    College college;

    College.CollegeListHolder collegeListHolder;

    public ReviewCourseViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Options must hold the College at index 0 and the ReviewCollegeViewHolder at index 1, or the
     * casts below throw.
     */
    public void bindCRItem(Context context, CommonRecyclerItem commonRecyclerItem) {
        course = (Course) commonRecyclerItem.getItem();
        this.context = context;
        college = (College) commonRecyclerItem.getOptions().get(0);
        reviewCollegeViewHolder = (ReviewCollegeViewHolder) commonRecyclerItem.getOptions().get(1);

        // Only CS_COURSE items carry the list holder; a missing third option is caught and logged,
        // and the field is then not assigned in this bind.
        if (commonRecyclerItem.getItemType() == CommonRecyclerItem.ItemType.CS_COURSE) {

            try {
                collegeListHolder = (College.CollegeListHolder) commonRecyclerItem.getOptions().get(2);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        rlClickConsumer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCourseClicked();
            }
        });

        rlCourseDetailsHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCourseClicked();
            }
        });

        tvTitle.setText(course.getName());

        if (course.getSubTitle() == null || course.getSubTitle().length() == 0) {
            tvShortDescription.setVisibility(View.GONE);
        } else {
            tvShortDescription.setVisibility(View.VISIBLE);
            tvShortDescription.setText(course.getSubTitle());
        }

        // The order position is shown as plain text, for example position 2 shows "2".
        tvOrderPosition.setText("" + course.getOrderPosition());

        imgRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reviewCollegeViewHolder.onCourseRemoveClicked(course);
            }
        });

        if (course.getCustomProperties() != null && course.getCustomProperties().size() > 0) {
            rvCustomProperty.setVisibility(View.VISIBLE);
            rvCustomProperty.setLayoutManager(new GridLayoutManager(context, 3));
            csAdapter = new CSAdapter(context, CommonRecyclerItem.generate
                    (CommonRecyclerItem.ItemType.CS_CUSTOM_PROPERTY, course.getCustomProperties()));
            rvCustomProperty.setAdapter(csAdapter);
        } else {
            rvCustomProperty.setVisibility(View.GONE);
        }

        // Hides the divider under the last course: with 3 courses the one at index 2 matches size
        // minus 1, so it gets no divider.
        if (college != null) {
            if (college.getCourses().indexOf(course) == college.getCourses().size() - 1) {
                divider.setVisibility(View.GONE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }
        }

        refreshIBVisibilities();
    }


    /**
     * Opens the course URL with the college name as the subtitle; this needs a non-null college,
     * and a course with no URL does nothing on click.
     */
    private void onCourseClicked() {

        if (course.getWebsiteUrl() != null) {
            InAppWebViewActivity.launch(context,course.getName(),college.getName(),course.getWebsiteUrl());
            return;
        }

    }

    /**
     * All three controls are reset to visible first because the holder is reused and an earlier
     * bind may have hidden them.
     */
    private void refreshIBVisibilities() {

        ibDown.setVisibility(View.VISIBLE);
        ibUp.setVisibility(View.VISIBLE);
        llOrderButtonHolder.setVisibility(View.VISIBLE);

        // A single course at position 1 has nothing to reorder, so the whole arrow holder is
        // removed.
        if (course.getOrderPosition() == 1 && college.getCourses().size() == 1) {
            llOrderButtonHolder.setVisibility(View.GONE);
        }

        ibDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reviewCollegeViewHolder.onCourseDownClicked(course);
            }
        });

        ibUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reviewCollegeViewHolder.onCourseUpClicked(course);
            }
        });

        // Positions start at 1: with 3 courses, position 1 hides up, position 3 hides down, and
        // position 2 shows both.
        if (course.getOrderPosition() == 1) {
            ibUp.setVisibility(View.INVISIBLE);
        }

        if (course.getOrderPosition() == college.getCourses().size()) {
            ibDown.setVisibility(View.INVISIBLE);
        }

        // A submitted college can't be reordered or edited, so the arrows and remove icon are made
        // INVISIBLE, keeping their space in the row.
        if (college.isSubmitted()) {
            ibDown.setVisibility(View.INVISIBLE);
            ibUp.setVisibility(View.INVISIBLE);
            imgRemove.setVisibility(View.INVISIBLE);
        }
    }

    private void onShortListClicked() {
        if (course.isShortListed()) {
            course.removeFromShortList(context, this);
        } else {
            course.addToShortList(context, this);
        }
    }


    @Override
    public void onShortListStatusUpdated(Course course) {
    }
}
