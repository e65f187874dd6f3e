/*
 * Robolectric tests of viewing and editing the profile, each run after signUp has created and
 * verified an account. The tests call the server directly through RetrofitHelper's service to set
 * up state (wizard answers, a second account, a server logout). They also use it through
 * serverUser to check what the server holds after the screens act. openProfileFromDrawer opens the
 * profile as a user would and treats the edit icon turning visible as the load finishing. picture
 * and photo make images of set sizes, and assertStoredSquarePhoto downloads an uploaded URL to
 * check it was cropped to the shorter side.
 */
package com.britelix.studyusa.activities.menuscreens.profile;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.britelix.studyusa.R;
import com.britelix.studyusa.StandIn;
import com.britelix.studyusa.activities.homescreens.HomeActivity;
import com.britelix.studyusa.models.User;
import com.britelix.studyusa.utilities.RetrofitHelper;
import com.britelix.studyusa.utilities.RetrofitService;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Profile: view the profile from the drawer with the wizard's answers, edit its details, change the photo from the
 * profile screen (gallery) and from the edit screen (camera) through the stand-in S3.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileActivityTest {
    @Rule
    public StandIn standIn = new StandIn();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signUp() throws Exception {
        // Runs before every test, so each test starts logged in with the verified account whose
        // name, email and number the drawer test expects.
        StandIn.signUpVerified(app);
    }

    @Test
    public void drawerOpensTheProfileTheServerHolds() throws Exception {
        ProfileActivity profile = openProfileFromDrawer();

        // These values match the account made in signUp, read after the screen finished loading
        // from the server.
        assertEquals("Asha Rao", profile.tvName.getText().toString());
        assertEquals("asha@example.com", profile.tvEmail.getText().toString());
        assertEquals("9876543210", profile.tvMobileNumber.getText().toString());
    }

    /** After the wizard (a bachelor's degree in computer science, English and GRE tests planned), the education card shows its answers. */
    @Test
    public void theEducationCardShowsTheWizardsAnswers() throws Exception {
        // The wizard's answers are posted straight to the API under the current application group,
        // whose id is read from the metadata, so the profile has education details to show.
        RetrofitService api = RetrofitHelper.getRetrofitService(app);
        int group = api.getCurrentMetaData().execute().body().getAsJsonObject("application_group").get("id").getAsInt();
        // The semester and root category are stored first, as the wizard's earlier screens would
        // store them.
        api.updateSemester(group, 1, "SemesterSelectionScreen").execute();
        api.updateCategory(group, 20, "rootCategorySelection").execute();
        Map<String, String> answers = new HashMap<>();
        answers.put("final_category_id", "211");
        answers.put("college_score_type_id", "2");
        answers.put("college_score", "8.2");
        answers.put("college_score_out_of", "10");
        answers.put("backlogs_count", "0");
        answers.put("english_test_planned", "true");
        answers.put("english_test_planned_month", "3");
        answers.put("english_test_planned_year", "2027");
        answers.put("grad_test_planned", "true");
        answers.put("grad_test_planned_month", "5");
        answers.put("grad_test_planned_year", "2027");
        // A 200 here shows the server accepted the answers, with null passed as the third
        // argument.
        assertEquals(200, api.setAllCurrentEducationDetails(group, answers, null).execute().code());

        ProfileActivity profile = openProfileFromDrawer();
        assertEquals(View.VISIBLE, profile.cardView.getVisibility());
        assertEquals("Bachelor's Degree", profile.tvCurrentEducation.getText().toString());
        assertEquals(View.VISIBLE, profile.llStream.getVisibility());
        assertEquals("Computer Science", profile.tvStream.getText().toString());
        // Score and out-of are joined with a slash: 8.2 and 10 give 8.2/10.
        assertEquals("8.2/10", profile.tvEducationScore.getText().toString());
        // Planned months show as names after the year: month 3 gives March and month 5 gives May.
        assertEquals("2027, March", profile.tvIeltsInfo.getText().toString());
        assertEquals("2027, May", profile.tvGreGmatInfo.getText().toString());
        // No toast means loading the profile raised no error.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aProfileThatCannotLoadShowsTheStoredDetailsAndSaysSo() throws Exception {
        RetrofitHelper.getRetrofitService(app).logOut("").execute(); // the server session ends; the app still holds Asha
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // The failure toast is shown once the load fails. After it, the loading panel is hidden
        // and the basic info block is visible, so the stored details stay on screen.
        StandIn.await(() -> "Could not load profile".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, profile.loadingPanelInfo.getVisibility());
        assertEquals(View.VISIBLE, profile.rlBasicInfo.getVisibility());
    }

    @Test
    public void editedDetailsShowOnTheProfile() throws Exception {
        ProfileActivity profile = openProfileFromDrawer();
        profile.imgEditBasicProfile.performClick();
        // The edit screen is started for a result. Robolectric does not pass results between
        // separately built activities, so the test hands the result back itself with
        // receiveResult.
        IntentForResult editIntent = shadowOf(profile).getNextStartedActivityForResult();
        ProfileEditActivity edit = Robolectric.buildActivity(ProfileEditActivity.class, editIntent.intent).setup().get();
        assertNull(edit.getSupportActionBar()); // only the layout's own bar

        edit.etProfileName.setText("Asha Menon");
        edit.etProfileEmail.setText("asha.menon@example.com");
        // tvBulletNext submits the edit. The save runs asynchronously, so the test waits for the
        // screen to finish.
        edit.tvBulletNext.performClick();
        StandIn.await(edit::isFinishing);
        shadowOf(profile).receiveResult(editIntent.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());

        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        assertEquals("Asha Menon", profile.tvName.getText().toString());
        assertEquals("asha.menon@example.com", profile.tvEmail.getText().toString());
        // The server holds the new email too, not just the screen.
        assertEquals("asha.menon@example.com", serverUser().get("email").getAsString());
    }

    @Test
    public void takenEmailKeepsTheEditScreenOpen() throws Exception {
        // A second account takes the email that the edit below tries to use.
        RetrofitHelper.getRetrofitService(app).createAccount(0, "secret2", "Ravi", "9876500000", "ravi@example.com", "").execute();
        ProfileEditActivity edit = Robolectric.buildActivity(ProfileEditActivity.class).setup().get();

        edit.etProfileEmail.setText("ravi@example.com");
        edit.tvBulletNext.performClick();
        // The generic toast comes last, so the test waits for it. showedToast then confirms that
        // the server's message was shown earlier.
        StandIn.await(() -> "Could not place request. Please try again.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ShadowToast.showedToast("Email has already been taken."));

        // The refused edit leaves the screen open and the server's email unchanged.
        assertFalse(edit.isFinishing());
        assertEquals("asha@example.com", serverUser().get("email").getAsString());
    }

    @Test
    public void galleryPhotoUploadsFromTheProfileScreen() throws Exception {
        ProfileActivity profile = openProfileFromDrawer();
        profile.imgProfile.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // The chooser's position 1 is confirmed as the gallery by the ACTION_GET_CONTENT intent it
        // starts.
        IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());

        // The gallery answers with a file URI to a 40 by 30 PNG.
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo(40, 30))));
        StandIn.await(() -> "Profile Photo Uploaded".equals(ShadowToast.getTextOfLatestToast()));

        // The 40 by 30 photo is shown 30 wide, cropped to its shorter side.
        assertEquals(30, ((BitmapDrawable) profile.imgProfile.getDrawable()).getBitmap().getWidth());
        assertStoredSquarePhoto(User.getCurrentUser(app).getProfileImageUrl(), 30);
    }

    @Test
    public void cameraPhotoUploadsFromTheEditScreen() throws Exception {
        ProfileEditActivity edit = Robolectric.buildActivity(ProfileEditActivity.class,
                new Intent(app, ProfileEditActivity.class)).setup().get();
        edit.tvChoosePhoto.performClick(); // the gallery needs no camera permission
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(edit).getNextStartedActivityForResult().intent.getAction());
        edit.tvTakePhoto.performClick();
        // Robolectric records the permission request but does not answer it, so the test grants
        // CAMERA and calls onRequestPermissionsResult itself with the same request code.
        assertEquals(ProfileEditActivity.CAMERA_REQUEST_FOR_PROFILE_PIC, shadowOf(edit).getLastRequestedPermission().requestCode);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        edit.onRequestPermissionsResult(ProfileEditActivity.CAMERA_REQUEST_FOR_PROFILE_PIC,
                new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        IntentForResult camera = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());

        // A camera returns its thumbnail as a Bitmap in the "data" extra; this one is 24 by 32.
        shadowOf(edit).receiveResult(camera.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", picture(24, 32)));
        // The edit screen reports a finished upload by setting errorTextView to "Uploaded".
        StandIn.await(() -> "Uploaded".equals(edit.errorTextView.getText().toString()));
        edit.tvBulletNext.performClick();
        StandIn.await(edit::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        assertEquals(View.VISIBLE, edit.imgUser.getVisibility());
        // The server's profile_image URL must equal the one stored for the current user, and it
        // serves a 24 by 24 crop.
        String url = serverUser().getAsJsonObject("profile_image").get("image_url").getAsString();
        assertEquals(url, User.getCurrentUser(app).getProfileImageUrl());
        assertStoredSquarePhoto(url, 24);
    }

    private ProfileActivity openProfileFromDrawer() throws Exception {
        // Profile is reached through the home drawer item, and the intent HomeActivity starts is
        // used to build ProfileActivity.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.l_menu_profile).performClick();
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        StandIn.await(() -> profile.imgEditBasicProfile.getVisibility() == View.VISIBLE);
        return profile;
    }

    private JsonObject serverUser() throws Exception {
        // getProfileInfo wraps the account in a "user" object, which the tests read fields from.
        return RetrofitHelper.getRetrofitService(app).getProfileInfo().execute().body().getAsJsonObject("user");
    }

    /** A picture of the given size, filled with one colour (what a camera hands back). */
    private static Bitmap picture(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // One solid colour fills every pixel, so any crop of the picture still decodes to valid
        // pixels.
        bitmap.eraseColor(Color.rgb(30, 120, 200));
        return bitmap;
    }

    /** The picture as a PNG file (what a gallery hands back). */
    private File photo(int width, int height) throws Exception {
        // Each call overwrites the same file in the cache directory.
        File file = new File(app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture(width, height).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The photo the URL serves (as anyone loads it) is the picked one, cropped to a square. */
    private static void assertStoredSquarePhoto(String url, int side) throws Exception {
        // The URL is opened with a plain java.net.URL stream, outside the app's own client. The
        // decoded image must be side by side pixels.
        try (InputStream in = new URL(url).openStream()) {
            Bitmap stored = BitmapFactory.decodeStream(in);
            assertEquals(side, stored.getWidth());
            assertEquals(side, stored.getHeight());
        }
    }
}
