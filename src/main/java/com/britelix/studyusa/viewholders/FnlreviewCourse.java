/*
 * Renders one course inside a college's final review list and opens the course website on tap.
 * bindCRItem takes the Course as the item and the owning College as the first option. It shows the
 * name, an optional description, the stored order position and a four-column grid of custom
 * properties, and it hides the divider under the college's last course. Taps on the click overlay
 * and on the details block both lead to onCourseClicked.
 */
package com.britelix.studyusa.viewholders;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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

public class FnlreviewCourse extends RecyclerView.ViewHolder {
    @BindView(R.id.ll_holder)
    LinearLayout llHolder;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_short_description)
    TextView tvShortDescription;
    @BindView(R.id.tv_order_position)
    TextView tvOrderPosition;
    @BindView(R.id.rl_course_details_holder)
    LinearLayout rlCourseDetailsHolder;
    @BindView(R.id.rv_custom_property)
    RecyclerView rvCustomProperty;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.rl_click_consumer)
    RelativeLayout rlClickConsumer;

    /**
     * Kept from the last bind so that the click handler, which runs later, uses the current course
     * and college.
     */
    Context context;
    Course course;
    College college;
    CSAdapter csAdapter;

    public FnlreviewCourse(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindCRItem(Context context, CommonRecyclerItem crItem) {
        course = (Course) crItem.getItem();
        this.context = context;
        college = (College) crItem.getOptions().get(0);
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
        tvTitle.setText(course.getName());
        if (course.getShortDescription() == null || course.getShortDescription().length() == 0) {
            tvShortDescription.setVisibility(View.GONE);
        } else {
            tvShortDescription.setVisibility(View.VISIBLE);
            tvShortDescription.setText(course.getShortDescription());
        }
        // Concatenated with an empty string to turn the number into text; an int passed to setText
        // would be read as a resource id.
        tvOrderPosition.setText("" + course.getOrderPosition());

        // Both null and empty lists hide the grid. Otherwise a new adapter and a GridLayoutManager
        // with span 4 are set, so seven properties fill one row of four and a second row of three.
        if (course.getCustomProperties() != null && course.getCustomProperties().size() > 0) {
            rvCustomProperty.setVisibility(View.VISIBLE);
            rvCustomProperty.setLayoutManager(new GridLayoutManager(context, 4));
            csAdapter = new CSAdapter(context,
                    CommonRecyclerItem.generate(CommonRecyclerItem.ItemType.CS_CUSTOM_PROPERTY, course.getCustomProperties()));
            rvCustomProperty.setAdapter(csAdapter);
        } else {
            rvCustomProperty.setVisibility(View.GONE);
        }

        // Hides the divider only for the college's last course; with three courses, index 2 equals
        // size - 1. When college is null, the divider's visibility is left unchanged.
        if (college != null) {
            if (college.getCourses().indexOf(course) == college.getCourses().size() - 1)
                divider.setVisibility(View.GONE);
            else
                divider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing when the course has no website URL. Otherwise it opens the in-app web view with
     * the course name, the college name and the URL.
     */
    private void onCourseClicked() {
        if(course.getWebsiteUrl() != null) {
            InAppWebViewActivity.launch(context, course.getName(), college.getName(), course.getWebsiteUrl());
        }
    }
}
