/*
 * Gson model for the signed-in user's profile, stored as JSON text in shared storage under
 * KEY_PROFILE. saveAsCurrentProfile writes it, getStoredProfile reads it back, and
 * eraseCurrentProfileData removes it. updateSilently fetches the profile from the server on a
 * background task and overwrites the stored copy only when a body arrives.
 * getProfileCompletionPercent combines flags from the stored User with this profile's preference
 * flags into a 0–100 score.
 */
package com.britelix.studyusa.models;

import android.content.Context;
import android.os.AsyncTask;

import com.britelix.studyusa.models.collegesearch.StudyAbroadPreferences;
import com.britelix.studyusa.utilities.AppStorageManager;
import com.britelix.studyusa.utilities.RetrofitHelper;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public class Profile {
    /**
     * Storage key shared by the save, load and erase methods.
     */
    public static String KEY_PROFILE = "KEY_PROFILE";

    @SerializedName("course_offerings_selected")
    @Expose
    private boolean courseOfferingsSelected;

    @SerializedName("center_name")
    @Expose
    private String centerName;

    @SerializedName("city_name")
    @Expose
    private String cityName;

    @SerializedName("course_names")
    @Expose
    private String courseNames;

    @SerializedName("course_enrollment_preferences_completed")
    @Expose
    private boolean courseEnrollmentPreferencesCompleted;

    @SerializedName("course_enrollment_preferences")
    @Expose
    private CourseEnrollmentPreferences courseEnrollmentPreferences;

    @SerializedName("study_abroad_preferences_completed")
    @Expose
    private boolean studyAbroadPreferencesCompleted;

    /**
     * Gson reads and writes this field under the exact key written here, so stored profiles use
     * that spelling too.
     */
    @SerializedName("study_abroady_preferences")
    @Expose
    private StudyAbroadPreferences studyAbroadPreferences;

    @SerializedName("study_abroad_preferences_started")
    @Expose
    private boolean studyAbroadPreferencesStarted;

    /**
     * An empty stored string means no profile and gives null. Anything else is parsed as JSON into
     * a Profile.
     */
    public static Profile getStoredProfile(Context context) {
        String profileString = AppStorageManager.getSharedStoredString(context, KEY_PROFILE);
        if (profileString.equals("")) {
            return null;
        }
        return new Gson().fromJson(new JsonParser().parse(profileString), Profile.class);
    }


    @SerializedName("user")
    @Expose
    private User user;

    public static void eraseCurrentProfileData(Context context) {
        AppStorageManager.removeEntry(context, KEY_PROFILE);
    }

    /**
     * Fire-and-forget: the caller gets nothing back, and the stored profile changes only after a
     * successful fetch.
     */
    public static void updateSilently(Context context) {
        new SilentUpdate().execute(context);
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public boolean isCourseOfferingsSelected() {
        return courseOfferingsSelected;
    }

    public void setCourseOfferingsSelected(boolean courseOfferingsSelected) {
        this.courseOfferingsSelected = courseOfferingsSelected;
    }

    public String getCenterName() {
        return centerName;
    }

    public void setCenterName(String centerName) {
        this.centerName = centerName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }


    public String getCourseNames() {
        return courseNames;
    }

    public void setCourseNames(String courseNames) {
        this.courseNames = courseNames;
    }

    public boolean isStudyAbroadPreferencesCompleted() {
        return studyAbroadPreferencesCompleted;
    }

    public void setStudyAbroadPreferencesCompleted(boolean studyAbroadPreferencesCompleted) {
        this.studyAbroadPreferencesCompleted = studyAbroadPreferencesCompleted;
    }

    public boolean isCourseEnrollmentPreferencesCompleted() {
        return courseEnrollmentPreferencesCompleted;
    }

    public void setCourseEnrollmentPreferencesCompleted(boolean courseEnrollmentPreferencesCompleted) {
        this.courseEnrollmentPreferencesCompleted = courseEnrollmentPreferencesCompleted;
    }

    public CourseEnrollmentPreferences getCourseEnrollmentPreferences() {
        return courseEnrollmentPreferences;
    }

    public void setCourseEnrollmentPreferences(CourseEnrollmentPreferences courseEnrollmentPreferences) {
        this.courseEnrollmentPreferences = courseEnrollmentPreferences;
    }

    public boolean isStudyAbroadPreferencesStarted() {
        return studyAbroadPreferencesStarted;
    }

    public void setStudyAbroadPreferencesStarted(boolean studyAbroadPreferencesStarted) {
        this.studyAbroadPreferencesStarted = studyAbroadPreferencesStarted;
    }

    public StudyAbroadPreferences getStudyAbroadPreferences() {
        return studyAbroadPreferences;
    }

    public void setStudyAbroadPreferences(StudyAbroadPreferences studyAbroadPreferences) {
        this.studyAbroadPreferences = studyAbroadPreferences;
    }

    public void saveAsCurrentProfile(Context context) {
        AppStorageManager.setSharedStoreString(context, KEY_PROFILE, new Gson().toJson(this));
    }

    static class SilentUpdate extends AsyncTask<Context, String, Profile> {

        Context context;

        /**
         * Runs the Retrofit call synchronously on the worker thread. On an IOException, and on an
         * unsuccessful response (Retrofit returns a null body then), the result is null.
         */
        @Override
        protected Profile doInBackground(Context... contexts) {
            context = contexts[0];
            Call<Profile> call_get_profile = RetrofitHelper.getRetrofitService(context).getProfile();
            Profile profile = null;
            try {
                Response<Profile> response_profile = call_get_profile.execute();
                profile = response_profile.body();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return profile;
        }

        @Override
        protected void onPostExecute(Profile profile) {
            super.onPostExecute(profile);
            // A null result leaves the previously stored profile untouched.
            if (profile != null) {
                try {
                    profile.saveAsCurrentProfile(context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Adds 10 each for basic info and a verified mobile number, taken from the stored User rather
     * than this profile's user field. Enrollment preferences add 40. Study abroad adds 40 when
     * completed, or 10 per filled part when only started. Example: basic info filled, mobile
     * unverified, enrollment completed, study abroad started with country and semester set gives
     * 10+0+40+10+10 = 70. The started branch assumes studyAbroadPreferences is non-null.
     */
    public int getProfileCompletionPercent(Context context) {
        int completionPercent = 0;
        User user = User.getCurrentUser(context);
        if (user.isBasicInfoFilled())
            completionPercent += 10;
        if (user.isMobileNumberVerified()) {
            completionPercent += 10;
        }
        if (isCourseEnrollmentPreferencesCompleted()) {
            completionPercent += 40;
        }
        if (isStudyAbroadPreferencesCompleted()) {
            completionPercent += 40;
        } else if (isStudyAbroadPreferencesStarted()) {
            if (getStudyAbroadPreferences().getCountry() != null) {
                completionPercent += 10;
            }
            if (getStudyAbroadPreferences().getSemester() != null) {
                completionPercent += 10;
            }
            if (getStudyAbroadPreferences().getCourseType() != null) {
                completionPercent += 10;
            }
            if ((getStudyAbroadPreferences().getCourseSubCategories() != null) && (getStudyAbroadPreferences().getCourseSubCategories().size()) > 0) {
                completionPercent += 10;
            }
        }
        return completionPercent;
    }

    //function for login of user
    public void login(Context context) {
        saveAsCurrentProfile(context);
        getUser().saveAsCurrentUser(context);
    }
}
