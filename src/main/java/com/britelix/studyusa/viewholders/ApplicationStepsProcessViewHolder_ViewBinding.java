/*
 * Finds the six views used by ApplicationStepsProcessViewHolder in the item view, assigns them to
 * its fields and clears them on unbind. Each lookup checks the view's class and throws, quoting
 * the field name, if the id is missing or the type differs.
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

public class ApplicationStepsProcessViewHolder_ViewBinding<T extends ApplicationStepsProcessViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ApplicationStepsProcessViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.rlHome1 = Utils.findRequiredViewAsType(source, R.id.rl_home_1, "field 'rlHome1'", RelativeLayout.class);
    target.imgHome1 = Utils.findRequiredViewAsType(source, R.id.img_home_1, "field 'imgHome1'", ImageView.class);
    target.imgHome3 = Utils.findRequiredViewAsType(source, R.id.img_home_3, "field 'imgHome3'", ImageView.class);
    target.startApplicationClickConsumer = Utils.findRequiredViewAsType(source, R.id.start_application_click_consumer, "field 'startApplicationClickConsumer'", ImageView.class);
    target.rlFooter = Utils.findRequiredViewAsType(source, R.id.rl_footer, "field 'rlFooter'", RelativeLayout.class);
    target.tvProcess = Utils.findRequiredViewAsType(source, R.id.tv_process, "field 'tvProcess'", TextView.class);
  }

  /**
   * The binding can be used only once. After the fields and target are nulled, calling unbind
   * again throws IllegalStateException, and any override must call this method.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlHome1 = null;
    target.imgHome1 = null;
    target.imgHome3 = null;
    target.startApplicationClickConsumer = null;
    target.rlFooter = null;
    target.tvProcess = null;

    this.target = null;
  }
}
