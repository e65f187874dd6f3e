// Stand-in for the YouTube Android Player API's YouTubeInitializationResult, which no registry here
// serves. Written from the project's caller (SVPlayerActivity.onInitializationFailure).
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/**
 * Result of a failed player initialization. The stand-in player never fails, so only the members
 * the caller uses are here.
 */
public enum YouTubeInitializationResult {
    SERVICE_MISSING;

    public boolean isUserRecoverableError() {
        return false;
    }

    /**
     * A plain dialog naming the error. requestCode is unused because the stand-in offers no
     * recovery action.
     */
    public Dialog getErrorDialog(Activity activity, int requestCode) {
        return new AlertDialog.Builder(activity)
                .setMessage("Video player unavailable: " + name())
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
