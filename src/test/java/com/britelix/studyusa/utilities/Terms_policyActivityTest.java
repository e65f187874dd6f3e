/*
 * Terms_policyActivity, started through its launch helper, must show the given title and load the
 * given URL in its web view. A click on the up button must then finish it.
 */
package com.britelix.studyusa.utilities;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Terms_policyActivityTest {

    @Test
    public void showsTheTitleAndLoadsThePage() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        Terms_policyActivity.launch(caller, "Privacy policy", "https://studyusa.example/privacy");
        // The page is built from the intent that launch queued on the caller, so the title and URL
        // reach it only through that intent.
        Terms_policyActivity page = Robolectric.buildActivity(Terms_policyActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();

        assertEquals("Privacy policy", page.tvAppbarTitle.getText().toString());
        assertEquals("https://studyusa.example/privacy", shadowOf(page.webView).getLastLoadedUrl());

        page.imgUpButton.performClick();
        assertTrue(page.isFinishing());
    }
}
