/*
 * Checks that the bell on home opens NotificationActivity and that the notification list there
 * loads from the server one page at a time. The notices are created through the app's own API
 * before home opens. The screen is then built from the intent home recorded, and its rows are read
 * through the list fragment's recycler view once they are laid out.
 */
package com.britelix.studyusa.activities.homescreens;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.britelix.studyusa.R;
import com.britelix.studyusa.StandIn;
import com.britelix.studyusa.utilities.RetrofitHelper;
import com.britelix.studyusa.utilities.RetrofitService;
import com.britelix.studyusa.viewholders.NotificationViewHolder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {
    @Rule
    public StandIn standIn = new StandIn();

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so callers
     * await the row before reading its tv_title1.
     */
    private static String title(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_title1)).getText().toString();
    }

    /** The 4 announcements and the user's 7 notices (welcome, verified, five password changes): two pages of 10. */
    @Test
    public void theBellListsTheNotificationsPageByPage() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        StandIn.signUpVerified(app);
        RetrofitService api = RetrofitHelper.getRetrofitService(app);
        // Each updatePassword call, with the old and new password the same, adds one notice,
        // giving five password-change notices in all.
        for (int i = 0; i < 5; i++) {
            api.updatePassword("secret1", "secret1").execute();
        }

        final HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup().get();
        // The bell becomes visible only after home has taken in the logged-in state, so the click
        // waits for that.
        StandIn.await(home.imgNotification::isShown);
        home.imgNotification.performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(NotificationActivity.class.getName(), opened.getComponent().getClassName());

        NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class, opened).setup().get();
        // The list belongs to the fragment in fl_notification_container, not to the activity.
        final NotificationFragment notifications = (NotificationFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fl_notification_container);
        final RecyclerView list = notifications.crs.getRecyclerView();
        StandIn.await(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Password changed", title(list, 0));
        // The first page of 10 plus one loading row gives 11.
        assertEquals(11, notifications.crs.getRecyclerItems().size()); // 10 and the loading row

        // Scrolling to position 10 brings the loading row into view, which asks for page two. The
        // await holds until a real notification row sits there. Page two has the 11th notice,
        // which takes the loading row's place, so the count stays at 11.
        list.scrollToPosition(10);
        StandIn.await(() -> list.findViewHolderForAdapterPosition(10) instanceof NotificationViewHolder);
        assertEquals(11, notifications.crs.getRecyclerItems().size());
        assertEquals("Application fee waiver at Harborview", title(list, 10));
    }
}
