/*
 * Binds the picker's search header, up button, search field, clear button, no-result text and
 * fast-scroll recycler to their layout views by id. unbind sets each of these fields back to null
 * and drops the target.
 */
package com.britelix.studyusa.activities.qualificationwizard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britelix.studyusa.R;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

public class FullScreenCategorySelectionActivity_ViewBinding<T extends FullScreenCategorySelectionActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FullScreenCategorySelectionActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails, naming the quoted field, if the id is missing or the view has another
    // type.
    target.rlSearchHeader = Utils.findRequiredViewAsType(source, R.id.rl_search_header, "field 'rlSearchHeader'", RelativeLayout.class);
    target.imgUpButton = Utils.findRequiredViewAsType(source, R.id.img_up_button, "field 'imgUpButton'", ImageView.class);
    target.etSearchQuery = Utils.findRequiredViewAsType(source, R.id.et_search_query, "field 'etSearchQuery'", EditText.class);
    target.imgClearQuery = Utils.findRequiredViewAsType(source, R.id.img_clear_query, "field 'imgClearQuery'", ImageView.class);
    target.tvNoResultAck = Utils.findRequiredViewAsType(source, R.id.tv_no_result_ack, "field 'tvNoResultAck'", TextView.class);
    target.fastScrollerRecycler = Utils.findRequiredViewAsType(source, R.id.fast_scroller_recycler, "field 'fastScrollerRecycler'", IndexFastScrollRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlSearchHeader = null;
    target.imgUpButton = null;
    target.etSearchQuery = null;
    target.imgClearQuery = null;
    target.tvNoResultAck = null;
    target.fastScrollerRecycler = null;

    // Dropping the reference releases the activity from this binding and arms the check above
    // against a repeat unbind.
    this.target = null;
  }
}
