/*
 * Renders one college card in a search result list and keeps its shortlist controls in step with
 * the College model. On each bind it loads the thumbnail and fills in the name, location and
 * description. It also builds nested RecyclerViews for custom properties, courses and preview
 * images through CSAdapter, and wires the YouTube, website, card and shortlist clicks. The list
 * holder passed as the item's first option supplies the currency and the activity used for
 * navigation. Shortlist changes go through the College model with this holder as listener, and the
 * callback redraws the controls only while the holder still has that same college.
 */
package com.britelix.studyusa.viewholders;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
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
import com.britelix.studyusa.adapters.CSAdapter;
import com.britelix.studyusa.models.collegesearch.College;
import com.britelix.studyusa.models.collegesearch.Course;
import com.britelix.studyusa.models.studyusa.ApplicationGroup;
import com.britelix.studyusa.utilities.CommonRecyclerItem;
import com.britelix.studyusa.utilities.EECHelper;
import com.britelix.studyusa.utilities.InAppWebViewActivity;
import com.britelix.studyusa.utilities.RoundedCornersTransform;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Implements the shortlist listener so that add and remove calls on College can report back to
 * this holder.
 */
public class CSCollegeViewHolder extends RecyclerView.ViewHolder implements College.ShortListedStatusListener {

    @BindView(R.id.img_thumb)
    ImageView imgThumb;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_location)
    TextView tvLocation;

    @BindView(R.id.tv_short_description)
    TextView tvShortDescription;

    @BindView(R.id.ll_youtube)
    LinearLayout llYoutube;

    @BindView(R.id.ll_website)
    LinearLayout llWebsite;

    @BindView(R.id.ll_holder)
    LinearLayout llHolder;

    @BindView(R.id.rl_course_count_holder)
    RelativeLayout rlCourseCountHolder;

    @BindView(R.id.rv_custom_property)
    RecyclerView rvCustomProperty;

    @BindView(R.id.tv_course_counts)
    TextView tvCourseCounts;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.rv_image_preview)
    RecyclerView rvImagePreview;

    @BindView(R.id.btn_remove_from_shortlist)
    Button btnRemoveFromShortlist;

    @BindView(R.id.ll_action_holder)
    LinearLayout llActionHolder;

    @BindView(R.id.rl_remove_from_short_list_holder)
    RelativeLayout rlRemoveFromShortListHolder;

    @BindView(R.id.ll_shortlist_button_holder)
    LinearLayout llShortlistButtonHolder;

    @BindView(R.id.ll_short_list)
    LinearLayout llShortList;

    @BindView(R.id.ll_image_holder)
    LinearLayout llImageHolder;

    @BindView(R.id.rl_already_submitted_holder)
    RelativeLayout rlAlreadySubmittedHolder;

    @BindView(R.id.rl_preview_overlay)
    RelativeLayout rlPreviewOverlay;

    Context context;
    College college;
    College.CollegeListHolder collegeListHolder;

    /**
     * Reassigned on each bind: first to the custom-property adapter when there are properties,
     * then to the course adapter, which it keeps.
     */
    CSAdapter adapter;
    CSAdapter thumbAdapter;

    ApplicationGroup applicationGroup;

    public CSCollegeViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * The payload must be a College and the first option a College.CollegeListHolder. The card,
     * overlay and shortlist listeners are set again here, so a recycled holder acts on the newly
     * bound college.
     */
    public void bindCRItem(Context context, CommonRecyclerItem item) {
        this.context = context;

        college = (College) item.getItem();
        collegeListHolder = (College.CollegeListHolder) item.getOptions().get(0);

        // Picasso loads the image asynchronously, shows the placeholder until it arrives, and
        // applies RoundedCornersTransform.
        Picasso.with(context).load(college.getImageURL()).placeholder(R.drawable.college_placeholder).transform(new RoundedCornersTransform()).into(imgThumb);

        tvTitle.setText(college.getName());
        // Formatted as city then state, e.g. "Austin, Texas"; the city and its state must be
        // non-null.
        tvLocation.setText(college.getCity().getName() + ", " + college.getCity().getState().getName());

        if (college.getShortDescription() == null || college.getShortDescription().length() == 0) {
            tvShortDescription.setVisibility(View.GONE);
        } else {
            tvShortDescription.setVisibility(View.VISIBLE);
            tvShortDescription.setText(college.getShortDescription());
        }

        // Custom properties go in a four-column grid, each rendered with the list's currency; a
        // null or empty list hides the grid.
        if (college.getCustomProperties() == null || college.getCustomProperties().size() <= 0) {
            rvCustomProperty.setVisibility(View.GONE);
        } else {
            rvCustomProperty.setVisibility(View.VISIBLE);
            rvCustomProperty.setLayoutManager(new GridLayoutManager(context, 4));
            adapter = new CSAdapter(context, CommonRecyclerItem.generate(CommonRecyclerItem.ItemType.CS_CUSTOM_PROPERTY, college.getCustomProperties(), collegeListHolder.getCurrency()));
            rvCustomProperty.setAdapter(adapter);
        }

        // The text is singular only for exactly one course: 1 gives "1 Course", 0 gives "0
        // Courses" and 5 gives "5 Courses".
        if (college.getCourses().size() == 1) {
            tvCourseCounts.setText("1 Course");
        } else {
            tvCourseCounts.setText(college.getCourses().size() + " Courses");
        }

        // INVISIBLE rather than GONE keeps the link's space in the layout, so the neighbouring
        // links keep their positions.
        if (college.getYoutubeChannel() == null || college.getYoutubeChannel().length() == 0) {
            llYoutube.setVisibility(View.INVISIBLE);
        } else {
            llYoutube.setVisibility(View.VISIBLE);
            llYoutube.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EECHelper.playVideoForCollege(context, college.getYoutubeChannel(), college);
                }
            });
        }

        if (college.getWebsiteUrl() == null || college.getWebsiteUrl().length() == 0) {
            llWebsite.setVisibility(View.INVISIBLE);
        } else {
            llWebsite.setVisibility(View.VISIBLE);
            llWebsite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InAppWebViewActivity.launch(context, college.getName(), college.getShortDescription(), college.getWebsiteUrl());
                }
            });
        }

        // Both the card and the preview overlay open the college page with the list's activity and
        // currency.
        llHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CollegePageActivity.launchForCollege(collegeListHolder.getActivity(), null, college, collegeListHolder.getCurrency());
            }
        });

        rlPreviewOverlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CollegePageActivity.launchForCollege(collegeListHolder.getActivity(), null, college, collegeListHolder.getCurrency());
            }
        });

        // Numbers the courses from 1 in list order (three courses get 1, 2 and 3) before the
        // course items are built from them.
        for (int i = 0; i < college.getCourses().size(); i++) {
            Course c = college.getCourses().get(i);
            c.setOrderPosition(i + 1);
        }

        // Each course item gets the college, the currency and the list holder as options.
        List<CommonRecyclerItem> items = CommonRecyclerItem.generate(CommonRecyclerItem.ItemType.CS_COURSE, college.getCourses(), college, collegeListHolder.getCurrency(), collegeListHolder);
        adapter = new CSAdapter(context, items);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        // Preview thumbnails scroll horizontally and are hidden when there are none.
        if (college.getPreviewImages() == null || college.getPreviewImages().size() <= 0) {
            rvImagePreview.setVisibility(View.GONE);
        } else {
            rvImagePreview.setVisibility(View.VISIBLE);
            List<CommonRecyclerItem> thumbItems = CommonRecyclerItem.generate(CommonRecyclerItem.ItemType.CS_THUMB_MINI_IMAGE, college.getPreviewImages());
            rvImagePreview.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            thumbAdapter = new CSAdapter(context, thumbItems);
            rvImagePreview.setAdapter(thumbAdapter);
        }

        // The remove button and the shortlist button share one toggle.
        btnRemoveFromShortlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShortListClicked();
            }
        });

        llShortlistButtonHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShortListClicked();
            }
        });

        // Draws the shortlist controls from the newly bound college's state.
        refreshShortListIcon();
    }

    /**
     * Adds or removes based on the current flag, against the current application group. The new
     * state is drawn through onShortListStatusUpdated, not here.
     */
    private void onShortListClicked() {
        if (college.isShortListed()) {
            college.removeFromShortList(context, ApplicationGroup.getCurrentApplicationGroup(context), this);
        } else {
            college.addToShortList(context, ApplicationGroup.getCurrentApplicationGroup(context), this);
        }
    }

    /**
     * Hides all three controls first, then shows at most one. A submitted college shows the
     * submitted marker. When the shortlist option is hidden, a shortlisted college shows the
     * remove holder with its button hidden, and an unshortlisted one shows nothing. Otherwise, a
     * shortlisted college shows the remove holder and an unshortlisted one shows the shortlist
     * button.
     */
    private void refreshShortListIcon() {
        rlRemoveFromShortListHolder.setVisibility(View.GONE);
        llShortlistButtonHolder.setVisibility(View.GONE);
        rlAlreadySubmittedHolder.setVisibility(View.GONE);

        if (college.isSubmitted()) {
            rlAlreadySubmittedHolder.setVisibility(View.VISIBLE);
        } else {
            if (college.isHideShortlistOption()) {
                if (college.isShortListed()) {
                    rlRemoveFromShortListHolder.setVisibility(View.VISIBLE);
                    llShortlistButtonHolder.setVisibility(View.GONE);
                    btnRemoveFromShortlist.setVisibility(View.GONE);
                }
            } else {
                if (college.isShortListed()) {
                    rlRemoveFromShortListHolder.setVisibility(View.VISIBLE);
                    llShortlistButtonHolder.setVisibility(View.GONE);

                } else {
                    rlRemoveFromShortListHolder.setVisibility(View.GONE);
                    llShortlistButtonHolder.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onShortListStatusUpdated(College college) {
        // Identity check: the holder may have been rebound to another college before the callback
        // arrives, so a status change for any other instance is ignored.
        if (college == this.college) {
            refreshShortListIcon();
        }
    }

}
