/*
 * Shows one document type as a list row: bindCRItem takes the SUDocumentType carried by a common
 * recycler item and copies its title and subtitle into two text views that ButterKnife binds in
 * the constructor.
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
import com.britelix.studyusa.models.documents.SUDocumentType;
import com.britelix.studyusa.utilities.CommonRecyclerItem;

public class FnlreviewDocViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_document_type_name)
    TextView tvDocumentTypeName;
    @BindView(R.id.tv_document_type_subtitle)
    TextView tvDocumentTypeSubtitle;
    @BindView(R.id.img_doc_indicator)
    ImageView imgDocIndicator;

    public FnlreviewDocViewHolder(View view) {
        super(view);
        // Fills the @BindView fields from view; bindCRItem depends on this having run.
        ButterKnife.bind(this, view);
    }

    public void bindCRItem(Context context, CommonRecyclerItem item) {

        // The item's payload must be an SUDocumentType or the cast throws ClassCastException; the
        // indicator image is left as the layout defines it.
        SUDocumentType sudt = (SUDocumentType) item.getItem();
        tvDocumentTypeName.setText(sudt.getTitle());
        tvDocumentTypeSubtitle.setText(sudt.getSubTitle());

    }
}
