/*
 * Loads a college image into a rounded thumbnail and picks the image size by the item's type.
 * Preview thumbnails use the medium image and report taps to the gallery preview holder; every
 * other type uses the small image and gets no click handler from this code. Picasso shows a
 * placeholder while loading and applies the rounded-corner transform before display.
 */
package com.britelix.studyusa.viewholders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.models.EECImage;
import com.britelix.studyusa.models.collegesearch.College;
import com.britelix.studyusa.utilities.CommonRecyclerItem;
import com.britelix.studyusa.utilities.RoundedCornersTransform;
import com.squareup.picasso.Picasso;

public class CSThumbViewHolder extends RecyclerView.ViewHolder {
    College college;
    EECImage eecImage;

    @BindView(R.id.img_base_square)
    ImageView imgBaseSquare;
    @BindView(R.id.img_thumb)
    ImageView imgThumb;

    int position = 0;
    ImageGalleryPreviewViewHolder imageGalleryPreviewViewHolder;


    public CSThumbViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);

    }


    public void bindCRItem(final Context context, final CommonRecyclerItem commonRecyclerItem) {
        eecImage = (EECImage) commonRecyclerItem.getItem();

        if (commonRecyclerItem.getItemType() == CommonRecyclerItem.ItemType.PREVIEW_THUMB) {
            Picasso.with(context).load(eecImage.getMediumImageUrl()).placeholder(R.drawable.college_placeholder).transform(new RoundedCornersTransform()).into(imgThumb);
            // Only this preview branch reads the item's options, and its first option must be the
            // gallery preview holder.
            imageGalleryPreviewViewHolder = (ImageGalleryPreviewViewHolder) commonRecyclerItem.getOptions().get(0);

            imgThumb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener reads the eecImage field, which the latest bind set, so a
                    // recycled row reports the image it now shows.
                    imageGalleryPreviewViewHolder.onThumbClicked(eecImage);
                }
            });

        } else {
            Picasso.with(context).load(eecImage.getSmallImageUrl()).placeholder(R.drawable.college_placeholder).transform(new RoundedCornersTransform()).into(imgThumb);

        }
    }
}
