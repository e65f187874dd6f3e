/*
 * Assigns DocumentSectionHeaderViewHolder's row container and header text view from an inflated
 * row by required id lookups with type casts. unbind sets both fields and the stored target to
 * null. A later unbind then throws IllegalStateException.
 */
package com.britelix.studyusa.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britelix.studyusa.R;

public class DocumentSectionHeaderViewHolder_ViewBinding<T extends DocumentSectionHeaderViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public DocumentSectionHeaderViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.rHolder = Utils.findRequiredViewAsType(source, R.id.r_holder, "field 'rHolder'", RelativeLayout.class);
        target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The guard relies on target being nulled at the end of the first unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rHolder = null;
        target.tvHeader = null;

        this.target = null;
    }
}
