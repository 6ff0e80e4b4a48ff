/*
 * Both public methods run the same one-column query on the given uri through the context's content
 * resolver and return that column's text from the first row.
 */
package util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Facts about a media-store content uri: its file path and its display name.
 */
public final class UriPaths {
    public static String getPath(Context context, Uri uri) {
        return column(context, uri, MediaStore.Images.Media.DATA);
    }

    public static String getDisplayName(Context context, Uri uri) {
        return column(context, uri, MediaStore.Images.Media.DISPLAY_NAME);
    }

    private static String column(Context context, Uri uri, String column) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null)) {
            // A null cursor or an empty result gives null. Index 0 is the only projected column,
            // and try-with-resources closes the cursor, skipping a null one.
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
