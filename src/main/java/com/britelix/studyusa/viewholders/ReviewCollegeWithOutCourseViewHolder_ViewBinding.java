/*
 * Assigns each view field of a ReviewCollegeWithOutCourseViewHolder from a row view and clears
 * them again on unbind. The constructor looks up every field by its resource id, so a layout
 * without one of these ids fails on construction rather than later in bindCRItem. The holder's
 * fields are package-private because this class sets them directly.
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
 * Generic over the holder type so a subclass of the holder can be bound with the same code.
 */
public class ReviewCollegeWithOutCourseViewHolder_ViewBinding<T extends ReviewCollegeWithOutCourseViewHolder> implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Must run on the UI thread because it touches views.
   */
  @UiThread
  public ReviewCollegeWithOutCourseViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view is
    // not of the given class; the field-name string is used in that error message.
    target.llHolder = Utils.findRequiredViewAsType(source, R.id.ll_holder, "field 'llHolder'", LinearLayout.class);
    target.imgThumb = Utils.findRequiredViewAsType(source, R.id.img_thumb, "field 'imgThumb'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvShortDescription = Utils.findRequiredViewAsType(source, R.id.tv_short_description, "field 'tvShortDescription'", TextView.class);
    target.rvImagePreview = Utils.findRequiredViewAsType(source, R.id.rv_image_preview, "field 'rvImagePreview'", RecyclerView.class);
    target.rlPreviewOverlay = Utils.findRequiredViewAsType(source, R.id.rl_preview_overlay, "field 'rlPreviewOverlay'", RelativeLayout.class);
    target.llActionHolder = Utils.findRequiredViewAsType(source, R.id.ll_action_holder, "field 'llActionHolder'", LinearLayout.class);
    target.llYoutube = Utils.findRequiredViewAsType(source, R.id.ll_youtube, "field 'llYoutube'", LinearLayout.class);
    target.llWebsite = Utils.findRequiredViewAsType(source, R.id.ll_website, "field 'llWebsite'", LinearLayout.class);
    target.rvCustomProperty = Utils.findRequiredViewAsType(source, R.id.rv_custom_property, "field 'rvCustomProperty'", RecyclerView.class);
    target.llShortList = Utils.findRequiredViewAsType(source, R.id.ll_short_list, "field 'llShortList'", LinearLayout.class);
    target.llShortlistButtonHolder = Utils.findRequiredViewAsType(source, R.id.ll_shortlist_button_holder, "field 'llShortlistButtonHolder'", LinearLayout.class);
    target.rlRemoveFromShortListHolder = Utils.findRequiredViewAsType(source, R.id.rl_remove_from_short_list_holder, "field 'rlRemoveFromShortListHolder'", RelativeLayout.class);
    target.btnRemoveFromShortlist = Utils.findRequiredViewAsType(source, R.id.btn_remove_from_shortlist, "field 'btnRemoveFromShortlist'", Button.class);
    target.tvCourseCounts = Utils.findRequiredViewAsType(source, R.id.tv_course_counts, "field 'tvCourseCounts'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rlCourseCountHolder = Utils.findRequiredViewAsType(source, R.id.rl_course_count_holder, "field 'rlCourseCountHolder'", RelativeLayout.class);
    target.btnChooseCourses = Utils.findRequiredViewAsType(source, R.id.tv_btn_choose_courses, "field 'btnChooseCourses'", TextView.class);
    target.btnEditCourses = Utils.findRequiredViewAsType(source, R.id.btn_edit_courses, "field 'btnEditCourses'", Button.class);
    // Assigned as a plain View, so no type check is needed and any view type with this id is
    // accepted.
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    target.rlAlreadySubmittedHolder = Utils.findRequiredViewAsType(source, R.id.rl_already_submitted_holder, "field 'rlAlreadySubmittedHolder'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each of the 22 fields set in the constructor is set back to null here, so the holder no
    // longer refers to the row's views.
    target.llHolder = null;
    target.imgThumb = null;
    target.tvTitle = null;
    target.tvLocation = null;
    target.tvShortDescription = null;
    target.rvImagePreview = null;
    target.rlPreviewOverlay = null;
    target.llActionHolder = null;
    target.llYoutube = null;
    target.llWebsite = null;
    target.rvCustomProperty = null;
    target.llShortList = null;
    target.llShortlistButtonHolder = null;
    target.rlRemoveFromShortListHolder = null;
    target.btnRemoveFromShortlist = null;
    target.tvCourseCounts = null;
    target.recyclerView = null;
    target.rlCourseCountHolder = null;
    target.btnChooseCourses = null;
    target.btnEditCourses = null;
    target.viewDivider = null;
    target.rlAlreadySubmittedHolder = null;

    // Clearing target last makes a later unbind hit the exception above.
    this.target = null;
  }
}
