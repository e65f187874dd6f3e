/*
 * Wraps the padding row's view and binds no data, so it needs no fields or setup.
 */
package com.britelix.studyusa.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class CollegelistBottomPaddingViewHolder extends RecyclerView.ViewHolder {

    public CollegelistBottomPaddingViewHolder(View itemView) {
        super(itemView);
    }
}
