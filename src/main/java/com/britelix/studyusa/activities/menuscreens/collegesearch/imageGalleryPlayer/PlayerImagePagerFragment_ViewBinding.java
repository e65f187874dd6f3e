/*
 * Connects PlayerImagePagerFragment's @BindView fields to views in its inflated layout and later
 * releases them. The constructor, reached through ButterKnife.bind in onCreateView, looks up each
 * id in the source view, casts it to the field's type and assigns it directly, so those fields
 * cannot be private. unbind then nulls the same fields and forgets the fragment.
 */
package com.britelix.studyusa.activities.menuscreens.collegesearch.imageGalleryPlayer;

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

import uk.co.senab.photoview.PhotoView;

public class PlayerImagePagerFragment_ViewBinding<T extends PlayerImagePagerFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PlayerImagePagerFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, quoting the field description, if the id is missing from the layout or
    // the view has another type, so layout ids and field types must stay in step.
    target.photoView = Utils.findRequiredViewAsType(source, R.id.photoView, "field 'photoView'", PhotoView.class);
    target.relative_fullIMageHolder = Utils.findRequiredViewAsType(source, R.id.relative_fullimage_holder, "field 'relative_fullIMageHolder'", RelativeLayout.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.imageViewThumbPreview = Utils.findRequiredViewAsType(source, R.id.thumbPreview, "field 'imageViewThumbPreview'", ImageView.class);
    target.linearBack = Utils.findRequiredViewAsType(source, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    target.arrowBack = Utils.findRequiredViewAsType(source, R.id.arrowBack, "field 'arrowBack'", ImageView.class);
    target.textViewBack = Utils.findRequiredViewAsType(source, R.id.textView_back, "field 'textViewBack'", TextView.class);
    target.linearNext = Utils.findRequiredViewAsType(source, R.id.linear_next, "field 'linearNext'", LinearLayout.class);
    target.textViewNext = Utils.findRequiredViewAsType(source, R.id.textView_next, "field 'textViewNext'", TextView.class);
    target.imageArrowNext = Utils.findRequiredViewAsType(source, R.id.image_arrowNext, "field 'imageArrowNext'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first call cleared target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.photoView = null;
    target.relative_fullIMageHolder = null;
    target.progressbar = null;
    target.imageViewThumbPreview = null;
    target.linearBack = null;
    target.arrowBack = null;
    target.textViewBack = null;
    target.linearNext = null;
    target.textViewNext = null;
    target.imageArrowNext = null;

    // Clearing target last is what lets the check above detect repeated calls.
    this.target = null;
  }
}
