/*
 * Connects a CollegeListActivity's view fields to the views of its layout and then releases them,
 * under ButterKnife's Unbinder contract. The constructor resolves thirty-nine required ids under
 * source, one per field, and writes each onto the target; thirty-six are type-checked against a
 * widget class and three are kept as plain View. unbind nulls those same thirty-nine fields and
 * then the stored target, so the constructor must run first and unbind only once. Any subclass
 * overriding unbind has to call this version, which the CallSuper annotation requires.
 */
package com.britelix.studyusa.activities.menuscreens.collegesearch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britelix.studyusa.R;

public class CollegeListActivity_ViewBinding<T extends CollegeListActivity> implements Unbinder {
  /**
   * The activity being bound; non-null from construction until unbind completes, and its nullness
   * is the only record of whether unbinding has happened.
   */
  protected T target;

  /**
   * Main-thread only; source must already contain every listed id, since none of the lookups here
   * is optional and any missing one aborts construction with an exception.
   */
  @UiThread
  public CollegeListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Lookups run top to bottom, each finding the id under source and casting to the named class;
    // a missing id or a view of another class throws with the quoted field text in the message,
    // leaving only the fields above it assigned.
    target.llStaticHeader = Utils.findRequiredViewAsType(source, R.id.ll_static_header, "field 'llStaticHeader'", LinearLayout.class);
    target.customAppbar = Utils.findRequiredViewAsType(source, R.id.custom_appbar, "field 'customAppbar'", RelativeLayout.class);
    target.imgUpButton = Utils.findRequiredViewAsType(source, R.id.img_up_button, "field 'imgUpButton'", ImageView.class);
    target.llAppbarTextHolder = Utils.findRequiredViewAsType(source, R.id.ll_appbar_text_holder, "field 'llAppbarTextHolder'", LinearLayout.class);
    target.tvJumboHeader = Utils.findRequiredViewAsType(source, R.id.tv_jumbo_header, "field 'tvJumboHeader'", TextView.class);
    target.tvSaveAndExit = Utils.findRequiredViewAsType(source, R.id.tv_save_and_exit, "field 'tvSaveAndExit'", TextView.class);
    target.rlStep = Utils.findRequiredViewAsType(source, R.id.rl_step, "field 'rlStep'", RelativeLayout.class);
    target.tvCollegeCount = Utils.findRequiredViewAsType(source, R.id.tv_college_count, "field 'tvCollegeCount'", TextView.class);
    target.llFreePaidToggleHolder = Utils.findRequiredViewAsType(source, R.id.ll_free_paid_toggle_holder, "field 'llFreePaidToggleHolder'", LinearLayout.class);
    target.llFreePaidButtonHolder = Utils.findRequiredViewAsType(source, R.id.ll_free_paid_button_holder, "field 'llFreePaidButtonHolder'", LinearLayout.class);
    target.tvPaidColleges = Utils.findRequiredViewAsType(source, R.id.tv_paid_colleges, "field 'tvPaidColleges'", TextView.class);
    // findRequiredView only checks that the id exists and returns a plain View with no cast, so
    // any view kind placed under view_paid is accepted; view_all and view_free below are bound the
    // same way.
    target.viewPaid = Utils.findRequiredView(source, R.id.view_paid, "field 'viewPaid'");
    target.tvAllColleges = Utils.findRequiredViewAsType(source, R.id.tv_all_colleges, "field 'tvAllColleges'", TextView.class);
    target.viewAll = Utils.findRequiredView(source, R.id.view_all, "field 'viewAll'");
    target.tvFreeColleges = Utils.findRequiredViewAsType(source, R.id.tv_free_colleges, "field 'tvFreeColleges'", TextView.class);
    target.viewFree = Utils.findRequiredView(source, R.id.view_free, "field 'viewFree'");
    // The class argument, not the name prefix, decides the check: rl_currency_toggle_holder must
    // resolve to a LinearLayout here, and the target field must accept that type.
    target.rlCurrencyToggleHolder = Utils.findRequiredViewAsType(source, R.id.rl_currency_toggle_holder, "field 'rlCurrencyToggleHolder'", LinearLayout.class);
    // Likewise this id must be a RelativeLayout for the cast to pass, whatever the ll prefix
    // suggests.
    target.llSwitchHolder = Utils.findRequiredViewAsType(source, R.id.ll_switch_holder, "field 'llSwitchHolder'", RelativeLayout.class);
    target.switchCurrency = Utils.findRequiredViewAsType(source, R.id.switch_currency, "field 'switchCurrency'", Switch.class);
    target.tvSwitch = Utils.findRequiredViewAsType(source, R.id.tv_switch, "field 'tvSwitch'", TextView.class);
    target.llSortOptionHolder = Utils.findRequiredViewAsType(source, R.id.ll_sort_option_holder, "field 'llSortOptionHolder'", LinearLayout.class);
    target.imgSortIconNormal = Utils.findRequiredViewAsType(source, R.id.img_sort_icon_normal, "field 'imgSortIconNormal'", ImageView.class);
    target.imgSortIconActive = Utils.findRequiredViewAsType(source, R.id.img_sort_icon_active, "field 'imgSortIconActive'", ImageView.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    target.llFilterOptionHolder = Utils.findRequiredViewAsType(source, R.id.ll_filter_option_holder, "field 'llFilterOptionHolder'", LinearLayout.class);
    target.imgFilterIconNormal = Utils.findRequiredViewAsType(source, R.id.img_filter_icon_normal, "field 'imgFilterIconNormal'", ImageView.class);
    target.imgFilterIconActive = Utils.findRequiredViewAsType(source, R.id.img_filter_icon_active, "field 'imgFilterIconActive'", ImageView.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    target.rlMainContent = Utils.findRequiredViewAsType(source, R.id.rl_main_content, "field 'rlMainContent'", RelativeLayout.class);
    target.imgSwipeLeft2 = Utils.findRequiredViewAsType(source, R.id.img_swipe_left2, "field 'imgSwipeLeft2'", ImageView.class);
    target.llReset = Utils.findRequiredViewAsType(source, R.id.ll_reset, "field 'llReset'", LinearLayout.class);
    target.tvResetAck = Utils.findRequiredViewAsType(source, R.id.tv_reset_ack, "field 'tvResetAck'", TextView.class);
    target.btnReset = Utils.findRequiredViewAsType(source, R.id.btn_reset, "field 'btnReset'", Button.class);
    target.btnClearFilter = Utils.findRequiredViewAsType(source, R.id.btn_clear_filter, "field 'btnClearFilter'", Button.class);
    target.rlFooter = Utils.findRequiredViewAsType(source, R.id.rl_footer, "field 'rlFooter'", RelativeLayout.class);
    target.imgBottomBrandImage = Utils.findRequiredViewAsType(source, R.id.img_bottom_brand_image, "field 'imgBottomBrandImage'", ImageView.class);
    target.tvSelect4College = Utils.findRequiredViewAsType(source, R.id.tv_select_4_college, "field 'tvSelect4College'", TextView.class);
    target.rlNext = Utils.findRequiredViewAsType(source, R.id.rl_next, "field 'rlNext'", RelativeLayout.class);
    // Last required lookup; reaching the end of the constructor means all thirty-nine fields on
    // the target hold live views.
    target.tvBulletNext = Utils.findRequiredViewAsType(source, R.id.tv_bullet_next, "field 'tvBulletNext'", TextView.class);
  }

  /**
   * Subclasses that bind more views are expected to override this and call it, so these fields are
   * released along with theirs.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on any call after the first, since the successful run ends by nulling this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each cleared field drops the activity's reference to a view from the bound layout, so the
    // old hierarchy is not held after unbind.
    target.llStaticHeader = null;
    target.customAppbar = null;
    target.imgUpButton = null;
    target.llAppbarTextHolder = null;
    target.tvJumboHeader = null;
    target.tvSaveAndExit = null;
    target.rlStep = null;
    target.tvCollegeCount = null;
    target.llFreePaidToggleHolder = null;
    target.llFreePaidButtonHolder = null;
    target.tvPaidColleges = null;
    // The three plain View fields are cleared the same way as the typed ones.
    target.viewPaid = null;
    target.tvAllColleges = null;
    target.viewAll = null;
    target.tvFreeColleges = null;
    target.viewFree = null;
    target.rlCurrencyToggleHolder = null;
    target.llSwitchHolder = null;
    target.switchCurrency = null;
    target.tvSwitch = null;
    target.llSortOptionHolder = null;
    target.imgSortIconNormal = null;
    target.imgSortIconActive = null;
    target.tvSort = null;
    target.llFilterOptionHolder = null;
    target.imgFilterIconNormal = null;
    target.imgFilterIconActive = null;
    target.tvFilter = null;
    target.rlMainContent = null;
    target.imgSwipeLeft2 = null;
    target.llReset = null;
    target.tvResetAck = null;
    target.btnReset = null;
    target.btnClearFilter = null;
    target.rlFooter = null;
    target.imgBottomBrandImage = null;
    target.tvSelect4College = null;
    target.rlNext = null;
    target.tvBulletNext = null;

    // Cleared only after every field, so if an earlier step throws, the binding is not yet marked
    // as already cleared.
    this.target = null;
  }
}
