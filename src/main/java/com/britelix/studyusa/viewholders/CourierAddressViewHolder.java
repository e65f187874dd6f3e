/*
 * Shows a courier-status card for one application in a list and reacts to taps according to two
 * flags on the application: whether the courier was sent and whether it was received. bindCRItem
 * stores the context, the application and the owning ApplicationShowActivity in fields. It then
 * picks the card text and icon from the two flags. The click listener and the confirmation dialog
 * read those same fields later, at tap time. Only the not-sent state leads anywhere beyond a
 * toast: confirming the dialog calls the activity through updateCourierSentTrue.
 */
package com.britelix.studyusa.viewholders;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.activities.studycanada.ApplicationShowActivity;
import com.britelix.studyusa.models.documents.SUApplication;
import com.britelix.studyusa.utilities.CommonRecyclerItem;

public class CourierAddressViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.courier_card)
    CardView courierCard;

    @BindView(R.id.ll_cardView_content)
    LinearLayout llCardViewContent;

    @BindView(R.id.ll_line1)
    LinearLayout llLine1;

    @BindView(R.id.img_courier)
    ImageView imgCourier;

    @BindView(R.id.tv_explanation)
    TextView tvExplanation;

    @BindView(R.id.tv_takePhoto)
    TextView tvTakePhoto;

    @BindView(R.id.tv_courier_msg)
    TextView tvCourierMsg;

    @BindView(R.id.tv_courier_action)
    TextView tvCourierAction;

    @BindView(R.id.loadingPanel)
    RelativeLayout loadingPanel;

    /**
     * The application from the latest bind, read again at tap time by the listener, so taps always
     * reflect the most recently bound item.
     */
    SUApplication SUApplication;

    /**
     * Taken from index 0 of the item's options; if that entry is not an ApplicationShowActivity,
     * the cast in bindCRItem throws ClassCastException.
     */
    ApplicationShowActivity applicationShowActivity;

    Context context;

    boolean isCourierSent = true;

    public CourierAddressViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Precondition: item.getItem() is an SUApplication and item.getOptions() has at least one
     * entry, or the casts or get(0) throw.
     */
    public void bindCRItem(final Context context, CommonRecyclerItem item) {
        this.context = context;
        SUApplication = (SUApplication) item.getItem();
        applicationShowActivity = (ApplicationShowActivity) item.getOptions().get(0);

        // The three branches cover sent-not-received, sent-and-received, and not-sent; a received
        // flag without the sent flag lands in the third branch because it tests only the sent
        // flag.
        if (SUApplication.isCourierSent() && !SUApplication.isCourierReceived()) {
            //visibility gone for tvCourierAction
            tvCourierAction.setVisibility(View.GONE);
            tvTakePhoto.setText(SUApplication.getCourierTitle());
            tvCourierMsg.setText(SUApplication.getCourierLongText());

        } else if (SUApplication.isCourierSent() && SUApplication.isCourierReceived()) {
            // visibility gone for textview msg and bottom text action
            tvCourierMsg.setVisibility(View.GONE);
            tvCourierAction.setVisibility(View.GONE);

            // In the received state the explanation text gives way to a green check icon, tinted
            // through a color filter.
            imgCourier.setVisibility(View.VISIBLE);
            tvExplanation.setVisibility(View.GONE);
            imgCourier.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_done_black_24dp));
            imgCourier.setColorFilter(context.getResources().getColor(R.color.google_green_700));
            tvTakePhoto.setText(SUApplication.getCourierTitle());

        } else if (!SUApplication.isCourierSent()) {
            // Not-sent state: the action line carries the courier address, the only branch that
            // fills it.
            tvTakePhoto.setText(SUApplication.getCourierTitle());
            tvCourierMsg.setText(SUApplication.getCourierLongText());
            tvCourierAction.setText(SUApplication.getCourierAddress());
        }

        //onclick listener for linear layout
        llCardViewContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!SUApplication.isCourierSent()) {
                    promptForConfirmation();
                } else if (SUApplication.isCourierSent() && !SUApplication.isCourierReceived()) {
                    Toast.makeText(context, "We have not received a courier yet!", Toast.LENGTH_SHORT).show();
                } else if (SUApplication.isCourierSent() && SUApplication.isCourierReceived()) {
                    Toast.makeText(context, "We have received a courier", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    private void promptForConfirmation() {
        //handle dialog
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        // update isCouriersent to true
                        updateCourierSentTrue();
                        loadingPanel.setVisibility(View.VISIBLE);
                        dialog.dismiss();
                        break;

                    // Declining only dismisses, so the application's flags stay as they were and
                    // the next tap prompts again.
                    case DialogInterface.BUTTON_NEGATIVE:
                        dialog.dismiss();
                        break;
                }
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("Have you courier the document package?")
                .setPositiveButton("Yes", dialogClickListener)
                .setNegativeButton("Not now", dialogClickListener)
                .setTitle("Confirm");
        builder.show();
    }

    /**
     * The holder itself never sets the application's flags; the card text changes only when
     * bindCRItem runs again.
     */
    private void updateCourierSentTrue() {
        applicationShowActivity.onCourierSentClicked();
        //hide progress bar
        loadingPanel.setVisibility(View.GONE);
    }


}
