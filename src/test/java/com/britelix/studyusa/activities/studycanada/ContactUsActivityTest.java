/*
 * Opens ContactUsActivity from the home drawer entry and checks the intents its two cards fire: a
 * dial intent with a tel URI, and a view intent for a Google Maps place link.
 */
package com.britelix.studyusa.activities.studycanada;

import android.content.Intent;

import com.britelix.studyusa.R;
import com.britelix.studyusa.StandIn;
import com.britelix.studyusa.activities.homescreens.HomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ContactUsActivityTest {
    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void drawerOpensContactUsWhoseCardDialsAndShowsTheWay() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // performClick fires the listener without the drawer being opened first.
        home.findViewById(R.id.l_menu_contactUs).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ContactUsActivity.class.getName(), next.getComponent().getClassName());
        ContactUsActivity contactUs = Robolectric.buildActivity(ContactUsActivity.class, next).setup().get();
        StandIn.await(() -> contactUs.findViewById(R.id.ll_Call_Holder) != null);

        contactUs.findViewById(R.id.ll_Call_Holder).performClick();
        // Each getNextStartedActivity call removes the intent it returns, so every check reads
        // only the intent from the click just before it.
        Intent dial = shadowOf(contactUs).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The space after "tel:" is compared exactly as the intent carries it.
        assertEquals("tel: +910000000000", dial.getDataString());

        contactUs.findViewById(R.id.ll_get_dir_button).performClick();
        Intent map = shadowOf(contactUs).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertEquals("https://www.google.com/maps/place/Example+Center/@0.0,0.0,17z?hl=en", map.getDataString());
    }
}
