/*
 * Shows one playlist row and opens the player for that playlist when the row is tapped. bindCRItem
 * casts the CommonRecyclerItem payload to StudyVideoPlaylist and fills the title, the optional
 * description and the cover. On a tap it calls SVPlayerActivity.launchForPlaylist with the
 * playlist. It reads no options from the item, so the caller has no listener to supply.
 */
package com.britelix.studyusa.viewholders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.activities.menuscreens.studyvideoscreens.SVPlayerActivity;
import com.britelix.studyusa.models.StudyVideoPlaylist;
import com.britelix.studyusa.utilities.CommonRecyclerItem;
import com.squareup.picasso.Picasso;

public class SVPlaylistViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.r_holder)
    RelativeLayout rHolder;
    @BindView(R.id.iv_playlist_cover)
    ImageView ivPlaylistCover;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_playlist_desc)
    TextView tvPlaylistDesc;


    public SVPlaylistViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * context is final because the click listener captures it and uses it later to launch the
     * player.
     */
    public void bindCRItem(final Context context, CommonRecyclerItem item) {
        final StudyVideoPlaylist studyVideoPlaylist = (StudyVideoPlaylist) item.getItem();
        tvTitle.setText(studyVideoPlaylist.getTitle());

        // An empty description collapses with GONE; VISIBLE is set again explicitly so a recycled
        // row that hid it for an earlier playlist shows the new text.
        if (studyVideoPlaylist.getDescription().length() == 0) {
            tvPlaylistDesc.setVisibility(View.GONE);
        } else {
            tvPlaylistDesc.setVisibility(View.VISIBLE);
            tvPlaylistDesc.setText(studyVideoPlaylist.getDescription());
        }
        Picasso.with(context).load(studyVideoPlaylist.getThumbURL()).into(ivPlaylistCover);

        rHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The launch goes through a static method on the activity class, so no activity
                // instance has to be passed in the item.
                SVPlayerActivity.launchForPlaylist(context, studyVideoPlaylist);
            }
        });
    }

}
