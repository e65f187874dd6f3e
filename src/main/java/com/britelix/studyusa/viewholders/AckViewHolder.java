/*
 * Renders an acknowledgement row whose payload is either a plain string or an AckItem with an
 * optional message, text color, icon and icon tint. bindCRItem stores the context and then chooses
 * a path by the payload's type. On the AckItem path, loadAckItem uses the stored context to
 * resolve the color and drawable resource ids. AckItem is a mutable holder of those four values,
 * and a zero resource id means "not set".
 */
package com.britelix.studyusa.viewholders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.utilities.CommonRecyclerItem;

public class AckViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.img_ack)
    ImageView imgAck;
    @BindView(R.id.textView_ack)
    TextView textViewAck;

    /**
     * Set on every bind so that loadAckItem can resolve resources, which makes bindCRItem the only
     * safe entry point.
     */
    Context context;
    AckItem ackItem;

    public AckViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindCRItem(final Context context, CommonRecyclerItem item) {
        this.context = context;

        if (item.getItem() instanceof  AckItem) {

            ackItem = (AckItem) item.getItem();
            loadAckItem(ackItem);

        } else {

            // Any payload that is not an AckItem must be a String, or this cast throws
            // ClassCastException. This path changes neither the icon nor any visibility.
            String eventStatus = (String) item.getItem();
            textViewAck.setText(eventStatus);

        }
    }

    private void loadAckItem(AckItem item) {

        if (item.getMessage() != null) {

            textViewAck.setVisibility(View.VISIBLE);
            textViewAck.setText(item.getMessage());
            // A zero id leaves whatever text color the view already has.
            if (item.getTextColorID() != 0) {
                textViewAck.setTextColor(context.getResources().getColor(item.getTextColorID()));
            }

        } else {
            textViewAck.setVisibility(View.GONE);
        }

        // Example: new AckItem(null, 0, 0, 0) hides both the text and the icon.
        if (item.getDrawableResID() != 0) {

            imgAck.setVisibility(View.VISIBLE);
            imgAck.setImageDrawable(context.getResources().getDrawable(item.drawableResID));
            // With a zero tint id, the icon keeps any color filter already set on the view.
            if (item.getImageTintColorID() != 0) {
                imgAck.setColorFilter(context.getResources().getColor(item.imageTintColorID));
            }

        } else {
            imgAck.setVisibility(View.GONE);
        }

    }

    public static class AckItem {

        String message;
        int drawableResID;
        int textColorID;
        int imageTintColorID;

        /**
         * The text color comes before the drawable in the parameter order, unlike the field order.
         */
        public AckItem(String message, int textColorID, int drawableResID, int imageTintColorID) {
            this.message = message;
            this.textColorID = textColorID;
            this.drawableResID = drawableResID;
            this.imageTintColorID = imageTintColorID;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public int getDrawableResID() {
            return drawableResID;
        }

        public void setDrawableResID(int drawableResID) {
            this.drawableResID = drawableResID;
        }

        public int getTextColorID() {
            return textColorID;
        }

        public void setTextColor(int textColorID) {
            this.textColorID = textColorID;
        }

        public int getImageTintColorID() {
            return imageTintColorID;
        }

        public void setImageTintColor(int imageTintColorID) {
            this.imageTintColorID = imageTintColorID;
        }
    }
}
