/*
 * Finds a display file name for a Uri. It first asks the content provider for its DISPLAY_NAME
 * column; otherwise it uses the last path segment.
 */
package com.britelix.studyusa.utilities;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

public class FilenameUtils {

    /**
     * The display name the content provider gives for the uri; otherwise the last segment of its
     * path.
     */
    public static String getName(Context context, Uri uri) {
        String name = null;
        // Only content URIs are queried. file and other schemes, or a query that returns no row or
        // a null name, fall through to the last path segment.
        if ("content".equals(uri.getScheme())) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        name = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                    }
                } finally {
                    // Closing in finally releases the cursor even when reading the column throws.
                    cursor.close();
                }
            }
        }
        if (name == null) {
            name = uri.getLastPathSegment();
        }
        return name;
    }
}
