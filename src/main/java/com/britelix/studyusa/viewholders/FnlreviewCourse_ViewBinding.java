/*
 * Binds the course row's views onto the fields of a target holder and releases them again,
 * following ButterKnife's Unbinder contract. The constructor looks up each view by id inside the
 * source view and assigns it to the matching target field. unbind later clears those same fields
 * and drops the target reference, so the two run in that order, once each.
 */
package com.britelix.studyusa.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britelix.studyusa.R;

public class FnlreviewCourse_ViewBinding<T extends FnlreviewCourse> implements Unbinder {
    /**
     * Holds the bound holder until unbind clears it; a null value marks the bindings as already
     * released.
     */
    protected T target;

    @UiThread
    public FnlreviewCourse_ViewBinding(T target, View source) {
        this.target = target;
        // Each lookup fails at once if the id is absent from source or the view is not of the
        // given class, and the quoted text names the field in that error.
        target.llHolder = Utils.findRequiredViewAsType(source, R.id.ll_holder, "field 'llHolder'", LinearLayout.class);
        target.rlCourseDetailsHolder = Utils.findRequiredViewAsType(source, R.id.rl_course_details_holder, "field 'rlCourseDetailsHolder'", LinearLayout.class);
        target.tvOrderPosition = Utils.findRequiredViewAsType(source, R.id.tv_order_position, "field 'tvOrderPosition'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvShortDescription = Utils.findRequiredViewAsType(source, R.id.tv_short_description, "field 'tvShortDescription'", TextView.class);
        target.rvCustomProperty = Utils.findRequiredViewAsType(source, R.id.rv_custom_property, "field 'rvCustomProperty'", RecyclerView.class);
        target.rlClickConsumer = Utils.findRequiredViewAsType(source, R.id.rl_click_consumer, "field 'rlClickConsumer'", RelativeLayout.class);
        // The divider is only looked up by id, with no type check, so it stays a plain View.
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second call finds target null and throws, so unbind may run only once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.llHolder = null;
        target.rlCourseDetailsHolder = null;
        target.tvOrderPosition = null;
        target.tvTitle = null;
        target.tvShortDescription = null;
        target.rvCustomProperty = null;
        target.rlClickConsumer = null;
        target.divider = null;

        // Dropping the reference lets the holder be collected and arms the check above.
        this.target = null;
    }
}
