/*
 * Shows one video entry in a RecyclerView list and sends taps on it to the player screen.
 * bindCRItem takes the item's payload as a StudyVideoItem and its first option as the
 * SVPlayerActivity to notify. It then fills the title, the optional description and the cover
 * image. The constructor binds the annotated view fields through ButterKnife, so bindCRItem only
 * works on a fully constructed holder.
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
import com.britelix.studyusa.activities.menuscreens.studyvideoscreens.SVPlayerActivity;
import com.britelix.studyusa.models.StudyVideoItem;
import com.britelix.studyusa.utilities.CommonRecyclerItem;
import com.squareup.picasso.Picasso;

public class SVItemViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.l_holder)
    LinearLayout lHolder;
    @BindView(R.id.r_content_holder)
    RelativeLayout rContentHolder;
    @BindView(R.id.iv_reference)
    ImageView ivReference;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;

    public SVItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindCRItem(Context context, CommonRecyclerItem item) {
        final StudyVideoItem videoItem = (StudyVideoItem) item.getItem();
        // The first option is cast to SVPlayerActivity, so an item built with any other first
        // option throws ClassCastException here, and an empty options list throws
        // IndexOutOfBoundsException.
        final SVPlayerActivity studyVideoListener = (SVPlayerActivity) item.getOptions().get(0);
        tvTitle.setText(videoItem.getTitle());
        // An empty description hides the view with GONE so it takes no layout space; the other
        // branch sets VISIBLE because a recycled holder may still carry GONE from an earlier item.
        if (videoItem.getDescription().length() == 0) {
            tvDesc.setVisibility(View.GONE);
        } else {
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setText(videoItem.getDescription());
        }
        // Picasso loads the thumbnail in the background and places it into ivCover when it
        // arrives.
        Picasso.with(context).load(videoItem.getThumbURL()).into(ivCover);

        lHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the item and the activity were captured as finals at bind time, so the
                // click reports the item this holder showed when it was last bound.
                studyVideoListener.onVideoItemClicked(videoItem);
            }
        });

    }

}
