/*
 * Checks MessageActivity's three controls: save-and-exit starts HomeActivity with
 * FLAG_ACTIVITY_CLEAR_TOP, the next bullet also starts HomeActivity, and the up button finishes
 * the activity.
 */
package com.britelix.studyusa.activities.studycanada;

import android.content.Intent;

import com.britelix.studyusa.activities.homescreens.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

    @Test
    public void saveAndNextGoHomeAndUpGoesBack() {
        MessageActivity message = Robolectric.buildActivity(MessageActivity.class).setup().get();

        message.tvSaveAndExit.performClick();
        // Each intent is read right after its click, since getNextStartedActivity takes one intent
        // off the queue per call.
        Intent home = shadowOf(message).getNextStartedActivity();
        message.tvBulletNext.performClick();
        Intent next = shadowOf(message).getNextStartedActivity();
        message.imgUpButton.performClick();

        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(message.isFinishing());
    }
}
