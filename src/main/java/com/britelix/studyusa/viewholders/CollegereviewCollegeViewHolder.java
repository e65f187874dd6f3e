/*
 * Fills one college card in the review list from a College and the review activity passed as the
 * item's first option. Binding loads the thumbnail, title, location and description, builds a grid
 * of custom properties and a horizontal strip of preview images, and attaches click handlers. The
 * handlers open the college page, the video or the website, or remove the college. The college,
 * activity and context are stored in fields because the listeners read them after binding returns;
 * removal first toggles the shortlist on the model and then tells the activity.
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

public class CollegereviewCollegeViewHolder extends RecyclerView.ViewHolder {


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
    @BindView(R.id.custom_property_click_consumer)
    View customPropertyClickConsumer;
    @BindView(R.id.img_remove)
    ImageView imgRemove;


    /**
     * Adapter for the preview image strip, replaced by a new one on each bind that has preview
     * images.
     */
    CSAdapter thumbAdapter;

    College college;
    CollegeListReviewActivity collegeListReviewActivity;
    /**
     * Adapter for the custom property grid, replaced by a new one on each bind that has
     * properties.
     */
    CSAdapter adapter;
    Context context;





    public CollegereviewCollegeViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }




    public void bindCRItem(final Context context, CommonRecyclerItem item) {
        this.context = context;
        college = (College) item.getItem();
        // Options must be non-null and hold the review activity at index 0; its currency feeds the
        // property grid and the college page.
        collegeListReviewActivity = (CollegeListReviewActivity) item.getOptions().get(0);

        // The placeholder shows until the image loads or if loading fails, and every thumbnail
        // gets rounded corners.
        Picasso.with(this.context)
                .load(college.getImageURL())
                .placeholder(R.drawable.college_placeholder)
                .transform(new RoundedCornersTransform())
                .into(imgThumb);

        tvTitle.setText(college.getName());

        // Expects a non-null city with a non-null state, and formats them as "City, State".
        tvLocation.setText(college.getCity().getName()+", "+college.getCity().getState().getName());

        // A null description and an empty one are both hidden with GONE, so the text row takes no
        // space.
        if (college.getShortDescription() == null || college.getShortDescription().length() == 0) {
            tvShortDescription.setVisibility(View.GONE);
        }else {
            tvShortDescription.setVisibility(View.VISIBLE);
            tvShortDescription.setText(college.getShortDescription());
        }

        if (college.getCustomProperties() == null || college.getCustomProperties().size() <=0) {
            rvCustomProperty.setVisibility(View.GONE);
        } else {
            rvCustomProperty.setVisibility(View.VISIBLE);
            // Four properties per row; the currency is passed as the single option to every
            // property item.
            rvCustomProperty.setLayoutManager(new GridLayoutManager(context, 4));
            adapter = new CSAdapter(context, CommonRecyclerItem
                    .generate(CommonRecyclerItem.ItemType.CS_CUSTOM_PROPERTY,
                            college.getCustomProperties(),
                            new Object[]{collegeListReviewActivity.getCurrency()}));
            rvCustomProperty.setAdapter(adapter);
        }

        // INVISIBLE keeps the button's space in the layout, unlike the GONE used for the text and
        // list rows.
        if (college.getYoutubeChannel() == null || college.getYoutubeChannel().length() == 0) {
            llYoutube.setVisibility(View.INVISIBLE);
        }else {
            llYoutube.setVisibility(View.VISIBLE);
            // The listener reads the college field at click time, so after the holder is rebound
            // it acts on the newest college.
            llYoutube.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EECHelper.playVideoForCollege(context, college.getYoutubeChannel(), college);
                }
            });
        }

        if (college.getWebsiteUrl() == null || college.getWebsiteUrl().length() == 0) {
            llWebsite.setVisibility(View.INVISIBLE);
        }else {
            llWebsite.setVisibility(View.VISIBLE);
            llWebsite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InAppWebViewActivity.launch(context, college.getName(), college.getShortDescription(), college.getWebsiteUrl());
                }
            });
        }

        // The card and the preview overlay both open the same college page with the activity's
        // currency; null is passed as the second argument.
        llHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CollegePageActivity.launchForCollege(collegeListReviewActivity, null, college, collegeListReviewActivity.getCurrency());
            }
        });

        rlPreviewOverlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CollegePageActivity.launchForCollege(collegeListReviewActivity, null, college, collegeListReviewActivity.getCurrency());
            }
        });

        // Each preview image becomes a mini-thumbnail item with no options, laid out in a
        // horizontal, non-reversed list.
        if (college.getPreviewImages() != null && college.getPreviewImages().size() >0) {
            rvImagePreview.setVisibility(View.VISIBLE);
            List<CommonRecyclerItem> commonRecyclerItems = CommonRecyclerItem.generate(CommonRecyclerItem.ItemType.CS_THUMB_MINI_IMAGE, college.getPreviewImages(), new Object[0]);
            rvImagePreview.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            thumbAdapter = new CSAdapter(context, commonRecyclerItems);
            rvImagePreview.setAdapter(thumbAdapter);
        } else {
            rvImagePreview.setVisibility(View.GONE);
        }

        // Only colleges not yet submitted can be removed; for submitted ones the remove icon is
        // hidden.
        if (!college.isSubmitted()) {
            imgRemove.setVisibility(View.VISIBLE);
            imgRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Toggles the shortlist on the model first, then notifies the activity of the
                    // removal.
                    onShortListClicked();
                    collegeListReviewActivity.onCollegeRemoved(college);
                }
            });
        } else {
            imgRemove.setVisibility(View.GONE);
        }


    }

    /**
     * Flips the college's shortlist membership in the current application group: a shortlisted
     * college is removed, otherwise it is added. The trailing null is passed to both model calls
     * as given.
     */
    private void onShortListClicked() {
        if (college.isShortListed()) {
            college.removeFromShortList(context,ApplicationGroup.getCurrentApplicationGroup(context), null);
        } else {
            college.addToShortList(context,ApplicationGroup.getCurrentApplicationGroup(context), null);
        }
    }

}
