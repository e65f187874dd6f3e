/*
 * Fills a college's header card: image, name, city and state, short description, a long
 * description that can be collapsed, and YouTube and website actions. bindCRItem takes the College
 * from the item and a CollegePageActivity from the item's first option. That activity owns the
 * expanded or collapsed state and handles the toggle tap. Each optional text or link is shown only
 * when it is present and non-empty, and is hidden otherwise.
 */
package com.britelix.studyusa.viewholders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.activities.menuscreens.collegesearch.CollegePageActivity;
import com.britelix.studyusa.models.collegesearch.College;
import com.britelix.studyusa.utilities.CommonRecyclerItem;
import com.britelix.studyusa.utilities.EECHelper;
import com.britelix.studyusa.utilities.InAppWebViewActivity;
import com.britelix.studyusa.utilities.RoundedCornersTransform;
import com.squareup.picasso.Picasso;

public class CollegeDetailViewHolder extends RecyclerView.ViewHolder {
    /**
     * Long descriptions over this many characters are cut while collapsed; for example a
     * 250-character text shows its first 200 characters followed by "......".
     */
    private static final int LENGTH_TO_TRIM = 200;

    @BindView(R.id.img_thumb)
    ImageView imgThumb;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_short_description)
    TextView tvShortDescription;
    @BindView(R.id.ll_action_holder)
    LinearLayout llActionHolder;

    @BindView(R.id.ll_youtube)
    LinearLayout llYoutube;
    @BindView(R.id.ll_website)
    LinearLayout llWebsite;
    @BindView(R.id.ll_desc_container)
    LinearLayout llDescContainer;

    @BindView(R.id.rl_long_desc_holder)
    RelativeLayout rlLongDescHolder;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.img_blur)
    ImageView imgBlur;
    @BindView(R.id.tv_expand_collapse)
    TextView tvExpandCollapse;


    College college;

    public CollegeDetailViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindCRItem(final Context context, CommonRecyclerItem item) {
        college = (College) item.getItem();
        // The first option must be the CollegePageActivity, or the cast throws; its flag decides
        // whether long text is shown in full.
        final CollegePageActivity collegePageActivity = (CollegePageActivity) item.getOptions().get(0);

        Picasso.with(context).load(college.getImageURL())
                .placeholder(R.drawable.college_placeholder)
                .transform(new RoundedCornersTransform())
                .into(imgThumb);

        tvTitle.setText(college.getName());

        // Builds a string like "City, State", so the college must have a city with a state, or
        // this line throws.
        tvLocation.setText(college.getCity().getName() + ", " + college.getCity().getState().getName());

        if (college.getShortDescription() != null && college.getShortDescription().length() != 0) {
            tvShortDescription.setVisibility(View.VISIBLE);
            tvShortDescription.setText(college.getShortDescription());
        } else {
            tvShortDescription.setVisibility(View.GONE);
        }

        if (college.getLongDescription() != null && college.getLongDescription().length() != 0) {
            llDescContainer.setVisibility(View.VISIBLE);
            tvDescription.setVisibility(View.VISIBLE);

            // Text of 200 characters or fewer is always shown in full, with no toggle and no blur
            // overlay.
            if (college.getLongDescription().length() <= LENGTH_TO_TRIM) {
                tvDescription.setText(college.getLongDescription());
                tvExpandCollapse.setVisibility(View.GONE);
                imgBlur.setVisibility(View.GONE);
            } else {
                // Expanded: full text with a "Show Less" toggle. Collapsed: the trimmed text, a
                // "Show More" toggle and the blur overlay over it.
                if (collegePageActivity.isDescExpanded()) {
                    tvDescription.setText(college.getLongDescription());
                    tvExpandCollapse.setVisibility(View.VISIBLE);
                    tvExpandCollapse.setText("Show Less");
                    imgBlur.setVisibility(View.GONE);
                } else {
                    tvDescription.setText(college.getLongDescription().substring(0, LENGTH_TO_TRIM) + "......");
                    tvExpandCollapse.setVisibility(View.VISIBLE);
                    tvExpandCollapse.setText("Show More");
                    imgBlur.setVisibility(View.VISIBLE);

                }

                // The tap only notifies the activity, which owns the flag that the next bind
                // reads.
                tvExpandCollapse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        collegePageActivity.onDescExpandCollapseClicked();
                    }
                });
            }

        } else {
            // With no long description the whole description block is removed from the layout.
            llDescContainer.setVisibility(View.GONE);
        }

        if (college.getYoutubeChannel() != null && college.getYoutubeChannel().length() != 0) {
            llYoutube.setVisibility(View.VISIBLE);
            llYoutube.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EECHelper.playVideoForCollege(context, college.getYoutubeChannel(), college);
                }
            });
        } else {
            // INVISIBLE rather than GONE keeps the button's space, so the other action keeps its
            // position.
            llYoutube.setVisibility(View.INVISIBLE);
        }

        if (college.getWebsiteUrl() != null && college.getWebsiteUrl().length() != 0) {
            llWebsite.setVisibility(View.VISIBLE);
            llWebsite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the website inside the app, using the college's name and short
                    // description as the title and subtitle.
                    InAppWebViewActivity.launch(context, college.getName(), college.getShortDescription(), college.getWebsiteUrl());
                }
            });
        } else {
            llWebsite.setVisibility(View.INVISIBLE);
        }

    }

}
