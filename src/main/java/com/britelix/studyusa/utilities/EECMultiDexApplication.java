package com.britelix.studyusa.utilities;

import android.content.Context;
import android.support.multidex.MultiDexApplication;

/**
 * The app's Application; keeps the application context for code that has no other context.
 */
public class EECMultiDexApplication extends MultiDexApplication {

    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }
}
