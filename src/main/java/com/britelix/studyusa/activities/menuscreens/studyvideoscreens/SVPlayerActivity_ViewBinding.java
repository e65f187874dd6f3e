/*
 * Connects SVPlayerActivity's three view fields to the views with matching IDs inside a source
 * view, and clears them again on unbind. The constructor fails if a required view is missing or of
 * the wrong type. unbind may run only once: it sets target to null, so a second call throws.
 */
package com.britelix.studyusa.activities.menuscreens.studyvideoscreens;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britelix.studyusa.R;
import com.google.android.youtube.player.YouTubePlayerView;

public class SVPlayerActivity_ViewBinding<T extends SVPlayerActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SVPlayerActivity_ViewBinding(T target, View source) {
    this.target = target;
    target.activitySvplayer = Utils.findRequiredViewAsType(source, R.id.activity_svplayer, "field 'activitySvplayer'", LinearLayout.class);
    target.youtubePlayerView = Utils.findRequiredViewAsType(source, R.id.youtubePlayerView, "field 'youtubePlayerView'", YouTubePlayerView.class);
    target.rCRSHolder = Utils.findRequiredViewAsType(source, R.id.rCRSHolder, "field 'rCRSHolder'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.activitySvplayer = null;
    target.youtubePlayerView = null;
    target.rCRSHolder = null;

    this.target = null;
  }
}
