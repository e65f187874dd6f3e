/*
 * Binds the views of a SummaryScreenFragment layout to the fragment's fields through ButterKnife,
 * then clears them again. The constructor finds each view under source by id, checks its type and
 * stores it on the target, so the fragment can use every field as soon as binding returns.
 * unbind() later sets the same fields to null and drops the target. The calls must come in that
 * order, and unbind() works once per binding; a second call throws. Many views come as an ll
 * container with a tv text field for the same topic, such as llSemester and tvSemester.
 */
package com.britelix.studyusa.activities.qualificationwizard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
 * T may be SummaryScreenFragment or any subclass; the fields are written directly, so the target
 * class cannot declare them private.
 */
public class SummaryScreenFragment_ViewBinding<T extends SummaryScreenFragment> implements Unbinder {
  /**
   * Holds the bound fragment until unbind(), then becomes null; that null is how unbind() detects
   * a repeated call.
   */
  protected T target;

  /**
   * Must run on the UI thread because it reads the view hierarchy; source is the root view to
   * search, and target is kept so unbind() can reach the same fields later.
   */
  @UiThread
  public SummaryScreenFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class; if the id is
    // absent or the view has another type, ButterKnife throws with the quoted field description in
    // its message, so a layout that drops or retypes any of these ids fails here rather than later
    // through a null field.
    target.customAppbar = Utils.findRequiredViewAsType(source, R.id.custom_appbar, "field 'customAppbar'", RelativeLayout.class);
    target.imgUpButton = Utils.findRequiredViewAsType(source, R.id.img_up_button, "field 'imgUpButton'", ImageView.class);
    target.llAppbarTextHolder = Utils.findRequiredViewAsType(source, R.id.ll_appbar_text_holder, "field 'llAppbarTextHolder'", LinearLayout.class);
    target.tvAppbarSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_subtitle, "field 'tvAppbarSubtitle'", TextView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.tvSaveAndExit = Utils.findRequiredViewAsType(source, R.id.tv_save_and_exit, "field 'tvSaveAndExit'", TextView.class);
    target.llMainContentHolder = Utils.findRequiredViewAsType(source, R.id.ll_main_content_holder, "field 'llMainContentHolder'", LinearLayout.class);
    target.llCardContentHolder = Utils.findRequiredViewAsType(source, R.id.ll_card_content_holder, "field 'llCardContentHolder'", LinearLayout.class);
    target.tvJumboHeader = Utils.findRequiredViewAsType(source, R.id.tv_jumbo_header, "field 'tvJumboHeader'", TextView.class);
    target.llSlidingHeader = Utils.findRequiredViewAsType(source, R.id.ll_sliding_header, "field 'llSlidingHeader'", LinearLayout.class);
    // Whatever view carries the id nestedScrollView must be a ScrollView or a subclass of it for
    // this type check to pass.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", ScrollView.class);
    target.btnReset = Utils.findRequiredViewAsType(source, R.id.btn_reset, "field 'btnReset'", Button.class);
    // Containers and their text views are bound separately, here llSemester and on the next line
    // tvSemester; both ids must exist, and a view set to GONE is still found.
    target.llSemester = Utils.findRequiredViewAsType(source, R.id.ll_semester, "field 'llSemester'", LinearLayout.class);
    target.tvSemester = Utils.findRequiredViewAsType(source, R.id.tv_semester, "field 'tvSemester'", TextView.class);
    target.llSaSubcategories = Utils.findRequiredViewAsType(source, R.id.ll_sa_subcategories, "field 'llSaSubcategories'", LinearLayout.class);
    target.tvSaSubcategories = Utils.findRequiredViewAsType(source, R.id.tv_sa_subcategories, "field 'tvSaSubcategories'", TextView.class);
    target.llUserDetails = Utils.findRequiredViewAsType(source, R.id.ll_user_details, "field 'llUserDetails'", LinearLayout.class);
    target.imgUserThumb = Utils.findRequiredViewAsType(source, R.id.img_user_thumb, "field 'imgUserThumb'", ImageView.class);
    target.tvUserFullName = Utils.findRequiredViewAsType(source, R.id.tv_user_full_name, "field 'tvUserFullName'", TextView.class);
    target.llCurrentEducation = Utils.findRequiredViewAsType(source, R.id.ll_current_education, "field 'llCurrentEducation'", LinearLayout.class);
    target.tvCurrentEducation = Utils.findRequiredViewAsType(source, R.id.tv_current_education, "field 'tvCurrentEducation'", TextView.class);
    target.llStream = Utils.findRequiredViewAsType(source, R.id.ll_stream, "field 'llStream'", LinearLayout.class);
    target.tvStream = Utils.findRequiredViewAsType(source, R.id.tv_stream, "field 'tvStream'", TextView.class);
    // This row binds three required ids rather than two: the container plus tvEducationScoreType
    // and tvEducationScore.
    target.llEducationScore = Utils.findRequiredViewAsType(source, R.id.ll_education_score, "field 'llEducationScore'", LinearLayout.class);
    target.tvEducationScoreType = Utils.findRequiredViewAsType(source, R.id.tv_education_score_type, "field 'tvEducationScoreType'", TextView.class);
    target.tvEducationScore = Utils.findRequiredViewAsType(source, R.id.tv_education_score, "field 'tvEducationScore'", TextView.class);
    target.llSchoolEducationMedium = Utils.findRequiredViewAsType(source, R.id.ll_school_education_medium, "field 'llSchoolEducationMedium'", LinearLayout.class);
    target.tvSchoolMedium = Utils.findRequiredViewAsType(source, R.id.tv_school_medium, "field 'tvSchoolMedium'", TextView.class);
    target.llEducationMedium = Utils.findRequiredViewAsType(source, R.id.ll_education_medium, "field 'llEducationMedium'", LinearLayout.class);
    target.llBacklog = Utils.findRequiredViewAsType(source, R.id.ll_backlog, "field 'llBacklog'", LinearLayout.class);
    target.tvBacklogCount = Utils.findRequiredViewAsType(source, R.id.tv_backlog_count, "field 'tvBacklogCount'", TextView.class);
    target.llCollegeEducationMedium = Utils.findRequiredViewAsType(source, R.id.ll_college_education_medium, "field 'llCollegeEducationMedium'", LinearLayout.class);
    target.tvCollegeMedium = Utils.findRequiredViewAsType(source, R.id.tv_college_medium, "field 'tvCollegeMedium'", TextView.class);
    target.llIelts = Utils.findRequiredViewAsType(source, R.id.ll_ielts, "field 'llIelts'", LinearLayout.class);
    target.tvIeltsTitle = Utils.findRequiredViewAsType(source, R.id.tv_ielts_title, "field 'tvIeltsTitle'", TextView.class);
    target.tvIeltsInfo = Utils.findRequiredViewAsType(source, R.id.tv_ielts_info, "field 'tvIeltsInfo'", TextView.class);
    target.tvNoChangeAck = Utils.findRequiredViewAsType(source, R.id.tv_no_change_ack, "field 'tvNoChangeAck'", TextView.class);
    target.rlFooter = Utils.findRequiredViewAsType(source, R.id.rl_footer, "field 'rlFooter'", RelativeLayout.class);
    target.imgBottomBrandImage = Utils.findRequiredViewAsType(source, R.id.img_bottom_brand_image, "field 'imgBottomBrandImage'", ImageView.class);
    target.rlNext = Utils.findRequiredViewAsType(source, R.id.rl_next, "field 'rlNext'", RelativeLayout.class);
    target.tvBulletNext = Utils.findRequiredViewAsType(source, R.id.tv_bullet_next, "field 'tvBulletNext'", TextView.class);
    target.imgDownArrowIndicator = Utils.findRequiredViewAsType(source, R.id.img_down_arrow_indicator, "field 'imgDownArrowIndicator'", ImageView.class);
    target.llWesEvaluation = Utils.findRequiredViewAsType(source, R.id.ll_wes_evaluation, "field 'llWesEvaluation'", LinearLayout.class);
    target.tvWesEvaluation = Utils.findRequiredViewAsType(source, R.id.tv_wes_evaluation, "field 'tvWesEvaluation'", TextView.class);
    target.llGreGmat = Utils.findRequiredViewAsType(source, R.id.ll_gre_gmat, "field 'llGreGmat'", LinearLayout.class);
    target.tvGreGmat = Utils.findRequiredViewAsType(source, R.id.tv_gre_gmat, "field 'tvGreGmat'", TextView.class);
    target.tvGreGmatInfo = Utils.findRequiredViewAsType(source, R.id.tv_gre_gmat_info, "field 'tvGreGmatInfo'", TextView.class);
    target.tvVQInfo = Utils.findRequiredViewAsType(source, R.id.tv_v_q_info, "field 'tvVQInfo'", TextView.class);
    // This is the last lookup; once the constructor returns, every field assigned above is
    // non-null on target.
    target.llEducationDetails = Utils.findRequiredViewAsType(source, R.id.ll_education_details, "field 'llEducationDetails'", LinearLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    // Copies the stored target into a local, so the null check and all the clearing act on one
    // reference.
    T target = this.target;
    // A second unbind() on the same binding fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are cleared in the same order they were bound, so the fragment stops holding these
    // views; fragment code that reads any of them after unbind() gets null.
    target.customAppbar = null;
    target.imgUpButton = null;
    target.llAppbarTextHolder = null;
    target.tvAppbarSubtitle = null;
    target.tvAppbarTitle = null;
    target.tvSaveAndExit = null;
    target.llMainContentHolder = null;
    target.llCardContentHolder = null;
    target.tvJumboHeader = null;
    target.llSlidingHeader = null;
    target.nestedScrollView = null;
    target.btnReset = null;
    target.llSemester = null;
    target.tvSemester = null;
    target.llSaSubcategories = null;
    target.tvSaSubcategories = null;
    target.llUserDetails = null;
    target.imgUserThumb = null;
    target.tvUserFullName = null;
    target.llCurrentEducation = null;
    target.tvCurrentEducation = null;
    target.llStream = null;
    target.tvStream = null;
    target.llEducationScore = null;
    target.tvEducationScoreType = null;
    target.tvEducationScore = null;
    target.llSchoolEducationMedium = null;
    target.tvSchoolMedium = null;
    target.llEducationMedium = null;
    target.llBacklog = null;
    target.tvBacklogCount = null;
    target.llCollegeEducationMedium = null;
    target.tvCollegeMedium = null;
    target.llIelts = null;
    target.tvIeltsTitle = null;
    target.tvIeltsInfo = null;
    target.tvNoChangeAck = null;
    target.rlFooter = null;
    target.imgBottomBrandImage = null;
    target.rlNext = null;
    target.tvBulletNext = null;
    target.imgDownArrowIndicator = null;
    target.llWesEvaluation = null;
    target.tvWesEvaluation = null;
    target.llGreGmat = null;
    target.tvGreGmat = null;
    target.tvGreGmatInfo = null;
    target.tvVQInfo = null;
    target.llEducationDetails = null;

    // Dropping the target releases this binding's reference to the fragment and arms the null
    // check above for any later call.
    this.target = null;
  }
}
