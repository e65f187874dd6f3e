/*
 * Binds five required views of a SlidingHeader from a source view into the target's fields on
 * construction, and clears them again on unbind. The binding keeps the target until unbind runs,
 * so unbind must be called once per binding.
 */
package com.britelix.studyusa.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britelix.studyusa.R;

public class SlidingHeader_ViewBinding<T extends SlidingHeader> implements Unbinder {
  protected T target;

  @UiThread
  public SlidingHeader_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at construction if the id is absent from the source or the view has
    // another type; the quoted name goes into that error.
    target.customAppbar = Utils.findRequiredViewAsType(source, R.id.custom_appbar, "field 'customAppbar'", RelativeLayout.class);
    target.imgUpButton = Utils.findRequiredViewAsType(source, R.id.img_up_button, "field 'imgUpButton'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.tvJumboHeader = Utils.findRequiredViewAsType(source, R.id.tv_jumbo_header, "field 'tvJumboHeader'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes any later unbind call hit the check above.
    this.target = null;

    target.customAppbar = null;
    target.imgUpButton = null;
    target.tvAppbarTitle = null;
    target.nestedScrollView = null;
    target.tvJumboHeader = null;
  }
}
