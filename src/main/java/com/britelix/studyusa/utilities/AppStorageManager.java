/*
 * Stores and reads strings, booleans and ints in one SharedPreferences file opened in private
 * mode, through static helpers that each look the file up by name. Writes use apply(), so they
 * update the in-memory copy at once and reach disk in the background.
 */
package com.britelix.studyusa.utilities;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key/value storage of the app in one private SharedPreferences file.
 */
public class AppStorageManager {

    private static final String SHARED_PREF_NAME = "eec_app_storage";

    /**
     * Context.getSharedPreferences returns the same instance for the same name within a process,
     * so calling it on every access does not reload the file.
     */
    private static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * "" when nothing is stored under the key.
     */
    public static String getSharedStoredString(Context context, String key) {
        return getSharedPreferences(context).getString(key, "");
    }

    public static void setSharedStoreString(Context context, String key, String value) {
        getSharedPreferences(context).edit().putString(key, value).apply();
    }

    /**
     * Unlike the string and int getters, this one lets the caller choose the value returned when
     * the key is absent.
     */
    public static boolean getSharedStoredBoolean(Context context, String key, boolean defaultValue) {
        return getSharedPreferences(context).getBoolean(key, defaultValue);
    }

    public static void setSharedStoreBoolean(Context context, String key, boolean value) {
        getSharedPreferences(context).edit().putBoolean(key, value).apply();
    }

    /**
     * 0 when nothing is stored under the key.
     */
    public static int getSharedStoredInt(Context context, String key) {
        return getSharedPreferences(context).getInt(key, 0);
    }

    public static void setSharedStoreInt(Context context, String key, int value) {
        getSharedPreferences(context).edit().putInt(key, value).apply();
    }

    public static void removeEntry(Context context, String key) {
        getSharedPreferences(context).edit().remove(key).apply();
    }
}
