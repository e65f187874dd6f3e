/*
 * Shows a progress indicator row: the constructor finds the holder layout by id without
 * ButterKnife, and each bind hands that layout to EECHelper to start the progress ring.
 */
package com.britelix.studyusa.viewholders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.britelix.studyusa.R;
import com.britelix.studyusa.utilities.CommonRecyclerItem;
import com.britelix.studyusa.utilities.EECHelper;

public class LoadingViewHolder extends RecyclerView.ViewHolder {

    LinearLayout llProgressHolder;

    public LoadingViewHolder(View view) {
        super(view);
        // findViewById returns null if the layout lacks this id, and the cast keeps that null.
        llProgressHolder = (LinearLayout) view.findViewById(R.id.ll_iw_progress_holder);
    }

    public void bindCRItem(Context context, CommonRecyclerItem item) {
        // Called on every bind; the item is not read.
        EECHelper.startIWProgressRing(llProgressHolder);
    }
}
