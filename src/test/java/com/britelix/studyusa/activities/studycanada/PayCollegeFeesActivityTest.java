/*
 * Runs the payment step from ConfirmationActivity through PayCollegeFeesActivity to
 * ResponseActivity against the StandIn server. PaytmPGService.setPayForTests is static: set false,
 * a payment ends as failed, and set true, it ends as succeeded. Course 5021's college is free and
 * 5011's costs ₹5000, which decides whether any payment happens. Most tests call
 * openFromConfirmation, then payAndRespond, then read the server's record through order().
 */
package com.britelix.studyusa.activities.studycanada;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.britelix.studyusa.R;
import com.britelix.studyusa.StandIn;
import com.britelix.studyusa.models.studyusa.ApplicationGroup;
import com.google.gson.JsonObject;
import com.paytm.pgsdk.PaytmPGService;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PayCollegeFeesActivityTest {
    @Rule
    public StandIn standIn = new StandIn();

    @After
    public void unpaidAgain() {
        // Resetting after every test keeps a true left by one test from reaching the next.
        PaytmPGService.setPayForTests(false);
    }

    /** The free college is submitted at once; the unpaid fee of the other ends in the failure screen, whose Retry pays again. */
    @Test
    public void unpaidFeeShowsTheFailureWithRetry() throws Exception {
        Applicant.uploadMasterDocuments(Applicant.signUpWithGroup("5011,5021"));
        PayCollegeFeesActivity pay = openFromConfirmation();
        StandIn.row((RecyclerView) pay.findViewById(R.id.crs_recycler_view), 0); // the college to pay for, under "Colleges"
        // Only 5011's college is charged; the banner names 5021's free college, which is submitted
        // without payment.
        assertEquals("₹5000", pay.tvTotal.getText().toString());
        assertTrue(pay.tvBanner.getText().toString().contains("Harborview College of Business"));

        // setPayForTests is still false here, so the payment fails.
        ResponseActivity response = payAndRespond(pay);
        assertEquals("Order Failed!", response.tvJumboHeader.getText().toString());
        StandIn.row(response.crs.getRecyclerView(), 0); // the college, under "Colleges"
        assertEquals(View.VISIBLE, response.rlRETRY.getVisibility());
        // The server marks the order FAILED too, not just the screen.
        assertEquals("FAILED", order().get("status").getAsString());
        response.tvBulletRETRY.performClick();
        Intent retry = shadowOf(response).getNextStartedActivity();
        assertEquals(PayCollegeFeesActivity.class.getName(), retry.getComponent().getClassName());
        // Retry reopens the pay screen with AUTOCLICK set; autoPayOnSubmittedGroupCreatesOneOrder
        // shows that this extra makes the screen start paying on its own.
        assertTrue(retry.getBooleanExtra("AUTOCLICK", false));
    }

    @Test
    public void paidFeeShowsTheSuccess() throws Exception {
        Applicant.uploadMasterDocuments(Applicant.signUpWithGroup("5011"));
        // Set before the pay screen opens, so this payment succeeds.
        PaytmPGService.setPayForTests(true);
        ResponseActivity response = payAndRespond(openFromConfirmation());
        assertEquals("Order Successfull!", response.tvJumboHeader.getText().toString());
        assertEquals("SUCCEEDED", order().get("status").getAsString());
        // A successful payment leaves exactly one application listed for the user.
        assertEquals(1, Applicant.service().getMyApplication(1, 10).execute().body().get("total_entries").getAsInt());
    }

    @Test
    public void onlyFreeCollegesNeedNoPayment() throws Exception {
        Applicant.uploadMasterDocuments(Applicant.signUpWithGroup("5021"));
        // No payment runs when the only college is free: the response reports a submission and a
        // ₹0 total.
        ResponseActivity response = payAndRespond(openFromConfirmation());
        assertEquals("Application submitted successfully!", response.tvJumboHeader.getText().toString());
        assertEquals("₹0", response.tvTotal.getText().toString());
    }

    /** The order is processed before the app reports it: the refused report says so, and the screen stays. */
    @Test
    public void refusedPaymentReportSaysSo() throws Exception {
        ApplicationGroup group = Applicant.signUpWithGroup("5011");
        Applicant.uploadMasterDocuments(group);
        PayCollegeFeesActivity pay = openFromConfirmation();
        pay.rlNext.performClick();
        // The test polls the server directly every 20 ms with no upper bound until Next has
        // created the order.
        while (Applicant.service().getUserOrders(1, 10).execute().body().get("total_entries").getAsInt() == 0) {
            Thread.sleep(20); // the main looper stays still, so the app has not heard of its order yet
        }
        // The order is marked processed with TXN_FAILURE directly on the server, using the user's
        // token, so the report the app sends later is refused.
        assertEquals(200, Applicant.standIn("PUT", "application-groups/" + group.getId() + "/payments/orders/"
                + order().get("code").getAsString() + "/processed.json", "paytm_params[STATUS]=TXN_FAILURE"));
        StandIn.await(() -> "Something went wrong. Please try again.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());
    }

    /** Without a documents mode the server refuses the submission: the list offers retry, which loads once documents are uploaded. */
    @Test
    public void refusedSubmissionOffersRetry() throws Exception {
        ApplicationGroup group = Applicant.signUpWithGroup("5011");
        // Opened directly with a bare intent while no documents mode is chosen, so the submission
        // is refused.
        final PayCollegeFeesActivity pay = Robolectric.buildActivity(PayCollegeFeesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PayCollegeFeesActivity.class)).setup().get();
        StandIn.await(() -> pay.findViewById(R.id.crs_retry_holder).isShown());
        // Once the refusal is shown, the loading panel is hidden.
        assertEquals(View.GONE, pay.loadingPanel.getVisibility());

        // Uploading documents also sets the master mode, so retrying on the same screen now loads
        // the ₹5000 fee.
        Applicant.uploadMasterDocuments(group);
        pay.findViewById(R.id.crs_btn_retry).performClick();
        StandIn.await(() -> pay.rlNext.getVisibility() == View.VISIBLE);
        assertEquals("₹5000", pay.tvTotal.getText().toString());
    }

    /** Auto-pay on an already submitted group creates a single order and opens the response screen. */
    @Test
    public void autoPayOnSubmittedGroupCreatesOneOrder() throws Exception {
        ApplicationGroup group = Applicant.signUpWithGroup("5021");
        Applicant.uploadMasterDocuments(group);
        // The group is submitted before the screen opens, so the automatic payment starts from an
        // already submitted group.
        Applicant.service().submitFreeApplication(group.getId()).execute();
        final PayCollegeFeesActivity pay = Robolectric.buildActivity(PayCollegeFeesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PayCollegeFeesActivity.class).putExtra("AUTOCLICK", true)).setup().get();
        StandIn.await(() -> shadowOf(pay).peekNextStartedActivity() != null);
        assertEquals(ResponseActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        // Exactly one order exists afterwards, so the automatic start did not create a second one.
        assertEquals(1, Applicant.service().getUserOrders(1, 10).execute().body().get("total_entries").getAsInt());
    }

    /**
     * Follows the app's own route: rlSubmit on ConfirmationActivity starts the pay screen, that
     * intent is built into a real activity, and the helper returns once rlNext is visible.
     */
    private static PayCollegeFeesActivity openFromConfirmation() throws Exception {
        ConfirmationActivity confirmation = Robolectric.buildActivity(ConfirmationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ConfirmationActivity.class)).setup().get();
        confirmation.rlSubmit.performClick();
        final PayCollegeFeesActivity pay = Robolectric.buildActivity(PayCollegeFeesActivity.class,
                shadowOf(confirmation).getNextStartedActivity()).setup().get();
        StandIn.await(() -> pay.rlNext.getVisibility() == View.VISIBLE);
        return pay;
    }

    private static ResponseActivity payAndRespond(final PayCollegeFeesActivity pay) throws Exception {
        // Next starts the payment; the helper waits for a started activity and builds
        // ResponseActivity from that exact intent, so its extras carry over.
        pay.rlNext.performClick();
        StandIn.await(() -> shadowOf(pay).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(ResponseActivity.class, shadowOf(pay).getNextStartedActivity()).setup().get();
    }

    private static JsonObject order() throws Exception {
        // Reads the first order on the first page, and the tests rely on it being the order they
        // just made.
        return Applicant.service().getUserOrders(1, 10).execute().body().getAsJsonArray("orders").get(0).getAsJsonObject();
    }
}
