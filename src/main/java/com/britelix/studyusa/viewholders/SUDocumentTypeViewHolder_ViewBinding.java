/*
 * Attaches the twenty-eight views of an SUDocumentTypeViewHolder row to the holder's fields, and
 * later detaches them. The constructor looks up each view by id inside the source view, checks its
 * class and stores it on the target. unbind sets the same twenty-eight fields, then its own target
 * reference, to null. The holder's constructor reaches this class through ButterKnife.bind, and
 * the holder's methods may use these fields only between the two calls.
 */
package com.britelix.studyusa.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britelix.studyusa.R;

public class SUDocumentTypeViewHolder_ViewBinding<T extends SUDocumentTypeViewHolder> implements Unbinder {
  /**
   * Holds the bound holder until unbind; afterwards it is null, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Must run on the main thread. source is the row's item view, and every id below is looked up
   * inside it.
   */
  @UiThread
  public SUDocumentTypeViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id, or a view of another class, throws at that line and names the quoted field;
    // fields assigned on earlier lines keep their views.
    target.llCollapsedHolder = Utils.findRequiredViewAsType(source, R.id.ll_collapsed_holder, "field 'llCollapsedHolder'", LinearLayout.class);
    target.rlCollapsedClickConsumer = Utils.findRequiredViewAsType(source, R.id.rl_collapsed_click_consumer, "field 'rlCollapsedClickConsumer'", RelativeLayout.class);
    target.imgCollapsedArrowUp = Utils.findRequiredViewAsType(source, R.id.img_collapsed_arrow_up, "field 'imgCollapsedArrowUp'", ImageView.class);
    target.rlCollapsedIndicatorHolder = Utils.findRequiredViewAsType(source, R.id.rl_collapsed_indicator_holder, "field 'rlCollapsedIndicatorHolder'", RelativeLayout.class);
    target.imgCollapsedStatus = Utils.findRequiredViewAsType(source, R.id.img_collapsed_status, "field 'imgCollapsedStatus'", ImageView.class);
    target.progressRingCollapsed = Utils.findRequiredViewAsType(source, R.id.progress_ring_collapsed, "field 'progressRingCollapsed'", ProgressBar.class);
    target.tvCollapsedScDocumentName = Utils.findRequiredViewAsType(source, R.id.tv_collapsed_sc_document_name, "field 'tvCollapsedScDocumentName'", TextView.class);
    target.tvCollapsedAck = Utils.findRequiredViewAsType(source, R.id.tv_collapsed_ack, "field 'tvCollapsedAck'", TextView.class);
    target.llExpandedHolder = Utils.findRequiredViewAsType(source, R.id.ll_expanded_holder, "field 'llExpandedHolder'", LinearLayout.class);
    target.rlExpandedClickConsumer = Utils.findRequiredViewAsType(source, R.id.rl_expanded_click_consumer, "field 'rlExpandedClickConsumer'", RelativeLayout.class);
    target.imgArrowUp = Utils.findRequiredViewAsType(source, R.id.img_arrow_up, "field 'imgArrowUp'", ImageView.class);
    target.rlExpandedIndicatorHolder = Utils.findRequiredViewAsType(source, R.id.rl_expanded_indicator_holder, "field 'rlExpandedIndicatorHolder'", RelativeLayout.class);
    target.imgExpandedStatus = Utils.findRequiredViewAsType(source, R.id.img_expanded_status, "field 'imgExpandedStatus'", ImageView.class);
    target.progressRingExpanded = Utils.findRequiredViewAsType(source, R.id.progress_ring_expanded, "field 'progressRingExpanded'", ProgressBar.class);
    target.tvExpandedScDocumentName = Utils.findRequiredViewAsType(source, R.id.tv_expanded_sc_document_name, "field 'tvExpandedScDocumentName'", TextView.class);
    target.tvExpandedAck = Utils.findRequiredViewAsType(source, R.id.tv_expanded_ack, "field 'tvExpandedAck'", TextView.class);
    // Must resolve to a RecyclerView, since the holder gives it a layout manager and an adapter.
    target.rvDocFiles = Utils.findRequiredViewAsType(source, R.id.rv_doc_files, "field 'rvDocFiles'", RecyclerView.class);
    target.btnUpload = Utils.findRequiredViewAsType(source, R.id.btn_upload, "field 'btnUpload'", Button.class);
    target.rlReupload = Utils.findRequiredViewAsType(source, R.id.rl_reupload, "field 'rlReupload'", RelativeLayout.class);
    target.rlFrame = Utils.findRequiredViewAsType(source, R.id.rl_frame, "field 'rlFrame'", RelativeLayout.class);
    target.rlFrameTop = Utils.findRequiredViewAsType(source, R.id.rl_frame_top, "field 'rlFrameTop'", RelativeLayout.class);
    target.llFtRetry = Utils.findRequiredViewAsType(source, R.id.ll_ft_retry, "field 'llFtRetry'", LinearLayout.class);
    target.tvFtRetryIcon = Utils.findRequiredViewAsType(source, R.id.tv_ft_retry_icon, "field 'tvFtRetryIcon'", TextView.class);
    target.tvReuploadDocumentStatus = Utils.findRequiredViewAsType(source, R.id.tv_reupload_document_status, "field 'tvReuploadDocumentStatus'", TextView.class);
    target.rlFrameBottom = Utils.findRequiredViewAsType(source, R.id.rl_frame_bottom, "field 'rlFrameBottom'", RelativeLayout.class);
    target.tvReuploadStatusMessage = Utils.findRequiredViewAsType(source, R.id.tv_reupload_status_message, "field 'tvReuploadStatusMessage'", TextView.class);
    target.llReuploadButton = Utils.findRequiredViewAsType(source, R.id.ll_reupload_button, "field 'llReuploadButton'", LinearLayout.class);
    target.tvAck = Utils.findRequiredViewAsType(source, R.id.tv_ack, "field 'tvAck'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The check and the clearing use one local reference; a second call finds null and throws.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the holder's view fields are null, so holder methods that touch them, such as
    // showACK or refreshView, throw NullPointerException if called.
    target.llCollapsedHolder = null;
    target.rlCollapsedClickConsumer = null;
    target.imgCollapsedArrowUp = null;
    target.rlCollapsedIndicatorHolder = null;
    target.imgCollapsedStatus = null;
    target.progressRingCollapsed = null;
    target.tvCollapsedScDocumentName = null;
    target.tvCollapsedAck = null;
    target.llExpandedHolder = null;
    target.rlExpandedClickConsumer = null;
    target.imgArrowUp = null;
    target.rlExpandedIndicatorHolder = null;
    target.imgExpandedStatus = null;
    target.progressRingExpanded = null;
    target.tvExpandedScDocumentName = null;
    target.tvExpandedAck = null;
    target.rvDocFiles = null;
    target.btnUpload = null;
    target.rlReupload = null;
    target.rlFrame = null;
    target.rlFrameTop = null;
    target.llFtRetry = null;
    target.tvFtRetryIcon = null;
    target.tvReuploadDocumentStatus = null;
    target.rlFrameBottom = null;
    target.tvReuploadStatusMessage = null;
    target.llReuploadButton = null;
    target.tvAck = null;

    // Clearing the reference last marks the binding as released.
    this.target = null;
  }
}
