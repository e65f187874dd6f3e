/*
 * Robolectric tests that drive the document uploader against the server through Applicant's
 * service. Before each test, device() grants storage reading, maps pdf to its MIME type and
 * registers Picker, which answers for the picked URI. One test uploads, reopens, opens and deletes
 * a My Documents file. The other rejects a submitted passport and replaces it through the home
 * feed and a re-upload screen. files() reads the server's state so each screen step can be checked
 * against it.
 */
package com.britelix.studyusa.activities.sudocuments;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import com.britelix.studyusa.R;
import com.britelix.studyusa.StandIn;
import com.britelix.studyusa.activities.homescreens.HomeActivity;
import com.britelix.studyusa.activities.studycanada.Applicant;
import com.britelix.studyusa.models.documents.SUDocumentFile;
import com.britelix.studyusa.models.documents.SUDocumentType;
import com.britelix.studyusa.models.studyusa.ApplicationGroup;
import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class DocumentUploaderActivityTest {
    @Rule
    public StandIn standIn = new StandIn();

    /**
     * Its authority, test.picker, is the one Picker is created under in device(), so the resolver
     * sends queries and type lookups on this URI to Picker.
     */
    private static final Uri PICKED = Uri.parse("content://test.picker/passport");

    /** The file picker's document: a PDF named "SOP final v3.pdf". */
    public static class Picker extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return "application/pdf"; }
        /**
         * Ignores projection, selection and sort and returns one row with only DISPLAY_NAME, so
         * every picked file reports the same name.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[]{"SOP final v3.pdf"});
            return cursor;
        }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void device() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Gives a pdf extension lookup the same type that the view intent is later expected to
        // carry.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf");
        Robolectric.buildContentProvider(Picker.class).create("test.picker");
    }

    /** My Documents: a picked file goes to S3 and is reported; reopened it downloads and opens; then it is deleted. */
    @Test
    public void uploadDownloadAndDeleteAUserDocument() throws Exception {
        Applicant.signUpWithGroup("5011");
        final DocumentUploaderActivity upload = openMyDocuments();
        // The upload button is only awaited after this click on the collapsed tile's click
        // consumer.
        upload.findViewById(R.id.rl_collapsed_click_consumer).performClick();
        StandIn.await(() -> upload.findViewById(R.id.btn_upload).isShown());
        upload.findViewById(R.id.btn_upload).performClick();
        // The bytes are registered before the result is delivered, so opening PICKED reads this
        // PDF content.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(PICKED,
                new ByteArrayInputStream("%PDF-1.4 passport".getBytes(StandardCharsets.UTF_8)));
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(upload).getNextStartedActivity().getAction());
        // The intent started for a result is answered with RESULT_OK and PICKED as data, as a
        // completed file pick.
        shadowOf(upload).receiveResult(shadowOf(upload).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(PICKED));
        final SUDocumentType passport = upload.getSUDocumentTypeList().get(0);
        StandIn.await(() -> passport.getSUDocumentFiles().get(0).getCurrentStatus() == SUDocumentFile.STATUS.REPORTED_UPLOAD_TO_SERVER);
        // On the server the file keeps the provider's display name, not the URI's last segment.
        assertEquals("SOP final v3.pdf", files(1).get(0).getAsJsonObject().get("filename").getAsString());

        final DocumentUploaderActivity again = openMyDocuments();
        again.findViewById(R.id.rl_collapsed_click_consumer).performClick();
        StandIn.await(() -> again.findViewById(R.id.ll_bb_button) != null && again.findViewById(R.id.ll_bb_button).isShown());
        again.findViewById(R.id.ll_bb_button).performClick();
        StandIn.await(() -> shadowOf(again).peekNextStartedActivity() != null);
        Intent open = shadowOf(again).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/pdf", open.getType());

        // Deletion starts no activity. The first type's file list is polled until it is empty, and
        // the server must then hold 0 files of type 1.
        again.findViewById(R.id.img_delete).performClick();
        final SUDocumentType reloaded = again.getSUDocumentTypeList().get(0);
        StandIn.await(() -> reloaded.getSUDocumentFiles().isEmpty());
        assertEquals(0, files(1).size());
    }

    /**
     * The reviewers reject the passport of a submitted application: the home feed's re-upload card opens My Documents, whose
     * Reupload tile opens the re-upload; a new file and Complete Reupload replace the rejected one.
     */
    @Test
    public void reuploadARejectedDocumentFromTheHomeFeed() throws Exception {
        ApplicationGroup group = Applicant.signUpWithGroup("5021");
        // The master documents are uploaded and the free application is submitted through the
        // service, before any screen opens.
        Applicant.uploadMasterDocuments(group);
        Applicant.service().submitFreeApplication(group.getId()).execute();
        // The rejected file's id is kept so that the end of the test can show a different file
        // replaced it.
        int rejected = files(1).get(0).getAsJsonObject().get("id").getAsInt();
        // The PUT rejects that file with a message, and 200 shows that the server accepted it. The
        // same text must later appear in tv_reupload_status_message.
        assertEquals(200, Applicant.standIn("PUT", "standin/documents/" + rejected + "/reject.json", "status_message=The scan is blurred."));

        final HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup().get();
        StandIn.await(() -> home.findViewById(R.id.tv_courier_msg) != null);
        assertEquals("Please upload these documents again: Passport.", ((TextView) home.findViewById(R.id.tv_courier_msg)).getText().toString());
        home.findViewById(R.id.ll_cardView_content).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        while (!DocumentUploaderActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(home).getNextStartedActivity(); // the unverified mobile's OTP screen comes first
        }
        final DocumentUploaderActivity documents = Robolectric.buildActivity(DocumentUploaderActivity.class, next).setup().get();
        StandIn.await(() -> documents.findViewById(R.id.rl_collapsed_click_consumer) != null);
        documents.findViewById(R.id.rl_collapsed_click_consumer).performClick();
        StandIn.await(() -> documents.findViewById(R.id.ll_reupload_button).isShown());
        assertEquals("The scan is blurred.", ((TextView) documents.findViewById(R.id.tv_reupload_status_message)).getText().toString());
        documents.findViewById(R.id.ll_reupload_button).performClick();

        // The intent started for a result is kept and later paired with the result handed back to
        // the documents screen.
        Intent reuploadIntent = shadowOf(documents).getNextStartedActivityForResult().intent;
        final DocumentUploaderActivity reupload = Robolectric.buildActivity(DocumentUploaderActivity.class, reuploadIntent).setup().get();
        // The bottom label is read before any await, so the re-upload mode comes from the intent
        // alone.
        assertEquals("Complete Reupload", ((TextView) reupload.findViewById(R.id.tv_bullet_next)).getText().toString());
        StandIn.await(() -> reupload.findViewById(R.id.rl_collapsed_click_consumer) != null);
        reupload.findViewById(R.id.rl_collapsed_click_consumer).performClick();
        StandIn.await(() -> reupload.findViewById(R.id.btn_upload).isShown());
        reupload.findViewById(R.id.btn_upload).performClick();
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(PICKED,
                new ByteArrayInputStream("%PDF-1.4 passport".getBytes(StandardCharsets.UTF_8)));
        shadowOf(reupload).receiveResult(shadowOf(reupload).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(PICKED));
        final SUDocumentType passport = reupload.getSUDocumentTypeList().get(0);
        // Index 1 is polled because the type still holds the rejected file at index 0.
        StandIn.await(() -> passport.getSUDocumentFiles().get(1).getCurrentStatus() == SUDocumentFile.STATUS.REPORTED_UPLOAD_TO_SERVER);
        reupload.findViewById(R.id.rl_next).performClick();
        StandIn.await(reupload::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(reupload).getResultCode());

        // The two activities are built separately, so the re-upload's result is delivered to
        // documents by hand.
        shadowOf(documents).receiveResult(reuploadIntent, Activity.RESULT_OK, null);
        // Once the user document reports reuploaded, the re-upload row must be gone. The server
        // must keep a single type 1 file with a new id and no longer ask for re-upload.
        StandIn.await(() -> documents.getSUDocumentTypeList().get(0).getUserDocument().isReuploaded());
        assertEquals(View.GONE, documents.findViewById(R.id.rl_reupload).getVisibility());
        assertEquals(1, files(1).size());
        assertNotEquals(rejected, files(1).get(0).getAsJsonObject().get("id").getAsInt());
        assertFalse(Applicant.service().getMyApplication(1, 10).execute().body().get("need_to_reupload_documents").getAsBoolean());
    }

    private static DocumentUploaderActivity openMyDocuments() throws Exception {
        // jApplicationGroup is the string "null", not an absent extra. The screen is returned only
        // once the first tile's click consumer exists.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DocumentUploaderActivity.class)
                .putExtra("jApplicationGroup", "null").putExtra(DocumentUploaderActivity.EXTRA_MODE, DocumentUploaderActivity.MODE_USER_DOCUMENTS);
        final DocumentUploaderActivity screen = Robolectric.buildActivity(DocumentUploaderActivity.class, intent).setup().get();
        StandIn.await(() -> screen.findViewById(R.id.rl_collapsed_click_consumer) != null);
        return screen;
    }

    /**
     * Finds the entry in document_types whose id equals typeId and returns its document_files.
     * Returns null when no type has that id.
     */
    private static JsonArray files(int typeId) throws Exception {
        for (com.google.gson.JsonElement type : Applicant.service().getUserDocumentTypes().execute().body().getAsJsonArray("document_types")) {
            if (type.getAsJsonObject().get("id").getAsInt() == typeId) {
                return type.getAsJsonObject().getAsJsonArray("document_files");
            }
        }
        return null;
    }
}
