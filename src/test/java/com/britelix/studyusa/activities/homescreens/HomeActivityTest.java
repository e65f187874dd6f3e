/*
 * Robolectric tests of HomeActivity against the server that the StandIn rule runs. Each test first
 * sets the account state (none, registered only, OTP-verified, or with a submitted application),
 * then opens home with a plain intent. Because home reads this state when it starts, the order
 * matters. Each test then polls the main looper with StandIn.await until the feed's cards are laid
 * out, and checks the card types, the labels, the toolbar views and the activity a tap starts.
 */
package com.britelix.studyusa.activities.homescreens;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.britelix.studyusa.R;
import com.britelix.studyusa.StandIn;
import com.britelix.studyusa.activities.otpscreens.OTPActivity;
import com.britelix.studyusa.activities.qualificationwizard.QualificationActivity;
import com.britelix.studyusa.activities.startupscreens.SocialLoginActivity;
import com.britelix.studyusa.activities.studycanada.Applicant;
import com.britelix.studyusa.models.Profile;
import com.britelix.studyusa.models.User;
import com.britelix.studyusa.models.studyusa.ApplicationGroup;
import com.britelix.studyusa.utilities.CommonRecyclerItem;
import com.britelix.studyusa.utilities.RetrofitHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @Rule
    public StandIn standIn = new StandIn();

    private final Context app = RuntimeEnvironment.getApplication();

    /** SplashActivity opens home with a plain intent. */
    private HomeActivity openHome() {
        return Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup().get();
    }

    /**
     * Searches the rows the feed's recycler view has already laid out and returns null until a
     * card with that id is bound; the await conditions poll for exactly that.
     */
    private static View card(HomeActivity home, int id) {
        return home.mainFragment.crs.getRecyclerView().findViewById(id);
    }

    @Test
    public void loggedOutHomeShowsTheStepsCardAndOffersLogin() throws Exception {
        final HomeActivity home = openHome();
        // Waiting for the card's view, not just for the item list, makes sure the steps card
        // exists before it is clicked.
        StandIn.await(() -> card(home, R.id.img_home_3) != null);

        assertEquals(1, home.mainFragment.crs.getRecyclerItems().size());
        assertEquals(CommonRecyclerItem.ItemType.STEPS_SELECTION, home.mainFragment.crs.getRecyclerItems().get(0).getItemType());
        assertEquals(View.VISIBLE, home.tvLogin.getVisibility());
        assertEquals(View.GONE, home.imgNotification.getVisibility());
        assertNull(home.getSupportActionBar()); // only the layout's own bar, whose bell asks for a login first
        // A tap on the card's third step while logged out leads to SocialLoginActivity.
        card(home, R.id.img_home_3).performClick();
        assertEquals(SocialLoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** A started application group shows as the resume card; the profile is fetched afresh and the drawer filled. */
    @Test
    public void loggedInHomeLoadsTheProfileTheFeedAndTheDrawer() throws Exception {
        // Leaves a logged-in profile with a verified mobile number, so home does not send the user
        // to OTP verification as in the last test.
        StandIn.signUpVerified(app);
        // The metadata call changes the account on the server only. The next assert shows the
        // stored profile still reports the preferences as not started, so the later await proves
        // that home fetched the profile again.
        RetrofitHelper.getRetrofitService(app).getCurrentMetaData().execute();
        assertFalse(Profile.getStoredProfile(app).isStudyAbroadPreferencesStarted());

        final HomeActivity home = openHome();
        // Both parts must hold: the resume card is laid out and the stored profile has been
        // replaced by the fetched one.
        StandIn.await(() -> card(home, R.id.tv_process) != null && Profile.getStoredProfile(app).isStudyAbroadPreferencesStarted());

        assertEquals(CommonRecyclerItem.ItemType.SC_RESUME, home.mainFragment.crs.getRecyclerItems().get(0).getItemType());
        assertEquals("Asha Rao", home.tvProfileName.getText().toString());
        assertEquals("asha@example.com", home.tvProfileEmail.getText().toString());
        // The student id label shows the current user's numeric id as plain text.
        assertEquals(String.valueOf(User.getCurrentUser(app).getId()), home.tvStudentId.getText().toString());
        assertEquals(View.GONE, home.tvLogin.getVisibility());
        assertEquals(View.VISIBLE, home.imgNotification.getVisibility());

        assertEquals("Resume Application Process", ((TextView) card(home, R.id.tv_process)).getText().toString());
        // start_application_click_consumer takes the resume card's clicks; the started wizard must
        // carry MODE_RESUME under EXTRA_MODE.
        card(home, R.id.start_application_click_consumer).performClick();
        Intent wizard = shadowOf(home).getNextStartedActivity();
        assertEquals(QualificationActivity.class.getName(), wizard.getComponent().getClassName());
        assertEquals(QualificationActivity.MODE_RESUME, wizard.getStringExtra(QualificationActivity.EXTRA_MODE));
    }

    /** With applications the feed lists them under "My Applications", and the footer starts another. */
    @Test
    public void theFeedListsTheSubmittedApplications() throws Exception {
        // The application is submitted before home opens, so the feed's first load already
        // includes it. The master documents are uploaded before the submit call.
        ApplicationGroup group = Applicant.signUpWithGroup("5021");
        Applicant.uploadMasterDocuments(group);
        Applicant.service().submitFreeApplication(group.getId()).execute();

        final HomeActivity home = openHome();
        // tv_takePhoto is the name label that SubmittedApplicationViewHolder fills, so its
        // presence means the application rows are bound.
        StandIn.await(() -> card(home, R.id.tv_takePhoto) != null);
        assertEquals("My Applications", ((TextView) card(home, R.id.tv_static_text)).getText().toString());
        assertEquals("Harborview College of Business", ((TextView) card(home, R.id.tv_takePhoto)).getText().toString());
        // When applications are present, the footer is shown and its label offers a new
        // application.
        assertEquals(View.VISIBLE, home.mainFragment.rlFooter.getVisibility());
        assertEquals("Start New Application", home.mainFragment.tvProcess.getText().toString());
    }

    @Test
    public void anUnverifiedMobileNumberIsSentToOtpVerification() throws Exception {
        // Registering and logging in without the OTP calls leaves the mobile number unverified.
        StandIn.register(app).login(app);
        final HomeActivity home = openHome();
        // peek leaves the recorded intent in place, so the get on the next line can still take it.
        StandIn.await(() -> shadowOf(home).peekNextStartedActivityForResult() != null);

        Intent otp = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(OTPActivity.class.getName(), otp.getComponent().getClassName());
        assertTrue(otp.getBooleanExtra(OTPActivity.EXTRA_IS_FORCE_LOGIN, false));
    }
}
