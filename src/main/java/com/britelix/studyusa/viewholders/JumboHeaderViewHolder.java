/*
 * Shows a large header line: bindCRItem casts the item's payload to String and sets it on the
 * single bound text view.
 */
package com.britelix.studyusa.viewholders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.utilities.CommonRecyclerItem;

public class JumboHeaderViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_jumbo_header)
    TextView tvJumboHeader;

    public JumboHeaderViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public void bindCRItem(Context context, CommonRecyclerItem item) {
        // A payload that is not a String throws ClassCastException; a null payload leaves the view
        // with empty text.
        String header = (String) item.getItem();
        tvJumboHeader.setText(header);
    }
}
