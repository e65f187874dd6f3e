/*
 * Connects each view field of CollegelistCollegeTopViewHolder to the view with the matching id
 * under source, and clears those fields on unbind. The constructor looks up all fourteen views at
 * once. A missing id or a view of the wrong class throws, and the field label passed with each
 * lookup names the failing field. unbind nulls every field and then its own target, so it can
 * succeed only once.
 */
package com.britelix.studyusa.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britelix.studyusa.R;

/**
 * Generic over T so that subclasses of the holder can use the same binding.
 */
public class CollegelistCollegeTopViewHolder_ViewBinding<T extends CollegelistCollegeTopViewHolder> implements Unbinder {
  /**
   * Held so that unbind can reach the fields; it becomes null once unbind has run.
   */
  protected T target;

  @UiThread
  public CollegelistCollegeTopViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: a missing view or a wrong class throws, and the message uses this
    // label.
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
    target.rlCourseCountHolder = Utils.findRequiredViewAsType(source, R.id.rl_course_count_holder, "field 'rlCourseCountHolder'", RelativeLayout.class);
    target.tvCourseCounts = Utils.findRequiredViewAsType(source, R.id.tv_course_counts, "field 'tvCourseCounts'", TextView.class);
    target.llHolder = Utils.findRequiredViewAsType(source, R.id.ll_holder, "field 'llHolder'", LinearLayout.class);
    // Looked up without a class check because the field is declared as a plain View.
    target.customPropertyClickConsumer = Utils.findRequiredView(source, R.id.custom_property_click_consumer, "field 'customPropertyClickConsumer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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
    target.rlCourseCountHolder = null;
    target.tvCourseCounts = null;
    target.llHolder = null;
    target.customPropertyClickConsumer = null;

    // Dropping target both releases the holder and makes any later unbind throw.
    this.target = null;
  }
}
