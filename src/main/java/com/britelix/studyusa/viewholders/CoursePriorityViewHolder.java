/*
 * Holds the course-name text, priority text and plus area of a course row, bound in the
 * constructor; bindCRItem ignores its context and item, so the views keep whatever the layout
 * gives them.
 */
package com.britelix.studyusa.viewholders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.utilities.CommonRecyclerItem;

public class CoursePriorityViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_course_name)
    TextView tvCourseName;

    @BindView(R.id.tv_course_Priority)
    TextView tvCoursePriority;

    @BindView(R.id.rl_plus)
    RelativeLayout rlPlus;

    public CoursePriorityViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindCRItem(Context context, CommonRecyclerItem item) {

    }
}
