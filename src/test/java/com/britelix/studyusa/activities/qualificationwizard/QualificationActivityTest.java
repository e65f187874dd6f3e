/*
 * Walks the qualification wizard from a start as a user who is not logged in through to the
 * summary. It checks both what the screens show and what the server saved in the caller's
 * application group. The helpers chain: startNew starts from the login prompt, toRootCategory
 * picks the first semester, and toTests picks an education and English mediums. toStream then
 * answers no tests and no WES, and toAreasOfInterest gives a score and no backlogs. Each step
 * waits for the pager to show a Screen by ordinal, and server values are polled through group and
 * profile because saves land after the page has moved.
 */
package com.britelix.studyusa.activities.qualificationwizard;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;

import com.britelix.studyusa.R;
import com.britelix.studyusa.StandIn;
import com.britelix.studyusa.activities.qualificationwizard.QualificationActivity.Screen;
import com.britelix.studyusa.activities.studycanada.AskForLoginActivity;
import com.britelix.studyusa.models.User;
import com.britelix.studyusa.utilities.RetrofitHelper;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QualificationActivityTest {
    @Rule
    public StandIn standIn = new StandIn();

    /**
     * The test application, used for the connectivity service and to reach the app's Retrofit
     * service.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Without a connection the setup shows retry; retry loads it (an anonymous id comes with it), then a semester is chosen. */
    @Test
    public void loadsTheSetupAndChoosesTheSemester() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be restored before retry.
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        final QualificationActivity wizard = startNew();
        StandIn.await(() -> wizard.initialLoadingScreenFragment != null && wizard.initialLoadingScreenFragment.getView() != null);
        // Offline, the loading fragment shows its retry row in place of the loading text, and the
        // bottom bar stays hidden.
        assertEquals(View.VISIBLE, wizard.initialLoadingScreenFragment.llRetry.getVisibility());
        assertFalse(wizard.initialLoadingScreenFragment.tvLoading.isShown());
        assertEquals(View.GONE, wizard.rlBottomBar.getVisibility());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        wizard.initialLoadingScreenFragment.imgRetry.performClick();
        await(wizard, Screen.SemesterSelectionScreen);
        assertNotNull(User.getAnonymousUserID(app));

        // Row 1 is the second semester, which the server stores with id 2.
        click(wizard.semesterSelectionScreenFragment.crs.getRecyclerView(), 1, R.id.l_holder);
        await(wizard, Screen.RootCategorySelectionScreen);
        // The semester is saved after the page moves, so the group is polled until the field is
        // set before its id is read.
        StandIn.await(() -> !group().get("semester").isJsonNull());
        assertEquals(2, group().getAsJsonObject("semester").get("id").getAsInt());
    }

    /** The current education (its stream tree comes with it) and the school and college medium. */
    @Test
    public void choosesTheCurrentEducationAndTheMediums() throws Exception {
        final QualificationActivity wizard = toRootCategory();
        // Row 1 of the current education list is the bachelor's degree. Its sub-categories come in
        // a separate fetch, which is awaited before their count is checked.
        click(wizard.rootCategorySelectionScreenFragment.crs.getRecyclerView(), 1, R.id.l_holder);
        await(wizard, Screen.MediumSelectionScreen);
        assertEquals("Bachelor's Degree", wizard.getSelectedRootCategory().getName());
        StandIn.await(() -> wizard.getSelectedRootCategory().isSubcategoryListFetched());
        assertEquals(3, wizard.getSelectedRootCategory().getSubCategories().size());

        // School in English and college in another language are stored as true and false. After
        // both answers, the bachelor's degree goes on to the graduate tests page.
        wizard.mediumSelectionScreenFragment.llSchoolEnglish.performClick();
        wizard.mediumSelectionScreenFragment.llCollegeOther.performClick();
        await(wizard, Screen.TakenGradExamSelectionScreen);
        StandIn.await(() -> !group().getAsJsonObject("profile").get("college_medium_english").isJsonNull());
        JsonObject profile = group().getAsJsonObject("profile");
        assertEquals(true, profile.get("school_medium_english").getAsBoolean());
        assertEquals(false, profile.get("college_medium_english").getAsBoolean());
    }

    /**
     * ACT taken and its score; Next without an English answer asks for one; TOEFL and its
     * score; WES, with no Next before the answer.
     */
    @Test
    public void saysWhichTestsWereTakenWithTheirScores() throws Exception {
        // Position 0 is an education that leads to the undergraduate tests page rather than the
        // graduate one.
        final QualificationActivity wizard = toTests(0, Screen.TakenUGExamSelectionScreen);

        wizard.takenUGExamSelectionFragment.btnAct.performClick();
        await(wizard, Screen.UGActTotalScoreScreen);
        // ACT row 5 is saved as a total of 30.
        click(wizard.ugActTotalScreenFragment.rvActTotalScore, 5, R.id.ll_click_listener);
        await(wizard, Screen.TakenEnglishExamSelectionScreen);
        // Next with no answer shows a toast and leaves the pager on the English page.
        wizard.takenEnglishExamSelectionFragment.rlNext.performClick();
        assertEquals("Answer, please!", ShadowToast.getTextOfLatestToast());
        assertEquals(Screen.TakenEnglishExamSelectionScreen.ordinal(), wizard.viewPager.getCurrentItem());

        wizard.takenEnglishExamSelectionFragment.btnToefl.performClick();
        await(wizard, Screen.TOEFLScoreScreen);
        // TOEFL row 20 is saved as 100.
        click(wizard.toeflScoreScreenFragment.rvToeflScore, 20, R.id.ll_click_listener);
        await(wizard, Screen.TakenWESScreen);
        // The WES page hides Next until it is answered, and Yes alone moves on to the stream.
        assertEquals(View.GONE, wizard.takenWESScreenFragment.rlNext.getVisibility());
        wizard.takenWESScreenFragment.btnYes.performClick();
        await(wizard, Screen.LeafCategorySelectionScreen);

        // wes_taken is polled because it is the last answer given in this test.
        StandIn.await(() -> !group().getAsJsonObject("profile").get("wes_taken").isJsonNull());
        JsonObject profile = group().getAsJsonObject("profile");
        assertEquals(true, profile.get("act_taken").getAsBoolean());
        assertEquals(30, profile.get("act_total_score").getAsInt());
        assertEquals(true, profile.get("toefl_taken").getAsBoolean());
        assertEquals(100, profile.get("toefl_total_score").getAsInt());
        assertEquals(true, profile.get("wes_taken").getAsBoolean());
    }

    /**
     * The stream, found by the full-screen search and then one level down; the college score;
     * the backlogs (Yes, Back and Next bring the count back).
     */
    @Test
    public void choosesTheStreamTheScoreAndTheBacklogs() throws Exception {
        final QualificationActivity wizard = toStream();
        // Level 0 is the top of the stream tree; its search icon starts a separate full-screen
        // activity.
        CategorySelectionFragment level = wizard.leafCategoryScreenFragment.categorySelectionFragments.get(0);
        level.imgSearch.performClick();
        Intent searchIntent = shadowOf(wizard).getNextStartedActivity();
        FullScreenCategorySelectionActivity search = Robolectric.buildActivity(FullScreenCategorySelectionActivity.class, searchIntent).setup().get();
        // Typing the query filters the search list and row 0 is picked. The search then finishes,
        // and its result is handed to the wizard by hand, which adds a second level below the
        // first.
        search.etSearchQuery.setText("engin");
        click(search.fastScrollerRecycler, 0, R.id.l_holder);
        StandIn.await(search::isFinishing);
        shadowOf(wizard).receiveResult(searchIntent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        StandIn.await(() -> wizard.leafCategoryScreenFragment.categorySelectionFragments.size() == 2);
        CategorySelectionFragment engineering = wizard.leafCategoryScreenFragment.categorySelectionFragments.get(1);
        StandIn.await(() -> engineering.getView() != null);
        // Row 0 of the added level is the stream saved as Computer Science.
        click(engineering.fastScrollerRecycler, 0, R.id.l_holder);
        await(wizard, Screen.CollegeScoreScreen);

        // Score type 1 is CGPA. The label is awaited because it changes after the selection.
        wizard.collegeScoreScreenFragment.spinnerScoreType.setSelection(1);
        StandIn.await(() -> wizard.collegeScoreScreenFragment.tvSelectedType.getText().toString().startsWith("CGPA"));
        wizard.collegeScoreScreenFragment.etScore.setText("8.2");
        wizard.collegeScoreScreenFragment.rlNext.performClick();
        await(wizard, Screen.BacklogScreen);
        // Yes moves the inner backlog pager to the count page. Back returns that inner pager to
        // its first page instead of leaving the backlog screen, and Next goes forward to the count
        // again.
        wizard.backlogScreenFragment.backlogHomeFragment.btnYes.performClick();
        StandIn.await(() -> wizard.backlogScreenFragment.viewPager.getCurrentItem() == 1);
        wizard.onBackPressed();
        StandIn.await(() -> wizard.backlogScreenFragment.viewPager.getCurrentItem() == 0);
        wizard.backlogScreenFragment.backlogHomeFragment.rlNext.performClick();
        StandIn.await(() -> wizard.backlogScreenFragment.viewPager.getCurrentItem() == 1);
        assertEquals(Screen.BacklogScreen.ordinal(), wizard.viewPager.getCurrentItem());
        // The count view at index 3 saves 3 backlogs and moves on.
        wizard.backlogScreenFragment.backlogCountFragment.tvBacklogCounts.get(3).performClick();
        await(wizard, Screen.SASubcategorySelection);

        StandIn.await(() -> !group().getAsJsonObject("profile").get("backlogs_count").isJsonNull());
        JsonObject profile = group().getAsJsonObject("profile");
        assertEquals("Computer Science", profile.getAsJsonObject("category").get("name").getAsString());
        assertEquals("CGPA (out of 10)", profile.getAsJsonObject("college_score_type").get("name").getAsString());
        assertEquals("8.2", profile.get("college_score").getAsString());
        assertEquals(3, profile.get("backlogs_count").getAsInt());
    }

    /** At most the server's maximum of areas of interest, the upload of all answers, the summary; resumed, the group opens there. */
    @Test
    public void choosesAreasOfInterestAndSubmits() throws Exception {
        final QualificationActivity wizard = toAreasOfInterest();
        RecyclerView areas = wizard.areaOfInterestSelectionScreenFragment.crs.getRecyclerView();
        // Three sub-areas of the first area reach the maximum, so a fourth from the second area is
        // refused with a toast.
        for (int i = 0; i < 3; i++) {
            click(subAreas(areas, 0), i, R.id.ll_holder);
        }
        click(subAreas(areas, 1), 0, R.id.ll_holder);
        assertEquals("Maximum 3 areas of interest can be selected.", ShadowToast.getTextOfLatestToast());

        wizard.areaOfInterestSelectionScreenFragment.rlNext.performClick();
        await(wizard, Screen.SummaryScreen);
        // The summary joins the chosen sub-areas with a comma and a line break.
        assertEquals("Computer Science,\nData Analytics,\nInformation Systems",
                wizard.summaryScreenFragment.tvSaSubcategories.getText().toString());
        // form_completed becomes true once all answers have been uploaded.
        StandIn.await(() -> group().get("form_completed").getAsBoolean());
        assertEquals(3, group().getAsJsonObject("profile").getAsJsonArray("sa_course_sub_category_ids").size());

        // The resumed wizard for the same group opens on the summary with the saved answers. The
        // stream, 85/100 and no backlogs are the answers toAreasOfInterest gave.
        QualificationActivity.launchToResumeApplicationGroup(wizard);
        final QualificationActivity resumed = Robolectric.buildActivity(QualificationActivity.class, shadowOf(wizard).getNextStartedActivity()).setup().get();
        await(resumed, Screen.SummaryScreen);
        SummaryScreenFragment summary = resumed.summaryScreenFragment;
        assertEquals("Business / Commerce", summary.tvStream.getText().toString());
        assertEquals("85/100", summary.tvEducationScore.getText().toString());
        assertEquals("No Backlog", summary.tvBacklogCount.getText().toString());
        assertEquals(3, resumed.getSelectedSubAreasOfInterest().size());
    }

    /** Reset from the summary forgets the group's answers and starts a new wizard. */
    @Test
    public void resetsTheApplicationGroupFromTheSummary() throws Exception {
        final QualificationActivity wizard = toAreasOfInterest();
        submit(wizard);
        StandIn.await(() -> group().get("form_completed").getAsBoolean());

        wizard.summaryScreenFragment.btnReset.performClick();
        // Reset asks for confirmation, and the positive button confirms it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.await(wizard::isFinishing);
        Intent next = shadowOf(wizard).getNextStartedActivity();
        // The old wizard finishes and starts a new one in MODE_NEW. The server group loses its
        // completion flag, its semester and its category.
        assertEquals(QualificationActivity.MODE_NEW, next.getStringExtra(QualificationActivity.EXTRA_MODE));
        JsonObject group = group();
        assertEquals(false, group.get("form_completed").getAsBoolean());
        assertEquals(true, group.get("semester").isJsonNull());
        assertEquals(true, group.getAsJsonObject("profile").get("category").isJsonNull());
    }

    /**
     * Undergraduate tests: an SAT planned for a month (the month alone doesn't move on), then SAT
     * taken after all with both scores; IELTS changed at once to PTE, and the PTE score; the school
     * score; the summary.
     */
    @Test
    public void takesTheUndergraduateTestsAndGivesTheSchoolScore() throws Exception {
        final QualificationActivity wizard = toTests(0, Screen.TakenUGExamSelectionScreen);
        // None leads to the planning page, whose first inner page asks whether a test is planned.
        wizard.takenUGExamSelectionFragment.btnNone.performClick();
        await(wizard, Screen.UGExamPlanScreen);
        final UGExamPlanningScreenFragment ug = wizard.ugExamPlanningScreenFragment;
        StandIn.await(() -> ug.isTestPlannedFragment != null);
        ug.isTestPlannedFragment.btnYes.performClick();
        StandIn.await(() -> ug.viewPager.getCurrentItem() == 1 && ug.testPlanMonthYearFragment.getView() != null);
        // planFor keeps the pager on this page after the month and moves it on after the year.
        // Spinner position 3 is saved as month 3.
        planFor(ug.testPlanMonthYearFragment, wizard, Screen.UGExamPlanScreen);
        await(wizard, Screen.TakenEnglishExamSelectionScreen);
        StandIn.await(() -> !profile().get("undergrad_test_planned_year").isJsonNull());
        assertEquals(3, profile().get("undergrad_test_planned_month").getAsInt());

        // Three presses of Back are needed here: the planning screen's two inner pages are stepped
        // back through before the undergraduate tests page shows.
        for (int i = 0; i < 3; i++) {
            wizard.onBackPressed();
        }
        await(wizard, Screen.TakenUGExamSelectionScreen);
        wizard.takenUGExamSelectionFragment.btnSat.performClick();
        await(wizard, Screen.UGSatVerbalScoreScreen);
        // Verbal row 20 and quant row 15 are saved as 600 and 650, which the summary shows as 1250
        // with (V:600,Q:650).
        click(wizard.ugSatVerbalScreenFragment.rvSatVerbalScore, 20, R.id.ll_click_listener);
        await(wizard, Screen.UGSatQuantScoreScreen);
        click(wizard.ugSatQuantScreenFragment.rvSatQuantScore, 15, R.id.ll_click_listener);
        await(wizard, Screen.TakenEnglishExamSelectionScreen);
        // IELTS is tapped and then PTE at once. A second of main-looper time then passes, to show
        // the pager stays on the PTE page instead of going to the IELTS page.
        wizard.takenEnglishExamSelectionFragment.btnIelts.performClick();
        wizard.takenEnglishExamSelectionFragment.btnPte.performClick();
        await(wizard, Screen.PTEScoreScreen);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Screen.PTEScoreScreen.ordinal(), wizard.viewPager.getCurrentItem());
        // PTE row 25 is saved as 65.
        click(wizard.pteScoreScreenFragment.rvPteScore, 25, R.id.ll_click_listener);
        await(wizard, Screen.TakenWESScreen);
        wizard.takenWESScreenFragment.btnNo.performClick();
        onStream(wizard);
        // Row 0 of this education's stream level leads to the school score page instead of the
        // college score page.
        click(wizard.leafCategoryScreenFragment.categorySelectionFragments.get(0).fastScrollerRecycler, 0, R.id.l_holder);
        await(wizard, Screen.SchoolScoreScreen);
        // The school score is saved as twelfth_score and shown as 85/100, with Percentage as its
        // type.
        wizard.schoolScoreScreenFragment.etScore.setText("85");
        wizard.schoolScoreScreenFragment.rlNext.performClick();
        await(wizard, Screen.SASubcategorySelection);
        StandIn.await(() -> wizard.areaOfInterestSelectionScreenFragment.isCategoryLoaded);
        SummaryScreenFragment summary = submit(wizard);

        assertEquals("SAT Score", summary.tvGreGmat.getText().toString());
        assertEquals("1250", summary.tvGreGmatInfo.getText().toString());
        assertEquals("(V:600,Q:650)", summary.tvVQInfo.getText().toString());
        assertEquals("PTE Score", summary.tvIeltsTitle.getText().toString());
        assertEquals("65", summary.tvIeltsInfo.getText().toString());
        assertEquals("Percentage", summary.tvEducationScoreType.getText().toString());
        assertEquals("85/100", summary.tvEducationScore.getText().toString());
        JsonObject profile = profile();
        assertEquals(600, profile.get("sat_verbal_score").getAsInt());
        assertEquals(650, profile.get("sat_quant_score").getAsInt());
        assertEquals(65, profile.get("pte_total_score").getAsInt());
        assertEquals("85", profile.get("twelfth_score").getAsString());
    }

    /** Graduate tests: GMAT and its score, then back to GRE with both scores; IELTS with the section scores; the summary. */
    @Test
    public void takesTheGraduateTestsAndIelts() throws Exception {
        // Position 1, the bachelor's degree, leads to the graduate tests page.
        final QualificationActivity wizard = toTests(1, Screen.TakenGradExamSelectionScreen);
        wizard.takenGradExamSelectionFragment.btnGmat.performClick();
        await(wizard, Screen.GradGmatTotalScoreScreen);
        // GMAT row 10 is saved as 700.
        click(wizard.gradGmatTotalScreenFragment.rvGmatTotalScore, 10, R.id.ll_click_listener);
        await(wizard, Screen.TakenEnglishExamSelectionScreen);
        StandIn.await(() -> !profile().get("gmat_total_score").isJsonNull());
        assertEquals(700, profile().get("gmat_total_score").getAsInt());

        // Two presses of Back go from the English page past the GMAT score page to the graduate
        // tests page.
        wizard.onBackPressed();
        wizard.onBackPressed();
        await(wizard, Screen.TakenGradExamSelectionScreen);
        wizard.takenGradExamSelectionFragment.btnGre.performClick();
        await(wizard, Screen.GradGreVerbalScoreScreen);
        // GRE verbal row 10 and quant row 5 are saved as 160 and 165, and the summary shows their
        // sum, 325. Choosing GRE after GMAT leaves gmat_taken false.
        click(wizard.gradGreVerbalScreenFragment.rvGreVerbalScore, 10, R.id.ll_click_listener);
        await(wizard, Screen.GradGreQuantScoreScreen);
        click(wizard.gradGreQuantScreenFragment.rvGreQuantScore, 5, R.id.ll_click_listener);
        await(wizard, Screen.TakenEnglishExamSelectionScreen);
        wizard.takenEnglishExamSelectionFragment.btnIelts.performClick();
        await(wizard, Screen.IELTSScoreScreen);
        final IELTSScreenFragment ielts = wizard.ieltsScreenFragment;
        StandIn.await(() -> ielts.ieltsScoreInputFragment != null && ielts.ieltsScoreInputFragment.getView() != null);
        // Tapping 7.5 moves the inner pager to the section-score question. Yes there saves that
        // each section's score is valid and moves on to WES.
        ielts.ieltsScoreInputFragment.tvScore_7_5.performClick();
        StandIn.await(() -> ielts.viewPager.getCurrentItem() == 1 && ielts.ieltsHasValidSectionScoreFragment.getView() != null);
        ielts.ieltsHasValidSectionScoreFragment.btnYes.performClick();
        await(wizard, Screen.TakenWESScreen);
        StandIn.await(() -> !profile().get("ielts_each_section_score_valid").isJsonNull());
        JsonObject profile = profile();
        assertEquals(false, profile.get("gmat_taken").getAsBoolean());
        assertEquals(160, profile.get("gre_verbal_score").getAsInt());
        assertEquals(165, profile.get("gre_quant_score").getAsInt());
        assertEquals("7.5", profile.get("ielts_score").getAsString());
        assertEquals(true, profile.get("ielts_each_section_score_valid").getAsBoolean());

        wizard.takenWESScreenFragment.btnNo.performClick();
        // onStream, toAreasOfInterest and submit finish the wizard from the stream's page.
        SummaryScreenFragment summary = submit(toAreasOfInterest(onStream(wizard)));
        assertEquals("GRE Score", summary.tvGreGmat.getText().toString());
        assertEquals("325", summary.tvGreGmatInfo.getText().toString());
        assertEquals("IELTS Score", summary.tvIeltsTitle.getText().toString());
        assertEquals("7.5", summary.tvIeltsInfo.getText().toString());
    }

    /** Planned tests: GRE/GMAT and English planned for a month and year; each page moves on once both are chosen. */
    @Test
    public void plansTheGraduateAndEnglishTests() throws Exception {
        final QualificationActivity wizard = toTests(1, Screen.TakenGradExamSelectionScreen);
        wizard.takenGradExamSelectionFragment.btnNone.performClick();
        await(wizard, Screen.GradExamPlanScreen);
        final GradExamPlanningScreenFragment grad = wizard.gradExamPlanningScreenFragment;
        StandIn.await(() -> grad.isTestPlannedFragment != null);
        grad.isTestPlannedFragment.btnYes.performClick();
        StandIn.await(() -> grad.viewPager.getCurrentItem() == 1 && grad.testPlanMonthYearFragment.getView() != null);
        planFor(grad.testPlanMonthYearFragment, wizard, Screen.GradExamPlanScreen);
        await(wizard, Screen.TakenEnglishExamSelectionScreen);

        wizard.takenEnglishExamSelectionFragment.btnNone.performClick();
        await(wizard, Screen.EnglishExamPlanScreen);
        final EnglishExamPlanningScreenFragment english = wizard.englishExamPlanningScreenFragment;
        StandIn.await(() -> english.isEnglishExamPlannedFragment != null);
        english.isEnglishExamPlannedFragment.btnYes.performClick();
        StandIn.await(() -> english.viewPager.getCurrentItem() == 1 && english.englishExamPlanMonthYearFragment.getView() != null);
        planFor(english.englishExamPlanMonthYearFragment, wizard, Screen.EnglishExamPlanScreen);
        await(wizard, Screen.TakenWESScreen);
        StandIn.await(() -> !profile().get("english_test_planned_year").isJsonNull());
        JsonObject profile = profile();
        // Year spinner position 2 is saved as next year. The expected year is computed from the
        // clock, so the check holds in any year.
        int nextYear = Calendar.getInstance().get(Calendar.YEAR) + 1;
        assertEquals(true, profile.get("grad_test_planned").getAsBoolean());
        assertEquals(3, profile.get("grad_test_planned_month").getAsInt());
        assertEquals(nextYear, profile.get("grad_test_planned_year").getAsInt());
        assertEquals(3, profile.get("english_test_planned_month").getAsInt());
        assertEquals(nextYear, profile.get("english_test_planned_year").getAsInt());

        wizard.takenWESScreenFragment.btnNo.performClick();
        SummaryScreenFragment summary = submit(toAreasOfInterest(onStream(wizard)));
        assertEquals("GRE/GMAT Exam Planned", summary.tvGreGmat.getText().toString());
        // The summary shows a planned test as the year, a comma, and the month name.
        assertEquals(nextYear + ", March", summary.tvGreGmatInfo.getText().toString());
        assertEquals("English Exam Planned", summary.tvIeltsTitle.getText().toString());
        assertEquals(nextYear + ", March", summary.tvIeltsInfo.getText().toString());
    }

    /** Chooses a sub-area of business and submits: on the summary. */
    private static SummaryScreenFragment submit(QualificationActivity wizard) throws Exception {
        click(subAreas(wizard.areaOfInterestSelectionScreenFragment.crs.getRecyclerView(), 1), 0, R.id.ll_holder);
        wizard.areaOfInterestSelectionScreenFragment.rlNext.performClick();
        await(wizard, Screen.SummaryScreen);
        return wizard.summaryScreenFragment;
    }

    /**
     * On a planned test's month and year page: March, which alone doesn't move on, then next year,
     * which does.
     */
    private static void planFor(Fragment monthYear, QualificationActivity wizard, Screen screen) throws Exception {
        ((Spinner) monthYear.getView().findViewById(R.id.spinner_month)).setSelection(3);
        // A second of main-looper time lets any pending page change run, so the assertion shows
        // that the month alone did not move on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(screen.ordinal(), wizard.viewPager.getCurrentItem());
        ((Spinner) monthYear.getView().findViewById(R.id.spinner_year)).setSelection(2);
    }

    /**
     * A new wizard for a bachelor's degree in business, 85 per cent, no backlogs: on the areas of
     * interest.
     */
    private static QualificationActivity toAreasOfInterest() throws Exception {
        return toAreasOfInterest(toStream());
    }

    /** From the stream's page of a bachelor's degree: business, 85 per cent, no backlogs; on the areas of interest. */
    private static QualificationActivity toAreasOfInterest(final QualificationActivity wizard) throws Exception {
        // Row 1 of the first level is the stream the summary later shows as Business / Commerce.
        click(wizard.leafCategoryScreenFragment.categorySelectionFragments.get(0).fastScrollerRecycler, 1, R.id.l_holder);
        await(wizard, Screen.CollegeScoreScreen);
        wizard.collegeScoreScreenFragment.etScore.setText("85");
        wizard.collegeScoreScreenFragment.rlNext.performClick();
        await(wizard, Screen.BacklogScreen);
        wizard.backlogScreenFragment.backlogHomeFragment.btnNo.performClick();
        await(wizard, Screen.SASubcategorySelection);
        // isCategoryLoaded is awaited so the area rows exist before callers expand them.
        StandIn.await(() -> wizard.areaOfInterestSelectionScreenFragment.isCategoryLoaded);
        return wizard;
    }

    /**
     * A new wizard for a bachelor's degree, taught in English, with no tests taken or planned and
     * no WES evaluation: on the stream's page.
     */
    private static QualificationActivity toStream() throws Exception {
        // Position 1 is the bachelor's degree, which asks about graduate tests.
        final QualificationActivity wizard = toTests(1, Screen.TakenGradExamSelectionScreen);
        wizard.takenGradExamSelectionFragment.btnNone.performClick();
        await(wizard, Screen.GradExamPlanScreen);
        StandIn.await(() -> wizard.gradExamPlanningScreenFragment.isTestPlannedFragment != null);
        // No on each planning question skips its month and year page.
        wizard.gradExamPlanningScreenFragment.isTestPlannedFragment.btnNo.performClick();
        await(wizard, Screen.TakenEnglishExamSelectionScreen);
        wizard.takenEnglishExamSelectionFragment.btnNone.performClick();
        await(wizard, Screen.EnglishExamPlanScreen);
        StandIn.await(() -> wizard.englishExamPlanningScreenFragment.isEnglishExamPlannedFragment != null);
        wizard.englishExamPlanningScreenFragment.isEnglishExamPlannedFragment.btnNo.performClick();
        await(wizard, Screen.TakenWESScreen);
        wizard.takenWESScreenFragment.btnNo.performClick();
        return onStream(wizard);
    }

    /** Waits for the stream's page to show its first level. */
    private static QualificationActivity onStream(final QualificationActivity wizard) throws Exception {
        await(wizard, Screen.LeafCategorySelectionScreen);
        // Exactly one level means no stream is chosen yet. Its view must exist before its rows can
        // be clicked.
        StandIn.await(() -> wizard.leafCategoryScreenFragment.categorySelectionFragments.size() == 1
                && wizard.leafCategoryScreenFragment.categorySelectionFragments.get(0).getView() != null);
        return wizard;
    }

    /**
     * A new wizard with the current education at the position, taught in English at school (and
     * college, when asked): on the page of the tests it asks about.
     */
    private static QualificationActivity toTests(int position, Screen tests) throws Exception {
        QualificationActivity wizard = toRootCategory();
        click(wizard.rootCategorySelectionScreenFragment.crs.getRecyclerView(), position, R.id.l_holder);
        await(wizard, Screen.MediumSelectionScreen);
        wizard.mediumSelectionScreenFragment.llSchoolEnglish.performClick();
        // The college medium is answered only when the chosen education asks for it.
        if (wizard.getSelectedRootCategory().isAskCollegeMedium()) {
            wizard.mediumSelectionScreenFragment.llCollegeEnglish.performClick();
        }
        await(wizard, tests);
        return wizard;
    }

    /** A new wizard, set up and with the first semester chosen: on the current education's page. */
    private static QualificationActivity toRootCategory() throws Exception {
        QualificationActivity wizard = startNew();
        await(wizard, Screen.SemesterSelectionScreen);
        // Row 0 is the first semester.
        click(wizard.semesterSelectionScreenFragment.crs.getRecyclerView(), 0, R.id.l_holder);
        await(wizard, Screen.RootCategorySelectionScreen);
        return wizard;
    }

    /** Starts the wizard as AskForLoginActivity's "No" does for a user who is not logged in. */
    private static QualificationActivity startNew() {
        AskForLoginActivity ask = Robolectric.buildActivity(AskForLoginActivity.class).setup().get();
        ask.findViewById(R.id.btn_no).performClick();
        // The wizard is built from the intent the prompt's No started, so it gets whatever mode
        // and extras the prompt set.
        return Robolectric.buildActivity(QualificationActivity.class, shadowOf(ask).getNextStartedActivity()).setup().get();
    }

    private static void await(final QualificationActivity wizard, final Screen screen) throws Exception {
        // Screens are matched by comparing the pager's current index with the Screen ordinal, so
        // the enum order must follow the pager's page order.
        StandIn.await(() -> wizard.viewPager.getCurrentItem() == screen.ordinal());
    }

    /** Expands the area of interest at the position and returns the list of its sub-areas. */
    private static RecyclerView subAreas(final RecyclerView areas, final int position) throws Exception {
        // A one-element array lets the lambda hand back the list it found.
        final RecyclerView[] subAreas = new RecyclerView[1];
        StandIn.await(() -> {
            RecyclerView.ViewHolder area = areas.findViewHolderForAdapterPosition(position);
            // The title is clicked only while the sub-area list is hidden, so later polls don't
            // collapse it again.
            if (area != null && !area.itemView.findViewById(R.id.recycler_view).isShown()) {
                area.itemView.findViewById(R.id.rl_title_holder).performClick();
            }
            // A missing holder yields null and false, and the poll goes on until the row is bound
            // and its list is shown.
            subAreas[0] = area == null ? null : (RecyclerView) area.itemView.findViewById(R.id.recycler_view);
            return subAreas[0] != null && subAreas[0].isShown();
        });
        return subAreas[0];
    }

    /** Scrolls the list to the row at the position and clicks the row's view, once laid out. */
    private static void click(final RecyclerView list, final int position, int viewId) throws Exception {
        StandIn.row(list, position).findViewById(viewId).performClick();
    }

    /** The profile of the caller's application group as the server now holds it. */
    private JsonObject profile() throws Exception {
        // Each call makes a fresh request, so answers saved after a page moved show up on a later
        // poll.
        return group().getAsJsonObject("profile");
    }

    /** The caller's application group as the server now holds it. */
    private JsonObject group() throws Exception {
        // getCurrentMetaData returns the caller's metadata, and the group is read from its
        // application_group member.
        return RetrofitHelper.getRetrofitService(app).getCurrentMetaData().execute().body().getAsJsonObject("application_group");
    }
}
