/*
 * Binds and releases the view fields of SCDocumentFileViewHolder for ButterKnife. The constructor
 * looks up each of the holder's 23 annotated views by id and expected class in the item view and
 * writes it into the target's field. unbind then sets those same fields to null and drops the
 * target. Non-view state on the holder, such as the context, the listeners and the attached file,
 * is never touched by either step.
 */
package com.britelix.studyusa.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britelix.studyusa.R;

/**
 * Generic over the target so that the same binding can fill a subclass of the holder. target is
 * non-null from construction until unbind.
 */
public class SCDocumentFileViewHolder_ViewBinding<T extends SCDocumentFileViewHolder> implements Unbinder {
    protected T target;

    /**
     * findRequiredViewAsType throws an IllegalStateException naming the quoted field when an id is
     * missing from the layout or the view has a different class. A layout change therefore fails
     * here at bind time instead of showing up later as a null view.
     */
    @UiThread
    public SCDocumentFileViewHolder_ViewBinding(T target, View view) {
        this.target = target;
        target.llContentHolder = Utils.findRequiredViewAsType(view, R.id.ll_content_holder, "field 'llContentHolder'", LinearLayout.class);
        target.rlFrame = Utils.findRequiredViewAsType(view, R.id.rl_frame, "field 'rlFrame'", RelativeLayout.class);
        target.rlFrameTop = Utils.findRequiredViewAsType(view, R.id.rl_frame_top, "field 'rlFrameTop'", RelativeLayout.class);
        target.llFtLoading = Utils.findRequiredViewAsType(view, R.id.ll_ft_loading, "field 'llFtLoading'", LinearLayout.class);
        target.progressFtLoading = Utils.findRequiredViewAsType(view, R.id.progress_ft_loading, "field 'progressFtLoading'", ProgressBar.class);
        target.tvFtLoadingAck = Utils.findRequiredViewAsType(view, R.id.tv_ft_loading_ack, "field 'tvFtLoadingAck'", TextView.class);
        target.llFtImageStatus = Utils.findRequiredViewAsType(view, R.id.ll_ft_image_status, "field 'llFtImageStatus'", LinearLayout.class);
        target.imgFtImageStatus = Utils.findRequiredViewAsType(view, R.id.img_ft_image_status, "field 'imgFtImageStatus'", ImageView.class);
        target.tvFtImageAck = Utils.findRequiredViewAsType(view, R.id.tv_ft_image_ack, "field 'tvFtImageAck'", TextView.class);
        target.llFtRetry = Utils.findRequiredViewAsType(view, R.id.ll_ft_retry, "field 'llFtRetry'", LinearLayout.class);
        target.tvFtRetryIcon = Utils.findRequiredViewAsType(view, R.id.tv_ft_retry_icon, "field 'tvFtRetryIcon'", TextView.class);
        target.tvFtRetryAck = Utils.findRequiredViewAsType(view, R.id.tv_ft_retry_ack, "field 'tvFtRetryAck'", TextView.class);
        target.rlFrameBottom = Utils.findRequiredViewAsType(view, R.id.rl_frame_bottom, "field 'rlFrameBottom'", RelativeLayout.class);
        target.tvFileName = Utils.findRequiredViewAsType(view, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
        target.tvTimeStamp = Utils.findRequiredViewAsType(view, R.id.tv_time_stamp, "field 'tvTimeStamp'", TextView.class);
        target.imgDelete = Utils.findRequiredViewAsType(view, R.id.img_delete, "field 'imgDelete'", ImageView.class);
        target.rlBottomButtonHolder = Utils.findRequiredViewAsType(view, R.id.rl_bottom_button_holder, "field 'rlBottomButtonHolder'", RelativeLayout.class);
        target.llBbAck = Utils.findRequiredViewAsType(view, R.id.ll_bb_ack, "field 'llBbAck'", LinearLayout.class);
        target.imgBbAck = Utils.findRequiredViewAsType(view, R.id.img_bb_ack, "field 'imgBbAck'", ImageView.class);
        target.tvBbAck = Utils.findRequiredViewAsType(view, R.id.tv_bb_ack, "field 'tvBbAck'", TextView.class);
        target.llBbButton = Utils.findRequiredViewAsType(view, R.id.ll_bb_button, "field 'llBbButton'", LinearLayout.class);
        target.imgBbButton = Utils.findRequiredViewAsType(view, R.id.img_bb_button, "field 'imgBbButton'", ImageView.class);
        target.tvBbButton = Utils.findRequiredViewAsType(view, R.id.tv_bb_button, "field 'tvBbButton'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // After a first unbind, target is null, so a second call ends in the exception below.
        T t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Once these are cleared, the holder's show, hide and refresh methods would fail on null
        // views, so none of them may run after unbind.
        t.llContentHolder = null;
        t.rlFrame = null;
        t.rlFrameTop = null;
        t.llFtLoading = null;
        t.progressFtLoading = null;
        t.tvFtLoadingAck = null;
        t.llFtImageStatus = null;
        t.imgFtImageStatus = null;
        t.tvFtImageAck = null;
        t.llFtRetry = null;
        t.tvFtRetryIcon = null;
        t.tvFtRetryAck = null;
        t.rlFrameBottom = null;
        t.tvFileName = null;
        t.tvTimeStamp = null;
        t.imgDelete = null;
        t.rlBottomButtonHolder = null;
        t.llBbAck = null;
        t.imgBbAck = null;
        t.tvBbAck = null;
        t.llBbButton = null;
        t.imgBbButton = null;
        t.tvBbButton = null;
        // Nulling target marks the binding as cleared, which the check at the start of unbind
        // relies on.
        this.target = null;
    }
}
