/*
 * Connects IELTSsinglesectionscoreFragment's six view fields to views in an inflated layout, and
 * clears them again on unbind.
 */
package com.britelix.studyusa.activities.studycanada;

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

public class IELTSsinglesectionscoreFragment_ViewBinding<T extends IELTSsinglesectionscoreFragment> implements Unbinder {
  protected T target;

  @UiThread
  public IELTSsinglesectionscoreFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the given class; a missing view or one of
    // another type makes ButterKnife throw and name the field, so the layout must contain all six
    // ids.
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
    // Unbinding twice throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.tvSectionName = null;
    target.recyclerView = null;
    target.rlBottomBar = null;
    target.llBack = null;
    target.llNext = null;
    // Nulling the fields lets the fragment outlive its view without holding on to it.
    target.editTextScore = null;

    this.target = null;
  }
}
