/*
 * Turns a fixed information row into a link. bindCRItem ignores the recycler item and only sets a
 * click handler that opens a fixed page in the app's own web view screen, passing three fixed
 * strings, the last a web address.
 */
package com.britelix.studyusa.viewholders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.utilities.CommonRecyclerItem;
import com.britelix.studyusa.utilities.InAppWebViewActivity;

public class CUCompanyInfoViewHolder extends RecyclerView.ViewHolder {
    Context context;

    @BindView(R.id.ll_informationworks)
    LinearLayout llInformationworks;

    public CUCompanyInfoViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);

    }


    public void bindCRItem(final Context context, final CommonRecyclerItem commonRecyclerItem) {
        llInformationworks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener uses the context parameter captured from the latest bind; the
                // context field is never set.
                InAppWebViewActivity.launch(context, "Example Software Solutions Pvt. Ltd.", "Application developers", "http://developer.example");
            }
        });
    }
}
