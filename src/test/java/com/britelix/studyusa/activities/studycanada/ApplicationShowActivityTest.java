/*
 * Drives ApplicationShowActivity against the server behind the StandIn rule, with data built
 * through Applicant. The first test pays an order for course 5011 and opens the first listed
 * application by id. It then confirms the courier card and cancels, checking the toast, the move
 * to HomeActivity and the server's Cancelled status. The second test cancels on the server before
 * the screen opens, so the screen's own cancel is refused and it restores its content instead of
 * leaving.
 */
package com.britelix.studyusa.activities.studycanada;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.britelix.studyusa.R;
import com.britelix.studyusa.StandIn;
import com.britelix.studyusa.activities.homescreens.HomeActivity;
import com.britelix.studyusa.models.studyusa.ApplicationGroup;
import com.britelix.studyusa.models.studyusa.Order;
import com.britelix.studyusa.utilities.CommonRecyclerScreen;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class ApplicationShowActivityTest {
    @Rule
    public StandIn standIn = new StandIn();

    /** A paid application shows its courier card, status steps and history; the courier is marked sent, then the application is cancelled. */
    @Test
    public void detailsCourierSentAndCancel() throws Exception {
        ApplicationGroup group = Applicant.signUpWithGroup("5011");
        Applicant.uploadMasterDocuments(group);
        // The order is created for the group and then reported to the server as a TXN_SUCCESS
        // payment under its code, so the application is listed as paid before the screen opens.
        Order order = Applicant.service().createOrder(group.getId(), "asha@example.com", "9876543210", "Asha Rao").execute().body();
        Applicant.service().orderProcessedSuccess(group.getId(), order.getCode(), "TXN1", "BANK1", "5000", "INR", "TXN_SUCCESS",
                "01", "Txn Success", "2025-01-06 10:00:00.0", "TEST", "TEST", "TEST").execute();
        // Takes the first entry of the first page and relies on it being the application just paid
        // for.
        JsonObject listed = Applicant.service().getMyApplication(1, 10).execute().body().getAsJsonArray("applications").get(0).getAsJsonObject();

        // The application id travels in the extra named "23".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplicationShowActivity.class).putExtra("23", listed.get("id").getAsInt());
        final ApplicationShowActivity show = Robolectric.buildActivity(ApplicationShowActivity.class, intent).setup().get();
        // Text is read only after the history heading appears, since checks made earlier would run
        // before the details load.
        StandIn.await(() -> Applicant.shownText(show).contains("Application Progress History"));
        String shown = Applicant.shownText(show);
        assertTrue(shown, shown.contains("Courier your documents") && shown.contains("Under review")
                && shown.contains("Maplewood State University") && shown.contains("Your application has been submitted."));

        // The courier card opens a confirmation dialog, and only its positive button marks the
        // documents as sent.
        show.findViewById(R.id.ll_cardView_content).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.await(() -> Applicant.shownText(show).contains("Documents on the way"));

        // Cancelling also asks for confirmation first; the toast it leads to carries the listed
        // display_id.
        show.findViewById(R.id.btn_cancel_application).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.await(() -> shadowOf(show).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(show).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Your Application " + listed.get("display_id").getAsString() + " has been cancelled.", ShadowToast.getTextOfLatestToast());
        // The server's own record is checked as well, so the screen's messages alone cannot pass
        // the test.
        assertEquals("Cancelled", Applicant.service().getApplicationDetails(listed.get("id").getAsInt()).execute().body().getApplicationStatus());
    }

    /** The server refuses to cancel an application that is already cancelled; the screen comes back with a message. */
    @Test
    public void refusedCancelShowsTheScreenAgainWithAMessage() throws Exception {
        ApplicationGroup group = Applicant.signUpWithGroup("5021");
        Applicant.uploadMasterDocuments(group);
        // The free submission is cancelled through the service straight away, which must answer
        // 200, so the application is already cancelled when the screen opens.
        Applicant.service().submitFreeApplication(group.getId()).execute();
        int id = Applicant.service().getMyApplication(1, 10).execute().body().getAsJsonArray("applications").get(0).getAsJsonObject().get("id").getAsInt();
        assertEquals(200, Applicant.service().cancelApplication(id).execute().code());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplicationShowActivity.class).putExtra("23", id);
        final ApplicationShowActivity show = Robolectric.buildActivity(ApplicationShowActivity.class, intent).setup().get();
        // The cancel button is clicked only once it can be found.
        StandIn.await(() -> show.findViewById(R.id.btn_cancel_application) != null);
        show.findViewById(R.id.btn_cancel_application).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.await(() -> "Could not cancel application. Please try again.".equals(ShadowToast.getTextOfLatestToast()));
        // loadingPanel and llMainContentHolder are static fields read from the class; after the
        // refusal the loading panel is gone and the content is visible again.
        assertEquals(View.GONE, ApplicationShowActivity.loadingPanel.getVisibility());
        assertEquals(View.VISIBLE, ApplicationShowActivity.llMainContentHolder.getVisibility());
        // Nothing is started, so the user stays on the details screen.
        assertNull(shadowOf(show).peekNextStartedActivity());
    }
}
