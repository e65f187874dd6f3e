/*
 * Checks that HelpActivity's up button finishes the activity; no server or login is involved.
 */
package com.britelix.studyusa.activities.studycanada;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

    @Test
    public void upButtonGoesBack() {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();

        help.imgUpButton.performClick();

        assertTrue(help.isFinishing());
    }
}
