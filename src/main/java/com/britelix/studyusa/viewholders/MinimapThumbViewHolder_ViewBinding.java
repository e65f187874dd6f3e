/*
 * Connects the thumbnail image, its clickable holder and the number label to a
 * MinimapThumbViewHolder, and nulls them again on unbind. Construction fails if any of the three
 * ids is missing from source or names a view of another type.
 */
package com.britelix.studyusa.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britelix.studyusa.R;

public class MinimapThumbViewHolder_ViewBinding<T extends MinimapThumbViewHolder> implements Unbinder {
    /**
     * The bound holder; it is null after unbind, which the guard in unbind checks.
     */
    protected T target;

    @UiThread
    public MinimapThumbViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.imageView_thumb = Utils.findRequiredViewAsType(source, R.id.imageView_thumb, "field 'imageView_thumb'", ImageView.class);
        target.relative_thumbHolder = Utils.findRequiredViewAsType(source, R.id.relative_thumbHolder, "field 'relative_thumbHolder'", RelativeLayout.class);
        target.textViewNumber = Utils.findRequiredViewAsType(source, R.id.textView_number, "field 'textViewNumber'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imageView_thumb = null;
        target.relative_thumbHolder = null;
        target.textViewNumber = null;

        // Clears the last reference, so the binding no longer reaches the holder.
        this.target = null;
    }
}
