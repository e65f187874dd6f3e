/*
 * Gives the tests in this package a shared setup. signUpWithGroup registers and logs in a user,
 * then builds that user's current application group with its chosen courses through the app's own
 * RetrofitService. uploadMasterDocuments completes the documents step for that group. shownText
 * flattens an activity's visible text so it can be checked with contains. standIn sends a raw form
 * request with the logged-in user's token. signUpWithGroup has to run first, because the other
 * calls rely on the login and group it leaves behind.
 */
package com.britelix.studyusa.activities.studycanada;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.britelix.studyusa.StandIn;
import com.britelix.studyusa.models.Profile;
import com.britelix.studyusa.models.User;
import com.britelix.studyusa.models.documents.SUDocumentFile;
import com.britelix.studyusa.models.studyusa.ApplicationGroup;
import com.britelix.studyusa.utilities.RetrofitHelper;
import com.britelix.studyusa.utilities.RetrofitService;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/**
 * A logged-in user with a current application group, made through the app's own calls to the
 * stand-in server (sign-up, the wizard's metadata and semester, the college search's shortlist and
 * course choice).
 */
public class Applicant {

    /**
     * Takes course ids separated by commas. Every call here uses Retrofit's synchronous execute,
     * so the group is fully set up on the server when the method returns.
     */
    public static ApplicationGroup signUpWithGroup(String courseIds) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Profile profile = StandIn.register(context);
        profile.login(context);
        // The application_group member of the metadata body is parsed into the model, and its id
        // drives every later call.
        ApplicationGroup group = new Gson().fromJson(service().getCurrentMetaData().execute().body().get("application_group"), ApplicationGroup.class);
        service().updateSemester(group.getId(), 1, "SemesterSelectionScreen").execute();
        // Saving the group as current matters because the tests start the activities with intents
        // that carry no group.
        group.saveAsCurrentApplicationGroup(context);
        // Each course's college is added to the shortlist, then its courses are set, as College does
        Map<Integer, String> chosen = new LinkedHashMap<>();
        // Only the colleges returned by this one call, with arguments 1 and 100, are searched, so
        // a course id not among them adds nothing and its college is never shortlisted.
        JsonArray colleges = service().getSCColleges(group.getId(), 1, 100, "all", new ArrayList<String>(), new ArrayList<Integer>(), null)
                .execute().body().getAsJsonArray("colleges");
        // Example: if 5011 and 5021 belong to colleges A and B, chosen becomes {A: "5011,", B:
        // "5021,"}; if both belong to A, it becomes {A: "5011,5021,"}. The LinkedHashMap keeps
        // colleges in the order their first course appears.
        for (String courseId : courseIds.split(",")) {
            for (JsonElement college : colleges) {
                for (JsonElement course : college.getAsJsonObject().getAsJsonArray("courses")) {
                    if (course.getAsJsonObject().get("id").getAsString().equals(courseId)) {
                        int collegeId = college.getAsJsonObject().get("id").getAsInt();
                        // A comma follows every id and is sent as it stands, and an id repeated in
                        // courseIds is appended twice.
                        chosen.put(collegeId, (chosen.containsKey(collegeId) ? chosen.get(collegeId) : "") + courseId + ",");
                    }
                }
            }
        }
        for (Map.Entry<Integer, String> college : chosen.entrySet()) {
            // Each college is shortlisted before its courses are set, and both calls must answer
            // 200 or the setup stops with an assertion error.
            assertEquals(200, service().addCollege(group.getId(), college.getKey()).execute().code());
            assertEquals(200, service().updateCollegeCourses(group.getId(), college.getKey(), college.getValue()).execute().code());
        }
        return group;
    }

    /** Chooses the master document mode and uploads one file for every master document type. */
    public static void uploadMasterDocuments(ApplicationGroup group) throws Exception {
        service().setMasterDocumentMode(group.getId(), true).execute();
        // One file is created per type and reported uploaded as scan.pdf; neither the mode call
        // nor the reports have their responses checked.
        for (JsonElement type : service().getMasterDocumentTypesForApplicationGroup(group.getId()).execute().body().getAsJsonArray("document_types")) {
            SUDocumentFile file = service().createDocumentFileForDocumentType(type.getAsJsonObject().get("id").getAsInt()).execute().body();
            service().reportDocumentUpload(file.getId(), "scan.pdf").execute();
        }
    }

    /** The text of every shown TextView on the screen, one a line. */
    public static String shownText(Activity activity) {
        StringBuilder text = new StringBuilder();
        collect(activity.getWindow().getDecorView(), text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        // Buttons and EditTexts are TextView subclasses, so their labels and contents are
        // collected too, while isShown leaves out views hidden by any ancestor.
        if (view instanceof TextView && view.isShown()) {
            text.append(((TextView) view).getText()).append('\n');
        }
        // The walk is depth-first in child order, so lines follow the layout tree rather than
        // screen position.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    public static RetrofitService service() {
        return RetrofitHelper.getRetrofitService(RuntimeEnvironment.getApplication());
    }

    /** A form-encoded request of the logged-in user to the stand-in; answers the status. */
    public static int standIn(String method, String path, String form) throws Exception {
        // The path is joined after a trailing slash, so callers pass it without a leading one; the
        // form is written exactly as given, so it must already be encoded.
        HttpURLConnection connection = (HttpURLConnection) new URL("http://localhost:8765/" + path).openConnection();
        connection.setRequestMethod(method);
        // Needs a logged-in user, whose auth key becomes the bearer token.
        connection.setRequestProperty("Authorization", "Bearer " + User.getCurrentUser(RuntimeEnvironment.getApplication()).getAuthKey());
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // Output has to be enabled before getOutputStream, and getResponseCode sends the request
        // and reads the status.
        connection.setDoOutput(true);
        connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        return connection.getResponseCode();
    }
}
