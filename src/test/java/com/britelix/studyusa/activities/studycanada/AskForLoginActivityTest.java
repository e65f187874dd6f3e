/*
 * Follows the logged-out path from HomeActivity's start-application view to AskForLoginActivity,
 * then checks both answers. No starts QualificationActivity in MODE_NEW and Yes starts
 * EmailLoginActivity, and each answer finishes the ask screen. Each answer gets its own
 * AskForLoginActivity built from the same captured intent.
 */
package com.britelix.studyusa.activities.studycanada;

import android.content.Intent;
import android.view.View;

import com.britelix.studyusa.R;
import com.britelix.studyusa.StandIn;
import com.britelix.studyusa.activities.homescreens.HomeActivity;
import com.britelix.studyusa.activities.qualificationwizard.QualificationActivity;
import com.britelix.studyusa.activities.startupscreens.EmailLoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AskForLoginActivityTest {
    @Rule
    public StandIn standIn = new StandIn();

    /** Logged out, "Start Application Process" on home asks to log in; No starts a new application group, Yes logs in. */
    @Test
    public void startingAnApplicationLoggedOutAsksToLogIn() throws Exception {
        final HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The tap happens only after the click consumer view can be found.
        StandIn.await(() -> home.findViewById(R.id.start_application_click_consumer) != null);
        home.findViewById(R.id.start_application_click_consumer).performClick();
        // getNextStartedActivity takes the intent from Robolectric's queue of started activities,
        // so it is the one fired by the click.
        Intent ask = shadowOf(home).getNextStartedActivity();
        assertEquals(AskForLoginActivity.class.getName(), ask.getComponent().getClassName());

        AskForLoginActivity no = Robolectric.buildActivity(AskForLoginActivity.class, ask).setup().get();
        no.btnNo.performClick();
        Intent wizard = shadowOf(no).getNextStartedActivity();
        assertEquals(QualificationActivity.class.getName(), wizard.getComponent().getClassName());
        assertEquals(QualificationActivity.MODE_NEW, wizard.getStringExtra(QualificationActivity.EXTRA_MODE));
        assertTrue(no.isFinishing());

        // A second instance is needed because pressing No has already finished the first.
        AskForLoginActivity yes = Robolectric.buildActivity(AskForLoginActivity.class, ask).setup().get();
        yes.btnYes.performClick();
        assertEquals(EmailLoginActivity.class.getName(), shadowOf(yes).getNextStartedActivity().getComponent().getClassName());
        assertTrue(yes.isFinishing());
    }
}
