/*
 * Fills a row for one center with its name, four address lines and a caption naming it, plus a
 * directions button. bindCRItem takes the center from the recycler item, writes each text field,
 * and wires the button to open the center's map link in an outside browser through EECHelper.
 */
package com.britelix.studyusa.viewholders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.models.Center;
import com.britelix.studyusa.utilities.CommonRecyclerItem;
import com.britelix.studyusa.utilities.EECHelper;

public class CUCenterViewHolder extends RecyclerView.ViewHolder {
    Center center;
    Context context;

    @BindView(R.id.tv_center_name)
    TextView tvCenterName;
    @BindView(R.id.tv_EEC_address)
    TextView tvEECAddress;
    @BindView(R.id.tv_EEC_address1)
    TextView tvEECAddress1;
    @BindView(R.id.tv_EEC_address2)
    TextView tvEECAddress2;
    @BindView(R.id.tv_EEC_address3)
    TextView tvEECAddress3;
    @BindView(R.id.ll_get_dir_button)
    LinearLayout llGetDirButton;
    @BindView(R.id.tv_center_location_name)
    TextView tvCenterLocationName;


    public CUCenterViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }


    public void bindCRItem(final Context context, final CommonRecyclerItem commonRecyclerItem) {
        center = (Center) commonRecyclerItem.getItem();

        tvCenterName.setText(center.getName());
        tvEECAddress.setText(center.getAddressLine1());
        tvEECAddress1.setText(center.getAddressLine2());
        tvEECAddress2.setText(center.getAddressLine3());
        tvEECAddress3.setText(center.getAddressLine4());
        // The caption wraps the name, so a center named "Main" shows "for Main center".
        tvCenterLocationName.setText("for "+center.getName() + " center");
        llGetDirButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The map link is read from the center field when the tap happens, so a recycled
                // row opens the link of the center it now shows.
                EECHelper.openInExternalBrowser(context, center.getGoogleMapLink());

            }
        });
    }
}
