/*
 * Links the seven view fields of a center row holder to the views of its layout and unlinks them
 * on unbind. The constructor keeps the target and looks up each view by ID, requiring it to exist
 * with the stated type; unbind nulls all seven fields and then the target.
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

public class CUCenterViewHolder_ViewBinding<T extends CUCenterViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CUCenterViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvCenterName = Utils.findRequiredViewAsType(source, R.id.tv_center_name, "field 'tvCenterName'", TextView.class);
    // The four address fields map in order to IDs tv_EEC_address through tv_EEC_address3, so the
    // first address line goes to the ID with no digit.
    target.tvEECAddress = Utils.findRequiredViewAsType(source, R.id.tv_EEC_address, "field 'tvEECAddress'", TextView.class);
    target.tvEECAddress1 = Utils.findRequiredViewAsType(source, R.id.tv_EEC_address1, "field 'tvEECAddress1'", TextView.class);
    target.tvEECAddress2 = Utils.findRequiredViewAsType(source, R.id.tv_EEC_address2, "field 'tvEECAddress2'", TextView.class);
    target.tvEECAddress3 = Utils.findRequiredViewAsType(source, R.id.tv_EEC_address3, "field 'tvEECAddress3'", TextView.class);
    target.llGetDirButton = Utils.findRequiredViewAsType(source, R.id.ll_get_dir_button, "field 'llGetDirButton'", LinearLayout.class);
    target.tvCenterLocationName = Utils.findRequiredViewAsType(source, R.id.tv_center_location_name, "field 'tvCenterLocationName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means this binding was already released, so repeating unbind throws rather
    // than passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCenterName = null;
    target.tvEECAddress = null;
    target.tvEECAddress1 = null;
    target.tvEECAddress2 = null;
    target.tvEECAddress3 = null;
    target.llGetDirButton = null;
    target.tvCenterLocationName = null;

    this.target = null;
  }
}
