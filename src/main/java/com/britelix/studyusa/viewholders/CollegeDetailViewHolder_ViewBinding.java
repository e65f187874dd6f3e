/*
 * Connects the twelve view fields of a CollegeDetailViewHolder to views found by id under a source
 * view, and clears them again on unbind. Every view is required, so a layout lacking any of these
 * ids or holding the wrong type makes construction throw. unbind nulls each field and then drops
 * the target, and a second call throws IllegalStateException.
 */
package com.britelix.studyusa.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britelix.studyusa.R;

public class CollegeDetailViewHolder_ViewBinding<T extends CollegeDetailViewHolder> implements Unbinder {
  /**
   * Non-null from construction until unbind; the unbind guard relies on this.
   */
  protected T target;

  @UiThread
  public CollegeDetailViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // ButterKnife's required lookup throws if the id is missing or the view cannot be cast, and
    // the quoted field label goes into its message; the same applies to each line below.
    target.imgThumb = Utils.findRequiredViewAsType(source, R.id.img_thumb, "field 'imgThumb'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvShortDescription = Utils.findRequiredViewAsType(source, R.id.tv_short_description, "field 'tvShortDescription'", TextView.class);
    target.llActionHolder = Utils.findRequiredViewAsType(source, R.id.ll_action_holder, "field 'llActionHolder'", LinearLayout.class);
    target.llYoutube = Utils.findRequiredViewAsType(source, R.id.ll_youtube, "field 'llYoutube'", LinearLayout.class);
    target.llWebsite = Utils.findRequiredViewAsType(source, R.id.ll_website, "field 'llWebsite'", LinearLayout.class);
    target.llDescContainer = Utils.findRequiredViewAsType(source, R.id.ll_desc_container, "field 'llDescContainer'", LinearLayout.class);
    target.rlLongDescHolder = Utils.findRequiredViewAsType(source, R.id.rl_long_desc_holder, "field 'rlLongDescHolder'", RelativeLayout.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.imgBlur = Utils.findRequiredViewAsType(source, R.id.img_blur, "field 'imgBlur'", ImageView.class);
    target.tvExpandCollapse = Utils.findRequiredViewAsType(source, R.id.tv_expand_collapse, "field 'tvExpandCollapse'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Prevents a second unbind, since the target's views have already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgThumb = null;
    target.tvTitle = null;
    target.tvLocation = null;
    target.tvShortDescription = null;
    target.llActionHolder = null;
    target.llYoutube = null;
    target.llWebsite = null;
    target.llDescContainer = null;
    target.rlLongDescHolder = null;
    target.tvDescription = null;
    target.imgBlur = null;
    target.tvExpandCollapse = null;

    // Dropped after the fields so this binding no longer holds the holder.
    this.target = null;
  }
}
