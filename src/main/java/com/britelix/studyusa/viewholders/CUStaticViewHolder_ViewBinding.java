/*
 * Connects each of the twelve view fields of a CUStaticViewHolder to a view found by id under a
 * source view, and later clears them. The constructor must run before the holder's fields are
 * read, since it is the only place they are filled. unbind undoes that work once: it nulls every
 * field and then drops its own target, so a second unbind fails instead of silently doing nothing.
 */
package com.britelix.studyusa.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britelix.studyusa.R;

public class CUStaticViewHolder_ViewBinding<T extends CUStaticViewHolder> implements Unbinder {
  /**
   * Kept until unbind; a null value marks the bindings as already cleared and is what the guard in
   * unbind tests.
   */
  protected T target;

  @UiThread
  public CUStaticViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is a required one: if the id is absent or the view is not the requested class,
    // ButterKnife throws, and the quoted field label appears in that error message. The same holds
    // for every line below.
    target.llCallHolder = Utils.findRequiredViewAsType(source, R.id.ll_Call_Holder, "field 'llCallHolder'", LinearLayout.class);
    target.callIcon = Utils.findRequiredViewAsType(source, R.id.call_icon, "field 'callIcon'", AppCompatImageView.class);
    target.tvMobileNumber = Utils.findRequiredViewAsType(source, R.id.tv_mobile_number, "field 'tvMobileNumber'", TextView.class);
    target.buildingIcon = Utils.findRequiredViewAsType(source, R.id.building_icon, "field 'buildingIcon'", AppCompatImageView.class);
    target.tvHeadOffice = Utils.findRequiredViewAsType(source, R.id.tv_Head_office, "field 'tvHeadOffice'", TextView.class);
    target.tvEECAddress = Utils.findRequiredViewAsType(source, R.id.tv_EEC_address, "field 'tvEECAddress'", TextView.class);
    target.tvEECAddress1 = Utils.findRequiredViewAsType(source, R.id.tv_EEC_address1, "field 'tvEECAddress1'", TextView.class);
    target.tvEECAddress2 = Utils.findRequiredViewAsType(source, R.id.tv_EEC_address2, "field 'tvEECAddress2'", TextView.class);
    target.tvEECAddress3 = Utils.findRequiredViewAsType(source, R.id.tv_EEC_address3, "field 'tvEECAddress3'", TextView.class);
    target.llGetDirButton = Utils.findRequiredViewAsType(source, R.id.ll_get_dir_button, "field 'llGetDirButton'", LinearLayout.class);
    target.imgThumb = Utils.findRequiredViewAsType(source, R.id.img_thumb, "field 'imgThumb'", ImageView.class);
    target.tvCenterLocationName = Utils.findRequiredViewAsType(source, R.id.tv_center_location_name, "field 'tvCenterLocationName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind, since the fields would already be null and the target is
    // gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llCallHolder = null;
    target.callIcon = null;
    target.tvMobileNumber = null;
    target.buildingIcon = null;
    target.tvHeadOffice = null;
    target.tvEECAddress = null;
    target.tvEECAddress1 = null;
    target.tvEECAddress2 = null;
    target.tvEECAddress3 = null;
    target.llGetDirButton = null;
    target.imgThumb = null;
    target.tvCenterLocationName = null;

    // Cleared last, after the fields, so the holder and its views are no longer reachable from
    // this binding.
    this.target = null;
  }
}
