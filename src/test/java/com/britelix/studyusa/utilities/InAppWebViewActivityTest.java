package com.britelix.studyusa.utilities;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A web page opened the way the course and college view holders open one.
 */
@RunWith(RobolectricTestRunner.class)
public class InAppWebViewActivityTest {

    @Test
    public void showsTitlesAndLoadsThePage() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        InAppWebViewActivity.launch(caller, "Data Analytics, MS", "Maplewood State University", "maplewood.example.edu/data-analytics");
        InAppWebViewActivity page = Robolectric.buildActivity(InAppWebViewActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();

        assertEquals("Data Analytics, MS", page.tvAppbarTitle.getText().toString());
        assertEquals("Maplewood State University", page.tvAppbarSubtitle.getText().toString());
        assertEquals("http://maplewood.example.edu/data-analytics", shadowOf(page.webView).getLastLoadedUrl());

        page.imgUpButton.performClick();
        assertTrue(page.isFinishing());
    }
}
