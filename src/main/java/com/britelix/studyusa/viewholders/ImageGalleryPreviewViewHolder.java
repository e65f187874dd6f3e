/*
 * Shows a grid of image thumbnails for a college and opens a full gallery when one is tapped.
 * bindCRItem takes the college name and images from the item, wraps each image as a PREVIEW_THUMB
 * item carrying this holder, and feeds the items to a CSAdapter on a grid layout. The thumbnails
 * call back into onThumbClicked, which uses the context, title and eecImages saved by the latest
 * bind.
 */
package com.britelix.studyusa.viewholders;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.activities.menuscreens.collegesearch.CollegePageActivity;
import com.britelix.studyusa.activities.menuscreens.collegesearch.imageGalleryPlayer.ImageGalleryPlayerActivity;
import com.britelix.studyusa.adapters.CSAdapter;
import com.britelix.studyusa.models.EECImage;
import com.britelix.studyusa.models.collegesearch.College;
import com.britelix.studyusa.utilities.CommonRecyclerItem;

import java.util.ArrayList;
import java.util.List;

public class ImageGalleryPreviewViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    CSAdapter adapter;
    Context context;
    /**
     * Set by bindCRItem and read by onThumbClicked; both use this same list, so indexOf can find
     * the tapped image.
     */
    List<EECImage> eecImages;
    College college;
    CollegePageActivity collegePageActivity;
    CommonRecyclerItem.ItemType activeItemType;
    String title = "";


    public ImageGalleryPreviewViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);

    }

    public void bindCRItem(Context context, CommonRecyclerItem item) {

        this.context = context;
        List<CommonRecyclerItem> cris = new ArrayList<>();

        activeItemType = item.getItemType();
        // Only the college-page gallery type sets title and eecImages; other types keep the values
        // from an earlier bind.
        switch (item.getItemType()){
            case CS_COLLEGEPAGE_GALLARY_PREVIEW:
                College college = (College) item.getItem();
                title = college.getName();
                eecImages = college.getEECImages();
                break;
        }

        // Passing this as the option lets each thumbnail reach onThumbClicked.
        cris.addAll(CommonRecyclerItem.generate(CommonRecyclerItem.ItemType.PREVIEW_THUMB, eecImages, new Object[]{this}));
        adapter = new CSAdapter(context, cris);

        // The column count comes from an integer resource, so it can differ per screen
        // configuration.
        recyclerView.setLayoutManager(new GridLayoutManager(context, context.getResources().getInteger(R.integer.college_thumbs_in_a_row)));
        recyclerView.setAdapter(adapter);
    }

    public void onThumbClicked(EECImage eecImage){
        // indexOf gives the start position, e.g. tapping the third image opens the player at index
        // 2; an image not in the list yields -1.
        ImageGalleryPlayerActivity.launchForEECImages(context, title, eecImages, eecImages.indexOf(eecImage));
    }


}
