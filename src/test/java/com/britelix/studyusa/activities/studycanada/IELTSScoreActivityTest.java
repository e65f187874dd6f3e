/*
 * Checks IELTSScoreActivity's pager. Yes moves from page 0 to page 1, titled for the score. No
 * moves to page 2, titled for the planned date, with its spinner shown. A back press asks before
 * leaving and finishes only on the positive button.
 */
package com.britelix.studyusa.activities.studycanada;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import com.britelix.studyusa.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IELTSScoreActivityTest {

    private static IELTSScoreActivity open() {
        IELTSScoreActivity activity = Robolectric.buildActivity(IELTSScoreActivity.class).setup().get();
        // Idling the main looper runs work the setup posted, so the first page and its title are
        // in place before the test reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String title(IELTSScoreActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_appbar_title)).getText().toString();
    }

    @Test
    public void yesLeadsToTheScorePageAndNoToThePlannedDatePage() {
        IELTSScoreActivity taken = open();
        assertEquals("IELTS?", title(taken));
        taken.findViewById(R.id.btn_yes).performClick();
        // The looper is idled after each click so that the page change and the new title are
        // applied before being read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, taken.viewPager.getCurrentItem());
        assertEquals("What's Your IELTS Score", title(taken));

        // A fresh activity is opened so that No is also pressed from page 0.
        IELTSScoreActivity planned = open();
        planned.findViewById(R.id.btn_no).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, planned.viewPager.getCurrentItem());
        assertEquals("Planned Date For IELTS", title(planned));
        assertTrue(planned.ieltsDateFragment.spinnerYes.isShown());
    }

    @Test
    public void backAsksBeforeLeaving() {
        IELTSScoreActivity activity = open();
        // Back alone leaves the activity running; only the dialog's positive button, followed by
        // an idle looper, finishes it.
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Are you sure about exit?", shadowOf(dialog).getMessage().toString());
        assertFalse(activity.isFinishing());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
