/*
 * Opens FinalReviewActivity for a group built through Applicant and checks both outcomes. With two
 * courses and uploaded documents, rlDone appears and leads to ConfirmationActivity. Without
 * documents, rlRETRY appears, rlDone stays gone, the missing documents mode is named, and the
 * counsellor link starts HomeActivity.
 */
package com.britelix.studyusa.activities.studycanada;

import android.content.Intent;
import android.view.View;

import com.britelix.studyusa.R;
import com.britelix.studyusa.StandIn;
import com.britelix.studyusa.activities.homescreens.HomeActivity;
import com.britelix.studyusa.models.studyusa.ApplicationGroup;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class FinalReviewActivityTest {
    @Rule
    public StandIn standIn = new StandIn();

    /** With courses chosen and documents uploaded the review lists them, and Done leads to the confirmation. */
    @Test
    public void eligibleReviewListsTheChoicesAndGoesOnToConfirmation() throws Exception {
        // 5011 and 5021 belong to different colleges, so both college names have to appear.
        ApplicationGroup group = Applicant.signUpWithGroup("5011,5021");
        Applicant.uploadMasterDocuments(group);
        final FinalReviewActivity review = start();
        // rlDone becoming visible marks the review as loaded, so the text is read only after that.
        StandIn.await(() -> review.rlDone.getVisibility() == View.VISIBLE);

        String shown = Applicant.shownText(review);
        assertTrue(shown, shown.contains("Colleges") && shown.contains("Maplewood State University")
                && shown.contains("MS in Computer Science") && shown.contains("Harborview College of Business")
                && shown.contains("Documents") && shown.contains("Passport (first and last page)"));
        review.rlDone.performClick();
        assertEquals(ConfirmationActivity.class.getName(), shadowOf(review).getNextStartedActivity().getComponent().getClassName());
    }

    /** Without documents the review shows what is missing, and its button goes home. */
    @Test
    public void notEligibleReviewShowsTheFailedCriteria() throws Exception {
        // Only signing up leaves the documents mode unchosen, and that is the criterion the screen
        // names.
        Applicant.signUpWithGroup("5011");
        final FinalReviewActivity review = start();
        StandIn.await(() -> review.rlRETRY.getVisibility() == View.VISIBLE);

        assertEquals(View.GONE, review.rlDone.getVisibility());
        assertTrue(Applicant.shownText(review).contains("Choose how you want to upload your documents."));
        review.findViewById(R.id.tv_call_counsellor).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(review).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The intent has no extras, so the screen works from the group that signUpWithGroup saved as
     * current.
     */
    private static FinalReviewActivity start() {
        return Robolectric.buildActivity(FinalReviewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FinalReviewActivity.class)).setup().get();
    }
}
