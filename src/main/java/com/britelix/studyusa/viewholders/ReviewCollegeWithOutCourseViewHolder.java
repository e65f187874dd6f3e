/*
 * Fills one row of the college review list from a College and two option objects, loading the
 * thumbnail through Picasso with rounded corners and showing name, location, description, a
 * four-column grid of custom properties and a horizontal strip of preview images. It also wires
 * the YouTube, website and open-college-page actions. Shortlisting flows out through
 * onShortListClicked to College.addToShortList or removeFromShortList, with this holder passed as
 * the listener; the College later calls onShortListStatusUpdated, which redraws the shortlist
 * controls. The course count, course list and course buttons are filled, but bindCRItem ends by
 * hiding them, so the row never shows courses.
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
import com.britelix.studyusa.activities.menuscreens.studyvideoscreens.review.CollegeListReviewActivity;
import com.britelix.studyusa.adapters.CSAdapter;
import com.britelix.studyusa.models.collegesearch.College;
import com.britelix.studyusa.models.studyusa.ApplicationGroup;
import com.britelix.studyusa.utilities.CommonRecyclerItem;
import com.britelix.studyusa.utilities.EECHelper;
import com.britelix.studyusa.utilities.InAppWebViewActivity;
import com.britelix.studyusa.utilities.RoundedCornersTransform;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * The holder is reused across rows, so every field below is overwritten on each bindCRItem call
 * and must not be relied on between binds.
 */
public class ReviewCollegeWithOutCourseViewHolder extends RecyclerView.ViewHolder implements College.ShortListedStatusListener {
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

    @BindView(R.id.ll_holder)
    LinearLayout llHolder;


    @BindView(R.id.rl_preview_overlay)
    RelativeLayout rlPreviewOverlay;

    @BindView(R.id.ll_short_list)
    LinearLayout llShortList;

    @BindView(R.id.ll_action_holder)
    LinearLayout llActionHolder;

    @BindView(R.id.ll_youtube)
    LinearLayout llYoutube;


    @BindView(R.id.ll_website)
    LinearLayout llWebsite;

    @BindView(R.id.rl_remove_from_short_list_holder)
    RelativeLayout rlRemoveFromShortListHolder;

    @BindView(R.id.btn_remove_from_shortlist)
    Button btnRemoveFromShortlist;

    @BindView(R.id.tv_course_counts)
    TextView tvCourseCounts;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.rl_course_count_holder)
    RelativeLayout rlCourseCountHolder;

    @BindView(R.id.tv_btn_choose_courses)
    TextView btnChooseCourses;

    @BindView(R.id.btn_edit_courses)
    Button btnEditCourses;

    @BindView(R.id.view_divider)
    View viewDivider;

    @BindView(R.id.rl_already_submitted_holder)
    RelativeLayout rlAlreadySubmittedHolder;


    @BindView(R.id.ll_shortlist_button_holder)
    LinearLayout llShortlistButtonHolder;

    /**
     * Adapter for the horizontal preview-image strip; it is only replaced when the college has
     * preview images.
     */
    CSAdapter thumbAdapter;

    @BindView(R.id.rv_custom_property)
    RecyclerView rvCustomProperty;

    Context context;

    College college;

    College.CollegeListHolder collegeListHolder;

    CollegeListReviewActivity collegeListReviewActivity;

    /**
     * Holds the custom-property adapter first and is then replaced by the course-list adapter in
     * the same bind.
     */
    CSAdapter adapter;


    ApplicationGroup applicationGroup;

    public ReviewCollegeWithOutCourseViewHolder(View itemView) {
        super(itemView);
        // Fills the @BindView fields from itemView, so views can only be used after construction.
        ButterKnife.bind(this, itemView);
    }


    /**
     * The first option is cast both to College.CollegeListHolder and to CollegeListReviewActivity,
     * so the object passed there must be both types, or a ClassCastException is thrown here.
     */
    public void bindCRItem(Context context, CommonRecyclerItem commonRecyclerItem) {
        this.context = context;
        college = (College) commonRecyclerItem.getItem();
        collegeListHolder = (College.CollegeListHolder) commonRecyclerItem.getOptions().get(0);
        collegeListReviewActivity = (CollegeListReviewActivity) commonRecyclerItem.getOptions().get(0);

        Picasso.with(context).load(college.getImageURL())
                .placeholder(R.drawable.college_placeholder)
                .transform(new RoundedCornersTransform())
                .into(imgThumb);

        tvTitle.setText(college.getName());
        // Reads city and its state without null checks, so a college with no city or state fails
        // here; the text is the city name, a comma and a space, then the state name.
        tvLocation.setText(college.getCity().getName() + ", " + college.getCity().getState().getName());

        // A null or empty description collapses the view with GONE so it takes no space in the
        // row.
        if (college.getShortDescription() == null || college.getShortDescription().length() == 0) {
            tvShortDescription.setVisibility(View.GONE);
        } else {
            tvShortDescription.setVisibility(View.VISIBLE);
            tvShortDescription.setText(college.getShortDescription());
        }

        if (college.getCustomProperties() != null && college.getCustomProperties().size() > 0) {
            rvCustomProperty.setVisibility(View.VISIBLE);
            rvCustomProperty.setLayoutManager(new GridLayoutManager(context, 4));
            // Property items carry the list holder's currency, so amounts follow the list's
            // currency rather than one set per college.
            adapter = new CSAdapter(context, CommonRecyclerItem.generate
                    (CommonRecyclerItem.ItemType.CS_CUSTOM_PROPERTY, college.getCustomProperties(), collegeListHolder.getCurrency()));
            rvCustomProperty.setAdapter(adapter);
        } else {
            rvCustomProperty.setVisibility(View.GONE);
        }


        // Singular only for exactly one course; zero gives "0 Courses", and a null course list
        // would throw here.
        if (college.getCourses().size() == 1) {
            tvCourseCounts.setText("1 Course");
        } else {
            tvCourseCounts.setText(college.getCourses().size() + " Courses");
        }

        if (college.getYoutubeChannel() == null || college.getYoutubeChannel().length() == 0) {
            // INVISIBLE rather than GONE keeps the button's space in the layout, so the website
            // button does not shift when a college has no channel.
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


        // set on view click listener

        llHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The card and the preview overlay both open the same college page, launched from
                // the list holder's activity with the holder's currency.
                CollegePageActivity.launchForCollege(collegeListHolder.getActivity(), null, college, collegeListHolder.getCurrency());
            }
        });

        rlPreviewOverlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CollegePageActivity.launchForCollege(collegeListHolder.getActivity(), null, college, collegeListHolder.getCurrency());
            }
        });

        // The course list is built and attached even though hideBottomBar hides it at the end of
        // this method.
        List<CommonRecyclerItem> commonRecyclerItemList = CommonRecyclerItem.generate(CommonRecyclerItem.ItemType.CS_COURSE, college.getCourses(),
                college, collegeListHolder.getCurrency(), collegeListHolder);
        adapter = new CSAdapter(context, commonRecyclerItemList);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        // Null or empty preview lists hide the strip; otherwise a fresh horizontal adapter
        // replaces any left from a previous row.
        if (college.getPreviewImages() == null || college.getPreviewImages().size() <= 0) {
            rvImagePreview.setVisibility(View.GONE);
        } else {
            rvImagePreview.setVisibility(View.VISIBLE);
            List<CommonRecyclerItem> commonRecyclerItemList1 = CommonRecyclerItem.generate(CommonRecyclerItem.ItemType.CS_THUMB_MINI_IMAGE, college.getPreviewImages());
            rvImagePreview.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            thumbAdapter = new CSAdapter(context, commonRecyclerItemList1);
            rvImagePreview.setAdapter(thumbAdapter);
        }


        btnRemoveFromShortlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The remove button only shows while the college is shortlisted, so this toggle
                // removes it; the activity is told right away, without waiting for the shortlist
                // callback.
                onShortListClicked();
                collegeListReviewActivity.onCollegeRemoved(college);
            }
        });

        llShortlistButtonHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onShortListClicked();
            }
        });

        // Runs after all listeners are set, so the shortlist controls match the college's current
        // submitted and shortlisted flags.
        refreshShortListIcon();
        hideBottomBar();
    }

    /**
     * Hides the course count, course list, choose and edit buttons and divider, so a reused holder
     * never shows course controls.
     */
    private void hideBottomBar() {
        rlCourseCountHolder.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        btnChooseCourses.setVisibility(View.GONE);
        btnEditCourses.setVisibility(View.GONE);
        viewDivider.setVisibility(View.GONE);
    }


    /**
     * Toggles on the current flag and looks up the current application group on each click; the
     * result arrives through onShortListStatusUpdated.
     */
    private void onShortListClicked() {
        if (college.isShortListed()) {
            college.removeFromShortList(context, ApplicationGroup.getCurrentApplicationGroup(context), this);
        } else {
            college.addToShortList(context, ApplicationGroup.getCurrentApplicationGroup(context), this);
        }
    }

    /**
     * All three holders start hidden, then at most one becomes visible, in order of precedence:
     * submitted, then hidden shortlist option, then the normal add or remove toggle.
     */
    private void refreshShortListIcon() {

        rlRemoveFromShortListHolder.setVisibility(View.GONE);
        llShortlistButtonHolder.setVisibility(View.GONE);
        rlAlreadySubmittedHolder.setVisibility(View.GONE);

        if (college.isSubmitted()) {
            rlAlreadySubmittedHolder.setVisibility(View.VISIBLE);
            return;
        }

        // With the shortlist option hidden, a shortlisted college shows the remove holder with its
        // remove button hidden, and an unshortlisted one shows nothing.
        if (college.isHideShortlistOption()) {
            if (college.isShortListed()) {
                rlRemoveFromShortListHolder.setVisibility(View.VISIBLE);
                llShortlistButtonHolder.setVisibility(View.GONE);
                btnRemoveFromShortlist.setVisibility(View.GONE);
            }
            return;
        }

        if (college.isShortListed()) {
            rlRemoveFromShortListHolder.setVisibility(View.VISIBLE);
            llShortlistButtonHolder.setVisibility(View.GONE);
        } else {
            rlRemoveFromShortListHolder.setVisibility(View.GONE);
            llShortlistButtonHolder.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onShortListStatusUpdated(College c) {
        // Compares by reference, so a callback for a college this recycled holder no longer shows,
        // or for another College instance, leaves the row unchanged.
        if (c == college) {
            refreshShortListIcon();
        }
    }


}
