/*
 * Connects each of the college card holder's thirteen view fields to the view with the matching id
 * in the row. On unbind it sets them all to null, so the holder no longer references the row's
 * views.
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

public class CollegereviewCollegeViewHolder_ViewBinding<T extends CollegereviewCollegeViewHolder> implements Unbinder {
  /**
   * Holder whose fields are set; a null value marks the binding as already cleared.
   */
  protected T target;

  @UiThread
  public CollegereviewCollegeViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view is not of the given class, and
    // names the field in the message.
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
    // Typed only as View, so this lookup checks that the id exists but not the view's class.
    target.customPropertyClickConsumer = Utils.findRequiredView(source, R.id.custom_property_click_consumer, "field 'customPropertyClickConsumer'");
    target.imgRemove = Utils.findRequiredViewAsType(source, R.id.img_remove, "field 'imgRemove'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears every field set in the constructor, in the same order.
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
    target.customPropertyClickConsumer = null;
    target.imgRemove = null;

    this.target = null;
  }
}
