/*
 * Renders a college card in the final review list. The card shows a thumbnail loaded with Picasso
 * through a rounded-corner transform, the name, an optional short description, a course count and
 * a nested list of the college's courses. Before that list is built, getRecyclerItems writes
 * 1-based order positions into the college's Course objects, so rows built from them can show a
 * running number in list order.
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
import com.britelix.studyusa.adapters.StudyCanadaAdapter;
import com.britelix.studyusa.models.collegesearch.College;
import com.britelix.studyusa.models.collegesearch.Course;
import com.britelix.studyusa.utilities.CommonRecyclerItem;
import com.britelix.studyusa.utilities.RoundedCornersTransform;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FnlreviewCollegeViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.ll_holder)
    LinearLayout llHolder;
    @BindView(R.id.img_thumb)
    ImageView imgThumb;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_short_description)
    TextView tvShortDescription;
    @BindView(R.id.rl_course_count_holder)
    RelativeLayout rlCourseCountHolder;
    @BindView(R.id.tv_course_counts)
    TextView tvCourseCounts;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Replaced on every bind, so only the adapter for the latest college is kept.
     */
    StudyCanadaAdapter adapter;
    public FnlreviewCollegeViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
    public void bindCRItem(Context context, CommonRecyclerItem crItem) {
        College collegeItem = (College) crItem.getItem();
        // The placeholder drawable shows until the image has loaded.
        Picasso.with(context).load(collegeItem.getImageURL()).placeholder(R.drawable.college_placeholder)
                .transform(new RoundedCornersTransform()).into(imgThumb);
        tvTitle.setText(collegeItem.getName());
        // Both null and empty hide the view. VISIBLE is set again explicitly because a recycled
        // holder may have hidden it earlier.
        if (collegeItem.getShortDescription() == null || collegeItem.getShortDescription().length() == 0) {
            tvShortDescription.setVisibility(View.GONE);
        } else {
            tvShortDescription.setVisibility(View.VISIBLE);
            tvShortDescription.setText(collegeItem.getShortDescription());
        }
        // Singular form only for exactly one course: zero gives "0 Courses" and three gives "3
        // Courses".
        if(collegeItem.getCourses().size() ==1) {
            tvCourseCounts.setText("1 Course");
        } else {
            tvCourseCounts.setText(collegeItem.getCourses().size() + " Courses");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        adapter = new StudyCanadaAdapter(context, getRecyclerItems(collegeItem));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Changes the shared Course objects in place; for three courses the positions become 1, 2 and
     * 3. The college is passed to generate together with the courses.
     */
    private List<CommonRecyclerItem> getRecyclerItems(College college) {
        for (int i=0; i<college.getCourses().size(); i++) {
            Course course = college.getCourses().get(i);
            course.setOrderPosition(i +1);
        }
        return CommonRecyclerItem.generate(
                CommonRecyclerItem.ItemType.FNL_REVIEW_COURSE, college.getCourses(), college);
    }
}
