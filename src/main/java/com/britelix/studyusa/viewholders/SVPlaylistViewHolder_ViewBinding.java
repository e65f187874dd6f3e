/*
 * Connects an SVPlaylistViewHolder to its layout. The constructor looks up four views by id and
 * stores them in the holder. unbind nulls them and then the target, and it throws if called again
 * after that.
 */
package com.britelix.studyusa.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britelix.studyusa.R;

public class SVPlaylistViewHolder_ViewBinding<T extends SVPlaylistViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SVPlaylistViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at once when the layout lacks the id or holds a different view class,
    // naming the field in the error.
    target.rHolder = Utils.findRequiredViewAsType(source, R.id.r_holder, "field 'rHolder'", RelativeLayout.class);
    target.ivPlaylistCover = Utils.findRequiredViewAsType(source, R.id.iv_playlist_cover, "field 'ivPlaylistCover'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPlaylistDesc = Utils.findRequiredViewAsType(source, R.id.tv_playlist_desc, "field 'tvPlaylistDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeat call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rHolder = null;
    target.ivPlaylistCover = null;
    target.tvTitle = null;
    target.tvPlaylistDesc = null;

    this.target = null;
  }
}
