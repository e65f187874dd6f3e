/*
 * Ties a thumbnail holder's two image fields to the views of its row and clears them on unbind.
 * Both views are required: a missing ID or wrong type stops binding with an exception, and a
 * second unbind throws because the target is already cleared.
 */
package com.britelix.studyusa.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britelix.studyusa.R;

public class CSThumbViewHolder_ViewBinding<T extends CSThumbViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CSThumbViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.imgBaseSquare = Utils.findRequiredViewAsType(source, R.id.img_base_square, "field 'imgBaseSquare'", ImageView.class);
    target.imgThumb = Utils.findRequiredViewAsType(source, R.id.img_thumb, "field 'imgThumb'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgBaseSquare = null;
    target.imgThumb = null;

    this.target = null;
  }
}
