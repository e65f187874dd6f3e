/*
 * Wires ReviewCollegeViewHolder's view fields to the row layout and releases them again, using
 * ButterKnife. The constructor looks up each view id inside the source view and assigns it, typed,
 * to the matching package-visible field of the target. unbind nulls those same fields and drops
 * the target, and it can succeed only once. findRequiredViewAsType fails when an id is missing or
 * has the wrong view type, so the layout must contain all eighteen views listed here.
 */
package com.britelix.studyusa.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britelix.studyusa.R;

public class ReviewCollegeViewHolder_ViewBinding<T extends ReviewCollegeViewHolder> implements Unbinder {
    /**
     * Holds the bound holder until unbind; null afterwards, which is how a second unbind is
     * detected.
     */
    protected T target;

    @UiThread
    public ReviewCollegeViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // The string argument names the field in the error raised when the view is missing or of
        // the wrong type.
        target.llHolder = Utils.findRequiredViewAsType(source, R.id.ll_holder, "field 'llHolder'", LinearLayout.class);
        target.imgThumb = Utils.findRequiredViewAsType(source, R.id.img_thumb, "field 'imgThumb'", ImageView.class);
        target.llActionHolder = Utils.findRequiredViewAsType(source, R.id.ll_action_holder, "field 'llActionHolder'", LinearLayout.class);
        target.llYoutube = Utils.findRequiredViewAsType(source, R.id.ll_youtube, "field 'llYoutube'", LinearLayout.class);
        target.llWebsite = Utils.findRequiredViewAsType(source, R.id.ll_website, "field 'llWebsite'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        target.tvShortDescription = Utils.findRequiredViewAsType(source, R.id.tv_short_description, "field 'tvShortDescription'", TextView.class);
        target.rvImagePreview = Utils.findRequiredViewAsType(source, R.id.rv_image_preview, "field 'rvImagePreview'", RecyclerView.class);
        target.rlPreviewOverlay = Utils.findRequiredViewAsType(source, R.id.rl_preview_overlay, "field 'rlPreviewOverlay'", RelativeLayout.class);
        target.rvCustomProperty = Utils.findRequiredViewAsType(source, R.id.rv_custom_property, "field 'rvCustomProperty'", RecyclerView.class);
        target.rlCourseCountHolder = Utils.findRequiredViewAsType(source, R.id.rl_course_count_holder, "field 'rlCourseCountHolder'", RelativeLayout.class);
        target.tvCourseCounts = Utils.findRequiredViewAsType(source, R.id.tv_course_counts, "field 'tvCourseCounts'", TextView.class);
        target.tvOrderPref = Utils.findRequiredViewAsType(source, R.id.tv_order_pref, "field 'tvOrderPref'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.btnEditCourses = Utils.findRequiredViewAsType(source, R.id.btn_edit_courses, "field 'btnEditCourses'", Button.class);
        target.tvAck = Utils.findRequiredViewAsType(source, R.id.tv_ack, "field 'tvAck'", TextView.class);
        target.tvBtnChooseCourses = Utils.findRequiredViewAsType(source, R.id.tv_btn_choose_courses, "field 'tvBtnChooseCourses'", TextView.class);
    }

    /**
     * Subclasses that override unbind must call this version so these fields are also cleared.
     */
    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call lands here and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulls exactly the fields the constructor set, so the holder keeps no view references
        // after unbinding.
        target.llHolder = null;
        target.imgThumb = null;
        target.llActionHolder = null;
        target.llYoutube = null;
        target.llWebsite = null;
        target.tvTitle = null;
        target.tvLocation = null;
        target.tvShortDescription = null;
        target.rvImagePreview = null;
        target.rlPreviewOverlay = null;
        target.rvCustomProperty = null;
        target.rlCourseCountHolder = null;
        target.tvCourseCounts = null;
        target.tvOrderPref = null;
        target.recyclerView = null;
        target.btnEditCourses = null;
        target.tvAck = null;
        target.tvBtnChooseCourses = null;

        // Clearing target last arms the already-cleared check for any later call.
        this.target = null;
    }
}
