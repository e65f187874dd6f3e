/*
 * Connects the views of the pay-college-fees layout to fields of a PayCollegeFeesActivity, and
 * later disconnects them. The constructor looks up each view by resource id inside the source view
 * and stores it, cast to its widget type, in the matching field of the target. unbind sets those
 * same fields back to null and then drops the target reference. The expected order is one
 * construction, then at most one unbind; after that the object holds nothing, and a further unbind
 * throws.
 */
package com.britelix.studyusa.activities.studycanada;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britelix.studyusa.R;

/**
 * The type parameter lets one binder serve PayCollegeFeesActivity or a subclass. It writes only
 * fields declared on PayCollegeFeesActivity, so those fields cannot be private.
 */
public class PayCollegeFeesActivity_ViewBinding<T extends PayCollegeFeesActivity> implements Unbinder {
  /**
   * Kept so that unbind can clear the same object's fields; null means unbind has already run.
   */
  protected T target;

  /**
   * Must run on the main thread, because it reads the view hierarchy under source, which is the
   * root searched for every id below.
   */
  @UiThread
  public PayCollegeFeesActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required. If the id is absent from source, or the view found is not of the
    // given class, ButterKnife throws an exception naming the quoted field. A layout edit that
    // removes or retypes one of these views therefore fails here at bind time, not later as a null
    // field.
    target.llStaticHeader = Utils.findRequiredViewAsType(source, R.id.ll_static_header, "field 'llStaticHeader'", LinearLayout.class);
    target.customAppbar = Utils.findRequiredViewAsType(source, R.id.custom_appbar, "field 'customAppbar'", RelativeLayout.class);
    target.imgUpButton = Utils.findRequiredViewAsType(source, R.id.img_up_button, "field 'imgUpButton'", ImageView.class);
    target.llAppbarTextHolder = Utils.findRequiredViewAsType(source, R.id.ll_appbar_text_holder, "field 'llAppbarTextHolder'", LinearLayout.class);
    target.tvJumboHeader = Utils.findRequiredViewAsType(source, R.id.tv_jumbo_header, "field 'tvJumboHeader'", TextView.class);
    target.tvSaveAndExit = Utils.findRequiredViewAsType(source, R.id.tv_save_and_exit, "field 'tvSaveAndExit'", TextView.class);
    target.rlMainContent = Utils.findRequiredViewAsType(source, R.id.rl_main_content, "field 'rlMainContent'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.llOverlay = Utils.findRequiredViewAsType(source, R.id.ll_overlay, "field 'llOverlay'", LinearLayout.class);
    target.tvBanner = Utils.findRequiredViewAsType(source, R.id.tv_banner, "field 'tvBanner'", TextView.class);
    target.llInputName = Utils.findRequiredViewAsType(source, R.id.ll_input_name, "field 'llInputName'", LinearLayout.class);
    target.tilName = Utils.findRequiredViewAsType(source, R.id.til_name, "field 'tilName'", TextInputLayout.class);
    target.editTextName = Utils.findRequiredViewAsType(source, R.id.editText_name, "field 'editTextName'", TextInputEditText.class);
    target.llInputEmail = Utils.findRequiredViewAsType(source, R.id.ll_input_email, "field 'llInputEmail'", LinearLayout.class);
    target.tilEmail = Utils.findRequiredViewAsType(source, R.id.til_email, "field 'tilEmail'", TextInputLayout.class);
    target.editTextEmail = Utils.findRequiredViewAsType(source, R.id.editText_email, "field 'editTextEmail'", TextInputEditText.class);
    target.llInputMobile = Utils.findRequiredViewAsType(source, R.id.ll_input_mobile, "field 'llInputMobile'", LinearLayout.class);
    target.tilNumber = Utils.findRequiredViewAsType(source, R.id.til_number, "field 'tilNumber'", TextInputLayout.class);
    target.editTextMobile = Utils.findRequiredViewAsType(source, R.id.editText_mobile, "field 'editTextMobile'", TextInputEditText.class);
    target.llPaidColleges = Utils.findRequiredViewAsType(source, R.id.ll_paid_colleges, "field 'llPaidColleges'", LinearLayout.class);
    target.llOrderDetails = Utils.findRequiredViewAsType(source, R.id.ll_order_details, "field 'llOrderDetails'", LinearLayout.class);
    target.tvStaticOrderdetail = Utils.findRequiredViewAsType(source, R.id.tv_static_orderdetail, "field 'tvStaticOrderdetail'", TextView.class);
    target.llQuantity = Utils.findRequiredViewAsType(source, R.id.ll_quantity, "field 'llQuantity'", LinearLayout.class);
    target.tvStaticAmount = Utils.findRequiredViewAsType(source, R.id.tv_static_amount, "field 'tvStaticAmount'", TextView.class);
    target.commonRecyclerScreen = Utils.findRequiredViewAsType(source, R.id.common_recycler_screen, "field 'commonRecyclerScreen'", RelativeLayout.class);
    // Only the RecyclerView itself is bound here; no adapter or layout manager is attached, so the
    // activity has to set those after binding.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.imageviewRetry = Utils.findRequiredViewAsType(source, R.id.imageview_retry, "field 'imageviewRetry'", ImageView.class);
    target.llTax = Utils.findRequiredViewAsType(source, R.id.ll_tax, "field 'llTax'", LinearLayout.class);
    target.tvTax = Utils.findRequiredViewAsType(source, R.id.tv_tax, "field 'tvTax'", TextView.class);
    target.tvStaticTotal = Utils.findRequiredViewAsType(source, R.id.tv_static_Total, "field 'tvStaticTotal'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_Total, "field 'tvTotal'", TextView.class);
    target.btnChangeColleges = Utils.findRequiredViewAsType(source, R.id.btn_change_colleges, "field 'btnChangeColleges'", Button.class);
    target.loadingPanel = Utils.findRequiredViewAsType(source, R.id.loadingPanel, "field 'loadingPanel'", RelativeLayout.class);
    target.rlFooter = Utils.findRequiredViewAsType(source, R.id.rl_footer, "field 'rlFooter'", RelativeLayout.class);
    target.imgBottomBrandImage = Utils.findRequiredViewAsType(source, R.id.img_bottom_brand_image, "field 'imgBottomBrandImage'", ImageView.class);
    target.rlNext = Utils.findRequiredViewAsType(source, R.id.rl_next, "field 'rlNext'", RelativeLayout.class);
    target.tvBulletNext = Utils.findRequiredViewAsType(source, R.id.tv_bullet_next, "field 'tvBulletNext'", TextView.class);
  }

  /**
   * CallSuper makes a subclass override call this method, so these fields are still cleared when a
   * subclass adds bindings of its own.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here, because the first call ended by nulling this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The activity's references to its views are released so the view tree is not kept alive
    // through them. The fields cleared are the same ones the constructor assigned.
    target.llStaticHeader = null;
    target.customAppbar = null;
    target.imgUpButton = null;
    target.llAppbarTextHolder = null;
    target.tvJumboHeader = null;
    target.tvSaveAndExit = null;
    target.rlMainContent = null;
    target.scrollView = null;
    target.llOverlay = null;
    target.tvBanner = null;
    target.llInputName = null;
    target.tilName = null;
    target.editTextName = null;
    target.llInputEmail = null;
    target.tilEmail = null;
    target.editTextEmail = null;
    target.llInputMobile = null;
    target.tilNumber = null;
    target.editTextMobile = null;
    target.llPaidColleges = null;
    target.llOrderDetails = null;
    target.tvStaticOrderdetail = null;
    target.llQuantity = null;
    target.tvStaticAmount = null;
    target.commonRecyclerScreen = null;
    target.recyclerView = null;
    target.imageviewRetry = null;
    target.llTax = null;
    target.tvTax = null;
    target.tvStaticTotal = null;
    target.tvTotal = null;
    target.btnChangeColleges = null;
    target.loadingPanel = null;
    target.rlFooter = null;
    target.imgBottomBrandImage = null;
    target.rlNext = null;
    target.tvBulletNext = null;

    // Clearing the target last is what makes a repeated unbind hit the check above.
    this.target = null;
  }
}
