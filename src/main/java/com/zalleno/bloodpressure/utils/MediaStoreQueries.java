/*
 * Reads one column for a content URI through the ContentResolver and returns its first row as
 * text. getSize projects only OpenableColumns.SIZE and closes the cursor in a finally block, so
 * the cursor is released even when reading throws.
 */
package com.zalleno.bloodpressure.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

/**
 * Queries about documents the user picked through the Storage Access Framework.
 */
public class MediaStoreQueries {

    /**
     * The size in bytes of the document behind uri, as the provider reports it in
     * OpenableColumns.SIZE. Returns null when the provider does not know it.
     */
    public static String getSize(Context context, Uri uri) {
        String size = null;
        // query may return null, and then the method returns null without touching a cursor.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.SIZE}, null, null, null);
        if (cursor != null) {
            try {
                // An empty cursor and a NULL size both leave size null; otherwise the size comes
                // back as text, which callers must parse.
                if (cursor.moveToFirst() && !cursor.isNull(0)) {
                    size = cursor.getString(0);
                }
            } finally {
                cursor.close();
            }
        }
        return size;
    }
}
