/*
 * Shows a single text line, such as an event status, inside a card in a RecyclerView list. The
 * constructor binds both views once, and bindCRItem writes the row item's text each time the
 * holder is reused for a new row.
 */
package com.britelix.studyusa.viewholders;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.utilities.CommonRecyclerItem;

/**
 * AckCardViewHolder - viewholder for event status
 */

public class AckCardViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.textView_ack)
    TextView textViewAck;
    @BindView(R.id.cardView_ack)
    CardView cardViewAck;

    public AckCardViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindCRItem(final Context context, CommonRecyclerItem item){
        // The item payload must be a String, or this cast throws ClassCastException.
        String eventStatus = (String)item.getItem();
        textViewAck.setText(eventStatus);
    }

}
