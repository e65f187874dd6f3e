/*
 * Holds the user's current application group as mapped from JSON and stores it as a JSON string in
 * shared storage under KEY_APPLICATION_GROUP, from which getCurrentApplicationGroup reloads it.
 * Changing the semester goes through updateSemesterAndNotifyServer, which updates the field
 * locally and then sends it to the server on a background AsyncTask through the Retrofit service.
 * Saving and server updates are separate steps. Changing the semester does not rewrite the stored
 * copy, so callers that want storage to reflect the change must call saveAsCurrentApplicationGroup
 * as well.
 */
package com.britelix.studyusa.models.studyusa;

import android.content.Context;
import android.os.AsyncTask;

import com.britelix.studyusa.activities.qualificationwizard.QualificationActivity;
import com.britelix.studyusa.utilities.AppStorageManager;
import com.britelix.studyusa.utilities.RetrofitHelper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;

import retrofit2.Call;

public class ApplicationGroup {
    public static final String EXTRA_JSON = "jApplicationGroup";
    public static final String KEY_APPLICATION_GROUP = "keyApplicationGroup";
    @Expose
    @SerializedName("id")
    public int id;

    @Expose
    @SerializedName("submitted")
    public boolean submitted;

    @Expose
    @SerializedName("submitted_at")
    public String submittedAt;

    @Expose
    @SerializedName("current_screen")
    public String currentScreen;

    @Expose
    @SerializedName("year")
    public int year;

    @Expose
    @SerializedName("semester")
    public Semester semester;

    @Expose
    @SerializedName("profile")
    public SuProfile profile;

    @Expose
    @SerializedName("form_completed")
    public boolean formCompleted;

    /**
     * Counts come from the server. Nothing in this class recomputes them.
     */
    @Expose
    @SerializedName("shortlisted_colleges_count")
    public int shortlistedCollegesCount;

    @Expose
    @SerializedName("submitted_applications_count")
    int submittedApplicationsCount;

    /**
     * Each call parses a fresh object from storage, so edits to one instance are not seen by later
     * calls until it is saved. Any exception while reading or parsing is swallowed, and null is
     * returned.
     */
    public static ApplicationGroup getCurrentApplicationGroup(Context context){
        ApplicationGroup applicationGroup=null;
        try{
            Gson gson=new Gson();
            applicationGroup=gson.fromJson(AppStorageManager.getSharedStoredString(context,KEY_APPLICATION_GROUP),ApplicationGroup.class);
        }catch(Exception e){

        }
        return applicationGroup;
    }

    public void onIELTSNotPlannedClicked() {

    }

    public boolean isFormCompleted() {
        return formCompleted;
    }

    public void setFormCompleted(boolean formCompleted) {
        this.formCompleted = formCompleted;
    }

    public int getSubmittedApplicationsCount() {
        return submittedApplicationsCount;
    }

    public void setSubmittedApplicationsCount(int submittedApplicationsCount) {
        this.submittedApplicationsCount = submittedApplicationsCount;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isSubmitted() {
        return submitted;
    }

    public void setSubmitted(boolean submitted) {
        this.submitted = submitted;
    }

    public String getSubmittedAt() {
        return submittedAt;
    }

    public void setSubmittedAt(String submittedAt) {
        this.submittedAt = submittedAt;
    }

    public String getCurrentScreen() {
        return currentScreen;
    }

    public void setCurrentScreen(String currentScreen) {
        this.currentScreen = currentScreen;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public Semester getSemester() {
        return semester;
    }

    public void setSemester(Semester semester) {
        this.semester = semester;
    }

    public SuProfile getProfile() {
        return profile;
    }

    public void setProfile(SuProfile profile) {
        this.profile = profile;
    }

    public int getShortlistedCollegesCount() {
        return shortlistedCollegesCount;
    }

    public void setShortlistedCollegesCount(int shortlistedCollegesCount) {
        this.shortlistedCollegesCount = shortlistedCollegesCount;
    }

    /**
     * The semester is set before the task starts, so the background call sends the new semester
     * id. The call runs asynchronously, and this method returns before the server answers.
     */
    public void updateSemesterAndNotifyServer(Context context, Semester semester) {

        setSemester(semester);
        new UpdateSemesterAsync().execute(context);
    }

    public void saveAsCurrentApplicationGroup(Context context) {
        Gson gson = new Gson();
        AppStorageManager.setSharedStoreString(context,KEY_APPLICATION_GROUP,gson.toJson(this));
    }

    /**
     * Inner class, so it reads the enclosing group's id and semester at the moment doInBackground
     * runs. params[0] must be a Context, and the semester must not be null.
     */
    class UpdateSemesterAsync extends AsyncTask<Context, String, String> {

        @Override
        protected String doInBackground(Context... params) {

            // Sends the group id, the semester id and the name of the semester selection screen.
            Call<JsonObject> call = RetrofitHelper.getRetrofitService(params[0]).updateSemester(getId(), getSemester().getId(), QualificationActivity.Screen.SemesterSelectionScreen.name());

            try {
                // Runs synchronously on the background thread. The response is ignored and an
                // IOException is only printed. A failure is therefore not reported, and the local
                // semester stays changed.
                call.execute();
            } catch (IOException e) {
                e.printStackTrace();
            }

            return null;
        }
    }

}
