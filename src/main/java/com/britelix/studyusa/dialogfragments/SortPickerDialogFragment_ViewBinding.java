package com.britelix.studyusa.dialogfragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britelix.studyusa.R;

/**
 * Looks up the option list of SortPickerDialogFragment and clears it on unbind.
 */
public class SortPickerDialogFragment_ViewBinding<T extends SortPickerDialogFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SortPickerDialogFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is another type.
    target.rvSortOptions = Utils.findRequiredViewAsType(source, R.id.rv_sort_options, "field 'rvSortOptions'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvSortOptions = null;

    this.target = null;
  }
}
