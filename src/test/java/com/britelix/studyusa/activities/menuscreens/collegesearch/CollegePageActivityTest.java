/*
 * Robolectric tests that go from the college list into a college page and follow its links. A
 * course row opens the in-app web view with the course link and the college name. A photo
 * thumbnail opens the gallery player on that image, and back returns the college as JSON in the
 * result intent. A document row ends in an ACTION_VIEW intent whose file is read back as a PDF.
 * Both tests reach the page through openMaplewood, which builds on openList, card and
 * anonymousGroup from CollegeListActivityTest, with the StandIn rule applied around each test.
 */
package com.britelix.studyusa.activities.menuscreens.collegesearch;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.britelix.studyusa.R;
import com.britelix.studyusa.StandIn;
import com.britelix.studyusa.activities.menuscreens.collegesearch.imageGalleryPlayer.ImageGalleryPlayerActivity;
import com.britelix.studyusa.activities.studycanada.Applicant;
import com.britelix.studyusa.models.collegesearch.College;
import com.britelix.studyusa.utilities.InAppWebViewActivity;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static com.britelix.studyusa.activities.menuscreens.collegesearch.CollegeListActivityTest.anonymousGroup;
import static com.britelix.studyusa.activities.menuscreens.collegesearch.CollegeListActivityTest.card;
import static com.britelix.studyusa.activities.menuscreens.collegesearch.CollegeListActivityTest.openList;
import static com.britelix.studyusa.StandIn.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CollegePageActivityTest {
    @Rule
    public StandIn standIn = new StandIn();

    /** A tap on Maplewood's card in the list: its college page, once loaded. */
    static CollegePageActivity openMaplewood(CollegeListActivity list) throws Exception {
        RecyclerView maplewood = card(list, 3).findViewById(R.id.recycler_view); // by name: Cedar, Harborview, Lakeshore, Maplewood
        // The click must start the page for a result, so the started intent is read with
        // getNextStartedActivityForResult and its request code is checked before the page is built
        // from that same intent.
        row(maplewood, 0).findViewById(R.id.ll_holder).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(CollegePageActivity.REQUEST_CODE_COLLEGE, opened.requestCode);
        final CollegePageActivity page = Robolectric.buildActivity(CollegePageActivity.class, opened.intent).setup().get();
        // The page fills its list asynchronously. Nine items is the layout listed in the first
        // test: details, gallery header, photos, course header, three courses, document header and
        // document, 1+1+1+1+3+1+1 = 9. Once this returns, rows 0 to 8 exist for the callers.
        StandIn.await(() -> page.crs.getRecyclerItems().size() == 9);
        return page;
    }

    /**
     * Integer division picks the middle pixel, rounding down on odd sizes: a 40 by 30 bitmap is
     * sampled at (20, 15).
     */
    private static int centre(Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes the photos
    public void aCardOpensTheCollegePageWhoseCoursesOpenTheirWebPageAndWhosePhotosOpenTheGallery() throws Exception {
        CollegeListActivity list = openList(anonymousGroup()).get();
        CollegePageActivity page = openMaplewood(list);
        RecyclerView cards = page.findViewById(R.id.crs_recycler_view);
        assertEquals("Columbus, Ohio", ((TextView) page.findViewById(R.id.tv_appbar_subtitle)).getText().toString());
        row(cards, 0);
        assertTrue(Applicant.shownText(page).contains("offers over 120 programmes"));

        // details, "Photo Gallery", photos, "3 Courses", 3 courses, "1 Document", the document
        assertNull(row(cards, 5).findViewById(R.id.tv_order_position)); // no order badge on the college page
        // By the layout listed above, row 5 is the second of the three course rows (rows 4 to 6).
        row(cards, 5).findViewById(R.id.rl_click_consumer).performClick();
        Intent web = shadowOf(page).getNextStartedActivity();
        assertEquals(InAppWebViewActivity.class.getName(), web.getComponent().getClassName());
        InAppWebViewActivity webPage = Robolectric.buildActivity(InAppWebViewActivity.class, web).setup().get();
        // The web view's last loaded URL and the app bar subtitle both come from the intent the
        // course row built.
        assertEquals("https://www.maplewood-state.example/me-ms", shadowOf((android.webkit.WebView) webPage.findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals("Maplewood State University", ((TextView) webPage.findViewById(R.id.tv_appbar_subtitle)).getText().toString());

        // Row 2 is the photo strip, a nested RecyclerView; its row 1 is the second photo.
        RecyclerView photos = row(cards, 2).findViewById(R.id.recycler_view);
        ImageView lab = row(photos, 1).findViewById(R.id.img_thumb);
        // Thumbnails load asynchronously. The wait holds until a BitmapDrawable is set and its
        // centre pixel equals that colour, so the click below acts on the decoded photo.
        StandIn.await(() -> lab.getDrawable() instanceof BitmapDrawable && centre(((BitmapDrawable) lab.getDrawable()).getBitmap()) == Color.rgb(106, 27, 154)); // the seed's lab photo
        lab.performClick();
        Intent gallery = shadowOf(page).getNextStartedActivity();
        Activity player = Robolectric.buildActivity(ImageGalleryPlayerActivity.class, gallery).setup().get();
        assertEquals("Maplewood State University", ((TextView) player.findViewById(R.id.textView_title)).getText().toString());
        // The second thumbnail was clicked, so the player is expected to name it Image #2; the
        // subtitle is set asynchronously, hence the wait.
        StandIn.await(() -> "Image #2".equals(((TextView) player.findViewById(R.id.textView_subTitle)).getText().toString()));

        // Back finishes the page with a result intent that carries the college as JSON under
        // EXTRA_JCOLLEGE. Its one document matches the single document row.
        page.onBackPressed();
        College back = new Gson().fromJson(shadowOf(page).getResultIntent().getStringExtra(College.EXTRA_JCOLLEGE), College.class);
        assertEquals(1, back.getEecDocuments().size());
    }

    @Test
    public void aCollegeDocumentIsDownloadedFromS3AndOpened() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Storage permission is granted before the page opens, so the download runs with it
        // already held.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CollegePageActivity page = openMaplewood(openList(anonymousGroup()).get());

        // Row 8, the last of the nine counted in openMaplewood, is the document row.
        row((RecyclerView) page.findViewById(R.id.crs_recycler_view), 8).findViewById(R.id.l_holder).performClick();
        // A one-element array lets the lambda hand back the intent it found, because locals
        // captured by a lambda must be effectively final.
        final Intent[] started = new Intent[1];
        // getNextStartedActivity removes one intent per poll, so polling continues until an
        // ACTION_VIEW intent turns up.
        StandIn.await(() -> (started[0] = shadowOf(page).getNextStartedActivity()) != null && Intent.ACTION_VIEW.equals(started[0].getAction()));
        Intent viewer = started[0];
        // The viewer's data URI points at the downloaded local file. Reading it as UTF-8 and
        // finding the PDF header and a known text string shows the bytes that were written there.
        String pdf = new String(Files.readAllBytes(new File(viewer.getData().getPath()).toPath()), StandardCharsets.UTF_8);
        assertTrue(pdf.startsWith("%PDF-1.4") && pdf.contains("(International brochure: programmes, fees and deadlines)"));
    }
}
