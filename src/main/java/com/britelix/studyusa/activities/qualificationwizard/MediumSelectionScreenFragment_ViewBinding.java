/*
 * Connects the medium selection fragment's view fields to its inflated layout. The constructor
 * looks up each view by id and stores it into the fragment's field, and unbind sets those same
 * fields back to null. ButterKnife.bind in the fragment resolves a class named after the target
 * with the _ViewBinding suffix, so this class must keep that name and package. The fields it
 * writes are package-private in the fragment, which is why it has to sit in the same package.
 */
package com.britelix.studyusa.activities.qualificationwizard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britelix.studyusa.R;

/**
 * The type parameter lets a subclass of the fragment reuse these bindings for the inherited
 * fields.
 */
public class MediumSelectionScreenFragment_ViewBinding<T extends MediumSelectionScreenFragment> implements Unbinder {
  /**
   * Holds the bound fragment until unbind; a null value marks the binding as already cleared.
   */
  protected T target;

  @UiThread
  public MediumSelectionScreenFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type, using the
    // quoted field description in the error. Assignments are made in order, so a failure leaves
    // every later field unassigned.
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
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", ScrollView.class);
    target.llSchoolMediumHolder = Utils.findRequiredViewAsType(source, R.id.ll_school_medium_holder, "field 'llSchoolMediumHolder'", LinearLayout.class);
    target.llSchoolEnglish = Utils.findRequiredViewAsType(source, R.id.ll_school_english, "field 'llSchoolEnglish'", LinearLayout.class);
    target.imgSchoolEnglishSelectedOverlay = Utils.findRequiredViewAsType(source, R.id.img_school_english_selected_overlay, "field 'imgSchoolEnglishSelectedOverlay'", ImageView.class);
    target.llSchoolOther = Utils.findRequiredViewAsType(source, R.id.ll_school_other, "field 'llSchoolOther'", LinearLayout.class);
    target.imgSchoolOtherSelectedOverlay = Utils.findRequiredViewAsType(source, R.id.img_school_other_selected_overlay, "field 'imgSchoolOtherSelectedOverlay'", ImageView.class);
    target.llCollegeMediumHolder = Utils.findRequiredViewAsType(source, R.id.ll_college_medium_holder, "field 'llCollegeMediumHolder'", LinearLayout.class);
    target.llCollegeEnglish = Utils.findRequiredViewAsType(source, R.id.ll_college_english, "field 'llCollegeEnglish'", LinearLayout.class);
    target.imgCollegeEnglishSelectedOverlay = Utils.findRequiredViewAsType(source, R.id.img_college_english_selected_overlay, "field 'imgCollegeEnglishSelectedOverlay'", ImageView.class);
    target.llCollegeOther = Utils.findRequiredViewAsType(source, R.id.ll_college_other, "field 'llCollegeOther'", LinearLayout.class);
    target.imgCollegeOtherSelectedOverlay = Utils.findRequiredViewAsType(source, R.id.img_college_other_selected_overlay, "field 'imgCollegeOtherSelectedOverlay'", ImageView.class);
    target.rlFooter = Utils.findRequiredViewAsType(source, R.id.rl_footer, "field 'rlFooter'", RelativeLayout.class);
    target.imgBottomBrandImage = Utils.findRequiredViewAsType(source, R.id.img_bottom_brand_image, "field 'imgBottomBrandImage'", ImageView.class);
    target.rlNext = Utils.findRequiredViewAsType(source, R.id.rl_next, "field 'rlNext'", RelativeLayout.class);
    target.tvBulletNext = Utils.findRequiredViewAsType(source, R.id.tv_bullet_next, "field 'tvBulletNext'", TextView.class);
    target.imgDownArrowIndicator = Utils.findRequiredViewAsType(source, R.id.img_down_arrow_indicator, "field 'imgDownArrowIndicator'", ImageView.class);
  }

  /**
   * Subclasses that override this must call super so these fields are cleared too.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call ends here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field lets the fragment drop its references to the old view hierarchy once the
    // view is torn down; the same 26 fields as in the constructor are cleared.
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
    target.nestedScrollView = null;
    target.llSchoolMediumHolder = null;
    target.llSchoolEnglish = null;
    target.imgSchoolEnglishSelectedOverlay = null;
    target.llSchoolOther = null;
    target.imgSchoolOtherSelectedOverlay = null;
    target.llCollegeMediumHolder = null;
    target.llCollegeEnglish = null;
    target.imgCollegeEnglishSelectedOverlay = null;
    target.llCollegeOther = null;
    target.imgCollegeOtherSelectedOverlay = null;
    target.rlFooter = null;
    target.imgBottomBrandImage = null;
    target.rlNext = null;
    target.tvBulletNext = null;
    target.imgDownArrowIndicator = null;

    // Marks the binding as cleared, so that a repeat call throws instead of running again.
    this.target = null;
  }
}
