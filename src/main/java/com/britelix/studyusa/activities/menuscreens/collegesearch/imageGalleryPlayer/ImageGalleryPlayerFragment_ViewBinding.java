/*
 * Connects ImageGalleryPlayerFragment's view fields to the views under a given root. The
 * constructor looks up each id and assigns it, and unbind sets every one of those fields back to
 * null. The quoted field names are used in ButterKnife's error message when a required view cannot
 * be found or has the wrong type.
 */
package com.britelix.studyusa.activities.menuscreens.collegesearch.imageGalleryPlayer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britelix.studyusa.R;
import com.britelix.studyusa.utilities.HackyViewPager;

/**
 * T may be any subclass of the fragment, so the same bindings work for it.
 */
public class ImageGalleryPlayerFragment_ViewBinding<T extends ImageGalleryPlayerFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ImageGalleryPlayerFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", HackyViewPager.class);
    target.relative_overlay = Utils.findRequiredViewAsType(source, R.id.relative_overlay, "field 'relative_overlay'", RelativeLayout.class);
    target.relative_header = Utils.findRequiredViewAsType(source, R.id.relative_header, "field 'relative_header'", RelativeLayout.class);
    target.imageView_upButton = Utils.findRequiredViewAsType(source, R.id.imageView_button_up, "field 'imageView_upButton'", ImageView.class);
    target.textView_title = Utils.findRequiredViewAsType(source, R.id.textView_title, "field 'textView_title'", TextView.class);
    target.relative_minimap = Utils.findRequiredViewAsType(source, R.id.relative_minimap, "field 'relative_minimap'", RelativeLayout.class);
    target.textViewSubtitle = Utils.findRequiredViewAsType(source, R.id.textView_subTitle, "field 'textViewSubtitle'", TextView.class);
    target.recyclerViewMinimap = Utils.findRequiredViewAsType(source, R.id.recyclerMinimap, "field 'recyclerViewMinimap'", RecyclerView.class);
    // This field is a plain View, so no type check is requested.
    target.viewWhiteBackground = Utils.findRequiredView(source, R.id.whiteBackground, "field 'viewWhiteBackground'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding can happen only once; a second call throws because target has already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.relative_overlay = null;
    target.relative_header = null;
    target.imageView_upButton = null;
    target.textView_title = null;
    target.relative_minimap = null;
    target.textViewSubtitle = null;
    target.recyclerViewMinimap = null;
    target.viewWhiteBackground = null;

    // Dropping the target marks this binding as used up, which is what the check at the top of
    // unbind tests.
    this.target = null;
  }
}
