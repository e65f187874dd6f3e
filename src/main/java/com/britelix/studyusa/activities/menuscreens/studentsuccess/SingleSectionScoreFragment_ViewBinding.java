/*
 * Connects SingleSectionScoreFragment's view fields to the views in its inflated layout and lets
 * them be released again: the constructor finds each view by id and stores it in the fragment, and
 * unbind clears those fields.
 */
package com.britelix.studyusa.activities.menuscreens.studentsuccess;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britelix.studyusa.R;

public class SingleSectionScoreFragment_ViewBinding<T extends SingleSectionScoreFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SingleSectionScoreFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup checks that the id exists and has the expected type, using the quoted field name
    // in the error when it does not.
    target.tvSectionName = Utils.findRequiredViewAsType(source, R.id.tv_section_name, "field 'tvSectionName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rlBottomBar = Utils.findRequiredViewAsType(source, R.id.rl_bottom_bar, "field 'rlBottomBar'", RelativeLayout.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.llNext = Utils.findRequiredViewAsType(source, R.id.ll_next, "field 'llNext'", LinearLayout.class);
    target.editTextScore = Utils.findRequiredViewAsType(source, R.id.editText_score, "field 'editTextScore'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSectionName = null;
    target.recyclerView = null;
    target.rlBottomBar = null;
    target.llBack = null;
    target.llNext = null;
    target.editTextScore = null;

    this.target = null;
  }
}
