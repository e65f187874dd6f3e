/*
 * Connects LeafCategoryScreenFragment to its inflated layout for ButterKnife by copying each
 * required view into the fragment field of the same name, and reverses that in unbind. The
 * fragment's ButterKnife.bind call creates this class by its naming convention, so the ids and
 * field names here must match the fragment's @BindView annotations exactly. Only fields the
 * fragment declares as bound are touched; categorySelectionFragments and other state are left
 * alone.
 */
package com.britelix.studyusa.activities.qualificationwizard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britelix.studyusa.R;

/**
 * The generic T lets a subclass of the fragment reuse these bindings; the target reference lives
 * until unbind.
 */
public class LeafCategoryScreenFragment_ViewBinding<T extends LeafCategoryScreenFragment> implements Unbinder {
  protected T target;

  /**
   * Reads the view hierarchy, so it has to run on the UI thread.
   */
  @UiThread
  public LeafCategoryScreenFragment_ViewBinding(T target, View source) {
    this.target = target;

    // rlFragmentHolder and frameInitial are the two panels loadInitial switches between;
    // rlFragmentHolder must be a RelativeLayout, or the lookup throws.
    target.rlFragmentHolder = Utils.findRequiredViewAsType(source, R.id.rl_fragment_holder, "field 'rlFragmentHolder'", RelativeLayout.class);
    target.frameInitial = Utils.findRequiredViewAsType(source, R.id.frame_initial, "field 'frameInitial'", FrameLayout.class);
    target.customAppbar = Utils.findRequiredViewAsType(source, R.id.custom_appbar, "field 'customAppbar'", RelativeLayout.class);
    target.imgUpButton = Utils.findRequiredViewAsType(source, R.id.img_up_button, "field 'imgUpButton'", ImageView.class);
    target.llAppbarTextHolder = Utils.findRequiredViewAsType(source, R.id.ll_appbar_text_holder, "field 'llAppbarTextHolder'", LinearLayout.class);
    target.tvAppbarSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_subtitle, "field 'tvAppbarSubtitle'", TextView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.tvSaveAndExit = Utils.findRequiredViewAsType(source, R.id.tv_save_and_exit, "field 'tvSaveAndExit'", TextView.class);
    target.llMainContentHolder = Utils.findRequiredViewAsType(source, R.id.ll_main_content_holder, "field 'llMainContentHolder'", LinearLayout.class);
    target.llPrgressHolder = Utils.findRequiredViewAsType(source, R.id.ll_prgress_holder, "field 'llPrgressHolder'", LinearLayout.class);
    target.llCardContentHolder = Utils.findRequiredViewAsType(source, R.id.ll_card_content_holder, "field 'llCardContentHolder'", LinearLayout.class);
    target.tvJumboHeader = Utils.findRequiredViewAsType(source, R.id.tv_jumbo_header, "field 'tvJumboHeader'", TextView.class);
    // The retry and progress views are bound even while hidden, because loadInitial toggles their
    // visibility from the fetch state.
    target.rlRetryProgressHolder = Utils.findRequiredViewAsType(source, R.id.rl_retry_progress_holder, "field 'rlRetryProgressHolder'", RelativeLayout.class);
    target.imageviewRetry = Utils.findRequiredViewAsType(source, R.id.imageview_retry, "field 'imageviewRetry'", ImageView.class);
    target.rlProgressHolder = Utils.findRequiredViewAsType(source, R.id.rl_progress_holder, "field 'rlProgressHolder'", RelativeLayout.class);
    target.imgProgress = Utils.findRequiredViewAsType(source, R.id.img_progress, "field 'imgProgress'", ImageView.class);
    // findRequiredViewAsType throws on a missing id or a type mismatch and names the quoted field
    // in the message, so a layout that does not match fails at bind time.
    target.rlFooter = Utils.findRequiredViewAsType(source, R.id.rl_footer, "field 'rlFooter'", RelativeLayout.class);
    target.imgBottomBrandImage = Utils.findRequiredViewAsType(source, R.id.img_bottom_brand_image, "field 'imgBottomBrandImage'", ImageView.class);
    // rlNext is bound although refreshScreen always hides it on this screen.
    target.rlNext = Utils.findRequiredViewAsType(source, R.id.rl_next, "field 'rlNext'", RelativeLayout.class);
    target.tvBulletNext = Utils.findRequiredViewAsType(source, R.id.tv_bullet_next, "field 'tvBulletNext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind; target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the fragment's view fields are null, so code such as loadInitial's
    // rlFragmentHolder check sees an unbound screen.
    target.rlFragmentHolder = null;
    target.frameInitial = null;
    target.customAppbar = null;
    target.imgUpButton = null;
    target.llAppbarTextHolder = null;
    target.tvAppbarSubtitle = null;
    target.tvAppbarTitle = null;
    target.tvSaveAndExit = null;
    target.llMainContentHolder = null;
    target.llPrgressHolder = null;
    target.llCardContentHolder = null;
    target.tvJumboHeader = null;
    target.rlRetryProgressHolder = null;
    target.imageviewRetry = null;
    target.rlProgressHolder = null;
    target.imgProgress = null;
    target.rlFooter = null;
    target.imgBottomBrandImage = null;
    target.rlNext = null;
    target.tvBulletNext = null;

    // Dropping target marks this binding as spent and makes any further unbind throw.
    this.target = null;
  }
}
