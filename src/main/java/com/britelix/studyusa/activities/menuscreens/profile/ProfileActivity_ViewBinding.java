/*
 * Binds ProfileActivity's view fields to the views under a given root and releases them again. The
 * constructor looks up every id in source, casts the result to the field's declared type and
 * writes it straight into the activity, so those fields must not be private. unbind sets each one
 * back to null and then drops the activity reference. The two member lists mirror each other, so a
 * field added to one needs a matching line in the other.
 */
package com.britelix.studyusa.activities.menuscreens.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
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
 * The type parameter lets the same binding serve a subclass of ProfileActivity, since every
 * assignment goes through T.
 */
public class ProfileActivity_ViewBinding<T extends ProfileActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ProfileActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup below is required: a missing id or a view of another type throws with the
    // quoted field description, and the first such failure leaves all later fields unassigned.
    target.activityProfile = Utils.findRequiredViewAsType(source, R.id.activity_profile, "field 'activityProfile'", RelativeLayout.class);
    target.rlIconHolder = Utils.findRequiredViewAsType(source, R.id.rl_icon_holder, "field 'rlIconHolder'", RelativeLayout.class);
    target.imgUpButton = Utils.findRequiredViewAsType(source, R.id.img_up_button, "field 'imgUpButton'", ImageView.class);
    target.rlHomeText = Utils.findRequiredViewAsType(source, R.id.rl_homeText, "field 'rlHomeText'", RelativeLayout.class);
    // llMainContentHolder is cast to RelativeLayout, so the view with id ll_main_content_holder
    // must be a RelativeLayout or a subclass.
    target.llMainContentHolder = Utils.findRequiredViewAsType(source, R.id.ll_main_content_holder, "field 'llMainContentHolder'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.rlBasicInfo = Utils.findRequiredViewAsType(source, R.id.rl_basic_info, "field 'rlBasicInfo'", RelativeLayout.class);
    target.rlImage = Utils.findRequiredViewAsType(source, R.id.rl_image, "field 'rlImage'", RelativeLayout.class);
    target.imgProfile = Utils.findRequiredViewAsType(source, R.id.img_profile, "field 'imgProfile'", ImageView.class);
    // loadingPanel is bound as a LinearLayout while loadingPanelInfo below is a RelativeLayout;
    // changing either container's type in the layout needs the matching change here.
    target.loadingPanel = Utils.findRequiredViewAsType(source, R.id.loadingPanel, "field 'loadingPanel'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvMobileNumber = Utils.findRequiredViewAsType(source, R.id.tv_mobile_number, "field 'tvMobileNumber'", TextView.class);
    target.imgEditBasicProfile = Utils.findRequiredViewAsType(source, R.id.img_edit_basic_profile, "field 'imgEditBasicProfile'", ImageView.class);
    target.loadingPanelInfo = Utils.findRequiredViewAsType(source, R.id.loadingPanelInfo, "field 'loadingPanelInfo'", RelativeLayout.class);
    // cardView is the support-library CardView, so the layout must use that class for the cast to
    // succeed.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    // From here the ll_ ids are bound as LinearLayout and the tv_ ids as TextView; each lookup
    // searches the whole source tree, so if an id repeats, the first match found is used.
    target.llCurrentEducation = Utils.findRequiredViewAsType(source, R.id.ll_current_education, "field 'llCurrentEducation'", LinearLayout.class);
    target.tvCurrentEducation = Utils.findRequiredViewAsType(source, R.id.tv_current_education, "field 'tvCurrentEducation'", TextView.class);
    target.llStream = Utils.findRequiredViewAsType(source, R.id.ll_stream, "field 'llStream'", LinearLayout.class);
    target.tvStream = Utils.findRequiredViewAsType(source, R.id.tv_stream, "field 'tvStream'", TextView.class);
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
    target.llEducationDetails = Utils.findRequiredViewAsType(source, R.id.ll_education_details, "field 'llEducationDetails'", LinearLayout.class);
    target.llIelts = Utils.findRequiredViewAsType(source, R.id.ll_ielts, "field 'llIelts'", LinearLayout.class);
    target.tvIeltsTitle = Utils.findRequiredViewAsType(source, R.id.tv_ielts_title, "field 'tvIeltsTitle'", TextView.class);
    target.tvIeltsInfo = Utils.findRequiredViewAsType(source, R.id.tv_ielts_info, "field 'tvIeltsInfo'", TextView.class);
    target.llWesEvaluation = Utils.findRequiredViewAsType(source, R.id.ll_wes_evaluation, "field 'llWesEvaluation'", LinearLayout.class);
    target.tvWesEvaluation = Utils.findRequiredViewAsType(source, R.id.tv_wes_evaluation, "field 'tvWesEvaluation'", TextView.class);
    target.llGreGmat = Utils.findRequiredViewAsType(source, R.id.ll_gre_gmat, "field 'llGreGmat'", LinearLayout.class);
    target.tvGreGmat = Utils.findRequiredViewAsType(source, R.id.tv_gre_gmat, "field 'tvGreGmat'", TextView.class);
    target.tvGreGmatInfo = Utils.findRequiredViewAsType(source, R.id.tv_gre_gmat_info, "field 'tvGreGmatInfo'", TextView.class);
    target.tvVQInfo = Utils.findRequiredViewAsType(source, R.id.tv_v_q_info, "field 'tvVQInfo'", TextView.class);
    // The rl_ ids in this run are RelativeLayouts and the img_ ids are ImageViews.
    target.rlMyOrder = Utils.findRequiredViewAsType(source, R.id.rl_my_order, "field 'rlMyOrder'", RelativeLayout.class);
    target.imgMyEvents = Utils.findRequiredViewAsType(source, R.id.img_my_events, "field 'imgMyEvents'", ImageView.class);
    target.rlMyDocuments = Utils.findRequiredViewAsType(source, R.id.rl_my_documents, "field 'rlMyDocuments'", RelativeLayout.class);
    target.imgMyMocktests = Utils.findRequiredViewAsType(source, R.id.img_my_mocktests, "field 'imgMyMocktests'", ImageView.class);
    target.rlSettings = Utils.findRequiredViewAsType(source, R.id.rl_settings, "field 'rlSettings'", RelativeLayout.class);
    target.imgSetting = Utils.findRequiredViewAsType(source, R.id.img_setting, "field 'imgSetting'", ImageView.class);
    target.rlFooter = Utils.findRequiredViewAsType(source, R.id.rl_footer, "field 'rlFooter'", RelativeLayout.class);
    target.imgBottomBrandImage = Utils.findRequiredViewAsType(source, R.id.img_bottom_brand_image, "field 'imgBottomBrandImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws IllegalStateException because target is nulled at the
    // end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the activity's references to the views, so activity code that reads
    // one after unbind gets null.
    target.activityProfile = null;
    target.rlIconHolder = null;
    target.imgUpButton = null;
    target.rlHomeText = null;
    target.llMainContentHolder = null;
    target.scrollView = null;
    target.rlBasicInfo = null;
    target.rlImage = null;
    target.imgProfile = null;
    target.loadingPanel = null;
    target.tvName = null;
    target.tvEmail = null;
    target.tvMobileNumber = null;
    target.imgEditBasicProfile = null;
    target.loadingPanelInfo = null;
    target.cardView = null;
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
    target.llEducationDetails = null;
    target.llIelts = null;
    target.tvIeltsTitle = null;
    target.tvIeltsInfo = null;
    target.llWesEvaluation = null;
    target.tvWesEvaluation = null;
    target.llGreGmat = null;
    target.tvGreGmat = null;
    target.tvGreGmatInfo = null;
    target.tvVQInfo = null;
    target.rlMyOrder = null;
    target.imgMyEvents = null;
    target.rlMyDocuments = null;
    target.imgMyMocktests = null;
    target.rlSettings = null;
    target.imgSetting = null;
    target.rlFooter = null;
    target.imgBottomBrandImage = null;

    // Cleared after the fields, so the null check above catches repeat calls and the binding no
    // longer refers to the activity.
    this.target = null;
  }
}
