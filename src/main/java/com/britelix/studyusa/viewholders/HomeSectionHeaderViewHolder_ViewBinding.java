/*
 * Resolves the holder layout, header text and action icon of a home section header by id and
 * assigns them to the target, then clears all three on unbind. Each view must exist in source, or
 * construction throws naming the missing field.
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

public class HomeSectionHeaderViewHolder_ViewBinding<T extends HomeSectionHeaderViewHolder> implements Unbinder {
    /**
     * Non-null until unbind; the null check there relies on it.
     */
    protected T target;

    @UiThread
    public HomeSectionHeaderViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.rHolder = Utils.findRequiredViewAsType(source, R.id.r_holder, "field 'rHolder'", RelativeLayout.class);
        target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
        target.imgAction = Utils.findRequiredViewAsType(source, R.id.img_action, "field 'imgAction'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rHolder = null;
        target.tvHeader = null;
        target.imgAction = null;

        // Releases the holder so this binding no longer keeps it reachable.
        this.target = null;
    }
}
