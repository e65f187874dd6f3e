/*
 * Tests the review of shortlisted colleges that follows the college list. review adds colleges by
 * card position, waiting after each add until the server's shortlist count reaches it. It then
 * follows Next and builds the review from the started intent; the course review test uses it too.
 * The test removes a college, checks the add-more row, and goes back to the college list, which
 * shows the server's selection after a resume.
 */
package com.britelix.studyusa.activities.menuscreens.studyvideoscreens.review;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.britelix.studyusa.R;
import com.britelix.studyusa.StandIn;
import com.britelix.studyusa.activities.menuscreens.collegesearch.CollegeListActivity;
import com.britelix.studyusa.models.studyusa.ApplicationGroup;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.britelix.studyusa.activities.menuscreens.collegesearch.CollegeListActivityTest.anonymousGroup;
import static com.britelix.studyusa.activities.menuscreens.collegesearch.CollegeListActivityTest.card;
import static com.britelix.studyusa.activities.menuscreens.collegesearch.CollegeListActivityTest.openList;
import static com.britelix.studyusa.StandIn.row;
import static com.britelix.studyusa.activities.menuscreens.collegesearch.CollegeListActivityTest.shortlistedOnServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CollegeListReviewActivityTest {
    @Rule
    public StandIn standIn = new StandIn();

    /** The college list with its first colleges added, then its Next: the review, once listed. */
    static CollegeListReviewActivity review(ActivityController<CollegeListActivity> list, ApplicationGroup group, int... cards) throws Exception {
        int colleges = cards.length;
        for (int i = 0; i < colleges; i++) {
            card(list.get(), cards[i]).findViewById(R.id.rl_add_button_holder).performClick();
            // A lambda can capture only effectively final locals, so the running count is copied.
            // Each add is confirmed on the server before the next click, so the expected count is
            // exactly i + 1.
            final int added = i + 1;
            StandIn.await(() -> shortlistedOnServer(group) == added);
        }
        list.get().findViewById(R.id.rl_next).performClick();
        Intent next = shadowOf(list.get()).getNextStartedActivity();
        final CollegeListReviewActivity review = Robolectric.buildActivity(CollegeListReviewActivity.class, next).setup().get();
        // The review lists one row per college plus the add-more row, hence colleges + 1. For
        // example, cards 0 and 1 give 3 rows.
        StandIn.await(() -> review.crs.getRecyclerItems().size() == colleges + 1);
        return review;
    }

    @Test
    public void nextReviewsTheAddedCollegesWhereOneIsRemovedAndAddMoreGoesBackToTheReloadedList() throws Exception {
        ApplicationGroup group = anonymousGroup();
        ActivityController<CollegeListActivity> list = openList(group);
        CollegeListReviewActivity review = review(list, group, 0, 1);
        RecyclerView rows = review.findViewById(R.id.crs_recycler_view);
        assertEquals("Cedar Ridge Institute of Technology", ((TextView) row(rows, 0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Harborview College of Business", ((TextView) row(rows, 1).findViewById(R.id.tv_title)).getText().toString());

        // Removing row 0 must bring the server count from 2 to 1 and move the second college up
        // into row 0.
        row(rows, 0).findViewById(R.id.img_remove).performClick();
        StandIn.await(() -> shortlistedOnServer(group) == 1);
        assertEquals("Harborview College of Business", ((TextView) row(rows, 0).findViewById(R.id.tv_title)).getText().toString());
        // After the removal, the add-more row is at position 1. Its text is awaited because it
        // changes after the removal: 1 of 4 chosen leaves 3.
        StandIn.await(() -> "you can add 3 more colleges".equals(((TextView) row(rows, 1).findViewById(R.id.tv_add_more_text)).getText().toString()));

        row(rows, 1).findViewById(R.id.tv_btn_add_more).performClick();
        // Add more closes the review and goes back to the existing list rather than starting a new
        // one.
        assertTrue(review.isFinishing());
        // Pausing and resuming the list that is still open lets it reload, so it shows one
        // selected college and its first card's add button again.
        list.pause().resume();
        StandIn.await(() -> card(list.get(), 0).findViewById(R.id.rl_add_button_holder).isShown());
        assertEquals("1 of 4 colleges selected", ((TextView) list.get().findViewById(R.id.tv_select_4_college)).getText().toString());
    }
}
