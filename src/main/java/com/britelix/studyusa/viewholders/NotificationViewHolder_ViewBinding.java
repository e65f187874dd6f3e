/*
 * Binds the views of a notification item layout to the fields of a NotificationViewHolder, and
 * later clears them. The constructor looks up each view by resource id inside the given source
 * view and assigns it to the matching field on the target. unbind sets each of those fields back
 * to null and then drops the target. The binding can be cleared only once: a second unbind throws,
 * so the owner must call it exactly once.
 */
package com.britelix.studyusa.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britelix.studyusa.R;

public class NotificationViewHolder_ViewBinding<T extends NotificationViewHolder> implements Unbinder {
  /**
   * Holder being filled. It is non-null from construction until unbind, and its null value is what
   * marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public NotificationViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, if the id is absent from
    // source or the view is not of the given class. A layout change that drops or retypes one of
    // these views therefore fails here at bind time rather than later.
    target.llCardViewContent = Utils.findRequiredViewAsType(source, R.id.ll_cardView_content, "field 'llCardViewContent'", LinearLayout.class);
    target.llOrder = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
    target.tvApplication = Utils.findRequiredViewAsType(source, R.id.tv_application, "field 'tvApplication'", TextView.class);
    target.tvApplicationId = Utils.findRequiredViewAsType(source, R.id.tv_applicationId, "field 'tvApplicationId'", TextView.class);
    target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    target.tvApplicationDate = Utils.findRequiredViewAsType(source, R.id.tv_application_date, "field 'tvApplicationDate'", TextView.class);
    target.tvApplicationValueDate = Utils.findRequiredViewAsType(source, R.id.tv_application_value_date, "field 'tvApplicationValueDate'", TextView.class);
    target.llState2 = Utils.findRequiredViewAsType(source, R.id.ll_state2, "field 'llState2'", LinearLayout.class);
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tvTitle3'", TextView.class);
    target.tvTitle4 = Utils.findRequiredViewAsType(source, R.id.tv_title4, "field 'tvTitle4'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.llState3 = Utils.findRequiredViewAsType(source, R.id.ll_state3, "field 'llState3'", LinearLayout.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llCardViewContent = null;
    target.llOrder = null;
    target.tvApplication = null;
    target.tvApplicationId = null;
    target.llDate = null;
    target.tvApplicationDate = null;
    target.tvApplicationValueDate = null;
    target.llState2 = null;
    target.tvTitle3 = null;
    target.tvTitle4 = null;
    target.tvTitle2 = null;
    target.llState3 = null;
    target.tvTitle1 = null;

    this.target = null;
  }
}
