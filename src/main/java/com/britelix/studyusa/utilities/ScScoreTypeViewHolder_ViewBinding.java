/*
 * Finds each view the score row needs by id inside the row's root view, casts it, and assigns it
 * to the matching holder field. The constructor fills all nine fields, and unbind sets the same
 * nine back to null. The target reference doubles as the "still bound" flag.
 */
package com.britelix.studyusa.utilities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britelix.studyusa.R;

public class ScScoreTypeViewHolder_ViewBinding<T extends ScScoreTypeViewHolder> implements Unbinder {
  /**
   * Non-null while bound; set to null by unbind, which is how a second unbind is detected.
   */
  protected T target;

  @UiThread
  public ScScoreTypeViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not the
    // requested type; the quoted field name is used in that error message.
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    target.rlExpanded = Utils.findRequiredViewAsType(source, R.id.rl_expanded, "field 'rlExpanded'", RelativeLayout.class);
    target.etScore = Utils.findRequiredViewAsType(source, R.id.et_score, "field 'etScore'", EditText.class);
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    target.llFixedMax = Utils.findRequiredViewAsType(source, R.id.ll_fixed_max, "field 'llFixedMax'", LinearLayout.class);
    target.tvFixedMax = Utils.findRequiredViewAsType(source, R.id.tv_fixed_max, "field 'tvFixedMax'", TextView.class);
    target.llCustomMax = Utils.findRequiredViewAsType(source, R.id.ll_custom_max, "field 'llCustomMax'", LinearLayout.class);
    target.etCustomMax = Utils.findRequiredViewAsType(source, R.id.et_custom_max, "field 'etCustomMax'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice is treated as a programming error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llHeader = null;
    target.tvTypeName = null;
    target.rlExpanded = null;
    target.etScore = null;
    target.rlRight = null;
    target.llFixedMax = null;
    target.tvFixedMax = null;
    target.llCustomMax = null;
    target.etCustomMax = null;

    // Cleared last, after every field is nulled, so a later unbind call fails fast.
    this.target = null;
  }
}
