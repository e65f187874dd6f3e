/*
 * Binds the holder's recyclerView field to the row's R.id.recycler_view view when constructed, and
 * nulls it again in unbind. unbind also drops the target, so it works once and a second call
 * throws IllegalStateException.
 */
package com.britelix.studyusa.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britelix.studyusa.R;

public class ImageGalleryPreviewViewHolder_ViewBinding<T extends ImageGalleryPreviewViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ImageGalleryPreviewViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws at construction if source has no view with this id or that view is not a
    // RecyclerView, so the field is never left null here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    this.target = null;
  }
}
