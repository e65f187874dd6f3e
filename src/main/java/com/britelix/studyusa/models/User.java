/*
 * Stores the signed-in user as one Gson JSON string in shared storage and rebuilds it from there
 * on each static query, so callers see whatever saveAsCurrentUser last wrote. Separate entries
 * hold the social-login flag, the notification switch and an anonymous ID. A second
 * SharedPreferences file keeps an SSB user ID whose key and value both pass through
 * EECHelper.encryptSSB. putSSBExistingUserID ties the two stores together by also writing a bare
 * User carrying only that ID, and eraseCurrentUserData clears the user JSON and the anonymous ID
 * and resets notifications. The instance side is a Gson model of the server's user record.
 */
package com.britelix.studyusa.models;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;
import android.util.Log;

import com.britelix.studyusa.activities.startupscreens.SocialLoginActivity;
import com.britelix.studyusa.models.studyusa.SuProfile;
import com.britelix.studyusa.utilities.AppStorageManager;
import com.britelix.studyusa.utilities.EECHelper;
import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class User {

    public static final String KEY_ANONYMOUS_USER_ID = "anonymousUserID";
    public static final String KEY_CURRENTUSER_SOCIAL_LOGIN = "SocialLoginFlag";
    public static final String DUMMY_PROFILE_IMAGE = "https://s-media-cache-ak0.pinimg.com/originals/b1/bb/ec/b1bbec499a0d66e5403480e8cda1bcbe.png";
    /**
     * Key of the serialized current user; written by saveAsCurrentUser, removed by
     * eraseCurrentUserData and read by isLoggedIn and getCurrentUser.
     */
    private static final String KEY_USER_JSON = "jUserObject";
    private static final String KEY_NOTIFICATION_SWITCH = "keyNotificationSwitch";
    /**
     * Plain name of the SSB ID entry; it is never stored as-is but passed through
     * EECHelper.encryptSSB to form the actual preference key, so every reader must transform it
     * the same way to find the entry.
     */
    static String SSB_KEY_SP_ID = "user_id";
    static String SSB_SHARE_PREF_NAME = "sp_notification";
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("auth_key")
    private String authKey;
    @Expose
    @SerializedName("username")
    private String username;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("target_year")
    private int targetYear;
    @Expose
    @SerializedName("mobile_number")
    private String mobileNumber;
    @Expose
    @SerializedName("mobile_number_verified")
    private boolean mobileNumberVerified;
    @Expose
    @SerializedName("course_offering_ids")
    private String courseOfferingIds;
    @Expose
    @SerializedName("profile")
    private SuProfile suProfile;
    @SerializedName("profile_image")
    EECImage profileImage;

    /**
     * True only when a user is logged in and the stored courseOfferingIds string is non-null and
     * non-empty; the stored JSON is parsed again here, on top of the parses inside isLoggedIn.
     */
    public static boolean isUserPreferenceStored(Context context) {
        if (isLoggedIn(context)) {
            String courseOfferingIDs = User.getCurrentUser(context).getCourseOfferingIds();
            if (courseOfferingIDs != null && courseOfferingIDs.length() > 0) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * A stored record counts as logged in only if it parses to a User with a non-zero id; e.g. the
     * bare record written by putSSBExistingUserID(context, 0) gives false. Any exception while
     * reading or parsing also yields false.
     */
    public static boolean isLoggedIn(Context context) {
        try {
            String jUserObject = AppStorageManager.getSharedStoredString(context, KEY_USER_JSON);
            if (jUserObject != null) {
                User user = (new Gson()).fromJson(AppStorageManager.getSharedStoredString(context, KEY_USER_JSON), User.class);
                if (user != null && user.getId() != 0) {
                    return true;
                } else {
                    return false;
                }
            } else
                return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Builds a new User from the stored JSON on every call, so edits to the returned object
     * persist only after saveAsCurrentUser; a parse exception is caught and returns null.
     */
    @Nullable
    public static User getCurrentUser(Context context) {
        try {
            User user = (new Gson()).fromJson(AppStorageManager.getSharedStoredString(context, KEY_USER_JSON), User.class);
            return user;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Sets the notification switch back to true, the same value isNotificationAllowed reports when
     * it was never written; the social-login flag and the SSB preference file are left as they
     * are.
     */
    public static void eraseCurrentUserData(Context context) {
        AppStorageManager.removeEntry(context, KEY_USER_JSON);
        setNotificationAllowed(context, true);
        AppStorageManager.removeEntry(context, KEY_ANONYMOUS_USER_ID);
    }

    /**
     * Shows a two-button dialog and returns at once without waiting for a choice; Login starts
     * SocialLoginActivity from the same context, and both buttons dismiss the dialog.
     */
    public static void promptToLogin(final Context context) {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        Intent mIntent = new Intent(context, SocialLoginActivity.class);
                        context.startActivity(mIntent);
                        dialog.dismiss();
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        dialog.dismiss();
                        break;
                }
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("For this, user account is mandatory. If you don't have an account, create a new account for absolutely free.")
                .setPositiveButton("Login", dialogClickListener)
                .setNegativeButton("Not now", dialogClickListener)
                .setTitle("Login Required");
        builder.show();
    }

    public static boolean getSocialLoginFlag(Context context) {
        return AppStorageManager.getSharedStoredBoolean(context, KEY_CURRENTUSER_SOCIAL_LOGIN, false);
    }

    public static void setSocialLoginFlag(Context context, boolean flag) {
        AppStorageManager.setSharedStoreBoolean(context, KEY_CURRENTUSER_SOCIAL_LOGIN, flag);
    }

    public static boolean isNotificationAllowed(Context context) {
        return AppStorageManager.getSharedStoredBoolean(context, KEY_NOTIFICATION_SWITCH, true);
    }

    public static void setNotificationAllowed(Context context, boolean flag) {
        AppStorageManager.setSharedStoreBoolean(context, KEY_NOTIFICATION_SWITCH, flag);
    }

    /**
     * Checks presence only, looking up the encrypted form of the key name.
     */
    public static boolean isSSBLoginAvailable(Context context) {
        return context.getSharedPreferences(SSB_SHARE_PREF_NAME, Context.MODE_PRIVATE)
                .contains((EECHelper.encryptSSB(SSB_KEY_SP_ID)));

    }

    /**
     * Decrypts the stored value and parses it as an int, returning -1 when the entry is absent; a
     * decrypted value that is not a number makes Integer.parseInt throw NumberFormatException.
     */
    public static int getSSBExistingUserPlainID(Context context) {
        if (isSSBLoginAvailable(context))
            return Integer.parseInt(EECHelper.decryptSSB(context.getSharedPreferences(SSB_SHARE_PREF_NAME, Context.MODE_PRIVATE)
                    .getString(EECHelper.encryptSSB(SSB_KEY_SP_ID), "-1")));

        return -1;
    }

    /**
     * Returns the stored value still encrypted, or null when the entry is absent.
     */
    public static String getSSBExistingUserEncryptedID(Context context) {
        if (isSSBLoginAvailable(context))
            return context.getSharedPreferences(SSB_SHARE_PREF_NAME, Context.MODE_PRIVATE)
                    .getString(EECHelper.encryptSSB(SSB_KEY_SP_ID), null);

        return null;
    }

    /**
     * commit writes synchronously, so the entry can be read once this returns. The method then
     * replaces the current-user JSON with a User holding only this ID, which makes isLoggedIn true
     * for any non-zero ID while the other profile fields stay unset.
     */
    public static void putSSBExistingUserID(Context context, int ID) {
        SharedPreferences sharedPref = context.getSharedPreferences(SSB_SHARE_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(EECHelper.encryptSSB(SSB_KEY_SP_ID), EECHelper.encryptSSB(ID + ""));
        editor.commit();

        User user = new User();
        user.setId(ID);
        user.saveAsCurrentUser(context);
    }

    /**
     * Removes only the SSB entry; the current-user record written by putSSBExistingUserID stays,
     * so isLoggedIn is unaffected.
     */
    public static void removeSSBID(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(SSB_SHARE_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.remove((EECHelper.encryptSSB(SSB_KEY_SP_ID)));
        editor.commit();
    }

    public static String getAnonymousUserID(Context context) {
        if (!AppStorageManager.getSharedStoredString(context, KEY_ANONYMOUS_USER_ID).equals("")) {
            return AppStorageManager.getSharedStoredString(context, KEY_ANONYMOUS_USER_ID);
        }
        return null;
    }

    public static void setAnonymousUserID(Context context, String ID) {
        AppStorageManager.setSharedStoreString(context, KEY_ANONYMOUS_USER_ID, ID);
    }

    public static boolean isAnonymousUserAvailable(Context context) {
        return !AppStorageManager.getSharedStoredString(context, KEY_ANONYMOUS_USER_ID).equals("");
    }

    public SuProfile getSuProfile() {
        return suProfile;
    }

    public void setSuProfile(SuProfile suProfile) {
        this.suProfile = suProfile;
    }

    /**
     * Serializes the whole object, profile and image included, replacing any earlier record under
     * KEY_USER_JSON.
     */
    public void saveAsCurrentUser(Context context) {
        AppStorageManager.setSharedStoreString(context, KEY_USER_JSON, new Gson().toJson(this));
    }

    /**
     * Debug-logs a few fields; absent values print as the text null because each is concatenated
     * with a string.
     */
    public void printUserDetails() {
        Log.d("Prining User Details", "(below)");
        Log.d("UserID", id + "");
        Log.d("UserName", username + "");
        Log.d("EmailAddress", email + "");
        Log.d("phoneNumber", mobileNumber + "");
        Log.d("profileUrl", getProfileImageUrl() + "");
        Log.d("--------", "---");
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getTargetYear() {
        return targetYear;
    }

    public void setTargetYear(int targetYear) {
        this.targetYear = targetYear;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getCourseOfferingIds() {
        return courseOfferingIds;
    }

    public void setCourseOfferingIds(String courseOfferingIds) {
        this.courseOfferingIds = courseOfferingIds;
    }

    public String getProfileImageUrl() {
        if (getProfileImage() != null)
            return getProfileImage().getImageUrl();
        else return null;
    }

    public EECImage getProfileImage() {
        return profileImage;
    }

    public void setProfileImage(EECImage profileImage) {
        this.profileImage = profileImage;
    }

    public boolean isMobileNumberVerified() {
        return mobileNumberVerified;
    }

    public void setMobileNumberVerified(boolean mobileNumberVerified) {
        this.mobileNumberVerified = mobileNumberVerified;
    }

    /**
     * Only null checks are made; the contents of the mobile number and email are not validated,
     * and mobileNumberVerified is not consulted.
     */
    public boolean isBasicInfoFilled() {
        if (getMobileNumber() == null || getEmail() == null) {
            return false;
        }
        return true;
    }

    public String getAuthKey() {
        return authKey;
    }

    public void setAuthKey(String authKey) {
        this.authKey = authKey;
    }
}
