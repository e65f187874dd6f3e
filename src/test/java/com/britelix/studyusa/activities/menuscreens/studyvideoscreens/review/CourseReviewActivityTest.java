/*
 * Tests course choice for a shortlisted college. The college review is reached with one college
 * added, and its Next opens the course review. The course picker is started for a result and built
 * by hand from that intent. Its result is handed back with receiveResult. coursesOnServer then
 * reads the saved course ids through the app's Retrofit service, to check their order after
 * choosing, moving a course down and removing one.
 */
package com.britelix.studyusa.activities.menuscreens.studyvideoscreens.review;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.britelix.studyusa.R;
import com.britelix.studyusa.StandIn;
import com.britelix.studyusa.models.studyusa.ApplicationGroup;
import com.britelix.studyusa.utilities.RetrofitHelper;
import com.google.gson.JsonElement;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static com.britelix.studyusa.activities.menuscreens.collegesearch.CollegeListActivityTest.anonymousGroup;
import static com.britelix.studyusa.activities.menuscreens.collegesearch.CollegeListActivityTest.openList;
import static com.britelix.studyusa.StandIn.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CourseReviewActivityTest {
    @Rule
    public StandIn standIn = new StandIn();

    /** The ids of the first chosen college's courses as the server holds them, in order. */
    static String coursesOnServer(ApplicationGroup group) throws Exception {
        // Ids are joined with a trailing comma: 5011, 5012 and 5013 give "5011,5012,5013,". An
        // empty course list gives an empty string, and the tests compare whole strings.
        StringBuilder ids = new StringBuilder();
        for (JsonElement course : RetrofitHelper.getRetrofitService(RuntimeEnvironment.getApplication())
                .getSCShortListedColleges(group.getId()).execute().body().get(0).getAsJsonObject().getAsJsonArray("courses")) {
            ids.append(course.getAsJsonObject().get("id").getAsInt()).append(',');
        }
        return ids.toString();
    }

    @Test
    public void threeChosenCoursesAreSavedAndMovedAndRemovedInTheirPriorityOrder() throws Exception {
        ApplicationGroup group = anonymousGroup();
        // review is passed the single card position 3, so exactly one college is shortlisted
        // before Next.
        CollegeListReviewActivity collegeReview = CollegeListReviewActivityTest.review(openList(group), group, 3); // Maplewood
        collegeReview.findViewById(R.id.rl_next).performClick();
        CourseReviewActivity courseReview = Robolectric.buildActivity(CourseReviewActivity.class, shadowOf(collegeReview).getNextStartedActivity()).setup().get();
        // The page's list is awaited because it is not yet present right after setup.
        StandIn.await(() -> courseReview.findViewById(R.id.recycler_view) != null);
        RecyclerView page = courseReview.findViewById(R.id.recycler_view);
        row(page, 0).findViewById(R.id.tv_btn_choose_courses).performClick();

        ShadowActivity.IntentForResult choose = shadowOf(courseReview).getNextStartedActivityForResult();
        // The picker is built from the intent started for a result, so that same intent can be
        // used to deliver its result. The picker lists 3 courses here, and all three are clicked.
        CollegeCourseSelectionActivity selection = Robolectric.buildActivity(CollegeCourseSelectionActivity.class, choose.intent).setup().get();
        StandIn.await(() -> selection.crs.getRecyclerItems().size() == 3);
        RecyclerView courses = selection.findViewById(R.id.crs_recycler_view);
        for (int i = 0; i < 3; i++) {
            row(courses, i).findViewById(R.id.l_holder).performClick();
        }
        selection.findViewById(R.id.btn_done).performClick();
        // Activities built separately don't pass results to each other, so the picker's result
        // code and intent are delivered to the course review by hand.
        shadowOf(courseReview).receiveResult(choose.intent, shadowOf(selection).getResultCode(), shadowOf(selection).getResultIntent());
        StandIn.await(() -> "5011,5012,5013,".equals(coursesOnServer(group)));
        assertEquals("Upload Documents", ((TextView) courseReview.findViewById(R.id.tv_bullet_next)).getText().toString());

        RecyclerView chosen = row(page, 0).findViewById(R.id.recyclerView);
        // Moving the first course down swaps it with the second: 5011,5012,5013 becomes
        // 5012,5011,5013, and the new first row shows position 1.
        row(chosen, 0).findViewById(R.id.ib_down).performClick();
        StandIn.await(() -> "5012,5011,5013,".equals(coursesOnServer(group)));
        assertEquals("1", ((TextView) row(chosen, 0).findViewById(R.id.tv_order_position)).getText().toString());
        // Removing the third row drops 5013, leaving 5012,5011.
        row(chosen, 2).findViewById(R.id.img_remove).performClick();
        StandIn.await(() -> "5012,5011,".equals(coursesOnServer(group)));
    }
}
