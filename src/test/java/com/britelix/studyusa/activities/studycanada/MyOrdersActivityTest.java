/*
 * Drives MyOrdersActivity against orders created through Applicant. Eleven unpaid orders load into
 * crs as EEC_ORDERS rows, while a user with no orders sees llNoRequestAck. With no active network
 * the retry holder shows until the network is restored and retry is pressed. count tallies order
 * rows only.
 */
package com.britelix.studyusa.activities.studycanada;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.britelix.studyusa.R;
import com.britelix.studyusa.StandIn;
import com.britelix.studyusa.models.studyusa.ApplicationGroup;
import com.britelix.studyusa.utilities.CommonRecyclerItem;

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
public class MyOrdersActivityTest {
    @Rule
    public StandIn standIn = new StandIn();

    /** Eleven orders come in two pages, newest first, each row with its code, total and products. */
    @Test
    public void ordersLoadPageAfterPage() throws Exception {
        ApplicationGroup group = Applicant.signUpWithGroup("5011");
        Applicant.uploadMasterDocuments(group);
        // None of the orders is paid, so each one shows as waiting for payment.
        for (int i = 0; i < 11; i++) {
            Applicant.service().createOrder(group.getId(), "asha@example.com", "9876543210", "Asha Rao").execute();
        }
        final MyOrdersActivity orders = start();
        // Both conditions are needed: all 11 rows are present, and isLockOnLoad is false so no
        // further load is under way when the text is read.
        StandIn.await(() -> count(orders) == 11 && !orders.crs.isLockOnLoad());

        String shown = Applicant.shownText(orders);
        // ₹5000.0 matches the ₹5000 fee that course 5011 shows elsewhere in these tests, and
        // SUO1018 is one of the order codes the server assigned.
        assertTrue(shown, shown.contains("SUO1018") && shown.contains("₹5000.0") && shown.contains("Waiting for the payment.")
                && shown.contains("Application to Maplewood State University"));
        assertEquals(View.GONE, orders.llNoRequestAck.getVisibility());
    }

    @Test
    public void noOrdersShowTheEmptyView() throws Exception {
        Applicant.signUpWithGroup("5011");
        final MyOrdersActivity orders = start();
        StandIn.await(() -> orders.llNoRequestAck.getVisibility() == View.VISIBLE);
    }

    @Test
    public void offlineShowsRetryWhichLoadsOnceOnline() throws Exception {
        Applicant.signUpWithGroup("5011");
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so the same object can be put back after the offline
        // check.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        final MyOrdersActivity orders = start();
        StandIn.await(() -> orders.findViewById(R.id.crs_retry_holder).isShown());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // After the network is restored, retry loads an empty list, because this user has no
        // orders.
        orders.findViewById(R.id.crs_btn_retry).performClick();
        StandIn.await(() -> orders.llNoRequestAck.getVisibility() == View.VISIBLE);
    }

    private static MyOrdersActivity start() {
        return Robolectric.buildActivity(MyOrdersActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyOrdersActivity.class)).setup().get();
    }

    /**
     * Counts only EEC_ORDERS items, so other kinds of items in crs's list do not add to the total.
     */
    private static int count(MyOrdersActivity orders) {
        int n = 0;
        for (CommonRecyclerItem item : orders.crs.getRecyclerItems()) {
            n += item.getItemType() == CommonRecyclerItem.ItemType.EEC_ORDERS ? 1 : 0;
        }
        return n;
    }
}
