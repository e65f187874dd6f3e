/*
 * Shows one message string and makes the call-counsellor text return the user home. The item must
 * be a String and is set as the text. Each bind replaces the click listener on tvDone, which calls
 * HomeActivity.launchAtTopAndRemoveBackStack with the bound context.
 */
package com.britelix.studyusa.viewholders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.activities.homescreens.HomeActivity;
import com.britelix.studyusa.utilities.CommonRecyclerItem;

public class FailedCriteriaViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.rl_submit)
    RelativeLayout rlSubmit;
    @BindView(R.id.tv_call_counsellor)
    TextView tvDone;

    public FailedCriteriaViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * context is final because the anonymous listener captures it. rlSubmit is bound to the holder
     * but not used here.
     */
    public void bindCRItem(final Context context, CommonRecyclerItem crItem) {
        String str = (String) crItem.getItem();
        textView.setText(str);
        tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeActivity.launchAtTopAndRemoveBackStack(context);
            }
        });
    }
}
