/*
 * Draws one numbered thumbnail in the gallery player's minimap and moves the player to it when
 * tapped. bindCRItem reads the image and two options, the player fragment at index 0 and the
 * thumbnail's position at index 1. It then loads the picture, attaches the click handler, writes
 * the number and styles it as selected or not. The styling comes from the fragment's current
 * index, so a thumbnail changes its look only when it is bound again.
 */
package com.britelix.studyusa.viewholders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.activities.menuscreens.collegesearch.imageGalleryPlayer.ImageGalleryPlayerFragment;
import com.britelix.studyusa.models.EECImage;
import com.britelix.studyusa.utilities.CommonRecyclerItem;
import com.squareup.picasso.Picasso;

public class MinimapThumbViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.imageView_thumb)
    ImageView imageView_thumb;
    @BindView(R.id.relative_thumbHolder)
    RelativeLayout relative_thumbHolder;
    @BindView(R.id.textView_number)
    TextView textViewNumber;

    EECImage eecImage;
    ImageGalleryPlayerFragment imageGalleryPlayerFragment;
    /**
     * Zero-based index of this thumbnail in the gallery, taken from the item's second option.
     */
    int position;


    public MinimapThumbViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public void bindCRItem(Context context, CommonRecyclerItem item) {
        eecImage = (EECImage) item.getItem();
        imageGalleryPlayerFragment = (ImageGalleryPlayerFragment) item.getOptions().get(0);
        // The option must be an Integer; unboxing a null throws NullPointerException.
        position = (int) item.getOptions().get(1);

        setThumbNail(context, eecImage.getImageUrl());
        setThumbClickListener(position);
        setNumber(position);
        // Runs after the fragment field is set, since the styling reads the fragment's current
        // index.
        setNumberStyling(context, position);
    }

    private void setNumberStyling(Context context, int position) {
        // Equal indices mark this thumbnail as the one being shown, which gives it the selected
        // oval and white text.
        if(imageGalleryPlayerFragment.getCurrentImageIndex()== position){
            textViewNumber.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.oval_minimap_selected_bg));
            textViewNumber.setTextColor(context.getResources().getColor(R.color.white));
        }else{
            textViewNumber.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.oval_minimap_bg));
            textViewNumber.setTextColor(context.getResources().getColor(R.color.google_gray_600));
        }
    }

    private void setNumber(int position) {
        // Numbers are shown one-based, e.g. position 0 becomes "#1".
        textViewNumber.setText("#"+(position+1));
    }

    /**
     * position is final so the anonymous listener can capture it; the fragment is read from the
     * field at click time, so the click goes to whichever fragment the latest bind set.
     */
    private void setThumbClickListener(final int position) {
        relative_thumbHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageGalleryPlayerFragment.scrollToPosition(position);
            }
        });
    }

    private void setThumbNail(Context context, String url) {
        // Exceptions raised while starting the load are logged, and the thumbnail keeps whatever
        // it showed before.
        try {
            Picasso.with(context).load(url).into(imageView_thumb);
        } catch (Exception e) {
            Log.d("Image Thumb", "Exception");
            e.printStackTrace();
        }
    }
}
