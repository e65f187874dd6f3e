/*
 * Fills the first row of a college's list with its image, name, location, description, course
 * count, custom-property grid and preview-image strip. bindCRItem takes the College from the item
 * and the list activity from the item's first option. It then shows or hides each section
 * depending on whether its data is present, and wires the taps. The video and website buttons open
 * their targets. The header, the preview overlay and the custom-property click layer all open the
 * college page with the activity's currency. ButterKnife fills the view fields in the constructor,
 * so the views exist before bindCRItem runs.
 */
package com.britelix.studyusa.viewholders;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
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
import com.britelix.studyusa.activities.menuscreens.collegesearch.CollegeListActivity;
import com.britelix.studyusa.activities.menuscreens.collegesearch.CollegePageActivity;
import com.britelix.studyusa.adapters.CSAdapter;
import com.britelix.studyusa.models.collegesearch.College;
import com.britelix.studyusa.utilities.CommonRecyclerItem;
import com.britelix.studyusa.utilities.EECHelper;
import com.britelix.studyusa.utilities.InAppWebViewActivity;
import com.britelix.studyusa.utilities.RoundedCornersTransform;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CollegelistCollegeTopViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.img_thumb)
    ImageView imgThumb;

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

    @BindView(R.id.ll_action_holder)
    LinearLayout llActionHolder;

    @BindView(R.id.ll_youtube)
    LinearLayout llYoutube;

    @BindView(R.id.ll_website)
    LinearLayout llWebsite;

    @BindView(R.id.rv_custom_property)
    RecyclerView rvCustomProperty;

    @BindView(R.id.rl_course_count_holder)
    RelativeLayout rlCourseCountHolder;

    @BindView(R.id.tv_course_counts)
    TextView tvCourseCounts;

    @BindView(R.id.ll_holder)
    LinearLayout llHolder;

    /**
     * Catches taps over the custom-property area and opens the college page, like the header and
     * the preview overlay do.
     */
    @BindView(R.id.custom_property_click_consumer)
    View customPropertyClickConsumer;

    /**
     * Kept in fields rather than captured as locals, so the click listeners read whichever college
     * and activity were bound last when the tap happens.
     */
    Context context;
    College college;
    CollegeListActivity collegeListActivity;
    /**
     * Both adapters are replaced on every bind that shows their lists; an adapter from an earlier
     * bind stays attached while its list is hidden.
     */
    CSAdapter thumbAdapter, adapter;

    public CollegelistCollegeTopViewHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
    }

    /**
     * Expects getItem() to be a College and getOptions().get(0) to be a CollegeListActivity;
     * anything else throws ClassCastException. The college's city, state and course list are read
     * without null checks.
     */
    public void bindCRItem(Context context, CommonRecyclerItem commonRecyclerItem) {
        this.context = context;
        college = (College) commonRecyclerItem.getItem();
        collegeListActivity = (CollegeListActivity) commonRecyclerItem.getOptions().get(0);

        // The placeholder drawable shows until the download finishes, and every loaded image is
        // passed through RoundedCornersTransform.
        Picasso.with(context).load(college.getImageURL())
                .placeholder(R.drawable.college_placeholder)
                .transform(new RoundedCornersTransform())
                .into(imgThumb);

        tvTitle.setText(college.getName());
        // Joins the city and state names with a comma, so city "Austin" in state "Texas" shows
        // "Austin, Texas".
        tvLocation.setText(college.getCity().getName() + ", " + college.getCity().getState().getName());

        // A null description and an empty one are treated alike: the view is set to GONE, so it
        // takes no space.
        if (college.getShortDescription() == null || college.getShortDescription().length() == 0) {
            tvShortDescription.setVisibility(View.GONE);
        } else {
            tvShortDescription.setVisibility(View.VISIBLE);
            tvShortDescription.setText(college.getShortDescription());
        }

        // Lays the properties out three per row, so five properties fill one row of three and one
        // of two. The adapter also gets the activity's currency.
        if (college.getCustomProperties() != null && college.getCustomProperties().size() > 0) {
            rvCustomProperty.setVisibility(View.VISIBLE);
            rvCustomProperty.setLayoutManager(new GridLayoutManager(context, 3));
            adapter = new CSAdapter(context, CommonRecyclerItem.generate(CommonRecyclerItem.ItemType.CS_CUSTOM_PROPERTY, college.getCustomProperties(), collegeListActivity.getCurrency()));
            rvCustomProperty.setAdapter(adapter);
        } else {
            rvCustomProperty.setVisibility(View.GONE);
        }

        // Only an exact count of one uses the singular; 0 shows "0 Courses" and 12 shows "12
        // Courses".
        if (college.getCourses().size() == 1) {
            tvCourseCounts.setText("1 Course");
        } else {
            tvCourseCounts.setText(college.getCourses().size() + " Courses");
        }


        // INVISIBLE rather than GONE, so the button still keeps its space in the layout when there
        // is no channel.
        if (college.getYoutubeChannel() == null || college.getYoutubeChannel().length() == 0) {
            llYoutube.setVisibility(View.INVISIBLE);
        } else {
            llYoutube.setVisibility(View.VISIBLE);
            llYoutube.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EECHelper.playVideoForCollege(context, college.getYoutubeChannel(), college);
                }
            });
        }

        // Same rule as the video button: a null or empty URL hides the button but keeps its space.
        if (college.getWebsiteUrl() == null || college.getWebsiteUrl().length() == 0) {
            llWebsite.setVisibility(View.INVISIBLE);
        } else {
            llWebsite.setVisibility(View.VISIBLE);
            llWebsite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    InAppWebViewActivity.launch(context, college.getName(), college.getShortDescription(), college.getWebsiteUrl());
                }
            });
        }

        // Header, preview overlay and click layer all run the same launch, each with null as the
        // second argument.
        llHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CollegePageActivity.launchForCollege(collegeListActivity, null, college, collegeListActivity.getCurrency());
            }
        });

        rlPreviewOverlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CollegePageActivity.launchForCollege(collegeListActivity, null, college, collegeListActivity.getCurrency());
            }
        });

        customPropertyClickConsumer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CollegePageActivity.launchForCollege(collegeListActivity, null, college, collegeListActivity.getCurrency());
            }
        });

        // The mini-image strip scrolls horizontally, in list order, and is set to GONE when there
        // are no preview images.
        if (college.getPreviewImages() == null || college.getPreviewImages().size() <= 0) {
            rvImagePreview.setVisibility(View.GONE);
        } else {
            rvImagePreview.setVisibility(View.VISIBLE);
            final List<CommonRecyclerItem> miniImageList = CommonRecyclerItem.generate(CommonRecyclerItem.ItemType.CS_THUMB_MINI_IMAGE, college.getPreviewImages());
            rvImagePreview.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            thumbAdapter = new CSAdapter(context, miniImageList);
            rvImagePreview.setAdapter(thumbAdapter);
        }
    }
}
