/*
 * Connects a CSCollegeViewHolder to the views inside its item layout through the ButterKnife
 * Unbinder contract. The constructor finds each view under source by resource ID and stores it in
 * the matching package-visible field of the target. unbind later clears those same fields and
 * drops the target. The calls must come in that order and once each: construction fills the
 * fields, one unbind empties them, and a second unbind throws.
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

/**
 * The type parameter lets the same binding serve subclasses of CSCollegeViewHolder, because it
 * writes only fields that CSCollegeViewHolder declares.
 */
public class CSCollegeViewHolder_ViewBinding<T extends CSCollegeViewHolder> implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how unbind detects a repeated call.
   */
  protected T target;

  @UiThread
  public CSCollegeViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws, naming the quoted field, if the ID is absent under source or
    // the view is not of the given class, so a layout missing any of these twenty views cannot be
    // bound at all.
    target.llHolder = Utils.findRequiredViewAsType(source, R.id.ll_holder, "field 'llHolder'", LinearLayout.class);
    target.llImageHolder = Utils.findRequiredViewAsType(source, R.id.ll_image_holder, "field 'llImageHolder'", LinearLayout.class);
    target.imgThumb = Utils.findRequiredViewAsType(source, R.id.img_thumb, "field 'imgThumb'", ImageView.class);
    target.llActionHolder = Utils.findRequiredViewAsType(source, R.id.ll_action_holder, "field 'llActionHolder'", LinearLayout.class);
    target.llYoutube = Utils.findRequiredViewAsType(source, R.id.ll_youtube, "field 'llYoutube'", LinearLayout.class);
    target.llWebsite = Utils.findRequiredViewAsType(source, R.id.ll_website, "field 'llWebsite'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvShortDescription = Utils.findRequiredViewAsType(source, R.id.tv_short_description, "field 'tvShortDescription'", TextView.class);
    // The three RecyclerViews are only found here; this binding sets no layout manager or adapter
    // on them.
    target.rvImagePreview = Utils.findRequiredViewAsType(source, R.id.rv_image_preview, "field 'rvImagePreview'", RecyclerView.class);
    target.rlPreviewOverlay = Utils.findRequiredViewAsType(source, R.id.rl_preview_overlay, "field 'rlPreviewOverlay'", RelativeLayout.class);
    target.rvCustomProperty = Utils.findRequiredViewAsType(source, R.id.rv_custom_property, "field 'rvCustomProperty'", RecyclerView.class);
    target.llShortList = Utils.findRequiredViewAsType(source, R.id.ll_short_list, "field 'llShortList'", LinearLayout.class);
    target.llShortlistButtonHolder = Utils.findRequiredViewAsType(source, R.id.ll_shortlist_button_holder, "field 'llShortlistButtonHolder'", LinearLayout.class);
    target.rlRemoveFromShortListHolder = Utils.findRequiredViewAsType(source, R.id.rl_remove_from_short_list_holder, "field 'rlRemoveFromShortListHolder'", RelativeLayout.class);
    target.btnRemoveFromShortlist = Utils.findRequiredViewAsType(source, R.id.btn_remove_from_shortlist, "field 'btnRemoveFromShortlist'", Button.class);
    target.rlAlreadySubmittedHolder = Utils.findRequiredViewAsType(source, R.id.rl_already_submitted_holder, "field 'rlAlreadySubmittedHolder'", RelativeLayout.class);
    target.rlCourseCountHolder = Utils.findRequiredViewAsType(source, R.id.rl_course_count_holder, "field 'rlCourseCountHolder'", RelativeLayout.class);
    target.tvCourseCounts = Utils.findRequiredViewAsType(source, R.id.tv_course_counts, "field 'tvCourseCounts'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This guards against a second unbind, since the first one ends by clearing the target
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the holder from referencing the item's views, and any later method
    // call on one of them in the holder throws NullPointerException.
    target.llHolder = null;
    target.llImageHolder = null;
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
    target.llShortList = null;
    target.llShortlistButtonHolder = null;
    target.rlRemoveFromShortListHolder = null;
    target.btnRemoveFromShortlist = null;
    target.rlAlreadySubmittedHolder = null;
    target.rlCourseCountHolder = null;
    target.tvCourseCounts = null;
    target.recyclerView = null;

    this.target = null;
  }
}
