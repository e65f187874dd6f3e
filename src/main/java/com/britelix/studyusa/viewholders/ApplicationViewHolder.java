/*
 * Shows one submitted application as a card with its title, id, date, status, status steps,
 * college image and a courier section. bindCRItem reads an SUApplication from the row item, fills
 * the text fields and builds a StatusStepsLayout on the kept root view. It then resets the courier
 * card and configures it from the courierRequired, sent and received flags. Picasso loads the
 * thumbnail, and a tap on either the main content or the courier content opens
 * ApplicationShowActivity for this application's id.
 */
package com.britelix.studyusa.viewholders;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.activities.studycanada.ApplicationShowActivity;
import com.britelix.studyusa.models.documents.SUApplication;
import com.britelix.studyusa.utilities.CommonRecyclerItem;
import com.britelix.studyusa.utilities.RoundedCornersTransform;
import com.britelix.studyusa.views.StatusStepsLayout;
import com.squareup.picasso.Picasso;

/**
 * The viewholder for the application
 */

public class ApplicationViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.img_thumb)
    ImageView imgThumb;
    @BindView(R.id.tv_applicationId)
    TextView tvApplicationId;
    @BindView(R.id.tv_application_value_date)
    TextView tvApplicationValueDate;
    @BindView(R.id.tv_title3)
    TextView tvTitle3;
    @BindView(R.id.tv_title4)
    TextView tvTitle4;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.tv_takePhoto)
    TextView tvTakePhoto;
    @BindView(R.id.tv_takePhoto1)
    TextView tvTakePhoto1;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;
    @BindView(R.id.cardView)
    CardView cardView;
    @BindView(R.id.tv_application)
    TextView tvApplication;
    @BindView(R.id.tv_application_date)
    TextView tvApplicationDate;
    @BindView(R.id.tv_explanation)
    TextView tvExplanation;
    @BindView(R.id.courier_card)
    CardView courierCard;
    @BindView(R.id.img_courier)
    ImageView imgCourier;
    @BindView(R.id.tv_courier_title)
    TextView tvCourierTitle;
    @BindView(R.id.tv_courier_shortText)
    TextView tvCourierShortText;
    @BindView(R.id.ll_state_normal)
    LinearLayout llStateNormal;
    @BindView(R.id.ll_state2)
    LinearLayout llState2;
    @BindView(R.id.ll_courier_status)
    LinearLayout llCourierStatus;
    @BindView(R.id.ll_courier_content)
    LinearLayout llCourierContent;
    @BindView(R.id.ll_cardView_content)
    LinearLayout llCardViewContent;

    StatusStepsLayout statusStepsLayout;

    SUApplication SUApplication;
    View rootView;
    Context context;
    private ImageView resources;

    public ApplicationViewHolder(View itemView) {
        super(itemView);

        this.rootView = itemView;
        ButterKnife.bind(this, itemView);
    }

    public void bindCRItem(final Context context, CommonRecyclerItem item) {

        // The payload must be an SUApplication. The field's name hides the type name, so every
        // SUApplication below means this instance.
        SUApplication = (SUApplication) item.getItem();
        tvTakePhoto.setText(SUApplication.getTitle());
        tvTakePhoto1.setText(SUApplication.getSubTitle());
        // Concatenating with an empty string passes setText a String, so a numeric id is shown as
        // text and is not read as a resource id.
        tvApplicationId.setText("" + SUApplication.getDisplayId());
        tvApplicationValueDate.setText(SUApplication.getSubmittedAt());

        tvTitle3.setText(SUApplication.getApplicationStatus());
        tvTitle4.setText(SUApplication.getApplicationStatusMessage());

        statusStepsLayout = new StatusStepsLayout(context, rootView, SUApplication.getStatusSteps());

        // These four views are reset on every bind, because a reused holder may still carry the
        // visibility set for an earlier application.
        courierCard.setVisibility(View.VISIBLE);
        imgCourier.setVisibility(View.GONE);
        tvExplanation.setVisibility(View.VISIBLE);
        llCourierStatus.setVisibility(View.VISIBLE);

        //if courier card is not shown at all
        if (!SUApplication.courierRequired) {
            courierCard.setVisibility(View.GONE);

        // if courier is sent but not received yet
        } else if (SUApplication.isCourierSent() && !SUApplication.isCourierReceived()) {
            // Sent but not received: the card keeps its reset state, with the explanation and
            // status area shown, and only the two texts change.
            tvCourierTitle.setText(SUApplication.getCourierTitle());
            tvCourierShortText.setText(SUApplication.getCourierShortText());

        } else if (SUApplication.isCourierSent() && SUApplication.isCourierReceived()) {
            // Sent and received: a green check icon replaces the explanation, the status area is
            // hidden and only the title is updated.
            imgCourier.setVisibility(View.VISIBLE);
            tvExplanation.setVisibility(View.GONE);
            imgCourier.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_done_black_24dp));
            imgCourier.setColorFilter(context.getResources().getColor(R.color.google_green_700));
            tvCourierTitle.setText(SUApplication.getCourierTitle());
            llCourierStatus.setVisibility(View.GONE);
        } else  if (!SUApplication.isCourierSent()) {
            // This branch is reached only when a courier is required and not yet sent, because the
            // branches above cover every other case. Example: required true, sent false and
            // received true still lands here.
            tvCourierTitle.setText(SUApplication.getCourierTitle());
            tvCourierShortText.setText(SUApplication.getCourierShortText());
        }


        // The placeholder drawable shows until the image arrives, and RoundedCornersTransform is
        // applied to the loaded image.
        Picasso.with(context).load(SUApplication.getImageURL())
                .placeholder(R.drawable.college_placeholder)
                .transform(new RoundedCornersTransform())
                .into(imgThumb);

       llCardViewContent.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // The listener reads the SUApplication field when the tap happens, so after a
               // rebind it opens the application bound last.
               ApplicationShowActivity.launchForApplicationID(context, SUApplication.getId());
           }
       });

       llCourierContent.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // The courier area opens the same screen as the main card content.
               ApplicationShowActivity.launchForApplicationID(context, SUApplication.getId());
           }
       });


    }

}
