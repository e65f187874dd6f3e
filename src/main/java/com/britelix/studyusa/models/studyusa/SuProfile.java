/*
 * Holds one applicant's qualification profile as Gson-bound fields plus local booleans, and pushes
 * single answers to the server. Each update* method starts a new inner AsyncTask and passes the
 * Context and ApplicationGroup, and sometimes a category or id list, as untyped params. The task
 * casts them back by position, builds one Retrofit call through RetrofitHelper and runs it
 * synchronously on the background thread. Most tasks read their values from the enclosing
 * SuProfile when they run, not when they are launched, so setters must be called before the
 * matching update* method. Many requests also carry a QualificationActivity.Screen name, and
 * several tasks send nothing unless a taken or planned flag allows it.
 */
package com.britelix.studyusa.models.studyusa;

import android.content.Context;
import android.os.AsyncTask;
import android.support.v4.util.ArrayMap;

import com.britelix.studyusa.activities.qualificationwizard.QualificationActivity.Screen;
import com.britelix.studyusa.models.PteScoreType;
import com.britelix.studyusa.utilities.RetrofitHelper;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class SuProfile {

  /**
   * Package-private and read only through isWesTaken; UpdateWESDecisionAsync sends it whether it
   * is true or false.
   */
  @SerializedName("wes_taken")
  @Expose
  boolean wesTaken;

  public boolean isWesTaken() {
    return wesTaken;
  }

  public void setWesTaken(boolean wesTaken) {
    this.wesTaken = wesTaken;
  }

  /**
   * Returns a local flag declared further down; like the other userEntered* flags it starts false
   * and changes only through its setter.
   */
  public boolean isUserEnteredWESDecision() {
    return userEnteredWESDecision;
  }

  public void setUserEnteredWESDecision(boolean userEnteredWESDecision) {
    this.userEnteredWESDecision = userEnteredWESDecision;
  }

  /**
   * Read by the no-English-exam check, the TOEFL taken and score tasks, and the gates of the
   * English-planned and UG-planned tasks, so changing it alters which of those requests go out.
   */
  @SerializedName("toefl_taken")
  @Expose
  public boolean toeflTaken;

  public boolean isToeflTaken() {
    return toeflTaken;
  }

  public void setToeflTaken(boolean toeflTaken) {
    this.toeflTaken = toeflTaken;
  }

  public boolean isUserEnteredTakenEnglishExamDecision() {
    return userEnteredTakenEnglishExamDecision;
  }

  public void setUserEnteredTakenEnglishExamDecision(
      boolean userEnteredTakenEnglishExamDecision) {
    this.userEnteredTakenEnglishExamDecision = userEnteredTakenEnglishExamDecision;
  }

  private boolean userEnteredTakenEnglishExamDecision = false;

  public boolean isUserEnteredIELTSSectionScoreValid() {
    return userEnteredIELTSSectionScoreValid;
  }

  public void setUserEnteredIELTSSectionScoreValid(
      boolean userEnteredIELTSSectionScoreValid) {
    this.userEnteredIELTSSectionScoreValid = userEnteredIELTSSectionScoreValid;
  }

  /**
   * Separate from ieltsEachSectionScoreValid, which is the value UpdateIELTSScoreAsync sends;
   * setting this one changes nothing in any request.
   */
  private boolean userEnteredIELTSSectionScoreValid = false;

  public boolean isUserEnteredEnglishExamPlannedDecision() {
    return userEnteredEnglishExamPlannedDecision;
  }

  public void setUserEnteredEnglishExamPlannedDecision(
      boolean userEnteredEnglishExamPlannedDecision) {
    this.userEnteredEnglishExamPlannedDecision = userEnteredEnglishExamPlannedDecision;
  }

  /**
   * Read by the SAT score task, which sends nothing when it is false, and by
   * UpdateUnderGradDecisionAsync, which sends its negation.
   */
  public boolean isSatTaken() {
    return satTaken;
  }

  public void setSatTaken(boolean satTaken) {
    this.satTaken = satTaken;
  }

  public boolean isActTaken() {
    return actTaken;
  }

  public void setActTaken(boolean actTaken) {
    this.actTaken = actTaken;
  }

  public boolean isGreTaken() {
    return greTaken;
  }

  public void setGreTaken(boolean greTaken) {
    this.greTaken = greTaken;
  }

  public boolean isGmatTaken() {
    return gmatTaken;
  }

  public void setGmatTaken(boolean gmatTaken) {
    this.gmatTaken = gmatTaken;
  }

  /**
   * Returns the ielts_pte_planned value; none of the tasks in this class reads it.
   */
  public boolean isEnglishTestPlanned() {
    return englishTestPlanned;
  }

  public void setEnglishTestPlanned(boolean englishTestPlanned) {
    this.englishTestPlanned = englishTestPlanned;
  }

  public boolean isUndergradTestPlanned() {
    return undergradTestPlanned;
  }

  public void setUndergradTestPlanned(boolean undergradTestPlanned) {
    this.undergradTestPlanned = undergradTestPlanned;
  }

  public boolean isGradTestPlanned() {
    return gradTestPlanned;
  }

  public void setGradTestPlanned(boolean gradTestPlanned) {
    this.gradTestPlanned = gradTestPlanned;
  }

  public boolean isUserEnteredTakenGradExamDecision() {
    return userEnteredTakenGradExamDecision;
  }

  public void setUserEnteredTakenGradExamDecision(
      boolean userEnteredTakenGradExamDecision) {
    this.userEnteredTakenGradExamDecision = userEnteredTakenGradExamDecision;
  }

  public boolean isUserEnteredTakenUGExamDecision() {
    return userEnteredTakenUGExamDecision;
  }

  public void setUserEnteredTakenUGExamDecision(
      boolean userEnteredTakenUGExamDecision) {
    this.userEnteredTakenUGExamDecision = userEnteredTakenUGExamDecision;
  }

  public boolean isUserEnteredGradExamPlannedDecision() {
    return userEnteredGradExamPlannedDecision;
  }

  public void setUserEnteredGradExamPlannedDecision(
      boolean userEnteredGradExamPlannedDecision) {
    this.userEnteredGradExamPlannedDecision = userEnteredGradExamPlannedDecision;
  }

  public boolean isUserEnteredUGExamPlannedDecision() {
    return userEnteredUGExamPlannedDecision;
  }

  public void setUserEnteredUGExamPlannedDecision(
      boolean userEnteredUGExamPlannedDecision) {
    this.userEnteredUGExamPlannedDecision = userEnteredUGExamPlannedDecision;
  }

  public boolean isUserEnteredBacklogDecision() {
    return userEnteredBacklogDecision;
  }

  public void setUserEnteredBacklogDecision(boolean userEnteredBacklogDecision) {
    this.userEnteredBacklogDecision = userEnteredBacklogDecision;
  }

  /**
   * These local decision flags all default to false, and only their own accessors read or write
   * them.
   */
  private boolean userEnteredTakenGradExamDecision = false;

  private boolean userEnteredTakenUGExamDecision = false;

  /**
   * Holds a boolean; the number that UpdateBacklogAsync sends is the int backlogsCount, not this
   * flag.
   */
  private boolean userEnteredBacklogCount = false;

  public boolean isUserEnteredBacklogCount() {
    return userEnteredBacklogCount;
  }

  public void setUserEnteredBacklogCount(boolean userEnteredBacklogCount) {
    this.userEnteredBacklogCount = userEnteredBacklogCount;
  }

  private boolean userEnteredBacklogDecision = false;

  private boolean userEnteredEnglishExamPlannedDecision = false;

  private boolean userEnteredGradExamPlannedDecision = false;

  private boolean userEnteredUGExamPlannedDecision = false;

  private boolean userEnteredWESDecision = false;

  /**
   * Set by updateFinalCategoryAndNotifyServer before its request, but not by
   * updateCategoryAndNotifyServer, which only sends the category it is given.
   */
  @SerializedName("category")
  @Expose
  public QualificationCategory category;

  /**
   * Sent as an int; a profile parsed without backlogs_count keeps the primitive default 0, and 0
   * is sent as is.
   */
  @SerializedName("backlogs_count")
  @Expose
  public int backlogsCount;

  /**
   * UpdateIELTSScoreAsync sends it as the string "true" or "false" under each_section_score_valid,
   * and only when ieltsTaken is true.
   */
  @SerializedName("ielts_each_section_score_valid")
  @Expose
  public boolean ieltsEachSectionScoreValid;

  public boolean isIeltsEachSectionScoreValid() {
    return ieltsEachSectionScoreValid;
  }

  public void setIeltsEachSectionScoreValid(boolean ieltsEachSectionScoreValid) {
    this.ieltsEachSectionScoreValid = ieltsEachSectionScoreValid;
  }

  /**
   * Bound from JSON and exposed through accessors; no task in this class sends it.
   */
  @SerializedName("show_current_education_summary")
  @Expose
  public boolean showCurrentEducationSummary;

  public boolean isShowCurrentEducationSummary() {
    return showCurrentEducationSummary;
  }

  public void setShowCurrentEducationSummary(boolean showCurrentEducationSummary) {
    this.showCurrentEducationSummary = showCurrentEducationSummary;
  }

  /**
   * Kept as text, like its out-of value, and passed unchanged to updateSchoolScore; no numeric
   * check happens in this class.
   */
  @SerializedName("twelfth_score")
  @Expose
  public String twelfthScore;

  @SerializedName("twelfth_score_out_of")
  @Expose
  public String twelfthScoreOutOf;

  /**
   * Must be non-null before updateSchoolScoreToServer's task runs, because that task calls getId()
   * on it; the NullPointerException this would raise is not an IOException, so the task's catch
   * does not handle it.
   */
  @SerializedName("twelfth_score_type")
  @Expose
  public ScoreType twelfthScoreType;

  @SerializedName("college_score")
  @Expose
  public String collegeScore;

  @SerializedName("college_score_out_of")
  @Expose
  public String collegeScoreOutOf;

  /**
   * The same non-null rule holds here for updateCollegeScoreToServer, which calls getId() on this
   * type.
   */
  @SerializedName("college_score_type")
  @Expose
  public ScoreType collegeScoreType;

  @SerializedName("college_medium_english")
  @Expose
  public boolean collegeMediumEnglish;

  /**
   * Decides whether collegeMediumEnglish is sent at all: when this is false,
   * UpdateEducationMediumAsync leaves the college_medium_english key out of its map.
   */
  @SerializedName("college_medium_english_selected")
  @Expose
  public boolean collegeMediumEnglishSelected;

  @SerializedName("ielts_taken")
  @Expose
  public boolean ieltsTaken;

  /**
   * Sent unchanged under the score key when ieltsTaken is true; a null here is put into the map as
   * a null value.
   */
  @SerializedName("ielts_score")
  @Expose
  public String ieltsScore;

  /**
   * ielts_pte_planned and english_test_planned are separate keys bound to separate fields. The
   * English planning task reads and sends this one.
   */
  @SerializedName("english_test_planned")
  @Expose
  public boolean englishExamPlanned;

  /**
   * Month and year are only sent when englishExamPlanned is true, each turned into a decimal
   * string; for example month 3 becomes "3".
   */
  @SerializedName("english_test_planned_month")
  @Expose
  public int englishExamPlannedMonth;

  @SerializedName("english_test_planned_year")
  @Expose
  public int englishExamPlannedYear;

  /**
   * Only the getter repeats the deprecation; setPteScoreType is not deprecated, and no task sends
   * this value.
   */
  @SerializedName("pte_score_type")
  @Expose
  @Deprecated
  public PteScoreType pteScoreType;

  @SerializedName("pte_taken")
  @Expose
  public boolean pteTaken;

  /**
   * Both English totals are package-private ints, so an unset score reads as 0 and its score task
   * would send 0.
   */
  @SerializedName("pte_total_score")
  @Expose
  int pteTotalScore;

  @SerializedName("toefl_total_score")
  @Expose
  int toeflTotalScore;

  @SerializedName("sat_taken")
  @Expose
  boolean satTaken;

  /**
   * Verbal and quant are sent by UpdateSATScoreAsync; satTotalScore is bound from JSON but sent by
   * no task here.
   */
  @SerializedName("sat_verbal_score")
  @Expose
  int satVerbalScore;

  @SerializedName("sat_quant_score")
  @Expose
  int satQuantScore;

  @SerializedName("sat_total_score")
  @Expose
  int satTotalScore;

  @SerializedName("act_taken")
  @Expose
  boolean actTaken;

  @SerializedName("act_total_score")
  @Expose
  int actTotalScore;

  @SerializedName("gre_taken")
  @Expose
  boolean greTaken;

  /**
   * As with SAT, verbal and quant go out in UpdateGREScoreAsync while greTotalScore is only bound
   * from JSON.
   */
  @SerializedName("gre_verbal_score")
  @Expose
  int greVerbalScore;

  @SerializedName("gre_quant_score")
  @Expose
  int greQuantScore;

  @SerializedName("gre_total_score")
  @Expose
  int greTotalScore;

  @SerializedName("gmat_taken")
  @Expose
  boolean gmatTaken;

  @SerializedName("gmat_total_score")
  @Expose
  int gmatTotalScore;

  @SerializedName("ielts_pte_planned")
  @Expose
  boolean englishTestPlanned;

  /**
   * Neither this month nor the year below is read by any task; the English planning task uses
   * englishExamPlannedMonth and englishExamPlannedYear.
   */
  @SerializedName("ielts_pte_planned_month")
  @Expose
  int englishTestPlannedMonth;

  @SerializedName("ielts_pte_planned_year")
  @Expose
  int englishTestPlannedYear;

  /**
   * Read by UpdateUGExamPlanningAsync, which sends it as a string, and by
   * UpdateUGExamPlannedAsync, which sends its negation.
   */
  @SerializedName("undergrad_test_planned")
  @Expose
  boolean undergradTestPlanned;

  /**
   * Sent only when undergradTestPlanned is true; otherwise the stored month and year stay on the
   * object and are left out of the request.
   */
  @SerializedName("undergrad_test_planned_month")
  @Expose
  int undergradTestPlannedMonth;

  @SerializedName("undergrad_test_planned_year")
  @Expose
  int undergradTestPlannedYear;

  /**
   * Drives UpdateGradExamPlanningAsync the same way: false sends just grad_test_planned, true adds
   * the month and year.
   */
  @SerializedName("grad_test_planned")
  @Expose
  boolean gradTestPlanned;

  @SerializedName("grad_test_planned_month")
  @Expose
  int gradTestPlannedMonth;

  @SerializedName("grad_test_planned_year")
  @Expose
  int gradTestPlannedYear;

  public String getTwelfthScore() {
    return twelfthScore;
  }

  public void setTwelfthScore(String twelfthScore) {
    this.twelfthScore = twelfthScore;
  }

  public String getTwelfthScoreOutOf() {
    return twelfthScoreOutOf;
  }

  public void setTwelfthScoreOutOf(String twelfthScoreOutOf) {
    this.twelfthScoreOutOf = twelfthScoreOutOf;
  }

  public ScoreType getTwelfthScoreType() {
    return twelfthScoreType;
  }

  public void setTwelfthScoreType(ScoreType twelfthScoreType) {
    this.twelfthScoreType = twelfthScoreType;
  }

  public String getCollegeScore() {
    return collegeScore;
  }

  public void setCollegeScore(String collegeScore) {
    this.collegeScore = collegeScore;
  }

  public String getCollegeScoreOutOf() {
    return collegeScoreOutOf;
  }

  public void setCollegeScoreOutOf(String collegeScoreOutOf) {
    this.collegeScoreOutOf = collegeScoreOutOf;
  }

  public ScoreType getCollegeScoreType() {
    return collegeScoreType;
  }

  public void setCollegeScoreType(ScoreType collegeScoreType) {
    this.collegeScoreType = collegeScoreType;
  }

  public QualificationCategory getCategory() {
    return category;
  }

  public void setCategory(QualificationCategory category) {
    this.category = category;
  }

  /**
   * Same pattern as the college pair: only when this flag is true does UpdateEducationMediumAsync
   * send schoolMediumEnglish.
   */
  @SerializedName("school_medium_english_selected")
  @Expose
  public boolean schoolMediumEnglishSelected;

  @SerializedName("school_medium_english")
  @Expose
  public boolean schoolMediumEnglish;

  public boolean isSchoolMediumEnglishSelected() {
    return schoolMediumEnglishSelected;
  }

  public void setSchoolMediumEnglishSelected(boolean schoolMediumEnglishSelected) {
    this.schoolMediumEnglishSelected = schoolMediumEnglishSelected;
  }

  public boolean isSchoolMediumEnglish() {
    return schoolMediumEnglish;
  }

  public void setSchoolMediumEnglish(boolean schoolMediumEnglish) {
    this.schoolMediumEnglish = schoolMediumEnglish;
  }

  public boolean isCollegeMediumEnglishSelected() {
    return collegeMediumEnglishSelected;
  }

  public void setCollegeMediumEnglishSelected(boolean collegeMediumEnglishSelected) {
    this.collegeMediumEnglishSelected = collegeMediumEnglishSelected;
  }

  public boolean isCollegeMediumEnglish() {
    return collegeMediumEnglish;
  }

  public void setCollegeMediumEnglish(boolean collegeMediumEnglish) {
    this.collegeMediumEnglish = collegeMediumEnglish;
  }

  public boolean isIeltsTaken() {
    return ieltsTaken;
  }

  public void setIeltsTaken(boolean ieltsTaken) {
    this.ieltsTaken = ieltsTaken;
  }

  public String getIeltsScore() {
    return ieltsScore;
  }

  public void setIeltsScore(String ieltsScore) {
    this.ieltsScore = ieltsScore;
  }

  public int getEnglishExamPlannedMonth() {
    return englishExamPlannedMonth;
  }

  public void setEnglishExamPlannedMonth(int englishExamPlannedMonth) {
    this.englishExamPlannedMonth = englishExamPlannedMonth;
  }

  public int getEnglishExamPlannedYear() {
    return englishExamPlannedYear;
  }

  public void setEnglishExamPlannedYear(int englishExamPlannedYear) {
    this.englishExamPlannedYear = englishExamPlannedYear;
  }

  public boolean isEnglishExamPlanned() {
    return englishExamPlanned;
  }

  public void setEnglishExamPlanned(boolean englishExamPlanned) {
    this.englishExamPlanned = englishExamPlanned;
  }

  public int getToeflTotalScore() {
    return toeflTotalScore;
  }

  public void setToeflTotalScore(int toeflTotalScore) {
    this.toeflTotalScore = toeflTotalScore;
  }

  public int getPteTotalScore() {
    return pteTotalScore;
  }

  public void setPteTotalScore(int pteTotalScore) {
    this.pteTotalScore = pteTotalScore;
  }

  public int getSatVerbalScore() {
    return satVerbalScore;
  }

  public void setSatVerbalScore(int satVerbalScore) {
    this.satVerbalScore = satVerbalScore;
  }

  public int getSatQuantScore() {
    return satQuantScore;
  }

  public void setSatQuantScore(int satQuantScore) {
    this.satQuantScore = satQuantScore;
  }

  public int getSatTotalScore() {
    return satTotalScore;
  }

  public void setSatTotalScore(int satTotalScore) {
    this.satTotalScore = satTotalScore;
  }

  public int getActTotalScore() {
    return actTotalScore;
  }

  public void setActTotalScore(int actTotalScore) {
    this.actTotalScore = actTotalScore;
  }

  public int getGreVerbalScore() {
    return greVerbalScore;
  }

  public void setGreVerbalScore(int greVerbalScore) {
    this.greVerbalScore = greVerbalScore;
  }

  public int getGreQuantScore() {
    return greQuantScore;
  }

  public void setGreQuantScore(int greQuantScore) {
    this.greQuantScore = greQuantScore;
  }

  public int getGreTotalScore() {
    return greTotalScore;
  }

  public void setGreTotalScore(int greTotalScore) {
    this.greTotalScore = greTotalScore;
  }

  public int getGmatTotalScore() {
    return gmatTotalScore;
  }

  public void setGmatTotalScore(int gmatTotalScore) {
    this.gmatTotalScore = gmatTotalScore;
  }

  public int getEnglishTestPlannedMonth() {
    return englishTestPlannedMonth;
  }

  public void setEnglishTestPlannedMonth(int englishTestPlannedMonth) {
    this.englishTestPlannedMonth = englishTestPlannedMonth;
  }

  public int getUndergradTestPlannedMonth() {
    return undergradTestPlannedMonth;
  }

  public void setUndergradTestPlannedMonth(int undergradTestPlannedMonth) {
    this.undergradTestPlannedMonth = undergradTestPlannedMonth;
  }

  public int getGradTestPlannedMonth() {
    return gradTestPlannedMonth;
  }

  public void setGradTestPlannedMonth(int gradTestPlannedMonth) {
    this.gradTestPlannedMonth = gradTestPlannedMonth;
  }

  public int getEnglishTestPlannedYear() {
    return englishTestPlannedYear;
  }

  public void setEnglishTestPlannedYear(int englishTestPlannedYear) {
    this.englishTestPlannedYear = englishTestPlannedYear;
  }

  public int getUndergradTestPlannedYear() {
    return undergradTestPlannedYear;
  }

  public void setUndergradTestPlannedYear(int undergradTestPlannedYear) {
    this.undergradTestPlannedYear = undergradTestPlannedYear;
  }

  public int getGradTestPlannedYear() {
    return gradTestPlannedYear;
  }

  public void setGradTestPlannedYear(int gradTestPlannedYear) {
    this.gradTestPlannedYear = gradTestPlannedYear;
  }

  public boolean isPteTaken() {
    return pteTaken;
  }

  public void setPteTaken(boolean pteTaken) {
    this.pteTaken = pteTaken;
  }

  @Deprecated
  public PteScoreType getPteScoreType() {
    return pteScoreType;
  }

  public void setPteScoreType(PteScoreType pteScoreType) {
    this.pteScoreType = pteScoreType;
  }

  public int getBacklogsCount() {
    return backlogsCount;
  }

  public void setBacklogsCount(int backlogsCount) {
    this.backlogsCount = backlogsCount;
  }

  /**
   * The task reads the medium flags from applicationGroup.getProfile(), not from this object, so
   * the values must be set on that profile; if it is a different instance, changes made here are
   * not sent.
   */
  public void updateEducationMediumToServer(Context context, ApplicationGroup group) {
    new UpdateEducationMediumAsync().execute(context, group);
  }

  /**
   * Sends a request only when ieltsTaken is true at the time the task runs; with false nothing is
   * sent and no state changes.
   */
  public void updateIELTSTaken(Context context, ApplicationGroup group) {
    new UpdateIELTSTakenAsync().execute(context, group);
  }

  public void updatePTETaken(Context context, ApplicationGroup group) {
    new UpdatePTETakenAsync().execute(context, group);
  }

  /**
   * Sends the no-graduate-exam request only if neither GRE nor GMAT is marked taken; either flag
   * being true suppresses it.
   */
  public void updateNoGradTaken(Context context, ApplicationGroup group) {
    new UpdateNoGradTakenAsync().execute(context, group);
  }

  /**
   * Same rule for undergraduate exams: sent only if the SAT and ACT flags are both false.
   */
  public void updateNoUndergradTaken(Context context, ApplicationGroup group) {
    new UpdateNoUnderGradTakenAsync().execute(context, group);
  }

  public void updateTOEFLTaken(Context context, ApplicationGroup group) {
    new UpdateTOEFLTakenAsync().execute(context, group);
  }

  /**
   * Checks only IELTS and PTE, while updateNoEnglishExamTaken also checks TOEFL; with toeflTaken
   * true and the other two false this one still sends.
   */
  public void updateNoExamTaken(Context context, ApplicationGroup group) {
    new UpdateNoExamTakenAsync().execute(context, group);
  }

  public void updateNoEnglishExamTaken(Context context, ApplicationGroup group) {
    new UpdateNoEnglishTestTakenAsync().execute(context, group);
  }

  /**
   * Unlike the taken-only launchers, this task always sends a request, carrying only taken=false
   * when IELTS was not taken.
   */
  public void updateIELTSScoreToServer(Context context, ApplicationGroup group) {
    new UpdateIELTSScoreAsync().execute(context, group);
  }

  /**
   * Sends the english_test_planned map built from englishExamPlanned; the request is skipped when
   * PTE or IELTS is marked taken.
   */
  public void updateEnglishExamPlanning(Context context, ApplicationGroup group) {
    new UpdateEnglishExamPlanningAsync().execute(context, group);
  }

  /**
   * Sends three booleans to updateEnglishPlanned, but only when none of IELTS, PTE or TOEFL is
   * marked taken.
   */
  public void updateEnglishExamPlanned(Context context, ApplicationGroup group) {
    new UpdateEnglishExamPlannedAsync().execute(context, group);
  }

  public void updateUGExamPlanning(Context context, ApplicationGroup group) {
    new UpdateUGExamPlanningAsync().execute(context, group);
  }

  /**
   * Runs UpdateUGExamPlannedAsync, whose gate looks at the English exam flags rather than SAT or
   * ACT, and which sends the negation of undergradTestPlanned.
   */
  public void updateNOUGExamPlanned(Context context, ApplicationGroup group) {
    new UpdateUGExamPlannedAsync().execute(context, group);
  }

  public void updateGradExamPlanning(Context context, ApplicationGroup group) {
    new UpdateGradExamPlanningAsync().execute(context, group);
  }

  /**
   * Each score launcher sends only if the matching taken flag is true; a false flag means no
   * request at all, not one that clears the score.
   */
  public void updatePTEScoreToServer(Context context, ApplicationGroup group) {
    new UpdatePTEScoreAsync().execute(context, group);
  }

  public void updateGREScoreToServer(Context context, ApplicationGroup group) {
    new UpdateGREScoreAsync().execute(context, group);
  }

  public void updateSATScoreToServer(Context context, ApplicationGroup group) {
    new UpdateSATScoreAsync().execute(context, group);
  }

  public void updateACTScoreToServer(Context context, ApplicationGroup group) {
    new UpdateActScoreAsync().execute(context, group);
  }

  public void updateGMATScoreToServer(Context context, ApplicationGroup group) {
    new UpdateGMATScoreAsync().execute(context, group);
  }

  public void updateTOEFLScoreToServer(Context context, ApplicationGroup group) {
    new UpdateTOEFLScoreAsync().execute(context, group);
  }

  /**
   * The id list travels as the third untyped param and is cast back unchecked; this class passes
   * it to the service as given, without copying it or filtering null or duplicate ids.
   */
  public void updateSaSubcategoriesToServer(Context context, ApplicationGroup group,
      List<Integer> idList) {
    new UpdateSaSubcategoriesAsync().execute(context, group, idList);
  }

  public void updateSchoolScoreToServer(Context context, ApplicationGroup group) {
    new UpdateSchoolScoreAsync().execute(context, group);
  }

  public void updateCollegeScoreToServer(Context context, ApplicationGroup group) {
    new UpdateCollegeScoreAsync().execute(context, group);
  }

  public void updateBacklogToServer(Context context, ApplicationGroup group) {
    new UpdateBacklogAsync().execute(context, group);
  }

  public void updateWESToServer(Context context, ApplicationGroup group) {
    new UpdateWESDecisionAsync().execute(context, group);
  }

  /**
   * Sends the category's id with the root-category screen name but leaves the category field
   * unchanged.
   */
  public void updateCategoryAndNotifyServer(Context context, QualificationCategory category,
      ApplicationGroup group) {
    new UpdateCategoryAsync().execute(context, category, group);
  }

  /**
   * The SAT, ACT, GRE and GMAT decision launchers send the taken flag itself, true or false,
   * unlike the taken-only launchers that send nothing on false.
   */
  public void updateSATAndNotifyServer(Context context, ApplicationGroup group) {
    new UpdateSATDecisionAsync().execute(context, group);
  }

  /**
   * Sends the negations of the SAT and ACT flags together in one request.
   */
  public void updateUnderGradAndNotifyServer(Context context, ApplicationGroup group) {
    new UpdateUnderGradDecisionAsync().execute(context, group);
  }

  public void updateACTAndNotifyServer(Context context, ApplicationGroup group) {
    new UpdateACTDecisionAsync().execute(context, group);
  }

  public void updateGREAndNotifyServer(Context context, ApplicationGroup group) {
    new UpdateGREDecisionAsync().execute(context, group);
  }

  public void updateGMATAndNotifyServer(Context context, ApplicationGroup group) {
    new UpdateGMATDecisionAsync().execute(context, group);
  }

  /**
   * setCategory runs first, on the calling thread, so the field already holds the new category
   * when the task starts; the task itself sends the category argument, not the field.
   */
  public void updateFinalCategoryAndNotifyServer(Context context, QualificationCategory category,
      ApplicationGroup group) {
    setCategory(category);
    new UpdateFinalCategoryAsync().execute(context, category, group);
  }

  /**
   * AsyncTask - Updates Medium selected on server
   */
  class UpdateEducationMediumAsync extends AsyncTask<Object, String, String> {

    /**
     * Params arrive untyped and are cast by position: index 0 must be a Context and index 1 an
     * ApplicationGroup, or the cast throws ClassCastException on the background thread. The other
     * tasks keep this order, except the two category tasks, which put the category at index 1 and
     * the group at index 2.
     */
    @Override
    protected String doInBackground(Object... params) {
      Context context = (Context) params[0];
      ApplicationGroup applicationGroup = (ApplicationGroup) params[1];

      // The map may be empty: with both *_selected flags false the call still goes out with no
      // medium keys. With only school selected and true it holds school_medium_english=true.
      Map<String, Boolean> map = new ArrayMap<>();
      if (applicationGroup.getProfile().isSchoolMediumEnglishSelected()) {
        map.put("school_medium_english", applicationGroup.getProfile().isSchoolMediumEnglish());
      }
      if (applicationGroup.getProfile().isCollegeMediumEnglishSelected()) {
        map.put("college_medium_english", applicationGroup.getProfile().isCollegeMediumEnglish());
      }
      // Screen.name() sends the enum constant's own name, here MediumSelectionScreen, so renaming
      // that constant changes what the server receives.
      Call<JsonObject> call = RetrofitHelper.getRetrofitService(context).updateEducationMediums(
          applicationGroup.getId(),
          map,
          Screen.MediumSelectionScreen.name());

      // call.execute() blocks this background thread until the response arrives. The Response is
      // discarded; only IOException, which Retrofit raises for transport failures rather than HTTP
      // error statuses, is caught and printed, and every task below handles it the same way.
      try {
        call.execute();
      } catch (IOException e) {
        e.printStackTrace();
      }
      // No task overrides onPostExecute, so this null result reaches no caller code.
      return null;
    }
  }

  /**
   * Posts only the fact that IELTS was taken, with the group id and no score.
   */
  public class UpdateIELTSTakenAsync extends AsyncTask<Object, String, String> {

    @Override
    protected String doInBackground(Object... params) {
      Context context = (Context) params[0];
      ApplicationGroup applicationGroup = (ApplicationGroup) params[1];
      // SuProfile.this is read when doInBackground runs, so a setter called after execute() but
      // before the task starts is still picked up.
      SuProfile suProfile = SuProfile.this;

      if (suProfile.isIeltsTaken()) {
        Call<JsonObject> call = RetrofitHelper.getRetrofitService(context).setIeltsTaken(
            applicationGroup.getId());
        try {
          call.execute();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
      return null;
    }
  }

  /**
   * Example: IELTS, PTE and TOEFL all false sends setNoEnglishTaken; any one of them true sends
   * nothing.
   */
  public class UpdateNoEnglishTestTakenAsync extends AsyncTask<Object, String, String> {

    @Override
    protected String doInBackground(Object... params) {
      Context context = (Context) params[0];
      ApplicationGroup applicationGroup = (ApplicationGroup) params[1];
      SuProfile suProfile = SuProfile.this;

      if (!(suProfile.isIeltsTaken() || suProfile.isPteTaken() || suProfile.isToeflTaken())) {
        Call<JsonObject> call = RetrofitHelper.getRetrofitService(context).setNoEnglishTaken(
            applicationGroup.getId());
        try {
          call.execute();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
      return null;
    }
  }

  /**
   * Example: ieltsTaken=false, pteTaken=false, toeflTaken=true still sends setNoExamTaken, because
   * TOEFL is not part of this test.
   */
  public class UpdateNoExamTakenAsync extends AsyncTask<Object, String, String> {

    @Override
    protected String doInBackground(Object... params) {
      Context context = (Context) params[0];
      ApplicationGroup applicationGroup = (ApplicationGroup) params[1];
      SuProfile suProfile = SuProfile.this;

      if (!(suProfile.isIeltsTaken() || suProfile.isPteTaken())) {
        Call<JsonObject> call = RetrofitHelper.getRetrofitService(context).setNoExamTaken(
            applicationGroup.getId());
        try {
          call.execute();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
      return null;
    }
  }

  /**
   * Sends setTOEFLTaken with only the group id, and only when toeflTaken is true.
   */
  public class UpdateTOEFLTakenAsync extends AsyncTask<Object, String, String> {

    @Override
    protected String doInBackground(Object... params) {
      Context context = (Context) params[0];
      ApplicationGroup applicationGroup = (ApplicationGroup) params[1];
      SuProfile suProfile = SuProfile.this;

      if (suProfile.isToeflTaken()) {
        Call<JsonObject> call = RetrofitHelper.getRetrofitService(context).setTOEFLTaken(
            applicationGroup.getId());
        try {
          call.execute();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
      return null;
    }
  }

  /**
   * Example: SAT false and ACT true sends nothing; both false sends setNoUnderGradTaken.
   */
  public class UpdateNoUnderGradTakenAsync extends AsyncTask<Object, String, String> {

    @Override
    protected String doInBackground(Object... params) {
      Context context = (Context) params[0];
      ApplicationGroup applicationGroup = (ApplicationGroup) params[1];
      SuProfile suProfile = SuProfile.this;

      if (!(suProfile.isSatTaken() || suProfile.isActTaken())) {
        Call<JsonObject> call = RetrofitHelper.getRetrofitService(context).setNoUnderGradTaken(
            applicationGroup.getId());
        try {
          call.execute();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
      return null;
    }
  }

  /**
   * Same shape as the undergraduate check, using the GRE and GMAT flags.
   */
  public class UpdateNoGradTakenAsync extends AsyncTask<Object, String, String> {

    @Override
    protected String doInBackground(Object... params) {
      Context context = (Context) params[0];
      ApplicationGroup applicationGroup = (ApplicationGroup) params[1];
      SuProfile suProfile = SuProfile.this;

      if (!(suProfile.isGreTaken() || suProfile.isGmatTaken())) {
        Call<JsonObject> call = RetrofitHelper.getRetrofitService(context).setNoGradTaken(
            applicationGroup.getId());
        try {
          call.execute();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
      return null;
    }
  }

  /**
   * Posts the PTE-taken marker without a score; UpdatePTEScoreAsync sends the total separately.
   */
  public class UpdatePTETakenAsync extends AsyncTask<Object, String, String> {

    @Override
    protected String doInBackground(Object... params) {
      Context context = (Context) params[0];
      ApplicationGroup applicationGroup = (ApplicationGroup) params[1];
      SuProfile suProfile = SuProfile.this;

      if (suProfile.isPteTaken()) {
        Call<JsonObject> call = RetrofitHelper.getRetrofitService(context).setPTETaken(
            applicationGroup.getId());
        try {
          call.execute();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
      return null;
    }
  }

  /**
   * Sends the int total, which is 0 when no score was ever set or parsed.
   */
  public class UpdateTOEFLScoreAsync extends AsyncTask<Object, String, String> {

    @Override
    protected String doInBackground(Object... params) {
      Context context = (Context) params[0];
      ApplicationGroup applicationGroup = (ApplicationGroup) params[1];
      SuProfile suProfile = SuProfile.this;

      if (suProfile.isToeflTaken()) {
        Call<JsonObject> call = RetrofitHelper.getRetrofitService(context).setToeflScore(
            applicationGroup.getId(),
            suProfile.getToeflTotalScore());

        try {
          call.execute();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
      return null;
    }
  }

  /**
   * Sends gmatTotalScore only when gmatTaken is true; a single total is the whole payload.
   */
  public class UpdateGMATScoreAsync extends AsyncTask<Object, String, String> {

    @Override
    protected String doInBackground(Object... params) {
      Context context = (Context) params[0];
      ApplicationGroup applicationGroup = (ApplicationGroup) params[1];
      SuProfile suProfile = SuProfile.this;

      if (suProfile.isGmatTaken()) {
        Call<JsonObject> call = RetrofitHelper.getRetrofitService(context).setGmatScore(
            applicationGroup.getId(),
            suProfile.getGmatTotalScore());

        try {
          call.execute();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
      return null;
    }
  }

  /**
   * Sends actTotalScore only when actTaken is true, as one int.
   */
  public class UpdateActScoreAsync extends AsyncTask<Object, String, String> {

    @Override
    protected String doInBackground(Object... params) {
      Context context = (Context) params[0];
      ApplicationGroup applicationGroup = (ApplicationGroup) params[1];
      SuProfile suProfile = SuProfile.this;

      if (suProfile.isActTaken()) {
        Call<JsonObject> call = RetrofitHelper.getRetrofitService(context).setActScore(
            applicationGroup.getId(),
            suProfile.getActTotalScore());

        try {
          call.execute();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
      return null;
    }
  }

  /**
   * Sends verbal and quant as two values; satTotalScore is neither sent nor recomputed here.
   */
  public class UpdateSATScoreAsync extends AsyncTask<Object, String, String> {

    @Override
    protected String doInBackground(Object... params) {
      Context context = (Context) params[0];
      ApplicationGroup applicationGroup = (ApplicationGroup) params[1];
      SuProfile suProfile = SuProfile.this;

      if (suProfile.isSatTaken()) {
        Call<JsonObject> call = RetrofitHelper.getRetrofitService(context).setSATScore(
            applicationGroup.getId(),
            suProfile.getSatVerbalScore(), suProfile.getSatQuantScore());

        try {
          call.execute();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
      return null;
    }
  }

  /**
   * Same as the SAT task: verbal and quant only, gated on greTaken.
   */
  public class UpdateGREScoreAsync extends AsyncTask<Object, String, String> {

    @Override
    protected String doInBackground(Object... params) {
      Context context = (Context) params[0];
      ApplicationGroup applicationGroup = (ApplicationGroup) params[1];
      SuProfile suProfile = SuProfile.this;

      if (suProfile.isGreTaken()) {
        Call<JsonObject> call = RetrofitHelper.getRetrofitService(context).setGREScore(
            applicationGroup.getId(),
            suProfile.getGreVerbalScore(), suProfile.getGreQuantScore());
        try {
          call.execute();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
      return null;
    }
  }

  /**
   * Sends pteTotalScore alone; pteScoreType is not part of this request.
   */
  public class UpdatePTEScoreAsync extends AsyncTask<Object, String, String> {

    @Override
    protected String doInBackground(Object... params) {
      Context context = (Context) params[0];
      ApplicationGroup applicationGroup = (ApplicationGroup) params[1];
      SuProfile suProfile = SuProfile.this;
      if (suProfile.isPteTaken()) {
        Call<JsonObject> call = RetrofitHelper.getRetrofitService(context).setPTEScore(
            applicationGroup.getId(),
            suProfile.getPteTotalScore());
        try {
          call.execute();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
      return null;
    }
  }

  public class UpdateGradExamPlanningAsync extends AsyncTask<Object, String, String> {

    @Override
    protected String doInBackground(Object... params) {
      Context context = (Context) params[0];
      ApplicationGroup applicationGroup = (ApplicationGroup) params[1];
      SuProfile suProfile = SuProfile.this;
      // The empty branch means that if PTE or IELTS is marked taken, no grad-planning request is
      // sent. Otherwise gradTestPlanned=false gives a map with only grad_test_planned="false";
      // true with month 3 adds grad_test_planned_month="3" plus the year string.
      if (suProfile.isPteTaken() || suProfile.isIeltsTaken()) {
      } else {
        Map<String, String> data = new ArrayMap<>();
        data.put("grad_test_planned", "" + suProfile.isGradTestPlanned());
        if (suProfile.isGradTestPlanned()) {
          data.put("grad_test_planned_month", "" + suProfile.getGradTestPlannedMonth());
          data.put("grad_test_planned_year", "" + suProfile.getGradTestPlannedYear());
        }
        Call<JsonObject> call = RetrofitHelper.getRetrofitService(context)
            .updateGradTestPlanning(applicationGroup.getId(), data);
        try {
          call.execute();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
      return null;
    }
  }

  public class UpdateEnglishExamPlannedAsync extends AsyncTask<Object, String, String> {

    @Override
    protected String doInBackground(Object... params) {
      Context context = (Context) params[0];
      ApplicationGroup applicationGroup = (ApplicationGroup) params[1];
      SuProfile suProfile = SuProfile.this;
      // The else branch runs only when all three flags are false, so each negated argument is true
      // there and the request always carries true, true, true.
      if (suProfile.isPteTaken() || suProfile.isIeltsTaken() || suProfile.isToeflTaken()) {

      } else {
        Call<JsonObject> call = RetrofitHelper.getRetrofitService(context)
            .updateEnglishPlanned(applicationGroup.getId(),
                !suProfile.isIeltsTaken(),
                !suProfile.isPteTaken(), !suProfile.isToeflTaken());
        try {
          call.execute();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
      return null;
    }
  }

  public class UpdateUGExamPlannedAsync extends AsyncTask<Object, String, String> {

    @Override
    protected String doInBackground(Object... params) {
      Context context = (Context) params[0];
      ApplicationGroup applicationGroup = (ApplicationGroup) params[1];
      SuProfile suProfile = SuProfile.this;
      // The gate uses the English exam flags; when it passes, the request carries the negation of
      // undergradTestPlanned, so false is sent as true.
      if (suProfile.isPteTaken() || suProfile.isIeltsTaken() || suProfile.isToeflTaken()) {

      } else {
        Call<JsonObject> call = RetrofitHelper.getRetrofitService(context)
            .updateUGTestPlanned(applicationGroup.getId(),
               !suProfile.isUndergradTestPlanned());
        try {
          call.execute();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
      return null;
    }
  }

  public class UpdateUGExamPlanningAsync extends AsyncTask<Object, String, String> {

    @Override
    protected String doInBackground(Object... params) {
      Context context = (Context) params[0];
      ApplicationGroup applicationGroup = (ApplicationGroup) params[1];
      SuProfile suProfile = SuProfile.this;
      // With PTE or IELTS taken nothing is sent; otherwise undergrad_test_planned is always sent,
      // and month and year only when it is true.
      if (suProfile.isPteTaken() || suProfile.isIeltsTaken()) {

      } else {
        Map<String, String> data = new ArrayMap<>();
        data.put("undergrad_test_planned", "" + suProfile.isUndergradTestPlanned());
        if (suProfile.isUndergradTestPlanned()) {
          data.put("undergrad_test_planned_month", "" + suProfile.getUndergradTestPlannedMonth());
          data.put("undergrad_test_planned_year", "" + suProfile.getUndergradTestPlannedYear());
        }
        Call<JsonObject> call = RetrofitHelper.getRetrofitService(context)
            .updateUGTestPlanning(applicationGroup.getId(), data);
        try {
          call.execute();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
      return null;
    }
  }

  public class UpdateEnglishExamPlanningAsync extends AsyncTask<Object, String, String> {

    @Override
    protected String doInBackground(Object... params) {
      Context context = (Context) params[0];
      ApplicationGroup applicationGroup = (ApplicationGroup) params[1];
      SuProfile suProfile = SuProfile.this;
      // TOEFL is not part of this gate, so toeflTaken alone does not stop the request.
      if (suProfile.isPteTaken() || suProfile.isIeltsTaken()) {
      } else {
        Map<String, String> data = new ArrayMap<>();
        // This reads englishExamPlanned, which maps to english_test_planned, and sends it under
        // the same key. The separate englishTestPlanned field is not read here.
        data.put("english_test_planned", "" + suProfile.isEnglishExamPlanned());
        if (suProfile.isEnglishExamPlanned()) {
          data.put("english_test_planned_month", "" + suProfile.getEnglishExamPlannedMonth());
          data.put("english_test_planned_year", "" + suProfile.getEnglishExamPlannedYear());
        }
        Call<JsonObject> call = RetrofitHelper.getRetrofitService(context)
            .updateExamPlanning(applicationGroup.getId(), data);
        try {
          call.execute();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
      return null;
    }
  }

  public class UpdateIELTSScoreAsync extends AsyncTask<Object, String, String> {

    @Override
    protected String doInBackground(Object... params) {
      Context context = (Context) params[0];
      ApplicationGroup applicationGroup = (ApplicationGroup) params[1];
      SuProfile suProfile = SuProfile.this;
      // Always sends: with ieltsTaken false the map holds only taken="false"; with true it adds
      // score and each_section_score_valid.
      Map<String, String> data = new ArrayMap<>();
      data.put("taken", "" + suProfile.isIeltsTaken());
      if (suProfile.isIeltsTaken()) {
        data.put("score", suProfile.getIeltsScore());
        data.put("each_section_score_valid", "" + suProfile.isIeltsEachSectionScoreValid());
      }
      Call<JsonObject> call = RetrofitHelper.getRetrofitService(context)
          .updateIELTSFullData(applicationGroup.getId(), data);
      try {
        call.execute();
      } catch (IOException e) {
        e.printStackTrace();
      }
      return null;
    }
  }

  public class UpdateSaSubcategoriesAsync extends AsyncTask<Object, String, String> {

    @Override
    protected String doInBackground(Object... params) {
      Context context = (Context) params[0];
      ApplicationGroup applicationGroup = (ApplicationGroup) params[1];
      // Unchecked cast: only the List type is checked here, not the element type.
      List<Integer> areaOfInterestIdList = (List<Integer>) params[2];

      Call<JsonObject> call = RetrofitHelper.getRetrofitService(context)
          .updateScSubAreaOfInterests(applicationGroup.getId(),
              areaOfInterestIdList);
      try {
        call.execute();
      } catch (IOException e) {
        e.printStackTrace();
      }
      return null;
    }
  }

  /**
   * Sends the score type's id rather than the ScoreType object, together with the score and out-of
   * strings and the school-score screen name.
   */
  class UpdateSchoolScoreAsync extends AsyncTask<Object, String, String> {

    @Override
    protected String doInBackground(Object... params) {
      Context context = (Context) params[0];
      ApplicationGroup applicationGroup = (ApplicationGroup) params[1];
      SuProfile suProfile = SuProfile.this;
      Call<JsonObject> call = RetrofitHelper.getRetrofitService(context).updateSchoolScore(
          applicationGroup.getId(),
          suProfile.getTwelfthScoreType().getId(), suProfile.getTwelfthScore(),
          suProfile.getTwelfthScoreOutOf(),
          Screen.SchoolScoreScreen.name());
      try {
        call.execute();
      } catch (IOException e) {
        e.printStackTrace();
      }
      return null;
    }
  }

  /**
   * Same as the school task, using the college fields and the college-score screen name.
   */
  class UpdateCollegeScoreAsync extends AsyncTask<Object, String, String> {

    @Override
    protected String doInBackground(Object... params) {
      Context context = (Context) params[0];
      ApplicationGroup applicationGroup = (ApplicationGroup) params[1];
      SuProfile suProfile = SuProfile.this;
      Call<JsonObject> call = RetrofitHelper.getRetrofitService(context).updateCollegeScore(
          applicationGroup.getId(),
          suProfile.getCollegeScoreType().getId(), suProfile.getCollegeScore(),
          suProfile.getCollegeScoreOutOf(),
          Screen.CollegeScoreScreen.name());
      try {
        call.execute();
      } catch (IOException e) {
        e.printStackTrace();
      }
      return null;
    }
  }

  /**
   * Sends backlogsCount as it stands, including 0, with no gate.
   */
  class UpdateBacklogAsync extends AsyncTask<Object, String, String> {

    @Override
    protected String doInBackground(Object... params) {
      Context context = (Context) params[0];
      ApplicationGroup applicationGroup = (ApplicationGroup) params[1];
      Call<JsonObject> call = RetrofitHelper.getRetrofitService(context).updateBacklogCount(
          applicationGroup.getId(),
          SuProfile.this.getBacklogsCount(),
          Screen.BacklogScreen.name());
      try {
        call.execute();
      } catch (IOException e) {
        e.printStackTrace();
      }
      return null;
    }
  }

  /**
   * Sends isWesTaken as given, so false goes out as a decision too, with the taken-WES screen
   * name.
   */
  class UpdateWESDecisionAsync extends AsyncTask<Object, String, String> {

    @Override
    protected String doInBackground(Object... params) {
      Context context = (Context) params[0];
      ApplicationGroup applicationGroup = (ApplicationGroup) params[1];
      Call<JsonObject> call = RetrofitHelper.getRetrofitService(context).updateWESTaken(
          applicationGroup.getId(),
          SuProfile.this.isWesTaken(),
          Screen.TakenWESScreen.name());
      try {
        call.execute();
      } catch (IOException e) {
        e.printStackTrace();
      }
      return null;
    }
  }

  class UpdateUnderGradDecisionAsync extends AsyncTask<Object, String, String> {

    @Override
    protected String doInBackground(Object... params) {
      Context context = (Context) params[0];
      ApplicationGroup applicationGroup = (ApplicationGroup) params[1];
      // Example: satTaken=true and actTaken=false sends false, true; both false sends true, true.
      Call<JsonObject> call = RetrofitHelper.getRetrofitService(context).updateUnderGradTaken(
          applicationGroup.getId(),
          !SuProfile.this.isSatTaken(), !SuProfile.this.isActTaken(),
          Screen.TakenUGExamSelectionScreen.name());
      try {
        call.execute();
      } catch (IOException e) {
        e.printStackTrace();
      }
      return null;
    }
  }

  /**
   * Sends satTaken with the UG exam selection screen name; the ACT task uses the same screen.
   */
  class UpdateSATDecisionAsync extends AsyncTask<Object, String, String> {

    @Override
    protected String doInBackground(Object... params) {
      Context context = (Context) params[0];
      ApplicationGroup applicationGroup = (ApplicationGroup) params[1];
      Call<JsonObject> call = RetrofitHelper.getRetrofitService(context).updateSATTaken(
          applicationGroup.getId(),
          SuProfile.this.isSatTaken(),
          Screen.TakenUGExamSelectionScreen.name());
      try {
        call.execute();
      } catch (IOException e) {
        e.printStackTrace();
      }
      return null;
    }
  }

  /**
   * Here params[1] is the category and params[2] the group; category.getId() is called, so a null
   * category throws NullPointerException before any request is built.
   */
  class UpdateCategoryAsync extends AsyncTask<Object, String, String> {

    @Override
    protected String doInBackground(Object... params) {
      Context context = (Context) params[0];
      QualificationCategory category = (QualificationCategory) params[1];
      ApplicationGroup applicationGroup = (ApplicationGroup) params[2];
      Call<JsonObject> call = RetrofitHelper.getRetrofitService(context).updateCategory(
          applicationGroup.getId(),
          category.getId(), Screen.RootCategorySelectionScreen.name());
      try {
        call.execute();
      } catch (IOException e) {
        e.printStackTrace();
      }
      return null;
    }
  }

  /**
   * Sends actTaken as given, true or false, under the UG exam selection screen.
   */
  class UpdateACTDecisionAsync extends AsyncTask<Object, String, String> {

    @Override
    protected String doInBackground(Object... params) {
      Context context = (Context) params[0];
      ApplicationGroup applicationGroup = (ApplicationGroup) params[1];
      Call<JsonObject> call = RetrofitHelper.getRetrofitService(context).updateACTTaken(
          applicationGroup.getId(),
          SuProfile.this.isActTaken(),
          Screen.TakenUGExamSelectionScreen.name());
      try {
        call.execute();
      } catch (IOException e) {
        e.printStackTrace();
      }
      return null;
    }
  }

  /**
   * GRE and GMAT decisions share the TakenGradExamSelectionScreen name and each send their flag
   * unchanged.
   */
  class UpdateGREDecisionAsync extends AsyncTask<Object, String, String> {

    @Override
    protected String doInBackground(Object... params) {
      Context context = (Context) params[0];
      ApplicationGroup applicationGroup = (ApplicationGroup) params[1];
      Call<JsonObject> call = RetrofitHelper.getRetrofitService(context).updateGRETaken(
          applicationGroup.getId(),
          SuProfile.this.isGreTaken(),
          Screen.TakenGradExamSelectionScreen.name());
      try {
        call.execute();
      } catch (IOException e) {
        e.printStackTrace();
      }
      return null;
    }
  }

  /**
   * Sends gmatTaken as given, true or false, with no gate.
   */
  class UpdateGMATDecisionAsync extends AsyncTask<Object, String, String> {

    @Override
    protected String doInBackground(Object... params) {
      Context context = (Context) params[0];
      ApplicationGroup applicationGroup = (ApplicationGroup) params[1];
      Call<JsonObject> call = RetrofitHelper.getRetrofitService(context).updateGMATTaken(
          applicationGroup.getId(),
          SuProfile.this.isGmatTaken(),
          Screen.TakenGradExamSelectionScreen.name());
      try {
        call.execute();
      } catch (IOException e) {
        e.printStackTrace();
      }
      return null;
    }
  }

  /**
   * Sends toeflTaken as given, tagged with the TakenWESScreen name.
   */
  class UpdateTOEFLDecisionAsync extends AsyncTask<Object, String, String> {

    @Override
    protected String doInBackground(Object... params) {
      Context context = (Context) params[0];
      ApplicationGroup applicationGroup = (ApplicationGroup) params[1];
      Call<JsonObject> call = RetrofitHelper.getRetrofitService(context).updateToeflTaken(
          applicationGroup.getId(),
          SuProfile.this.isToeflTaken(),
          Screen.TakenWESScreen.name());
      try {
        call.execute();
      } catch (IOException e) {
        e.printStackTrace();
      }
      return null;
    }
  }

  /**
   * Same param layout as UpdateCategoryAsync but calls updateFinalCategory; the launcher has
   * already stored the category in the field before this runs.
   */
  class UpdateFinalCategoryAsync extends AsyncTask<Object, String, String> {

    @Override
    protected String doInBackground(Object... params) {
      Context context = (Context) params[0];
      QualificationCategory category = (QualificationCategory) params[1];
      ApplicationGroup applicationGroup = (ApplicationGroup) params[2];
      Call<JsonObject> call = RetrofitHelper.getRetrofitService(context).updateFinalCategory(
          applicationGroup.getId(),
          category.getId(), Screen.RootCategorySelectionScreen.name());
      try {
        call.execute();
      } catch (IOException e) {
        e.printStackTrace();
      }
      return null;
    }
  }

}
