/*
 * Runs a qualification wizard as a ViewPager with swiping turned off, showing one fragment per
 * Screen constant and moving between them only through setCurrentItem. Server metadata passed to
 * onMetadataReceived builds the ApplicationGroup, the option lists and the "user entered" flags on
 * its profile, then advances from the loading page to the summary or to semester selection.
 * Fragments report answers through the public on... callbacks, which update the profile, send the
 * change through the profile's update methods and call goToNextPage. Routing in both directions
 * reads currentScreenName, which the page listener keeps in step with the pager, along with the
 * selected root category's ask flags and the profile's taken flags.
 */
package com.britelix.studyusa.activities.qualificationwizard;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britelix.studyusa.R;
import com.britelix.studyusa.models.PteScoreType;
import com.britelix.studyusa.models.ScoreValue;
import com.britelix.studyusa.models.User;
import com.britelix.studyusa.models.collegesearch.AreaOfInterest;
import com.britelix.studyusa.models.documents.SUDocumentFile;
import com.britelix.studyusa.models.studyusa.ApplicationGroup;
import com.britelix.studyusa.models.studyusa.QualificationCategory;
import com.britelix.studyusa.models.studyusa.ScoreType;
import com.britelix.studyusa.models.studyusa.Semester;
import com.britelix.studyusa.models.studyusa.SuProfile;
import com.britelix.studyusa.utilities.EECHelper;
import com.britelix.studyusa.utilities.RetrofitHelper;
import com.britelix.studyusa.views.NonSwipeableViewPager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds every piece of state the pages share: the application group and its profile, the option
 * lists parsed from metadata, the selected root category, and one cached fragment per page. Most
 * of these fields stay null until onMetadataReceived has run, so routing branches that dereference
 * them assume metadata has already arrived.
 */
public class QualificationActivity extends AppCompatActivity {

    /**
     * Intent extra key. The two launchers below set it to MODE_NEW or MODE_RESUME, and readIntent
     * copies the value into currentMode.
     */
    public static String EXTRA_MODE = "extraMode";

    public static String MODE_NEW = "modeNew";
    public static String MODE_RESUME= "modeResume";

    /**
     * Copied from the intent by readIntent. It stays null when the activity is started without the
     * extra, and it can be replaced later through setCurrentMode.
     */
    String currentMode;
    public static boolean yes;
    public static boolean no =false;

    /**
     * Starts a fresh wizard in MODE_NEW. reset() also calls it, after the server has cleared the
     * current group, so that a new activity replaces the finishing one.
     */
    public static void launchToStartNewApplicationGroup(Context context){
        Intent i = new Intent(context,QualificationActivity.class);
        i.putExtra(EXTRA_MODE,MODE_NEW);
        context.startActivity(i);
    }

    public static void launchToResumeApplicationGroup(Context context){
        Intent i = new Intent(context,QualificationActivity.class);
        i.putExtra(EXTRA_MODE,MODE_RESUME);
        context.startActivity(i);
    }
    @BindView(R.id.viewPager)
    NonSwipeableViewPager viewPager;
    @BindView(R.id.rl_bottom_bar)
    RelativeLayout rlBottomBar;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.ll_next)
    LinearLayout llNext;


    /**
     * Option lists filled by the read... helpers from the metadata JSON. Gson returns null when an
     * array key is absent, so any of these can still be null after metadata has loaded.
     */
    List<QualificationCategory> availableQualificationCategoryList;
    List<ScoreType> availableCollegeScoreTypes;
    List<ScoreType> availableSchoolScoreTypes;
    List<PteScoreType> availablePTEScoreTypes;
    List<Semester> availableSemesterList;


    /**
     * The group being edited. Its profile (SuProfile) carries every answer, and most routing
     * branches read that profile through getApplicationGroup().getProfile().
     */
    ApplicationGroup applicationGroup;
    /**
     * Drives branching in both navigation methods. It is set from metadata by readCategories or by
     * onRootCategorySelected. The branches from the WES screen onward dereference it without a
     * null check.
     */
    private QualificationCategory selectedRootCategory;

    /**
     * One field per page, filled lazily by ScreenPagerAdapter.getItem. Routing code calls into
     * some of these fragments directly. Those calls either sit inside a try block or run while
     * that screen is current, by which point the pager has already asked the adapter for the
     * fragment.
     */
    GradExamPlanningScreenFragment gradExamPlanningScreenFragment;
    UGExamPlanningScreenFragment ugExamPlanningScreenFragment;
    EnglishExamPlanningScreenFragment englishExamPlanningScreenFragment;
    BacklogScreenFragment backlogScreenFragment;
    TakenEnglishExamSelectionFragment takenEnglishExamSelectionFragment;
    CollegeScoreScreenFragment collegeScoreScreenFragment;
    SchoolScoreScreenFragment schoolScoreScreenFragment;
    LeafCategoryScreenFragment leafCategoryScreenFragment;
    TakenWESScreenFragment takenWESScreenFragment;
    TOEFLScoreScreenFragment toeflScoreScreenFragment;
    PTEScoreScreenFragment pteScoreScreenFragment;
    GradGmatTotalScreenFragment gradGmatTotalScreenFragment;
    GradGreQuantScreenFragment gradGreQuantScreenFragment;
    GradGreVerbalScreenFragment gradGreVerbalScreenFragment;
    TakenGradExamSelectionFragment takenGradExamSelectionFragment;
    TakenUGExamSelectionFragment takenUGExamSelectionFragment;
    UGActTotalScreenFragment ugActTotalScreenFragment;
    UGSatQuantScreenFragment ugSatQuantScreenFragment;
    IELTSScreenFragment ieltsScreenFragment;
    UGSatVerbalScreenFragment ugSatVerbalScreenFragment;
    MediumSelectionScreenFragment mediumSelectionScreenFragment;
    RootCategorySelectionScreenFragment rootCategorySelectionScreenFragment;
    SemesterSelectionScreenFragment semesterSelectionScreenFragment;
    InitialLoadingScreenFragment initialLoadingScreenFragment;
    AreaOfInterestSelectionScreenFragment areaOfInterestSelectionScreenFragment;
    FinalLoadingScreenFragment finalLoadingScreenFragment;
    SummaryScreenFragment summaryScreenFragment;

    /**
     * Read from metadata and set to true by onFinalDataSubmitted. Together with isFormCompleted,
     * it decides whether leaving the loading page jumps straight to the summary.
     */
    private boolean semesterYearSelected;

    /**
     * Taken from the metadata key max_sa_sub_category_selection_count. This class only stores the
     * value and returns it through its accessors.
     */
    int maxSaSubCategorySelectionCount;

    public int getLastGradTestPlanningIndex() {
        return lastGradTestPlanningIndex;
    }

    public void setLastGradTestPlanningIndex(int lastGradTestPlanningIndex) {
        this.lastGradTestPlanningIndex = lastGradTestPlanningIndex;
    }

    public int getLastUGPlanningIndex() {
        return lastUGPlanningIndex;
    }

    public void setLastUGPlanningIndex(int lastUGPlanningIndex) {
        this.lastUGPlanningIndex = lastUGPlanningIndex;
    }

    /**
     * These three planning indexes start at 0. This class only stores and returns them; it never
     * reads them for routing.
     */
    private int lastEnglishPlanningIndex = 0;
    private int lastGradTestPlanningIndex = 0;
    private int lastUGPlanningIndex = 0;

    /**
     * Restored from the metadata sub_area_of_interests array and replaced through the setter.
     * getSelectedScAreaOfInterestIds reduces the list to ids for the upload.
     */
    private List<AreaOfInterest.SubAreaOfInterest> selectedSubAreasOfInterest;

    /**
     * Stays false until startUploadingData sets it. Nothing in this class sets it back to false.
     */
    private boolean readyForFinalUpload;

    public List<AreaOfInterest.SubAreaOfInterest> getSelectedSubAreasOfInterest() {
        return selectedSubAreasOfInterest;
    }

    public void setSelectedSubAreasOfInterest(List<AreaOfInterest.SubAreaOfInterest> selectedSubAreasOfInterest) {
        this.selectedSubAreasOfInterest = selectedSubAreasOfInterest;
    }

    public boolean isReadyForFinalUpload() {
        return readyForFinalUpload;
    }

    public void setReadyForFinalUpload(boolean readyForFinalUpload) {
        this.readyForFinalUpload = readyForFinalUpload;
    }

    /**
     * The order of the constants is the page order. ordinal() is passed to setCurrentItem, and
     * both the adapter and the page listener map a position back with values()[position], so
     * inserting or reordering constants moves pages. screenName is only the key kept in
     * currentScreenName and does not need to match the constant's name.
     */
    public enum Screen{
        InitialLoadingScreen("initialLoading"),
        SemesterSelectionScreen("semesterSelection"),
        RootCategorySelectionScreen("rootCategorySelection"),
        MediumSelectionScreen("mediumSelection"),
        TakenUGExamSelectionScreen("takenUGExamSelection"),
        UGSatVerbalScoreScreen("ugSatVerbalScreen"),
        UGSatQuantScoreScreen("ugSatQuantScreen"),
        UGActTotalScoreScreen("ugActTotalScoreScreen"),
        UGExamPlanScreen("UGExamPlanScreen"),
        TakenGradExamSelectionScreen("takenGradExamSelection"),
        GradGreVerbalScoreScreen("gradGREVerbalScreen"),
        GradGreQuantScoreScreen("gradGREQuantScreen"),
        GradGmatTotalScoreScreen("gradGmatTotalScoreScreen"),
        GradExamPlanScreen("GradExamPlanScreen"),
        TakenEnglishExamSelectionScreen("takenExamSelection"),
        IELTSScoreScreen("ieltsScore"),
        TOEFLScoreScreen("ToeflScoreScreen"),
        PTEScoreScreen("PteScoreScreen"),
        EnglishExamPlanScreen("EnglishExamPlanScreen"),
        TakenWESScreen("takenWes"),
        LeafCategorySelectionScreen("leafCategorySelection"),
        SchoolScoreScreen("schoolScore"),
        CollegeScoreScreen("collegeScore"),
        BacklogScreen("backlogScreen"),
        SASubcategorySelection("saSubcategorySelection"),
        FinalLoadingScreen("finalLoading"),
        SummaryScreen("summaryScreen"),
        ;

        final String  screenName;

        Screen(String screenName) {
            this.screenName = screenName;
        }

        /**
         * Scans the values in order for a matching screenName. An unknown name falls back to
         * InitialLoadingScreen, and so does null because equals(null) is false. That fallback is
         * what the routing sees before any page change has been recorded.
         */
        public static Screen getScreenForName(String screenName){
            for (Screen screen:Screen.values()){
                if (screen.screenName.equals(screenName)){
                    return screen;
                }
            }
            return InitialLoadingScreen;
        }
    }
    /**
     * Written by the page listener on every page change and by onMetadataReceived. Routing code
     * that skips a screen also writes it for a moment. Both click dispatchers and both page
     * routers read it.
     */
    String currentScreenName;


    /**
     * Visibility helpers for the Back/Next bar. showOnlyNextButton and showOnlyBackButton first
     * make the whole bar visible and then hide one button, so the result does not depend on the
     * bar's earlier state.
     */
    void hideBottomBar(){
        rlBottomBar.setVisibility(View.GONE);
    }

    void showFullBottomBar(){
        rlBottomBar.setVisibility(View.VISIBLE);
        llNext.setVisibility(View.VISIBLE);
        llBack.setVisibility(View.VISIBLE);
    }

    void showOnlyNextButton(){
        showFullBottomBar();
        llBack.setVisibility(View.GONE);
    }

    void showOnlyBackButton(){
        showFullBottomBar();
        llNext.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qualification);
        readIntent();
        ButterKnife.bind(this);
        setClickListeners();
        setViewPager();
    }

    private void readIntent(){
        currentMode = getIntent().getStringExtra(EXTRA_MODE);
    }

    /**
     * Both buttons pass false, so any screen with its own validation gets the click first and can
     * decline to move.
     */
    private void setClickListeners(){
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNavigationBackClicked(false);
            }
        });

        llNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNavigationNextClicked(false);
            }
        });
    }

    /**
     * With swiping off, only the setCurrentItem calls in this class change pages, so every
     * transition goes through the routing rules below. The listener is attached after the adapter
     * is set.
     */
    private void setViewPager(){
        screenPagerAdapter = new ScreenPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(screenPagerAdapter);
        viewPager.setPagingEnabled(false);
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    public ApplicationGroup getApplicationGroup() {
        return applicationGroup;
    }

    public void setApplicationGroup(ApplicationGroup applicationGroup) {
        this.applicationGroup = applicationGroup;
    }

    public String getCurrentMode() {
        return currentMode;
    }

    public void setCurrentMode(String currentMode) {
        this.currentMode = currentMode;
    }

    public List<ScoreType> getAvailableSchoolScoreTypes() {
        return availableSchoolScoreTypes;
    }

    public void setAvailableSchoolScoreTypes(List<ScoreType> availableSchoolScoreTypes) {
        this.availableSchoolScoreTypes = availableSchoolScoreTypes;
    }

    public List<ScoreType> getAvailableCollegeScoreTypes() {
        return availableCollegeScoreTypes;
    }

    public void setAvailableCollegeScoreTypes(List<ScoreType> availableCollegeScoreTypes) {
        this.availableCollegeScoreTypes = availableCollegeScoreTypes;
    }

    public List<QualificationCategory> getAvailableQualificationCategoryList() {
        return availableQualificationCategoryList;
    }

    public void setAvailableQualificationCategoryList(List<QualificationCategory> availableQualificationCategoryList) {
        this.availableQualificationCategoryList = availableQualificationCategoryList;
    }

    public List<Semester> getAvailableSemesterList() {
        return availableSemesterList;
    }

    public void setAvailableSemesterList(List<Semester> availableSemesterList) {
        this.availableSemesterList = availableSemesterList;
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        // Keeps currentScreenName in step with the pager. The position is an ordinal, so
        // values()[position] recovers the screen. The bar is hidden on every page change, and only
        // the show... helpers make it visible again. Calling setCurrentItem with the page already
        // shown does not fire this callback, so currentScreenName keeps whatever value it had.
        @Override
        public void onPageSelected(int position) {
            currentScreenName = Screen.values()[position].screenName;
            hideBottomBar();
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    ScreenPagerAdapter screenPagerAdapter;

    /**
     * @param forceNavigation : skip the current screen's own back handling and move directly
     */
    public void onNavigationBackClicked(boolean forceNavigation){
        // Screens with their own back logic receive a non-forced click: the three planning
        // screens, IELTS, leaf category, school and college scores, and backlog. Every other
        // screen, and those screens when forceNavigation is true, go straight to goToPreviousPage.
        // On the loading page the on-screen Back does nothing; only the system Back key at
        // position 0 leaves from there.
        switch (Screen.getScreenForName(currentScreenName)){
            case InitialLoadingScreen: break;
            case SemesterSelectionScreen:
                    goToPreviousPage();
            break;

            case RootCategorySelectionScreen:
                goToPreviousPage();
            break;

            case MediumSelectionScreen:
                goToPreviousPage();
            break;
            case TakenUGExamSelectionScreen:
                goToPreviousPage();
            break;
            case UGSatVerbalScoreScreen:
                goToPreviousPage();
            break;
            case UGSatQuantScoreScreen:
                goToPreviousPage();
            break;
            case UGActTotalScoreScreen:
                goToPreviousPage();
            break;

            case UGExamPlanScreen:
                if (forceNavigation){
                    goToPreviousPage();
                }
                else {
                    ugExamPlanningScreenFragment.onBackButtonClicked();
                }
            break;

            case TakenGradExamSelectionScreen:
                goToPreviousPage();
            break;
            case GradGreVerbalScoreScreen:
                goToPreviousPage();
            break;
            case GradGreQuantScoreScreen:
                goToPreviousPage();
            break;
            case GradGmatTotalScoreScreen:
                goToPreviousPage();
            break;
            case GradExamPlanScreen:
                if (forceNavigation){
                    goToPreviousPage();
                }
                else {
                    gradExamPlanningScreenFragment.onBackButtonClicked();
                }
                break;
            case TakenEnglishExamSelectionScreen:
                goToPreviousPage();
                break;

            case IELTSScoreScreen:
                if (forceNavigation){
                    goToPreviousPage();
                }
                else {
                    ieltsScreenFragment.onBackButtonClicked();
                }
            break;
            case PTEScoreScreen:
                goToPreviousPage();
            break;
            case TOEFLScoreScreen:
                goToPreviousPage();
            break;
            case EnglishExamPlanScreen:
                if (forceNavigation){
                    goToPreviousPage();
                }
                else {
                    englishExamPlanningScreenFragment.onBackButtonClicked();
                }

            break;
            case TakenWESScreen:
                goToPreviousPage();
            break;
            case LeafCategorySelectionScreen:
                if (forceNavigation){
                    goToPreviousPage();
                }
                else {
                    leafCategoryScreenFragment.onBackClicked();
                }
            break;
            case SchoolScoreScreen:
                if (forceNavigation){
                    goToPreviousPage();
                }
                else {
                    schoolScoreScreenFragment.onBackClicked();
                }

            break;
            case CollegeScoreScreen:
                if (forceNavigation){
                    goToPreviousPage();
                }
                else {
                    collegeScoreScreenFragment.onBackClicked();
                }
            break;
            case SASubcategorySelection:
                goToPreviousPage();
            break;
            case BacklogScreen:
                if (forceNavigation){
                    goToPreviousPage();
                }
                else {
                    backlogScreenFragment.onBackButtonClicked();
                }
            break;
            case FinalLoadingScreen:
                goToPreviousPage();
                break;

            case SummaryScreen:
                goToPreviousPage();
                break;
        }
    }

    /**
     * Back targets are fixed per screen rather than taken from a history, so they have to mirror
     * the forward routes in goToNextPage. Paired score screens step back one at a time, for
     * example GRE quant to GRE verbal. Single-score and planning screens return to their
     * taken-exam question. The first two screens ask whether to exit instead of moving.
     */
    void goToPreviousPage(){
        Screen currentScreen = Screen.getScreenForName(currentScreenName);
        switch (currentScreen){
            case InitialLoadingScreen:
                        promptToExit();
                break;

            case SemesterSelectionScreen:
                        promptToExit();
                break;

            case RootCategorySelectionScreen:
                        viewPager.setCurrentItem(Screen.SemesterSelectionScreen.ordinal());
                break;

            case MediumSelectionScreen:
                        viewPager.setCurrentItem(Screen.RootCategorySelectionScreen.ordinal());
                break;

            case TakenUGExamSelectionScreen:
                        viewPager.setCurrentItem(Screen.MediumSelectionScreen.ordinal());
                break;

            case UGSatVerbalScoreScreen:
                        viewPager.setCurrentItem(Screen.TakenUGExamSelectionScreen.ordinal());
                break;

            case UGSatQuantScoreScreen:
                        viewPager.setCurrentItem(Screen.UGSatVerbalScoreScreen.ordinal());
                break;

            case UGActTotalScoreScreen:
                        viewPager.setCurrentItem(Screen.TakenUGExamSelectionScreen.ordinal());
                break;

            case UGExamPlanScreen:
                        viewPager.setCurrentItem(Screen.TakenUGExamSelectionScreen.ordinal());
                break;

            case TakenGradExamSelectionScreen:
                        viewPager.setCurrentItem(Screen.MediumSelectionScreen.ordinal());
                break;

            case GradGreVerbalScoreScreen:
                        viewPager.setCurrentItem(Screen.TakenGradExamSelectionScreen.ordinal());
                break;

            case GradGreQuantScoreScreen:
                        viewPager.setCurrentItem(Screen.GradGreVerbalScoreScreen.ordinal());
                break;

            case GradGmatTotalScoreScreen:
                        viewPager.setCurrentItem(Screen.TakenGradExamSelectionScreen.ordinal());
                break;

            case GradExamPlanScreen:
                        viewPager.setCurrentItem(Screen.TakenGradExamSelectionScreen.ordinal());
                break;

            case TakenEnglishExamSelectionScreen:
                    gotoLastGradOrUgScreen();
                break;

            case IELTSScoreScreen:
                        viewPager.setCurrentItem(Screen.TakenEnglishExamSelectionScreen.ordinal());
                break;

            case PTEScoreScreen:
                        viewPager.setCurrentItem(Screen.TakenEnglishExamSelectionScreen.ordinal());
                break;

            case TOEFLScoreScreen:
                        viewPager.setCurrentItem(Screen.TakenEnglishExamSelectionScreen.ordinal());
                break;

            case EnglishExamPlanScreen:
                        viewPager.setCurrentItem(Screen.TakenEnglishExamSelectionScreen.ordinal());
                break;

            // Returns to whichever English screen the forward routing showed: the score screen of
            // the exam taken, or the planning screen when none was taken. The taken-exam handlers
            // set at most one of the three flags, so with those handlers at most one of these
            // branches can match.
            case TakenWESScreen:
                        if (getApplicationGroup().getProfile().isIeltsTaken()){
                            viewPager.setCurrentItem(Screen.IELTSScoreScreen.ordinal());
                        }
                        else if (getApplicationGroup().getProfile().isPteTaken()){
                            viewPager.setCurrentItem(Screen.PTEScoreScreen.ordinal());
                        }
                        else if (getApplicationGroup().getProfile().isToeflTaken()){
                            viewPager.setCurrentItem(Screen.TOEFLScoreScreen.ordinal());
                        }else viewPager.setCurrentItem(Screen.EnglishExamPlanScreen.ordinal());
                break;

            case LeafCategorySelectionScreen:
                        viewPager.setCurrentItem(Screen.TakenWESScreen.ordinal());
                break;

            // With subcategories, Back goes to the leaf page. Without them, the leaf page was
            // skipped going forward, so the method treats the leaf screen as current and
            // re-enters, landing on TakenWESScreen. The setCurrentItem call then fires the
            // listener, which resets currentScreenName to the page actually shown.
            case SchoolScoreScreen:
                if (selectedRootCategory.isHasSubcategories()){
                    viewPager.setCurrentItem(Screen.LeafCategorySelectionScreen.ordinal());
                }
                else {
                    currentScreenName = Screen.LeafCategorySelectionScreen.screenName;
                    goToPreviousPage();
                }
                break;

            // Uses the same leaf-page skip as the school branch above.
            case CollegeScoreScreen:
                if (selectedRootCategory.isHasSubcategories()){
                    viewPager.setCurrentItem(Screen.LeafCategorySelectionScreen.ordinal());
                }
                else {
                    currentScreenName = Screen.LeafCategorySelectionScreen.screenName;
                    goToPreviousPage();
                }
                break;

            // Reverses the forward order after the marks step, where backlogs come before
            // subcategories. It goes to backlog if asked, otherwise to the marks screen, with
            // college taking priority over school. A category that asks for neither kind of marks
            // still lands on SchoolScoreScreen here.
            case SASubcategorySelection:
                        if (selectedRootCategory.isAskBacklogs()){
                            viewPager.setCurrentItem(Screen.BacklogScreen.ordinal());
                        }
                        else if (selectedRootCategory.isAskCollegeMarks()){
                            viewPager.setCurrentItem(Screen.CollegeScoreScreen.ordinal());
                        } else {
                            viewPager.setCurrentItem(Screen.SchoolScoreScreen.ordinal());
                        }
                break;

            case BacklogScreen:
                        if (selectedRootCategory.isAskCollegeMarks()){
                            viewPager.setCurrentItem(Screen.CollegeScoreScreen.ordinal());
                        }else {
                            viewPager.setCurrentItem(Screen.SchoolScoreScreen.ordinal());
                        }
                break;

            // Skips FinalLoadingScreen and returns to the last question the forward routing would
            // have shown, checked in reverse order: subcategories, backlogs, college marks, then
            // school marks. For example, a category asking school marks and backlogs but not
            // subcategories returns to BacklogScreen. When none of these is asked, it goes back to
            // semester selection.
            case SummaryScreen:
                if (selectedRootCategory.isAskSubcategory()){
                    viewPager.setCurrentItem(Screen.SASubcategorySelection.ordinal());
                }
                else if (selectedRootCategory.isAskBacklogs()) {
                    viewPager.setCurrentItem(Screen.BacklogScreen.ordinal());
                }
                else if (selectedRootCategory.isAskCollegeMarks()){
                    viewPager.setCurrentItem(Screen.CollegeScoreScreen.ordinal());
                }
                else if (selectedRootCategory.isAskSchoolMarks()){
                    viewPager.setCurrentItem(Screen.SchoolScoreScreen.ordinal());
                }else {
                    viewPager.setCurrentItem(Screen.SemesterSelectionScreen.ordinal());
                }
                break;
        }
    }

    /**
     * Mirrors the back dispatcher. Screens that check their own input receive the click unless
     * forceNavigation is true: the planning screens, IELTS, leaf, school and college scores,
     * area-of-interest subcategories and backlog. Semester selection is the only screen checked
     * here: if the group has no semester, a toast is shown and the page stays.
     */
    public void onNavigationNextClicked(boolean forceNavigation){
        switch (Screen.getScreenForName(currentScreenName)){
            // Next on the loading page goes straight to goToNextPage's InitialLoadingScreen
            // branch. onMetadataReceived makes the same call once the metadata has been applied.
            case InitialLoadingScreen:  goToNextPage();
                                        break;

            case SemesterSelectionScreen:
                        if (getApplicationGroup().getSemester()!= null){
                            goToNextPage();
                        }else {
                            Toast.makeText(QualificationActivity.this,R.string.toast_select_semester,Toast.LENGTH_SHORT).show();
                        }
            break;

            case RootCategorySelectionScreen:
                        goToNextPage();
                        break;
            case MediumSelectionScreen: goToNextPage();
                        break;
            case TakenUGExamSelectionScreen:
                        goToNextPage();
                        break;

            case UGSatVerbalScoreScreen:
                        goToNextPage();
                        break;

            case UGSatQuantScoreScreen:
                        goToNextPage();
                        break;

            case UGActTotalScoreScreen:
                        goToNextPage();
                        break;

            case UGExamPlanScreen:
                        if (forceNavigation){
                            goToNextPage();
                        }
                        else {
                            ugExamPlanningScreenFragment.onNavigationNextClicked();
                        }
                break;

            case TakenGradExamSelectionScreen:
                        goToNextPage();
                        break;

            case GradGreVerbalScoreScreen:
                goToNextPage();
                break;
            case GradGreQuantScoreScreen:
                goToNextPage();
                break;
            case GradGmatTotalScoreScreen:
                goToNextPage();
                break;
            case GradExamPlanScreen:
                if (forceNavigation){
                    goToNextPage();
                }
                else {
                    gradExamPlanningScreenFragment.onNavigationNextClicked();
                }
                break;
            case TakenEnglishExamSelectionScreen:
                goToNextPage();
                break;

            case IELTSScoreScreen:
                if (forceNavigation){
                    getApplicationGroup().getProfile().updateIELTSScoreToServer(this,getApplicationGroup());
                    goToNextPage();
                }
                else {
                    ieltsScreenFragment.onNavigationNextClicked();
                }
                break;
            case PTEScoreScreen:
                goToNextPage();
                break;
            case TOEFLScoreScreen:
                goToNextPage();
                break;
            case EnglishExamPlanScreen:
                if (forceNavigation){
                    goToNextPage();
                }
                else {
                    englishExamPlanningScreenFragment.onNavigationNextClicked();
                }
                break;
            case TakenWESScreen:
                goToNextPage();
                break;
            case LeafCategorySelectionScreen:
                if (forceNavigation){
                    goToNextPage();
                }
                else {
                    leafCategoryScreenFragment.onNextClicked();
                }
                break;
            case SchoolScoreScreen:
                if (forceNavigation){
                    goToNextPage();
                }
                else {
                    schoolScoreScreenFragment.onNextClicked();
                }

                break;
            case CollegeScoreScreen:
                if (forceNavigation){
                    goToNextPage();
                }
                else {
                    collegeScoreScreenFragment.onNextClicked();
                }

                break;
            case SASubcategorySelection:
                        if (forceNavigation){
                            goToNextPage();
                        }
                        else {
                            areaOfInterestSelectionScreenFragment.onNextClicked();
                        }

            break;
            case BacklogScreen:
                if (forceNavigation){
                    goToNextPage();
                }
                else {
                    backlogScreenFragment.onNavigationNextClicked();
                }
            break;
            case FinalLoadingScreen:
                goToNextPage();
                break;

            case SummaryScreen:
                goToNextPage();
                break;
        }
    }

    /**
     * Routes forward from the current screen. Every answered exam branch ends at
     * TakenEnglishExamSelectionScreen, every English branch ends at TakenWESScreen, and the tail
     * of the flow ends at FinalLoadingScreen after startUploadingData. Several profile uploads are
     * made here as a screen is left, so the route taken and the data sent both depend on
     * currentScreenName being correct.
     */
    void goToNextPage(){
        Screen currentScreen = Screen.getScreenForName(currentScreenName);
        switch (currentScreen){
            case InitialLoadingScreen:
                // Jumps to the summary only when the group is completed and the semester year is
                // selected. A group that is resumed but unfinished starts again at semester
                // selection. isFormCompleted dereferences applicationGroup, so this branch needs
                // metadata to have arrived.
                if (isFormCompleted() && semesterYearSelected){
                    viewPager.setCurrentItem(Screen.SummaryScreen.ordinal());
                }else {
                    viewPager.setCurrentItem(Screen.SemesterSelectionScreen.ordinal());
                }
                break;

            case SemesterSelectionScreen:
                    viewPager.setCurrentItem(Screen.RootCategorySelectionScreen.ordinal());
                break;

            case RootCategorySelectionScreen:
                        viewPager.setCurrentItem(Screen.MediumSelectionScreen.ordinal());
                break;

            case MediumSelectionScreen:
                // Refreshes the English question fragment before any exam branch, because every
                // route out of this screen later reaches that question. The try absorbs the case
                // where the adapter has not created that fragment yet.
                try {
                    takenEnglishExamSelectionFragment.refreshScreen();
                }catch (Exception e){
                    e.printStackTrace();
                }
                        if (getSelectedRootCategory().isAskUndergradTestScore()){
                            viewPager.setCurrentItem(Screen.TakenUGExamSelectionScreen.ordinal());
                        }
                        else if (getSelectedRootCategory().isAskGradTestScore()){
                            viewPager.setCurrentItem(Screen.TakenGradExamSelectionScreen.ordinal());
                        }else {
                            viewPager.setCurrentItem(Screen.TakenEnglishExamSelectionScreen.ordinal());
                        }
                break;

            case TakenUGExamSelectionScreen:
                    // Nothing happens until a decision is recorded, and unlike the English
                    // question no toast is shown. SAT leads to the verbal and then the quant
                    // screen, ACT to its total screen, and neither to the UG planning screen once
                    // "no undergrad test" has been sent.
                    if (getProfile().isUserEnteredTakenUGExamDecision()){
                        if (getProfile().isSatTaken()){
                            viewPager.setCurrentItem(Screen.UGSatVerbalScoreScreen.ordinal());
                        }
                        else if (getProfile().isActTaken()){
                            viewPager.setCurrentItem(Screen.UGActTotalScoreScreen.ordinal());
                        }
                        else {
                            getApplicationGroup().getProfile().updateNoUndergradTaken(this, applicationGroup);
                            viewPager.setCurrentItem(Screen.UGExamPlanScreen.ordinal());
                        }
                    }
                break;
            case UGSatVerbalScoreScreen:
                        // The SAT pair is uploaded together when the quant screen is left; leaving
                        // the verbal screen sends nothing.
                        viewPager.setCurrentItem(Screen.UGSatQuantScoreScreen.ordinal());
                break;

            case UGSatQuantScoreScreen:
                        getApplicationGroup().getProfile().updateSATScoreToServer(this,applicationGroup);
                        viewPager.setCurrentItem(Screen.TakenEnglishExamSelectionScreen.ordinal());
                break;

            case UGActTotalScoreScreen:
                        getApplicationGroup().getProfile().updateACTScoreToServer(this,applicationGroup);
                        viewPager.setCurrentItem(Screen.TakenEnglishExamSelectionScreen.ordinal());
                break;

            case UGExamPlanScreen:
                        getApplicationGroup().getProfile().updateUGExamPlanning(this,applicationGroup);
                        viewPager.setCurrentItem(Screen.TakenEnglishExamSelectionScreen.ordinal());
                break;

            case TakenGradExamSelectionScreen:
                        // Follows the same shape as the UG branch. A recorded decision is
                        // required, GRE leads to the verbal and then the quant screen, GMAT to its
                        // total screen, and neither to grad planning.
                        if (getProfile().isUserEnteredTakenGradExamDecision()){
                            if (getProfile().isGreTaken()){
                                viewPager.setCurrentItem(Screen.GradGreVerbalScoreScreen.ordinal());
                            }
                            else if (getProfile().isGmatTaken()){
                                viewPager.setCurrentItem(Screen.GradGmatTotalScoreScreen.ordinal());
                            }
                            else {
                                getApplicationGroup().getProfile().updateNoGradTaken(this, applicationGroup);
                                viewPager.setCurrentItem(Screen.GradExamPlanScreen.ordinal());
                            }
                        }
                break;

            case GradGreVerbalScoreScreen:
                    // The GRE pair is uploaded only when the quant screen is left.
                    viewPager.setCurrentItem(Screen.GradGreQuantScoreScreen.ordinal());
                break;

            case GradGreQuantScoreScreen:
                    getApplicationGroup().getProfile().updateGREScoreToServer(this,applicationGroup);
                    viewPager.setCurrentItem(Screen.TakenEnglishExamSelectionScreen.ordinal());
                break;

            case GradGmatTotalScoreScreen:
                    getApplicationGroup().getProfile().updateGMATScoreToServer(this,applicationGroup);
                    viewPager.setCurrentItem(Screen.TakenEnglishExamSelectionScreen.ordinal());
                break;

            case GradExamPlanScreen:
                    getApplicationGroup().getProfile().updateGradExamPlanning(this,applicationGroup);
                    viewPager.setCurrentItem(Screen.TakenEnglishExamSelectionScreen.ordinal());
                break;

            case TakenEnglishExamSelectionScreen:
                     // The taken-exam choice is sent to the server here, not in the English click
                     // handlers, before the score or planning screen opens. With no recorded
                     // decision, a toast is shown and the page stays.
                     if (getApplicationGroup().getProfile().isUserEnteredTakenEnglishExamDecision()){
                         if (getApplicationGroup().getProfile().isIeltsTaken()){
                             getApplicationGroup().getProfile().updateIELTSTaken(this,applicationGroup);
                             viewPager.setCurrentItem(Screen.IELTSScoreScreen.ordinal());
                         }
                         else if (getApplicationGroup().getProfile().isToeflTaken()){
                             getApplicationGroup().getProfile().updateTOEFLTaken(this,applicationGroup);
                             viewPager.setCurrentItem(Screen.TOEFLScoreScreen.ordinal());
                         }
                         else if (getApplicationGroup().getProfile().isPteTaken()){
                             getApplicationGroup().getProfile().updatePTETaken(this,applicationGroup);
                             viewPager.setCurrentItem(Screen.PTEScoreScreen.ordinal());
                         }else {
                             getApplicationGroup().getProfile().updateNoEnglishExamTaken(this,applicationGroup);
                             viewPager.setCurrentItem(Screen.EnglishExamPlanScreen.ordinal());
                         }
                     }
                     else {
                         Toast.makeText(this,"Answer, please!",Toast.LENGTH_SHORT).show();
                     }
                break;

            case IELTSScoreScreen:
                    // Each English score screen and the English planning screen sends its data and
                    // then moves on to the WES question.
                    getApplicationGroup().getProfile().updateIELTSScoreToServer(this,applicationGroup);
                    viewPager.setCurrentItem(Screen.TakenWESScreen.ordinal());
                break;

            case PTEScoreScreen:
                    getApplicationGroup().getProfile().updatePTEScoreToServer(this,applicationGroup);
                    viewPager.setCurrentItem(Screen.TakenWESScreen.ordinal());
                break;

            case TOEFLScoreScreen:
                    getApplicationGroup().getProfile().updateTOEFLScoreToServer(this,applicationGroup);
                    viewPager.setCurrentItem(Screen.TakenWESScreen.ordinal());
                break;

            case EnglishExamPlanScreen:
                    getApplicationGroup().getProfile().updateEnglishExamPlanning(this,applicationGroup);
                    viewPager.setCurrentItem(Screen.TakenWESScreen.ordinal());
                break;

            case TakenWESScreen:
                // Refreshes the leaf fragment before routing, whether or not its page will be
                // shown. The try absorbs the case where the adapter has not created that fragment
                // yet.
                try {
                    leafCategoryScreenFragment.refreshScreen();
                }catch (Exception e){
                    e.printStackTrace();
                }

                if (selectedRootCategory.isHasSubcategories()){
                    viewPager.setCurrentItem(Screen.LeafCategorySelectionScreen.ordinal());
                }
                else {
                    // The same skip going forward. With no subcategories the leaf step counts as
                    // passed, and the method re-enters through the LeafCategorySelectionScreen
                    // branch, which picks college or school marks. If the category asks for
                    // neither, the marks step is skipped as well.
                    currentScreenName = Screen.LeafCategorySelectionScreen.screenName;
                    goToNextPage();
                }
            break;

            case LeafCategorySelectionScreen:
                    // Only one score screen is shown, and college marks take priority over school
                    // marks. If neither is asked, the marks step counts as passed and the steps
                    // after the marks follow.
                    if (selectedRootCategory.isAskCollegeMarks()){
                        viewPager.setCurrentItem(Screen.CollegeScoreScreen.ordinal());
                    }
                    else if (selectedRootCategory.isAskSchoolMarks()){
                        viewPager.setCurrentItem(Screen.SchoolScoreScreen.ordinal());
                    }
                    else {
                        currentScreenName = Screen.SchoolScoreScreen.screenName;
                        goToNextPage();
                    }
                break;

            case SchoolScoreScreen:
                    // After the marks step, the order is backlogs, then area-of-interest
                    // subcategories, then the final upload. Reaching the else branch starts the
                    // upload and shows FinalLoadingScreen. startUploadingData refreshes that
                    // fragment a second time if it exists.
                    if (selectedRootCategory.isAskBacklogs()){
                        viewPager.setCurrentItem(Screen.BacklogScreen.ordinal());
                    }
                    else if (selectedRootCategory.isAskSubcategory()){
                        viewPager.setCurrentItem(Screen.SASubcategorySelection.ordinal());
                    }
                    else {
                        try {
                            finalLoadingScreenFragment.refreshScreen();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        startUploadingData();
                        viewPager.setCurrentItem(Screen.FinalLoadingScreen.ordinal());
                    }
                break;

            case CollegeScoreScreen:
                        // Takes the same route after the marks step as the school branch, without
                        // the extra refresh before startUploadingData.
                        if (selectedRootCategory.isAskBacklogs()){
                            viewPager.setCurrentItem(Screen.BacklogScreen.ordinal());
                        }
                        else if (selectedRootCategory.isAskSubcategory()){
                            viewPager.setCurrentItem(Screen.SASubcategorySelection.ordinal());
                        }
                        else {
                            startUploadingData();
                            viewPager.setCurrentItem(Screen.FinalLoadingScreen.ordinal());
                        }
            break;

            case SASubcategorySelection:
                    // Sends the selected sub-area ids before the final upload starts. With no
                    // selection, the list passed is empty.
                    getApplicationGroup().getProfile().updateSaSubcategoriesToServer(this,getApplicationGroup(),getSelectedScAreaOfInterestIds());
                    startUploadingData();
                    viewPager.setCurrentItem(Screen.FinalLoadingScreen.ordinal());
                break;
            case BacklogScreen:
                if (selectedRootCategory.isAskSubcategory()){
                    viewPager.setCurrentItem(Screen.SASubcategorySelection.ordinal());
                }else {
                    startUploadingData();
                    viewPager.setCurrentItem(Screen.FinalLoadingScreen.ordinal());
                }
            break;

            case FinalLoadingScreen:
                // Leaving the final loading page goes to the summary. onFinalDataSubmitted reaches
                // that page directly as well.
                viewPager.setCurrentItem(Screen.SummaryScreen.ordinal());
                break;
        }
    }

    /**
     * Returns true only when every check passes. The form must be completed, a semester and root
     * category must be set, and the school medium must be English, with the college medium too
     * when the category asks for it. An English test decision must also be recorded. An IELTS
     * profile needs a valid section flag and a score, a PTE profile needs a score type, and any
     * other profile needs a planning decision. If a test is planned, both month and year must be
     * nonzero, where 0 means not chosen.
     */
    private boolean isEligibleToDirectSummaryJump(){
        if (!isFormCompleted()){
            return false;
        }
        if (applicationGroup.getSemester()==null)return false;
        if (getSelectedRootCategory() == null) return false;
        if (!getApplicationGroup().getProfile().isSchoolMediumEnglishSelected())return false;
        if (getSelectedRootCategory().isAskCollegeMedium() && !getApplicationGroup().getProfile().isCollegeMediumEnglishSelected()){
            return false;
        }
        if (!applicationGroup.getProfile().isUserEnteredTakenEnglishExamDecision()) return false;

        if (applicationGroup.getProfile().isIeltsTaken()){
            if (!(applicationGroup.getProfile().isUserEnteredIELTSSectionScoreValid() && applicationGroup.getProfile().getIeltsScore()!=null))return false;
        }
        else if (applicationGroup.getProfile().isPteTaken()){
            if (applicationGroup.getProfile().getPteScoreType()==null)return false;
        }
        else {
            if (!applicationGroup.getProfile().isUserEnteredEnglishExamPlannedDecision()) return false;
             if (applicationGroup.getProfile().isEnglishExamPlanned()){
                 if (applicationGroup.getProfile().getEnglishExamPlannedMonth()==0 ||
                         applicationGroup.getProfile().getEnglishExamPlannedYear() == 0){
                     return false;
                 }
             }
        }
        return true;
    }

    /**
     * Builds a new list of ids in selection order. A null selection gives an empty list, and any
     * duplicates in the selection are kept.
     */
    public List<Integer> getSelectedScAreaOfInterestIds(){
        List<Integer> ids = new ArrayList<>();
        if (selectedSubAreasOfInterest!=null){
            for (AreaOfInterest.SubAreaOfInterest sa:selectedSubAreasOfInterest){
                ids.add(sa.getId());
            }
        }
        return ids;
    }

    /**
     * Back from the English exam question returns to the last screen the grad or UG branch showed:
     * GRE quant, GMAT total or the planning screen. It returns to the taken-exam question when no
     * decision was recorded. When both are asked, the UG branch is the one shown going forward.
     * With neither branch asked by the category, it returns to the medium screen.
     */
    private void gotoLastGradOrUgScreen() {
        if (getSelectedRootCategory().isAskGradTestScore() && !getSelectedRootCategory().isAskUndergradTestScore()){
            if (getProfile().isUserEnteredTakenGradExamDecision()){
                if (getProfile().isGreTaken()){
                    viewPager.setCurrentItem(Screen.GradGreQuantScoreScreen.ordinal());
                }
                else if (getProfile().isGmatTaken()){
                    viewPager.setCurrentItem(Screen.GradGmatTotalScoreScreen.ordinal());
                }
                else {
                    viewPager.setCurrentItem(Screen.GradExamPlanScreen.ordinal());
                }
            }
           else {
                viewPager.setCurrentItem(Screen.TakenGradExamSelectionScreen.ordinal());
            }
        }else if (getSelectedRootCategory().isAskUndergradTestScore()){
            if (getProfile().isUserEnteredTakenUGExamDecision()){
                if (getProfile().isSatTaken()){
                    viewPager.setCurrentItem(Screen.UGSatQuantScoreScreen.ordinal());
                }
                else if (getProfile().isActTaken()){
                    viewPager.setCurrentItem(Screen.UGActTotalScoreScreen.ordinal());
                }
                else {
                    viewPager.setCurrentItem(Screen.UGExamPlanScreen.ordinal());
                }
            }else {
                viewPager.setCurrentItem(Screen.TakenUGExamSelectionScreen.ordinal());
            }
        }else {
            viewPager.setCurrentItem(Screen.MediumSelectionScreen.ordinal());
        }
    }

    /**
     * Only sets the flag and, if the final loading fragment exists, refreshes it. If the fragment
     * has not been created yet, setting the flag is all this method does.
     */
    private void startUploadingData() {
        readyForFinalUpload = true;

        if (finalLoadingScreenFragment!=null){
            finalLoadingScreenFragment.refreshScreen();
        }
    }

    /**
     * Builds a new dialog on each call. The positive button dismisses the dialog and finishes the
     * activity, and the negative button only dismisses it. Nothing changes page either way.
     */
    private void promptToExit(){
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                switch (which){
                    case DialogInterface.BUTTON_POSITIVE:dialog.dismiss();
                                                        finish();
                    break;
                    case DialogInterface.BUTTON_NEGATIVE:dialog.dismiss();
                    break;
                }
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Heading out?")
                .setPositiveButton("Yes, save & exit", dialogClickListener)
                .setNegativeButton("No, continue application", dialogClickListener).setTitle("Exit");
        builder.show();
    }

    /**
     * Shorthand used by the routing code. It dereferences applicationGroup, so it needs metadata
     * to have arrived.
     */
    private SuProfile getProfile(){
        return getApplicationGroup().getProfile();
    }

    public QualificationCategory getSelectedRootCategory() {
        return selectedRootCategory;
    }

    public void setSelectedRootCategory(QualificationCategory selectedRootCategory) {
        this.selectedRootCategory = selectedRootCategory;
    }

    public int getMaxSaSubCategorySelectionCount() {
        return maxSaSubCategorySelectionCount;
    }

    public void setMaxSaSubCategorySelectionCount(int maxSaSubCategorySelectionCount) {
        this.maxSaSubCategorySelectionCount = maxSaSubCategorySelectionCount;
    }

    /**
     * on getting semesters, categories etc qualification flow data
     * @param resultData
     */
    public void onMetadataReceived(JsonObject resultData) {
        // Running this first means the anonymous id is already stored even if a later parse step
        // throws.
        readAnonymousUserID(resultData);
        Gson gson = new Gson();
        // Gson builds a new group, and saveAsCurrentApplicationGroup stores it before the
        // remaining keys are read. The keys read just below must be present, because get returns
        // null for a missing key and the getAs... calls would then throw and abort the rest of
        // this method.
        applicationGroup = gson.fromJson(resultData.get("application_group").getAsJsonObject(),ApplicationGroup.class);
        applicationGroup.saveAsCurrentApplicationGroup(this);

        SUDocumentFile.addUploadedCountsToPref(this,
                resultData.get("master_documents_uploaded").getAsInt(),
                resultData.get("document_types_uploaded").getAsInt(),
                resultData.get("total_document_types_uploaded").getAsInt());

        // A true value here, together with a completed form, sends the final goToNextPage call
        // below to the summary.
        semesterYearSelected = resultData.get("semester_year_selected").getAsBoolean();

        maxSaSubCategorySelectionCount = resultData.get("max_sa_sub_category_selection_count").getAsInt();

        // The order matters. readCategories may start a subcategory fetch, and that fetch's
        // onPreExecute reads getSelectedRootCategory, which readCategories has just set.
        readSemesters(resultData);
        readCategories(resultData);
        readScoreTypes(resultData);
        readPTEScoreTypes(resultData);



        // Restores the sub-areas already chosen. A missing key gives null, which
        // getSelectedScAreaOfInterestIds treats as an empty selection.
        selectedSubAreasOfInterest = gson.fromJson(resultData.get("sub_area_of_interests"), new TypeToken<List<AreaOfInterest.SubAreaOfInterest>>(){}.getType());

        // Resets the routing state to the loading page, so the goToNextPage call at the end takes
        // the InitialLoadingScreen branch.
        currentScreenName = Screen.InitialLoadingScreen.screenName;

        JsonObject jsonObjectProfile = resultData.getAsJsonObject("application_group").getAsJsonObject("profile").getAsJsonObject();
        SuProfile profile = applicationGroup.getProfile();


        // Unanswered questions arrive as JSON null, so each "user entered" flag is true when its
        // field is non-null. For example, a profile with toefl_taken present but false counts as
        // an answered English question, while all four fields being null leaves it unanswered.
        // These keys must exist, because a missing key makes get return null, and isJsonNull would
        // then throw outside any try.
        applicationGroup.getProfile().setUserEnteredIELTSSectionScoreValid(!jsonObjectProfile.get("ielts_each_section_score_valid").isJsonNull());
        applicationGroup.getProfile().setUserEnteredTakenEnglishExamDecision(
                (!jsonObjectProfile.get("pte_taken").isJsonNull() ||
                !jsonObjectProfile.get("toefl_taken").isJsonNull() ||
                !jsonObjectProfile.get("ielts_taken").isJsonNull() ||
                !jsonObjectProfile.get("english_test_planned").isJsonNull())
        );

        // Both backlog flags follow the same field, so any stored count, even 0, counts as
        // answered.
        applicationGroup.getProfile().setUserEnteredBacklogDecision(!jsonObjectProfile.get("backlogs_count").isJsonNull());
        applicationGroup.getProfile().setUserEnteredBacklogCount(!jsonObjectProfile.get("backlogs_count").isJsonNull());

        applicationGroup.getProfile().setUserEnteredEnglishExamPlannedDecision(!jsonObjectProfile.get("english_test_planned").isJsonNull());
        // Inside this try, a missing key stops the flags after it from being set, but the method
        // carries on.
        try {
            profile.setUserEnteredTakenGradExamDecision(!jsonObjectProfile.get("gre_taken").isJsonNull() || !jsonObjectProfile.get("gmat_taken").isJsonNull() || !jsonObjectProfile.get("grad_test_planned").isJsonNull());
        applicationGroup.getProfile().setUserEnteredGradExamPlannedDecision(!jsonObjectProfile.get("grad_test_planned").isJsonNull());

            profile.setUserEnteredTakenUGExamDecision(!jsonObjectProfile.get("sat_taken").isJsonNull()
                    || !jsonObjectProfile.get("act_taken").isJsonNull()
            || !jsonObjectProfile.get("undergrad_test_planned").isJsonNull());
            applicationGroup.getProfile().setUserEnteredUGExamPlannedDecision(!jsonObjectProfile.get("undergrad_test_planned").isJsonNull());

            profile.setUserEnteredWESDecision(!jsonObjectProfile.get("wes_taken").isJsonNull());

    }catch (Exception e){
        e.printStackTrace();
    }

        // The semester page may not have been created yet. The try absorbs that case, and the page
        // is refreshed only if it exists.
        try {
            semesterSelectionScreenFragment.refreshScreen();
        }catch (Exception e){
            e.printStackTrace();
        }


        // Null scores get ScoreValue's not-selected default instead of staying null. One missing
        // key aborts the defaults that follow it in this block.
        try {
            if (jsonObjectProfile.get("toefl_total_score").isJsonNull()){
                profile.setToeflTotalScore(ScoreValue.getNotSelectedDefaultValue());
            }
            if (jsonObjectProfile.get("pte_total_score").isJsonNull()){
                profile.setPteTotalScore(ScoreValue.getNotSelectedDefaultValue());
            }
            if (jsonObjectProfile.get("sat_verbal_score").isJsonNull()){
                profile.setSatVerbalScore(ScoreValue.getNotSelectedDefaultValue());
            }
            if (jsonObjectProfile.get("sat_quant_score").isJsonNull()){
                profile.setSatQuantScore(ScoreValue.getNotSelectedDefaultValue());
            }
            if (jsonObjectProfile.get("act_total_score").isJsonNull()){
                profile.setActTotalScore(ScoreValue.getNotSelectedDefaultValue());
            }
            if (jsonObjectProfile.get("gre_verbal_score").isJsonNull()){
                profile.setGreVerbalScore(ScoreValue.getNotSelectedDefaultValue());
            }
            if (jsonObjectProfile.get("gre_quant_score").isJsonNull()){
                profile.setGreQuantScore(ScoreValue.getNotSelectedDefaultValue());
            }
            if (jsonObjectProfile.get("gmat_total_score").isJsonNull()){
                profile.setGmatTotalScore(ScoreValue.getNotSelectedDefaultValue());
            }

        }catch (Exception e){
            e.printStackTrace();
        }

        // move on once all metadata has been applied
        goToNextPage();
    }

    /**
     * Overwrites every category's test-score flags with its marks flags, so school marks imply the
     * UG test question and college marks imply the grad one. It then forces a TOEFL-taken answer
     * with a total of 60 and clears the PTE and IELTS flags.
     */
    private void overrideValues(SuProfile profile) {
        for (QualificationCategory category:getAvailableQualificationCategoryList()){
            category.setAskUndergradTestScore(category.isAskSchoolMarks());
            category.setAskGradTestScore(category.isAskCollegeMarks());
        }
        profile.setUserEnteredTakenEnglishExamDecision(true);
        profile.setToeflTaken(true);
        profile.setPteTaken(false);
        profile.setIeltsTaken(false);
        profile.setToeflTotalScore(60);
    }

    /**
     * Only finishes the activity; this method sends no data.
     */
    public void onSaveAndExitClicked() {

        finish();
    }

    /**
     * The same array is parsed twice, so the college and school lists hold separate ScoreType
     * objects. A value entered on one screen's type does not appear in the other list.
     */
    private void readScoreTypes(JsonObject resultData){
        availableCollegeScoreTypes = new Gson().fromJson(resultData.getAsJsonArray("score_types"),new TypeToken<List<ScoreType>>(){}.getType());
        availableSchoolScoreTypes = new Gson().fromJson(resultData.getAsJsonArray("score_types"),new TypeToken<List<ScoreType>>(){}.getType());
    }

    private void readPTEScoreTypes(JsonObject resultData){
        availablePTEScoreTypes = new Gson().fromJson(resultData.getAsJsonArray("pte_score_types"),new TypeToken<List<PteScoreType>>(){}.getType());
    }

    public List<PteScoreType> getAvailablePTEScoreTypes() {
        return availablePTEScoreTypes;
    }

    public void setAvailablePTEScoreTypes(List<PteScoreType> availablePTEScoreTypes) {
        this.availablePTEScoreTypes = availablePTEScoreTypes;
    }

    /**
     * If more than one category is flagged as selected, the last one wins, though a fetch starts
     * for each of them in turn. With no category flagged, selectedRootCategory keeps its previous
     * value.
     */
    private void readCategories(JsonObject resultData){
        Gson gson = new Gson();
        availableQualificationCategoryList = gson.fromJson(resultData.getAsJsonArray("categories"),new TypeToken<List<QualificationCategory>>(){}.getType());
        for (QualificationCategory qualificationCategory:availableQualificationCategoryList){
            if (qualificationCategory.isSelected()){
                selectedRootCategory = qualificationCategory;
                fetchSubcategoryForSelectedRootCategory();
            }
        }
    }

    private void readSemesters(JsonObject resultData){
        availableSemesterList = new Gson().fromJson(resultData.getAsJsonArray("semesters"),new TypeToken<List<Semester>>(){}.getType());

    }

    /**
     * Only a user who is neither logged in nor already holds an anonymous id stores the server's
     * anonymous_user_id, converted to a string. In every other case that key is never read, so it
     * may be absent.
     */
    private void readAnonymousUserID(JsonObject resultData){
        if (!User.isLoggedIn(this) && !User.isAnonymousUserAvailable(this)){
            User.setAnonymousUserID(this,resultData.get("anonymous_user_id").getAsInt()+"");
        }
    }

    /**
     * Advances on the assumption that the semester screen is current. goToNextPage routes by
     * currentScreenName, so calling this from any other page would follow that page's route.
     */
    public void onSemesterSelected(Semester semester) {
        getApplicationGroup().setYear(semester.getYear());
        getApplicationGroup().updateSemesterAndNotifyServer(this,semester);
        goToNextPage();
    }

    /**
     * The field is set before the fetch because fetchSubcategoryForSelectedRootCategory reads the
     * field, not an argument. Starting the fetch here gives it the time spent on the medium and
     * exam screens to finish before the leaf page is reached.
     */
    public void onRootCategorySelected(QualificationCategory category) {
        selectedRootCategory = category;
        fetchSubcategoryForSelectedRootCategory();
        getApplicationGroup().getProfile().updateCategoryAndNotifyServer(this,category,getApplicationGroup());
        goToNextPage();
    }

    /**
     * Neither this method nor onLeafCategorySelected changes page; each only records the choice
     * and sends it.
     */
    public void onCategorySelected(QualificationCategory category){
        getApplicationGroup().getProfile().updateCategoryAndNotifyServer(this,category,getApplicationGroup());
    }

    public void onLeafCategorySelected(QualificationCategory category) {
        getApplicationGroup().getProfile().updateFinalCategoryAndNotifyServer(this, category, getApplicationGroup());
    }

    public void onMediumClicked() {
        if (areRequiredMediumSelected()){
            getApplicationGroup().getProfile().updateEducationMediumToServer(this,getApplicationGroup());
            goToNextPage();
        }
    }

    /**
     * The school medium must be English in every case, and the college medium is checked only when
     * the category asks for it. For example, school English with the college medium not asked
     * passes. School English with the college medium asked but not English fails.
     */
    private boolean areRequiredMediumSelected(){
        if (getApplicationGroup().getProfile().isSchoolMediumEnglishSelected()){
            if (getSelectedRootCategory().isAskCollegeMedium()){
                return getApplicationGroup().getProfile().isCollegeMediumEnglishSelected();
            }else return true;
        }
        return false;
    }

    /**
     * Month and year use 0 for "not chosen", so the plan is sent and the wizard advances only once
     * both are set. The first of the two picks does nothing here. The UG and grad versions below
     * follow the same rule.
     */
    public void onEnglishTestMonthOrYearSet() {
        if (getApplicationGroup().getProfile().getEnglishExamPlannedMonth() != 0 &&
                getApplicationGroup().getProfile().getEnglishExamPlannedYear() != 0){
            getApplicationGroup().getProfile().updateEnglishExamPlanning(this,getApplicationGroup());
            goToNextPage();
        }
    }
    public void onUGTestMonthOrYearSet() {
        if (getApplicationGroup().getProfile().getUndergradTestPlannedMonth() != 0 &&
                getApplicationGroup().getProfile().getUndergradTestPlannedYear() != 0){
            getApplicationGroup().getProfile().updateUGExamPlanning(this,getApplicationGroup());
            goToNextPage();
        }
    }

    public void onGradTestMonthOrYearSet() {
        if (getApplicationGroup().getProfile().getGradTestPlannedMonth() != 0 &&
                getApplicationGroup().getProfile().getGradTestPlannedYear() != 0){
            getApplicationGroup().getProfile().updateGradExamPlanning(this,getApplicationGroup());
            goToNextPage();
        }
    }

    /**
     * Copies the confirmed type, its entered value and its storable maximum onto the twelfth-grade
     * fields before sending. No page change happens here; the college version below works the same
     * way.
     */
    public void onSchoolScoreConfirmed(ScoreType scoreType) {
        getApplicationGroup().getProfile().setTwelfthScoreType(scoreType);
        getApplicationGroup().getProfile().setTwelfthScore(scoreType.getEnteredValue());
        getApplicationGroup().getProfile().setTwelfthScoreOutOf(scoreType.getStorableMaxValue());
        getApplicationGroup().getProfile().updateSchoolScoreToServer(this,getApplicationGroup());
    }

    public void onCollegeScoreConfirmed(ScoreType scoreType) {
        getApplicationGroup().getProfile().setCollegeScoreType(scoreType);
        getApplicationGroup().getProfile().setCollegeScore(scoreType.getEnteredValue());
        getApplicationGroup().getProfile().setCollegeScoreOutOf(scoreType.getStorableMaxValue());
        getApplicationGroup().getProfile().updateCollegeScoreToServer(this,getApplicationGroup());
    }

    /**
     * Records any count, including 0, as an answered question. No page change happens here.
     */
    public void onBacklogSelected(int count) {
        getApplicationGroup().getProfile().setBacklogsCount(count);
        getApplicationGroup().getProfile().setUserEnteredBacklogDecision(true);
        getApplicationGroup().getProfile().updateBacklogToServer(this,getApplicationGroup());
    }

    public boolean isFormCompleted(){
        return applicationGroup.isFormCompleted();
    }

    public void goToSemesterSelection() {
        viewPager.setCurrentItem(Screen.SemesterSelectionScreen.ordinal());
    }

    /**
     * The result JSON is not read. Marking the group complete and the semester selected is what
     * later lets the loading page jump straight to the summary.
     */
    public void onFinalDataSubmitted(JsonObject resultData) {
        semesterYearSelected = true;
        applicationGroup.setFormCompleted(true);
        viewPager.setCurrentItem(Screen.SummaryScreen.ordinal());
    }

    /**
     * Position 0 is the loading page, where the default behaviour finishes the activity. On every
     * other page, the system Back key follows the same route as the on-screen Back button,
     * including the exit prompt on semester selection.
     */
    @Override
    public void onBackPressed() {
        if (viewPager.getCurrentItem() == 0){
            super.onBackPressed();
        }
        else {
            onNavigationBackClicked(false);
        }
    }

    public void reset() {
        // Needs a connection; without one, only a toast is shown. The progress dialog is dismissed
        // on every outcome. On success, a new activity in MODE_NEW replaces this one. On an HTTP
        // error or a network failure, the user stays on the current page with a toast.
        if (EECHelper.isDataAdapterOn(this)){
            final ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Please wait");
            progressDialog.show();
            RetrofitHelper.getRetrofitService(this).resetApplicationGroup(applicationGroup.getId()).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.isSuccessful()){
                        progressDialog.dismiss();
                        launchToStartNewApplicationGroup(QualificationActivity.this);
                        finish();
                    }
                    else {
                        progressDialog.dismiss();
                        Toast.makeText(QualificationActivity.this,"Sorry, something went wrong. Please try again.",Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    progressDialog.dismiss();
                    Toast.makeText(QualificationActivity.this,"Sorry, something went wrong. Please try again.",Toast.LENGTH_SHORT).show();
                }
            });
        }else {
            EECHelper.toastNoInternetMessage(this);
        }

    }

    public int getLastEnglishPlanningIndex() {

        return lastEnglishPlanningIndex;
    }

    public void setLastEnglishPlanningIndex(int lastEnglishPlanningIndex) {
        this.lastEnglishPlanningIndex = lastEnglishPlanningIndex;
    }

    /**
     * Each taken-exam handler records that the question was answered and sets at most one exam
     * flag, so later routing sees a single choice. The English handlers leave the server call to
     * goToNextPage's English branch, while the UG and grad handlers notify the server themselves
     * before moving on.
     */
    public void onPteTakenClicked() {
        getApplicationGroup().getProfile().setUserEnteredTakenEnglishExamDecision(true);
        getApplicationGroup().getProfile().setPteTaken(true);
        getApplicationGroup().getProfile().setToeflTaken(false);
        getApplicationGroup().getProfile().setIeltsTaken(false);
        goToNextPage();
    }

    public void onToeflTakenClicked() {
        getApplicationGroup().getProfile().setUserEnteredTakenEnglishExamDecision(true);
        getApplicationGroup().getProfile().setToeflTaken(true);
        getApplicationGroup().getProfile().setPteTaken(false);
        getApplicationGroup().getProfile().setIeltsTaken(false);
        goToNextPage();
    }

    public void onIeltsTakenClicked() {
        getApplicationGroup().getProfile().setUserEnteredTakenEnglishExamDecision(true);
        getApplicationGroup().getProfile().setPteTaken(false);
        getApplicationGroup().getProfile().setToeflTaken(false);
        getApplicationGroup().getProfile().setIeltsTaken(true);
        goToNextPage();
    }

    public void onSatTakenClicked() {
        getApplicationGroup().getProfile().setUserEnteredTakenUGExamDecision(true);
        getApplicationGroup().getProfile().setActTaken(false);
        getApplicationGroup().getProfile().setSatTaken(true);
        getApplicationGroup().getProfile().updateSATAndNotifyServer(this,getApplicationGroup());

        goToNextPage();
    }

    public void onActTakenClicked() {
        getApplicationGroup().getProfile().setUserEnteredTakenUGExamDecision(true);
        getApplicationGroup().getProfile().setActTaken(true);
        getApplicationGroup().getProfile().setSatTaken(false);
        getApplicationGroup().getProfile().updateACTAndNotifyServer(this,getApplicationGroup());
        goToNextPage();
    }

    public void onNoUGExamTakenClicked() {
        getApplicationGroup().getProfile().setUserEnteredTakenUGExamDecision(true);
        getApplicationGroup().getProfile().setActTaken(false);
        getApplicationGroup().getProfile().setSatTaken(false);
        getApplicationGroup().getProfile().updateNoUndergradTaken(this,getApplicationGroup());
        goToNextPage();
    }

    public void onGreTakenClicked() {
        getApplicationGroup().getProfile().setUserEnteredTakenGradExamDecision(true);
        getApplicationGroup().getProfile().setGreTaken(true);
        getApplicationGroup().getProfile().setGmatTaken(false);
        getApplicationGroup().getProfile().updateGREAndNotifyServer(this,getApplicationGroup());
        goToNextPage();
    }

    public void onGmatTakenClicked() {
        getApplicationGroup().getProfile().setUserEnteredTakenGradExamDecision(true);
        getApplicationGroup().getProfile().setGreTaken(false);
        getApplicationGroup().getProfile().setGmatTaken(true);
        getApplicationGroup().getProfile().updateGMATAndNotifyServer(this,getApplicationGroup());
        goToNextPage();
    }

    public void onNoGradExamTakenClicked() {
        getApplicationGroup().getProfile().setUserEnteredTakenGradExamDecision(true);
        getApplicationGroup().getProfile().setGreTaken(false);
        getApplicationGroup().getProfile().setGmatTaken(false);
        getApplicationGroup().getProfile().updateNoGradTaken(this,getApplicationGroup());
        goToNextPage();
    }

    public void onNoEnglishExamTakenClicked() {
        getApplicationGroup().getProfile().setUserEnteredTakenEnglishExamDecision(true);
        getApplicationGroup().getProfile().setIeltsTaken(false);
        getApplicationGroup().getProfile().setPteTaken(false);
        getApplicationGroup().getProfile().setToeflTaken(false);
        goToNextPage();
    }

    /**
     * PTE arrives as an int and is stored unchanged. The double-valued score handlers below
     * truncate with a cast, as the TOEFL handler does.
     */
    public void onPTEScoreSelected(int score) {
        getApplicationGroup().getProfile().setPteTotalScore(score);
        goToNextPage();
    }

    public void onTOEFLScoreSelected(double score) {
        // The cast truncates toward zero, so 79.9 becomes 79.
        getApplicationGroup().getProfile().setToeflTotalScore((int) score);
        goToNextPage();
    }

    public void onUGSatVerbalScoreSelected(double score) {
        getApplicationGroup().getProfile().setSatVerbalScore((int) score);
        goToNextPage();
    }

    public void onUGSatQuantScoreSelected(double score) {
        getApplicationGroup().getProfile().setSatQuantScore((int) score);
        goToNextPage();
    }

    public void onUGActTotalScoreSelected(double score) {
        getApplicationGroup().getProfile().setActTotalScore((int) score);
        goToNextPage();
    }

    public void onGradGmatTotalScoreSelected(double score) {
        getApplicationGroup().getProfile().setGmatTotalScore((int) score);
        goToNextPage();
    }

    public void onGradGreVerbalScoreSelected(double score) {
        getApplicationGroup().getProfile().setGreVerbalScore((int) score);
        goToNextPage();
    }

    public void onGradGreQuantScoreSelected(double score) {
        getApplicationGroup().getProfile().setGreQuantScore((int) score);
        goToNextPage();
    }


    /**
     * At most one fetch per category runs at a time: the method returns early when there is no
     * category, the list is already fetched, or a fetch is in progress. A failed fetch clears the
     * in-progress flag without setting fetched, so the next call tries again.
     */
    public void fetchSubcategoryForSelectedRootCategory(){
        if (selectedRootCategory == null || selectedRootCategory.isSubcategoryListFetched() || selectedRootCategory.isSubcategoryRetrievalInProgress()){
            return;
        }
        new FetchSubCategoriesAsync().execute(selectedRootCategory);
    }

    /**
     * Compares by identity, so a result for a category that is no longer selected is dropped. It
     * acts only while the leaf page is shown. With no subcategories it forces Next, which goes
     * through goToNextPage's leaf branch to the marks step or beyond; otherwise the leaf fragment
     * reloads.
     */
    private void onSubcategoryFetchedForRootCategory(QualificationCategory category){
        if (category == selectedRootCategory){
            if (leafCategoryScreenFragment!=null && viewPager.getCurrentItem() == Screen.LeafCategorySelectionScreen.ordinal()){
                if (!category.isHasSubcategories()){
                    onNavigationNextClicked(true);
                }else {
                    leafCategoryScreenFragment.loadInitial();
                }
            }
        }
    }

    /**
     * execute() runs onPreExecute synchronously on the calling main thread, and doInBackground
     * runs on a worker. The in-progress flag set in onPreExecute is therefore already in place
     * before the network call starts.
     */
    class FetchSubCategoriesAsync extends AsyncTask<QualificationCategory,String,String>{
        QualificationCategory targetCategory;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Checks the selected root category rather than the task's argument; the only caller
            // here passes that same category. If a fetch is already in progress, the task cancels
            // itself. Either way, the leaf fragment reloads if it has been created.
            if (getSelectedRootCategory().isSubcategoryRetrievalInProgress()){
                if (leafCategoryScreenFragment != null){
                    leafCategoryScreenFragment.loadInitial();
                }
                cancel(true);
            }else {
                getSelectedRootCategory().setSubcategoryRetrievalInProgress(true);
                if (leafCategoryScreenFragment != null){
                    leafCategoryScreenFragment.loadInitial();
                }
            }
        }

        @Override
        protected String doInBackground(QualificationCategory... categories) {
            // Uses a blocking execute because this runs off the main thread. The result is applied
            // only when the returned id matches the requested one. An empty list also clears
            // hasSubcategories, which sends the leaf step's routing down its skip path.
            targetCategory = categories[0];
            if (!targetCategory.isSubcategoryListFetched()){
                Call<QualificationCategory> caller = RetrofitHelper.getRetrofitService(QualificationActivity.this).getCategoryTree(targetCategory.getId());
                try {
                    Response<QualificationCategory> response = caller.execute();
                    if (response.isSuccessful()){
                        QualificationCategory category = response.body();
                        if (targetCategory.getId() == category.getId()){
                            targetCategory.setSubCategories(category.getSubCategories());
                            targetCategory.setSubcategoryListFetched(true);
                            targetCategory.setSubcategoryRetrievalInProgress(false);
                            if (targetCategory.getSubCategories().size() == 0){
                                targetCategory.setHasSubcategories(false);
                            }
                        }
                    }
                    else {
                        targetCategory.setSubcategoryRetrievalInProgress(false);
                    }
                } catch (IOException e) {
                    targetCategory.setSubcategoryRetrievalInProgress(false);
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            onSubcategoryFetchedForRootCategory(targetCategory);
        }
    }

    /**
     * Records the WES answer, sends it, then advances from TakenWESScreen to the leaf or marks
     * routing.
     */
    public void onWESDecisionEntered(boolean wesTaken) {
        getApplicationGroup().getProfile().setUserEnteredWESDecision(true);
        getApplicationGroup().getProfile().setWesTaken(wesTaken);
        getApplicationGroup().getProfile().updateWESToServer(this,getApplicationGroup());
        goToNextPage();
    }

    /**
     * FragmentPagerAdapter calls getItem only for a position whose fragment the fragment manager
     * does not already hold. getItem stores each new fragment in the matching activity field so
     * the routing code can call into it. The count is the enum size, giving one page per Screen.
     */
    class ScreenPagerAdapter extends FragmentPagerAdapter{

        public ScreenPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Screen screen = Screen.values()[position];
            switch (screen){
                case InitialLoadingScreen: if (initialLoadingScreenFragment == null){
                                              initialLoadingScreenFragment = new InitialLoadingScreenFragment();
                                           }
                                           return initialLoadingScreenFragment;

                case SemesterSelectionScreen: if (semesterSelectionScreenFragment == null){
                                                    semesterSelectionScreenFragment = new SemesterSelectionScreenFragment();
                                              }
                                              return semesterSelectionScreenFragment;

                case RootCategorySelectionScreen:
                                        if (rootCategorySelectionScreenFragment == null){
                                            rootCategorySelectionScreenFragment = new RootCategorySelectionScreenFragment();
                                        }
                                        return rootCategorySelectionScreenFragment;

                case MediumSelectionScreen:
                                        if (mediumSelectionScreenFragment == null){
                                            mediumSelectionScreenFragment = new MediumSelectionScreenFragment();
                                        }
                                        return mediumSelectionScreenFragment;

                case TakenUGExamSelectionScreen:
                                        if (takenUGExamSelectionFragment == null){
                                            takenUGExamSelectionFragment = new TakenUGExamSelectionFragment();
                                        }
                                        return takenUGExamSelectionFragment;

                case UGSatVerbalScoreScreen:
                                        if (ugSatVerbalScreenFragment == null){
                                            ugSatVerbalScreenFragment = new UGSatVerbalScreenFragment();
                                        }
                                        return ugSatVerbalScreenFragment;

                case UGSatQuantScoreScreen:
                                        if (ugSatQuantScreenFragment == null){
                                            ugSatQuantScreenFragment = new UGSatQuantScreenFragment();
                                        }
                                        return ugSatQuantScreenFragment;

                case UGActTotalScoreScreen:
                                        if (ugActTotalScreenFragment == null){
                                            ugActTotalScreenFragment = new UGActTotalScreenFragment();
                                        }
                                        return ugActTotalScreenFragment;

                case UGExamPlanScreen:
                                        if (ugExamPlanningScreenFragment == null){
                                            ugExamPlanningScreenFragment = new UGExamPlanningScreenFragment();
                                        }
                                        return ugExamPlanningScreenFragment;

                case TakenGradExamSelectionScreen: if (takenGradExamSelectionFragment == null){
                                                        takenGradExamSelectionFragment = new TakenGradExamSelectionFragment();
                                                    }
                                                    return takenGradExamSelectionFragment;

                case GradGreVerbalScoreScreen: if (gradGreVerbalScreenFragment == null){
                                                    gradGreVerbalScreenFragment = new GradGreVerbalScreenFragment();
                                               }
                                               return gradGreVerbalScreenFragment;

                case GradGreQuantScoreScreen: if (gradGreQuantScreenFragment == null){
                                                   gradGreQuantScreenFragment = new GradGreQuantScreenFragment();
                                               }
                                               return gradGreQuantScreenFragment;

                case GradGmatTotalScoreScreen:
                    if (gradGmatTotalScreenFragment == null){
                        gradGmatTotalScreenFragment = new GradGmatTotalScreenFragment();
                    }
                    return gradGmatTotalScreenFragment;

                case GradExamPlanScreen:
                    if (gradExamPlanningScreenFragment == null){
                        gradExamPlanningScreenFragment = new GradExamPlanningScreenFragment();
                    }
                    return gradExamPlanningScreenFragment;

                case TakenEnglishExamSelectionScreen: if (takenEnglishExamSelectionFragment == null){
                                                        takenEnglishExamSelectionFragment = new TakenEnglishExamSelectionFragment();
                                                    }
                                                    return takenEnglishExamSelectionFragment;

                case IELTSScoreScreen: if (ieltsScreenFragment == null){
                                            ieltsScreenFragment = new IELTSScreenFragment();
                                        }
                                        return ieltsScreenFragment;

                case PTEScoreScreen : if (pteScoreScreenFragment == null) {
                                        pteScoreScreenFragment = new PTEScoreScreenFragment();
                                      }
                                      return pteScoreScreenFragment;

                case TOEFLScoreScreen: if (toeflScoreScreenFragment == null){
                                            toeflScoreScreenFragment = new TOEFLScoreScreenFragment();
                                        }
                                        return toeflScoreScreenFragment;

                case EnglishExamPlanScreen: if (englishExamPlanningScreenFragment == null){
                                                englishExamPlanningScreenFragment = new EnglishExamPlanningScreenFragment();
                                            }
                                            return englishExamPlanningScreenFragment;

                case TakenWESScreen: if (takenWESScreenFragment == null){
                                            takenWESScreenFragment = new TakenWESScreenFragment();
                                        }
                                        return takenWESScreenFragment;

                case LeafCategorySelectionScreen: if (leafCategoryScreenFragment == null){
                                                        leafCategoryScreenFragment = new LeafCategoryScreenFragment();
                                                    }
                                                    return leafCategoryScreenFragment;

                case SchoolScoreScreen: if (schoolScoreScreenFragment == null){
                                            schoolScoreScreenFragment = new SchoolScoreScreenFragment();
                                        }
                                        return schoolScoreScreenFragment;

                case CollegeScoreScreen: if (collegeScoreScreenFragment == null){
                                                collegeScoreScreenFragment = new CollegeScoreScreenFragment();
                                            }
                                            return collegeScoreScreenFragment;

                case SASubcategorySelection: if (areaOfInterestSelectionScreenFragment == null){
                                                areaOfInterestSelectionScreenFragment = new AreaOfInterestSelectionScreenFragment();
                                                 }
                                                 return areaOfInterestSelectionScreenFragment;

                case BacklogScreen: if (backlogScreenFragment == null){
                                        backlogScreenFragment = new BacklogScreenFragment();
                                     }
                                     return backlogScreenFragment;

                case FinalLoadingScreen: if (finalLoadingScreenFragment == null){
                    finalLoadingScreenFragment = new FinalLoadingScreenFragment();
                }
                    return finalLoadingScreenFragment;

                case SummaryScreen: if (summaryScreenFragment == null){
                    summaryScreenFragment = new SummaryScreenFragment();
                }
                    return summaryScreenFragment;

            }
            // Not reached for positions inside getCount, since every Screen constant has a case
            // above.
            return null;
        }

        @Override
        public int getCount() {
            return Screen.values().length;
        }
    }
}
