/*
 * Wires the three views of the document-type row into a FnlreviewDocViewHolder and clears them
 * again. The constructor resolves each id within source, and unbind nulls the same fields and then
 * the target reference.
 */
package com.britelix.studyusa.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britelix.studyusa.R;

public class FnlreviewDocViewHolder_ViewBinding<T extends FnlreviewDocViewHolder> implements Unbinder {
    /**
     * Non-null from construction until unbind; null means the views are already unbound.
     */
    protected T target;

    @UiThread
    public FnlreviewDocViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view has another type, naming the field
        // in the message.
        target.tvDocumentTypeName = Utils.findRequiredViewAsType(source, R.id.tv_document_type_name, "field 'tvDocumentTypeName'", TextView.class);
        target.tvDocumentTypeSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_document_type_subtitle, "field 'tvDocumentTypeSubtitle'", TextView.class);
        target.imgDocIndicator = Utils.findRequiredViewAsType(source, R.id.img_doc_indicator, "field 'imgDocIndicator'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A repeat call throws here instead of clearing the fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvDocumentTypeName = null;
        target.tvDocumentTypeSubtitle = null;
        target.imgDocIndicator = null;

        this.target = null;
    }
}
