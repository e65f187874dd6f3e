/*
 * Binds the views of an inflated layout into fields of a ResponseActivity (or a subclass) and
 * later clears them, following the ButterKnife Unbinder pattern. The constructor resolves every
 * listed id under the given source view and assigns it to the matching field on the target, so all
 * those fields are set once it returns. unbind reverses this by nulling the same fields and
 * dropping the target reference, which makes each binding single-use: a second unbind throws. Both
 * methods are meant for the UI thread, and the field lists in the two methods must be kept in step
 * when views are added or removed.
 */
package com.britelix.studyusa.activities.studycanada;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britelix.studyusa.R;

public class ResponseActivity_ViewBinding<T extends ResponseActivity> implements Unbinder {
  /**
   * Holds the activity only between construction and unbind. It is null afterwards, which is how
   * unbind detects a repeated call.
   */
  protected T target;

  /**
   * Each lookup fails fast: findRequiredViewAsType throws if the id is absent under source or the
   * view is not of the requested class, and the quoted field text names the field in that error.
   * Lookups run in sequence, so an exception leaves earlier fields set and later ones untouched.
   */
  @UiThread
  public ResponseActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Top-level containers and header texts come first. Order has no effect on the result because
    // each lookup is independent of the others.
    target.rlMainContent = Utils.findRequiredViewAsType(source, R.id.rl_main_content, "field 'rlMainContent'", RelativeLayout.class);
    target.tvJumboHeader = Utils.findRequiredViewAsType(source, R.id.tv_jumbo_header, "field 'tvJumboHeader'", TextView.class);
    target.tvStaticTitle = Utils.findRequiredViewAsType(source, R.id.tv_static_title, "field 'tvStaticTitle'", TextView.class);
    target.scCardView = Utils.findRequiredViewAsType(source, R.id.sc_card_view, "field 'scCardView'", CardView.class);
    target.llMainContentHolder = Utils.findRequiredViewAsType(source, R.id.ll_main_content_holder, "field 'llMainContentHolder'", LinearLayout.class);
    // The id nestedScrollView is requested as a ScrollView, so the layout element with that id
    // must be a ScrollView or a subclass of it, or this lookup throws.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", ScrollView.class);
    target.llOrder = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
    // Row groups follow a pattern: a LinearLayout holder, a static label TextView, then a value
    // TextView, for example ll_order with tv_static_txnID and tv_txnID.
    target.tvStaticTxnID = Utils.findRequiredViewAsType(source, R.id.tv_static_txnID, "field 'tvStaticTxnID'", TextView.class);
    target.tvTxnID = Utils.findRequiredViewAsType(source, R.id.tv_txnID, "field 'tvTxnID'", TextView.class);
    target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    target.tvStaticTxnDate = Utils.findRequiredViewAsType(source, R.id.tv_static_txnDate, "field 'tvStaticTxnDate'", TextView.class);
    target.tvTxnDate = Utils.findRequiredViewAsType(source, R.id.tv_txnDate, "field 'tvTxnDate'", TextView.class);
    target.llProfileInfo = Utils.findRequiredViewAsType(source, R.id.ll_profile_info, "field 'llProfileInfo'", LinearLayout.class);
    target.tvStaticName = Utils.findRequiredViewAsType(source, R.id.tv_static_name, "field 'tvStaticName'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llEecTitle = Utils.findRequiredViewAsType(source, R.id.ll_eecTitle, "field 'llEecTitle'", LinearLayout.class);
    target.tvStaticEec = Utils.findRequiredViewAsType(source, R.id.tv_static_eec, "field 'tvStaticEec'", TextView.class);
    target.tvEec = Utils.findRequiredViewAsType(source, R.id.tv_eec, "field 'tvEec'", TextView.class);
    target.llContact = Utils.findRequiredViewAsType(source, R.id.ll_contact, "field 'llContact'", LinearLayout.class);
    target.tvStaticPhone = Utils.findRequiredViewAsType(source, R.id.tv_static_phone, "field 'tvStaticPhone'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.llEec = Utils.findRequiredViewAsType(source, R.id.ll_eec, "field 'llEec'", LinearLayout.class);
    target.tvStaticEmail = Utils.findRequiredViewAsType(source, R.id.tv_static_email, "field 'tvStaticEmail'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    // Order-detail section: a holder and labels, then a RecyclerView inside
    // common_recycler_screen, with a retry image bound next to it.
    target.llOrderDetails = Utils.findRequiredViewAsType(source, R.id.ll_order_details, "field 'llOrderDetails'", LinearLayout.class);
    target.tvStaticOrderdetail = Utils.findRequiredViewAsType(source, R.id.tv_static_orderdetail, "field 'tvStaticOrderdetail'", TextView.class);
    target.llQuantity = Utils.findRequiredViewAsType(source, R.id.ll_quantity, "field 'llQuantity'", LinearLayout.class);
    target.tvStaticAmount = Utils.findRequiredViewAsType(source, R.id.tv_static_amount, "field 'tvStaticAmount'", TextView.class);
    target.commonRecyclerScreen = Utils.findRequiredViewAsType(source, R.id.common_recycler_screen, "field 'commonRecyclerScreen'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.imageviewRetry = Utils.findRequiredViewAsType(source, R.id.imageview_retry, "field 'imageviewRetry'", ImageView.class);
    // Tax and total rows come next, followed by the two status icons imgRightIcon and imgFailIcon.
    target.llTax = Utils.findRequiredViewAsType(source, R.id.ll_tax, "field 'llTax'", LinearLayout.class);
    target.tvTax = Utils.findRequiredViewAsType(source, R.id.tv_tax, "field 'tvTax'", TextView.class);
    target.tvStaticTotal = Utils.findRequiredViewAsType(source, R.id.tv_static_Total, "field 'tvStaticTotal'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_Total, "field 'tvTotal'", TextView.class);
    target.imgRightIcon = Utils.findRequiredViewAsType(source, R.id.img_RightIcon, "field 'imgRightIcon'", ImageView.class);
    target.imgFailIcon = Utils.findRequiredViewAsType(source, R.id.img_failIcon, "field 'imgFailIcon'", ImageView.class);
    // Footer views, including the done and retry containers with their bullet labels. Ids here mix
    // letter case (rl_RETRY, tv_bullet_RETRY) and must match the layout exactly.
    target.rlFooter = Utils.findRequiredViewAsType(source, R.id.rl_footer, "field 'rlFooter'", RelativeLayout.class);
    target.imgBottomBrandImage = Utils.findRequiredViewAsType(source, R.id.img_bottom_brand_image, "field 'imgBottomBrandImage'", ImageView.class);
    target.rlDone = Utils.findRequiredViewAsType(source, R.id.rl_done, "field 'rlDone'", RelativeLayout.class);
    target.tvBulletNext = Utils.findRequiredViewAsType(source, R.id.tv_bullet_next, "field 'tvBulletNext'", TextView.class);
    target.rlRETRY = Utils.findRequiredViewAsType(source, R.id.rl_RETRY, "field 'rlRETRY'", RelativeLayout.class);
    target.tvBulletRETRY = Utils.findRequiredViewAsType(source, R.id.tv_bullet_RETRY, "field 'tvBulletRETRY'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // Guards against unbinding twice; target is null only after an unbind has completed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field removes the activity's references to this view hierarchy, so any later
    // access through these fields sees null instead of stale views.
    target.rlMainContent = null;
    target.tvJumboHeader = null;
    target.tvStaticTitle = null;
    target.scCardView = null;
    target.llMainContentHolder = null;
    target.nestedScrollView = null;
    target.llOrder = null;
    target.tvStaticTxnID = null;
    target.tvTxnID = null;
    target.llDate = null;
    target.tvStaticTxnDate = null;
    target.tvTxnDate = null;
    target.llProfileInfo = null;
    target.tvStaticName = null;
    target.tvName = null;
    target.llEecTitle = null;
    target.tvStaticEec = null;
    target.tvEec = null;
    target.llContact = null;
    target.tvStaticPhone = null;
    target.tvPhone = null;
    target.llEec = null;
    target.tvStaticEmail = null;
    target.tvEmail = null;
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
    target.imgRightIcon = null;
    target.imgFailIcon = null;
    target.rlFooter = null;
    target.imgBottomBrandImage = null;
    target.rlDone = null;
    target.tvBulletNext = null;
    target.rlRETRY = null;
    target.tvBulletRETRY = null;

    // Cleared last, after every field, so the guard above trips on any later call.
    this.target = null;
  }
}
