/*
 * After signing up with a group, a click on the master-documents option must start the uploader in
 * master mode with the group's JSON as an extra. The server's final review for that group must
 * still ask for a passport.
 */
package com.britelix.studyusa.activities.sudocuments;

import android.content.Intent;

import com.britelix.studyusa.StandIn;
import com.britelix.studyusa.activities.studycanada.Applicant;
import com.britelix.studyusa.models.studyusa.ApplicationGroup;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DocModeSelectionActivityTest {
    @Rule
    public StandIn standIn = new StandIn();

    /** Choosing master documents saves the mode on the server and opens the uploader in master mode. */
    @Test
    public void choosingMasterModeOpensTheUploaderForTheGroup() throws Exception {
        ApplicationGroup group = Applicant.signUpWithGroup("5011");
        // The intent carries no extras, so the group id checked below has to come from the state
        // that signUpWithGroup set up.
        final DocModeSelectionActivity screen = Robolectric.buildActivity(DocModeSelectionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DocModeSelectionActivity.class)).setup().get();

        screen.llUploadMaster.performClick();
        // The click's activity start can come later, so the test awaits a queued start before it
        // takes one with getNextStartedActivity.
        StandIn.await(() -> shadowOf(screen).peekNextStartedActivity() != null);

        Intent uploader = shadowOf(screen).getNextStartedActivity();
        assertEquals(DocumentUploaderActivity.class.getName(), uploader.getComponent().getClassName());
        assertEquals(DocumentUploaderActivity.MODE_MASTER_DOC, uploader.getIntExtra(DocumentUploaderActivity.EXTRA_MODE, 0));
        // Only the id is checked, as a substring of the JSON: a group with id 42 must yield text
        // containing "id":42.
        assertTrue(uploader.getStringExtra(ApplicationGroup.EXTRA_JSON).contains("\"id\":" + group.getId()));
        JsonObject review = Applicant.service().getFinalReviewDetails(group.getId()).execute().body();
        assertTrue(review.get("failed_criterias_text").getAsString().contains("Upload your Passport"));
    }
}
