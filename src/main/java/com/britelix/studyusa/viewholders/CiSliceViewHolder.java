/*
 * Shows one image slice of a course page, taking it either from a drawable resource or from an
 * already decoded bitmap.
 */
package com.britelix.studyusa.viewholders;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.utilities.CommonRecyclerItem;
import com.squareup.picasso.Picasso;

public class CiSliceViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.img_content)
    ImageView imgContent;


    public CiSliceViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindCRItem(final Context context, CommonRecyclerItem item) {
        // A static slice item carries an int resource id loaded through Picasso; every other item
        // type must carry a Bitmap, which is set directly.
        if (item.getItemType().matches(CommonRecyclerItem.ItemType.COURSE_PAGE_IMG_SLICE_STATIC.getId())) {
            Picasso.with(context).load((int) item.getItem()).into(imgContent);
        } else {
            imgContent.setImageBitmap((Bitmap) item.getItem());
        }
    }

}
