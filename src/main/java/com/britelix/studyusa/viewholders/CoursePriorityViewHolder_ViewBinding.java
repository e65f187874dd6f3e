/*
 * Wires CoursePriorityViewHolder's three view fields from an inflated row and clears them again.
 * The constructor looks up each required id, casts it and assigns it to the target. unbind nulls
 * the fields and the target, so a second unbind throws IllegalStateException.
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

public class CoursePriorityViewHolder_ViewBinding<T extends CoursePriorityViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public CoursePriorityViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Assignment order differs from the holder's field order; each lookup is independent, so
        // the order has no effect.
        target.rlPlus = Utils.findRequiredViewAsType(source, R.id.rl_plus, "field 'rlPlus'", RelativeLayout.class);
        target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
        target.tvCoursePriority = Utils.findRequiredViewAsType(source, R.id.tv_course_Priority, "field 'tvCoursePriority'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rlPlus = null;
        target.tvCourseName = null;
        target.tvCoursePriority = null;

        this.target = null;
    }
}
