/*
 * Drives a static office card whose texts come from the layout, not from data: bindCRItem ignores
 * the recycler item and only wires two buttons. The call row opens the dialer with a fixed number
 * filled in, and the directions button opens a fixed map place link in an outside browser through
 * EECHelper. Most bound views are never touched here, so the layout alone decides what they show.
 */
package com.britelix.studyusa.viewholders;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.utilities.CommonRecyclerItem;
import com.britelix.studyusa.utilities.EECHelper;

public class CUStaticViewHolder extends RecyclerView.ViewHolder {
    Context context;

    @BindView(R.id.img_thumb)
    ImageView imgThumb;
    @BindView(R.id.tv_Head_office)
    TextView tvHeadOffice;
    @BindView(R.id.building_icon)
    AppCompatImageView buildingIcon;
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
    @BindView(R.id.call_icon)
    AppCompatImageView callIcon;
    @BindView(R.id.tv_mobile_number)
    TextView tvMobileNumber;
    @BindView(R.id.ll_Call_Holder)
    LinearLayout llCallHolder;
    @BindView(R.id.tv_center_location_name)
    TextView tvCenterLocationName;

    public CUStaticViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);

    }

    public void bindCRItem(final Context context, final CommonRecyclerItem commonRecyclerItem) {
        llCallHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel: +910000000000"));
                // startActivity uses the context passed to bind, and it throws if no app on the
                // device handles dialing.
                context.startActivity(intent);
            }
        });
        llGetDirButton.setOnClickListener(new View.OnClickListener() {
                                              @Override
                                              public void onClick(View view) {
                                                  // The link is fixed here rather than read from a
                                                  // model, so changing the place means editing this
                                                  // string.
                                                  EECHelper.openInExternalBrowser(context,
                                                          "https://www.google.com/maps/place/Example+Center/@0.0,0.0,17z?hl=en");

                                              }
                                          }
        );


    }
}
