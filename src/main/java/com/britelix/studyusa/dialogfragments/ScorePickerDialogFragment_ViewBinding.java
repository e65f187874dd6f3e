package com.britelix.studyusa.dialogfragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britelix.studyusa.R;

/**
 * Looks up the title and the value list of ScorePickerDialogFragment and clears them on unbind.
 */
public class ScorePickerDialogFragment_ViewBinding<T extends ScorePickerDialogFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ScorePickerDialogFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is another type.
    target.tvScorePickerTitle = Utils.findRequiredViewAsType(source, R.id.tv_score_picker_title, "field 'tvScorePickerTitle'", TextView.class);
    target.rvScoreValues = Utils.findRequiredViewAsType(source, R.id.rv_score_values, "field 'rvScoreValues'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvScorePickerTitle = null;
    target.rvScoreValues = null;

    this.target = null;
  }
}
