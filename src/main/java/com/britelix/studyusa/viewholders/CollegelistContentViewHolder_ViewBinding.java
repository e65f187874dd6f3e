/*
 * Connects each view field of CollegelistContentViewHolder to the view with the matching id under
 * source, and clears them on unbind. The constructor looks up all thirteen views at once. A
 * missing id or a view of the wrong class throws, with the field label naming the failing field.
 * unbind nulls every field and then its own target, so a second call throws instead of clearing
 * twice.
 */
package com.britelix.studyusa.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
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
public class CollegelistContentViewHolder_ViewBinding<T extends CollegelistContentViewHolder> implements Unbinder {
  /**
   * Held so that unbind can reach the fields; it becomes null once unbind has run.
   */
  protected T target;

  @UiThread
  public CollegelistContentViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required and checked against its class: a missing view or a wrong class
    // throws, and the message uses the label.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    target.rlOuterLayer = Utils.findRequiredViewAsType(source, R.id.rl_outer_layer, "field 'rlOuterLayer'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.llProxyHeader = Utils.findRequiredViewAsType(source, R.id.ll_proxy_header, "field 'llProxyHeader'", LinearLayout.class);
    target.imgProxyThumb = Utils.findRequiredViewAsType(source, R.id.img_proxy_thumb, "field 'imgProxyThumb'", ImageView.class);
    target.tvProxyTitle = Utils.findRequiredViewAsType(source, R.id.tv_proxy_title, "field 'tvProxyTitle'", TextView.class);
    target.rlBottomBar = Utils.findRequiredViewAsType(source, R.id.rl_bottom_bar, "field 'rlBottomBar'", RelativeLayout.class);
    target.rlAddButtonHolder = Utils.findRequiredViewAsType(source, R.id.rl_add_button_holder, "field 'rlAddButtonHolder'", RelativeLayout.class);
    target.tvAddToShortList = Utils.findRequiredViewAsType(source, R.id.tv_add_to_short_list, "field 'tvAddToShortList'", TextView.class);
    target.rlAckHolder = Utils.findRequiredViewAsType(source, R.id.rl_ack_holder, "field 'rlAckHolder'", RelativeLayout.class);
    target.tvAck = Utils.findRequiredViewAsType(source, R.id.tv_ack, "field 'tvAck'", TextView.class);
    target.rlRemoveButtonHolder = Utils.findRequiredViewAsType(source, R.id.rl_remove_button_holder, "field 'rlRemoveButtonHolder'", RelativeLayout.class);
    target.imgDownArrowIndicator = Utils.findRequiredViewAsType(source, R.id.img_down_arrow_indicator, "field 'imgDownArrowIndicator'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise run on fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cardView = null;
    target.rlOuterLayer = null;
    target.recyclerView = null;
    target.llProxyHeader = null;
    target.imgProxyThumb = null;
    target.tvProxyTitle = null;
    target.rlBottomBar = null;
    target.rlAddButtonHolder = null;
    target.tvAddToShortList = null;
    target.rlAckHolder = null;
    target.tvAck = null;
    target.rlRemoveButtonHolder = null;
    target.imgDownArrowIndicator = null;

    // Dropping target both releases the holder and makes any later unbind throw.
    this.target = null;
  }
}
