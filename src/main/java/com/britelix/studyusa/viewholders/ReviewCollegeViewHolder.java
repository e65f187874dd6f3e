/*
 * Binds one college row in a review list: it shows the college's image, name, location,
 * description, video and website links, preview thumbnails and either a choose-courses prompt or a
 * nested list of selected courses. bindCRItem must run before the course callbacks. It stores the
 * college, the fragment taken from the item's options, and, only when the college has courses, the
 * nested adapter and its item list; onCourseUpClicked, onCourseDownClicked and
 * onCourseRemoveClicked all read these. Each of those callbacks keeps college.getCourses(),
 * courseRecyclerItems and the adapter aligned by index. Each then sends the shortlist through
 * college.updateShortListedCoursesToServer with the current application group and the stored
 * fragment.
 */
package com.britelix.studyusa.viewholders;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.activities.menuscreens.collegesearch.CollegePageActivity;
import com.britelix.studyusa.activities.menuscreens.studyvideoscreens.review.CollegeCourseSelectionActivity;
import com.britelix.studyusa.activities.menuscreens.studyvideoscreens.review.SingleCourseReviewFragment;
import com.britelix.studyusa.adapters.CSAdapter;
import com.britelix.studyusa.adapters.StudyCanadaAdapter;
import com.britelix.studyusa.models.collegesearch.College;
import com.britelix.studyusa.models.collegesearch.Course;
import com.britelix.studyusa.models.studyusa.ApplicationGroup;
import com.britelix.studyusa.utilities.CommonRecyclerItem;
import com.britelix.studyusa.utilities.EECHelper;
import com.britelix.studyusa.utilities.InAppWebViewActivity;
import com.britelix.studyusa.utilities.RoundedCornersTransform;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ReviewCollegeViewHolder extends RecyclerView.ViewHolder{
    @BindView(R.id.ll_holder)
    LinearLayout llHolder;

    @BindView(R.id.img_thumb)
    ImageView imgThumb;

    @BindView(R.id.ll_action_holder)
    LinearLayout llActionHolder;
    @BindView(R.id.ll_youtube)
    LinearLayout llYoutube;

    @BindView(R.id.ll_website)
    LinearLayout llWebsite;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_location)
    TextView tvLocation;

    @BindView(R.id.tv_short_description)
    TextView tvShortDescription;

    @BindView(R.id.rv_image_preview)
    RecyclerView rvImagePreview;

    @BindView(R.id.rl_preview_overlay)
    RelativeLayout rlPreviewOverlay;

    @BindView(R.id.rv_custom_property)
    RecyclerView rvCustomProperty;

    @BindView(R.id.rl_course_count_holder)
    RelativeLayout rlCourseCountHolder;


    @BindView(R.id.tv_course_counts)
    TextView tvCourseCounts;


    @BindView(R.id.tv_order_pref)
    TextView tvOrderPref;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Set on every bind; the click listeners and course callbacks read these fields at click time,
     * so they act on the most recently bound college.
     */
    Context context;
    College college;
    CSAdapter thumbAdapter;
    @BindView(R.id.btn_edit_courses)
    Button btnEditCourses;
    @BindView(R.id.tv_ack)
    TextView tvAck;
    @BindView(R.id.tv_btn_choose_courses)
    TextView tvBtnChooseCourses;

    /**
     * Assigned only when the bound college has at least one course, and the course callbacks index
     * into both, so they rely on that branch having run for this college.
     */
    StudyCanadaAdapter adapter;
    List<CommonRecyclerItem> courseRecyclerItems;
    ApplicationGroup applicationGroup;
    /**
     * Taken from option 0 of the bound item; it is the target passed to the course-selection
     * launch, the server update and onAllCoursesRemoved.
     */
    SingleCourseReviewFragment singleCourseReviewFragment;

    public ReviewCollegeViewHolder(View view) {
        super(view);
        // Fills the @BindView fields through ReviewCollegeViewHolder_ViewBinding; every later
        // method assumes these views are set.
        ButterKnife.bind(this, view);
    }

    /**
     * The item must wrap a College and carry the fragment as option 0, or the casts throw
     * ClassCastException. Each optional section is set visible or hidden in both branches, so a
     * recycled row does not keep the previous college's state.
     */
    public void bindCRItem(final Context context, CommonRecyclerItem item) {
        this.context = context;
        this.college = (College) item.getItem();
        singleCourseReviewFragment=(SingleCourseReviewFragment) item.getOptions().get(0);
        Picasso.with(context)
                .load(college.getImageURL())
                .placeholder(R.drawable.college_placeholder)
                .transform(new RoundedCornersTransform())
                .into(imgThumb);


        tvTitle.setText(college.getName());
        // Both the city and its state must be non-null here; the text reads like "Name,
        // StateName".
        tvLocation.setText(college.getCity().getName() + ", " + college.getCity().getState().getName());
        if (college.getShortDescription() != null && college.getShortDescription().length() != 0) {
            tvShortDescription.setVisibility(View.VISIBLE);
            tvShortDescription.setText( college.getShortDescription() );
        } else {
            tvShortDescription.setVisibility(View.GONE);
        }


        updateCourseCount();


        if (college.getYoutubeChannel() != null && college.getYoutubeChannel().length() != 0) {
            llYoutube.setVisibility(View.VISIBLE);
            llYoutube.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Reads the holder's college field at click time rather than a captured local,
                    // so a rebound row plays the newly bound college's channel.
                    EECHelper.playVideoForCollege(context, ReviewCollegeViewHolder.this.college.getYoutubeChannel(), ReviewCollegeViewHolder.this.college);
                }
            });
        } else {
            // INVISIBLE, unlike GONE, keeps this link's layout space in the action row.
            llYoutube.setVisibility(View.INVISIBLE);
        }


        if (college.getWebsiteUrl() != null && college.getWebsiteUrl().length() != 0) {
            llWebsite.setVisibility(View.VISIBLE);
            llWebsite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InAppWebViewActivity.launch(context, ReviewCollegeViewHolder.this.college.getName(), ReviewCollegeViewHolder.this.college.getShortDescription(), ReviewCollegeViewHolder.this.college.getWebsiteUrl());
                }
            });
        } else {
            llWebsite.setVisibility(View.INVISIBLE);
        }


        llHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The context is cast to Activity, so binding with a non-Activity context makes
                // this click throw.
                CollegePageActivity.launchForCollege((Activity) context, null, ReviewCollegeViewHolder.this.college, null);
            }
        });

        // A null or empty course list shows only the choose-courses prompt; adapter and
        // courseRecyclerItems keep whatever a previous bind left.
        if(college.getCourses()==null || college.getCourses().size()==0){
            rlCourseCountHolder.setVisibility(View.GONE);
            tvBtnChooseCourses.setVisibility(View.VISIBLE);
            btnEditCourses.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }

        else{
            recyclerView.setVisibility(View.VISIBLE);
            rlCourseCountHolder.setVisibility(View.VISIBLE);

            // The holder passes itself, along with the college, as options to each generated
            // course item.
            courseRecyclerItems = CommonRecyclerItem.generate(CommonRecyclerItem.ItemType.SC_REVIEW_COURSE, college.getCourses(), new Object[]{college,this});
            adapter = new StudyCanadaAdapter(context,courseRecyclerItems);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(adapter);
            tvBtnChooseCourses.setVisibility(View.GONE);
            btnEditCourses.setVisibility(View.VISIBLE);
        }

        // The order-preference hint appears only when two or more courses exist.
        refreshOrderPrefVisibility();

        tvBtnChooseCourses.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both the choose and edit buttons open the same selection screen for the current
                // application group and this college.
                CollegeCourseSelectionActivity.launch(singleCourseReviewFragment,  ApplicationGroup.getCurrentApplicationGroup(context), ReviewCollegeViewHolder.this.college);
            }
        });

        btnEditCourses.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CollegeCourseSelectionActivity.launch(singleCourseReviewFragment,  ApplicationGroup.getCurrentApplicationGroup(context), ReviewCollegeViewHolder.this.college);
            }
        });


        if (college.getPreviewImages() != null && college.getPreviewImages().size() > 0) {
            rvImagePreview.setVisibility(View.VISIBLE);
            List<CommonRecyclerItem> dataSet = CommonRecyclerItem.generate(CommonRecyclerItem.ItemType.CS_THUMB_MINI_IMAGE, college.getPreviewImages());
            rvImagePreview.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            thumbAdapter = new CSAdapter(context, dataSet);
            rvImagePreview.setAdapter(thumbAdapter);
        } else {
            rvImagePreview.setVisibility(View.GONE);
        }


        // Items of this type show no course section at all.
        if(item.getItemType().matches(CommonRecyclerItem.ItemType.SC_REVIEW_COLLEGE_NO_COURSE.getId())){
            // This runs after the course branch above, so for this item type it overrides whatever
            // that branch made visible.
            rlCourseCountHolder.setVisibility(View.GONE);
            tvBtnChooseCourses.setVisibility(View.GONE);
            btnEditCourses.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }

        // A submitted college hides both course buttons whatever was decided earlier, and shows
        // the acknowledgement instead.
        if(college.isSubmitted()){
            btnEditCourses.setVisibility(View.GONE);
            tvBtnChooseCourses.setVisibility(View.GONE);
            tvAck.setVisibility(View.VISIBLE);
        }

        else{
            tvAck.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the singular only for exactly one course: 1 gives "1 Selected Course", 3 gives "3
     * Selected Courses", 0 gives "0 Selected Courses".
     */
    private void updateCourseCount() {
        if(college.getCourses().size()==1) {
            tvCourseCounts.setText("1 " + "Selected Course");
        }
        else{
            tvCourseCounts.setText(college.getCourses().size()+ " " +"Selected Courses");
        }
    }


    private void refreshOrderPrefVisibility()
    {
        if(college.getCourses()!=null && college.getCourses().size()>=2)
            tvOrderPref.setVisibility(View.VISIBLE);
        else
            tvOrderPref.setVisibility(View.GONE);
    }

    /**
     * Swaps the course with the one above it in both lists and in their order positions. Example:
     * [A(1), B(2), C(3)] with C moved up gives tempIndex 2, B gets 3, C gets 2, and the list
     * becomes [A, C, B]. The course must be in the list and not first, or an index of -1 is read.
     */
    public void onCourseUpClicked(Course course) {
        int tempOrderPosition=course.getOrderPosition();
        int tempIndex=college.getCourses().indexOf(course);

        CommonRecyclerItem currentRecyclerItem = courseRecyclerItems.get(tempIndex);
        // Despite its name, currentCourse holds the neighbour at tempIndex - 1.
        Course currentCourse = college.getCourses().get(tempIndex - 1);
        CommonRecyclerItem previousRecyclerItem = courseRecyclerItems.get(tempIndex - 1);

        // The neighbour takes this course's old position and this course takes one less, so the
        // positions stay consecutive.
        currentCourse.setOrderPosition(tempOrderPosition);
        course.setOrderPosition(tempOrderPosition-1);

        college.getCourses().set(tempIndex-1,course);
        college.getCourses().set(tempIndex,currentCourse);

        previousRecyclerItem.setItem(course);
        currentRecyclerItem.setItem(currentCourse);
        // The items were already swapped in place, so after the move animation both positions are
        // also marked changed so their rows rebind with the swapped content.
        adapter.notifyItemMoved(tempIndex,tempIndex - 1);

        adapter.notifyItemChanged(tempIndex);
        adapter.notifyItemChanged(tempIndex-1);
        college.updateShortListedCoursesToServer(context, ApplicationGroup.getCurrentApplicationGroup(context), singleCourseReviewFragment);
    }

    /**
     * Mirror of onCourseUpClicked, swapping with the course below. Example: [A(1), B(2), C(3)]
     * with A moved down gives B 1, A 2 and [B, A, C]. The course must not be last, or
     * get(tempIndex + 1) throws.
     */
    public void onCourseDownClicked(Course course) {
        int tempOrderPosition=course.getOrderPosition();
        int tempIndex=college.getCourses().indexOf(course);

        CommonRecyclerItem currentRecyclerItem = courseRecyclerItems.get(tempIndex);
        Course currentCourse = college.getCourses().get(tempIndex + 1);
        CommonRecyclerItem nextRecyclerItem=courseRecyclerItems.get(tempIndex+1);

        currentCourse.setOrderPosition(tempOrderPosition);
        course.setOrderPosition(tempOrderPosition+1);

        college.getCourses().set(tempIndex+1,course);
        college.getCourses().set(tempIndex,currentCourse);

        nextRecyclerItem.setItem(course);
        currentRecyclerItem.setItem(currentCourse);
        adapter.notifyItemMoved(tempIndex,tempIndex + 1);

        adapter.notifyItemChanged(tempIndex);
        adapter.notifyItemChanged(tempIndex+1);
        college.updateShortListedCoursesToServer(context, ApplicationGroup.getCurrentApplicationGroup(context), singleCourseReviewFragment);

    }

    /**
     * The index is read before removal so the same slot can be dropped from courseRecyclerItems,
     * keeping both lists aligned. Example: removing B from [A(1), B(2), C(3)] gives index 1, and C
     * becomes 2.
     */
    public void onCourseRemoveClicked(Course course) {
        int index=college.getCourses().indexOf(course);
        college.getCourses().remove(course);
        courseRecyclerItems.remove(index);
        adapter.notifyItemRemoved(index);

        // Checked right after removal, so dropping from two courses to one hides the order hint.
        refreshOrderPrefVisibility();

        if(college.getCourses().size()>0) {
            // Courses after the removed one move up one order position.
            for (int i = 0; i < college.getCourses().size(); i++)
            {
                Course course1 = college.getCourses().get(i);

                if (i >= index)
                    course1.setOrderPosition(course1.getOrderPosition() - 1);

                // Every remaining row is rebound, not just the shifted ones, so the rows show
                // their new positions.
                adapter.notifyItemChanged(i);
            }
            college.updateShortListedCoursesToServer(context, ApplicationGroup.getCurrentApplicationGroup(context), singleCourseReviewFragment);
        }

        else{
            // With no courses left, the empty shortlist is still sent before the fragment is told
            // all courses were removed.
            college.updateShortListedCoursesToServer(context, ApplicationGroup.getCurrentApplicationGroup(context), singleCourseReviewFragment);
            singleCourseReviewFragment.onAllCoursesRemoved();
        }

        // Run last so the count label reflects the list after removal.
        updateCourseCount();
    }
}
