/*
 * Robolectric tests of the score submission pager. Its pages run from course (0) to exam date (1)
 * to score sections (2) to photos (3), and the app bar subtitle follows each page. Score sections
 * are SingleSectionScoreFragments in scoreEntryFragment's child manager, found by their scoreIndex
 * argument: -1 is the full score, and 0 upward are the course_score_sections in order. The tests
 * call onCourseSelected and setSelectedExamDate directly and idle the main looper after each step,
 * so pager and fragment changes run before the asserts.
 */
package com.britelix.studyusa.activities.menuscreens.studentsuccess;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.britelix.studyusa.R;
import com.britelix.studyusa.StandIn;
import com.britelix.studyusa.models.Course;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SubmitScoreActivityTest {

    /**
     * The overall section is a dropdown from 0 to 9 in steps of 0.5, giving (9 - 0) / 0.5 + 1 = 19
     * grid values. The only course section is a textbox.
     */
    private static final String IELTS = "{\"id\": 7, \"name\": \"IELTS\","
            + " \"full_score_section\": {\"name\": \"Overall Score\", \"min_score\": \"0\", \"max_score\": \"9\", \"increment_number\": \"0.5\", \"score_field_type\": {\"name\": \"dropdown\"}},"
            + " \"course_score_sections\": [{\"name\": \"Writing Score\", \"min_score\": \"0\", \"max_score\": \"9\", \"increment_number\": \"0.5\", \"score_field_type\": {\"name\": \"textbox\"}}]}";

    private static String subtitle(SubmitScoreActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_appbar_subtitle)).getText().toString();
    }

    private static SingleSectionScoreFragment section(SubmitScoreActivity activity, int scoreIndex) {
        for (Fragment f : activity.scoreEntryFragment.getChildFragmentManager().getFragments()) {
            // Every child fragment is expected to carry arguments with scoreIndex. If none
            // matches, the method returns null.
            if (f.getArguments().getInt("scoreIndex") == scoreIndex) return (SingleSectionScoreFragment) f;
        }
        return null;
    }

    private static SubmitScoreActivity openOnScorePage(Course course) {
        SubmitScoreActivity activity = Robolectric.buildActivity(SubmitScoreActivity.class).setup().get();
        // The course and date pages have no fragments yet; these are the calls they would make.
        activity.onCourseSelected(course);
        // The exam date is set after the course, matching the page order, and the looper is idled
        // so the pager settles on the score page.
        activity.setSelectedExamDate("May 2024");
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void theOverallScoreIsPickedFromTheGridOnTheScorePage() {
        SubmitScoreActivity activity = Robolectric.buildActivity(SubmitScoreActivity.class).setup().get();
        assertEquals("Select Course", subtitle(activity));

        // The course and date pages have no fragments yet; these are the calls they would make.
        Course ielts = new Gson().fromJson(IELTS, Course.class);
        activity.onCourseSelected(ielts);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("When did you appear for IELTS", subtitle(activity));
        activity.setSelectedExamDate("May 2024");
        shadowOf(Looper.getMainLooper()).idle();
        // Choosing the date moves the pager to page 2, the score sections.
        assertEquals(2, activity.viewPager.getCurrentItem());

        SingleSectionScoreFragment overall = section(activity, -1);
        assertEquals("Overall", overall.tvSectionName.getText().toString());
        // Next stays invisible until a score is picked. Clicking it anyway shows the toast checked
        // below.
        assertEquals(View.INVISIBLE, overall.llNext.getVisibility());
        overall.llNext.performClick();
        assertEquals("Choose a valid score", ShadowToast.getTextOfLatestToast());

        RecyclerView grid = overall.recyclerView;
        // The grid is listed from high to low, so position 3 is 9, 8.5, 8, 7.5, which is 7.5.
        assertEquals(19, grid.getAdapter().getItemCount());
        View row = grid.findViewHolderForAdapterPosition(3).itemView;
        assertEquals("7.5", ((TextView) row.findViewById(R.id.tv_score)).getText().toString());
        row.findViewById(R.id.ll_click_listener).performClick();
        // The looper's clock is advanced 700 ms so work the click posted with a delay runs before
        // the asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));

        assertEquals("7.5", ielts.getFullScoreSection().getUserEnteredValue());
        assertEquals(View.VISIBLE, overall.llNext.getVisibility());

        // Next and Back move between the sections; Next on the last one leaves for the photos page.
        overall.llNext.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SingleSectionScoreFragment writing = section(activity, 0);
        assertEquals("Writing", writing.tvSectionName.getText().toString());
        writing.llBack.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Back on the writing section returns the pager to the overall section.
        assertTrue(overall.getUserVisibleHint());
        overall.llNext.performClick();
        // The padded text is stored trimmed as 7. Firing the editor action with the field's own
        // IME option acts as the keyboard's action key.
        writing.editTextScore.setText(" 7 ");
        writing.editTextScore.onEditorAction(writing.editTextScore.getImeOptions());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("7", ielts.getCourseScoreSections().get(0).getUserEnteredValue());
        // Writing is the last section, so finishing it moves the pager to page 3.
        assertEquals(3, activity.viewPager.getCurrentItem());
        assertEquals("Upload receipt and user photos", subtitle(activity));
    }

    @Test
    public void aGridWithDecimalStepsListsEachValueOnceDownToTheMinimum() throws Exception {
        // A range of 0 to 1 in steps of 0.1 yields 11 values. The assertion requires each to
        // appear once, written with one decimal, from 1.0 down to 0.0.
        SubmitScoreActivity activity = openOnScorePage(new Gson().fromJson("{\"id\": 9, \"name\": \"GPA\","
                + " \"full_score_section\": {\"name\": \"Overall Score\", \"min_score\": \"0\", \"max_score\": \"1\", \"increment_number\": \"0.1\", \"score_field_type\": {\"name\": \"dropdown\"}},"
                + " \"course_score_sections\": []}", Course.class));
        RecyclerView grid = section(activity, -1).recyclerView;
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            shown.add(((TextView) StandIn.row(grid, i).findViewById(R.id.tv_score)).getText().toString());
        }
        assertEquals(Arrays.asList("1.0", "0.9", "0.8", "0.7", "0.6", "0.5", "0.4", "0.3", "0.2", "0.1", "0.0"), shown);
    }

    @Test
    public void backOnTheFirstSectionReturnsToTheDatePage() {
        SubmitScoreActivity activity = openOnScorePage(new Gson().fromJson(IELTS, Course.class));
        // Back on the first section, index -1, leaves the score page for the date page.
        section(activity, -1).llBack.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals("When did you appear for IELTS", subtitle(activity));
    }
}
