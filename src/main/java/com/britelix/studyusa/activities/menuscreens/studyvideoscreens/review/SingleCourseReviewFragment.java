/*
 * Shows one college from the host activity's shortlist, chosen by the index given to newInstance,
 * as the single item of a list, with a footer button to move on. onAttach keeps the host as a
 * CourseReviewActivity and onCreate reads the index from the arguments. onViewCreated then looks
 * up the college and sets up the footer, the click listeners and the list, in that order. When
 * course selection returns changed courses, they replace the college's courses, are sent to the
 * server together with this fragment, and the footer is redrawn.
 */
package com.britelix.studyusa.activities.menuscreens.studyvideoscreens.review;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.activities.homescreens.HomeActivity;
import com.britelix.studyusa.adapters.StudyCanadaAdapter;
import com.britelix.studyusa.models.collegesearch.College;
import com.britelix.studyusa.models.studyusa.ApplicationGroup;
import com.britelix.studyusa.utilities.CommonRecyclerItem;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link SingleCourseReviewFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class SingleCourseReviewFragment extends Fragment {

    /**
     * Kept in the arguments bundle rather than only in a field, so the index is still there when
     * the fragment is recreated.
     */
    private static final String ARG_COLLEGE_INDEX = "collegeIndex";

    @BindView(R.id.ll_static_header)
    LinearLayout llStaticHeader;
    @BindView(R.id.custom_appbar)
    RelativeLayout customAppbar;
    @BindView(R.id.img_up_button)
    ImageView imgUpButton;
    @BindView(R.id.ll_appbar_text_holder)
    LinearLayout llAppbarTextHolder;
    @BindView(R.id.tv_jumbo_header)
    TextView tvJumboHeader;
    @BindView(R.id.tv_save_and_exit)
    TextView tvSaveAndExit;
    @BindView(R.id.tv_college_count)
    TextView tvCollegeCount;
    @BindView(R.id.rl_main_content)
    RelativeLayout rlMainContent;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.rl_footer)
    RelativeLayout rlFooter;
    @BindView(R.id.img_bottom_brand_image)
    ImageView imgBottomBrandImage;
    @BindView(R.id.rl_next)
    RelativeLayout rlNext;
    @BindView(R.id.tv_bullet_next)
    TextView tvBulletNext;

    /**
     * Position in CourseReviewActivity's shortlisted colleges; stays 0 if no arguments were set.
     */
    private int collegeIndex;

    /**
     * Set in onAttach; the college lookup and every footer callback go through it, so a host of
     * any other type makes the cast in onAttach throw.
     */
    CourseReviewActivity courseReviewActivity;

    List<CommonRecyclerItem> recyclerItemList;

    StudyCanadaAdapter adapter;

    /**
     * The same object that sits in the host's list, so course changes made here are seen by the
     * activity, for example by areAllCoursesSelected.
     */
    College college;

    public SingleCourseReviewFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param collegeIndex index of the college in the shortlisted colleges.
     * @return A new instance of fragment SingleCourseReviewFragment.
     */
    public static SingleCourseReviewFragment newInstance(int collegeIndex) {
        SingleCourseReviewFragment fragment = new SingleCourseReviewFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLLEGE_INDEX, collegeIndex);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            collegeIndex = getArguments().getInt(ARG_COLLEGE_INDEX);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_single_course_review, container, false);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // Depends on onAttach having set the host and on the host's list being loaded; an index
        // past the end of that list throws.
        college = courseReviewActivity.getShortListedColleges().get(collegeIndex);

        // Shown one-based: index 0 displays "For College #1".
        tvCollegeCount.setText("For College #" + (collegeIndex + 1));
        refreshBottomBar();
        setClickListeners();
        setupRecyclerView();

    }

    private void setClickListeners() {

        tvSaveAndExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to HomeActivity at the top of the stack, leaving the review flow.
                HomeActivity.launchAtTopAndRemoveBackStack(getContext());
            }
        });

        imgBottomBrandImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerItemList = new ArrayList<>();

        // The list holds exactly one item, the college at position 0, which is why
        // onAllCoursesRemoved refreshes position 0.
        recyclerItemList.add(new CommonRecyclerItem(CommonRecyclerItem.ItemType.SC_REVIEW_COLLEGE, college, this));

        adapter = new StudyCanadaAdapter(getContext(), recyclerItemList);
        recyclerView.setAdapter(adapter);


    }


    /**
     * Listeners are set again on each call and replace the earlier ones, so repeated calls leave
     * one listener per view.
     */
    private void refreshBottomBar() {

        rlNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                courseReviewActivity.onNextButtonClicked();
            }
        });


        // Example with three colleges: index 2 shows "Upload Documents", and indexes 0 and 1 show
        // "Next College".
        if (courseReviewActivity.getShortListedColleges().size() - 1 == collegeIndex) {
            tvBulletNext.setText("Upload Documents");
        } else {
            tvBulletNext.setText("Next College");
        }


        // Next is hidden while the college has no courses, unless isSubmitted is true, which shows
        // it anyway.
        if (college.getCourses() == null || college.getCourses().size() == 0) {
            rlNext.setVisibility(View.GONE);
        } else {
            rlNext.setVisibility(View.VISIBLE);
        }

        if (college.isSubmitted()) {
            rlNext.setVisibility(View.VISIBLE);
        }


        imgUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                courseReviewActivity.onBackButtonClicked();
            }
        });

    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // The host must be a CourseReviewActivity; any other activity makes this cast throw.
        courseReviewActivity = (CourseReviewActivity) context;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on the course selection request when the selection changed; data is then
        // expected to hold the updated college as JSON under "jCollege".
        if (requestCode == CollegeCourseSelectionActivity.REQ_UPDATE_COURSES
                && resultCode == CollegeCourseSelectionActivity.RESULT_SELECTION_CHANGED) {


            String jsonToProcess
                    = data.getStringExtra("jCollege");

            College newCollege = new Gson()
                    .fromJson(jsonToProcess, College.class);

            // Courses are copied into the existing college rather than swapping the object, so the
            // host's list and the adapter item keep pointing at the same instance. Their order
            // positions are reassigned before the list redraws.
            this.college.setCourses(newCollege.getCourses());
            this.college.assignOrderPositionToCourses();
            adapter.notifyDataSetChanged();
            // newCollege, whose course list this.college now shares, is what gets sent, together
            // with this fragment.
            newCollege.updateShortListedCoursesToServer(getContext(),
                    ApplicationGroup.getCurrentApplicationGroup(getContext()),this);
            // Redrawn last, so Next appears as soon as the college has at least one course.
            refreshBottomBar();

        }
    }

    /**
     * A failed update shows a toast and closes the host activity, ending the whole review; the
     * college argument is not read.
     */
    public void onCourseUpdateFailed(College invalidCollege){
        Toast.makeText(getContext(), "Could not reach to server. Please try again.",Toast.LENGTH_SHORT).show();
        getActivity().finish();
    }


    /**
     * Redraws the single college item and rechecks the footer, which hides Next when no courses
     * remain and the college is not submitted.
     */
    public void onAllCoursesRemoved() {
        adapter.notifyItemChanged(0);
        refreshBottomBar();
    }

}
