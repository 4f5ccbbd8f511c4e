package com.android.sim;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.util.Log;

/**
 * Wrap some SQLiteException for Phone process could catch.
 */
public final class SqliteWrapper {
    /**
     * This method will catch the SQLiteException. A database that cannot be
     * opened is reported to the caller as a null cursor; any other
     * SQLiteException is rethrown.
     * 
     * @param context the context
     * @param resolver the content resolver
     * @param uri the target uri to query for
     * @param projection the projection of the query
     * @param selection the query selection
     * @param selectionArgs the query selection args
     * @param sortOrder the query sort order
     * @return the cursor result of the query.
     */
    public static Cursor query(Context context, ContentResolver resolver, Uri uri,
            String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Only SQLiteException is caught; other runtime exceptions from the provider reach the
        // caller.
        try {
            return resolver.query(uri, projection, selection, selectionArgs, sortOrder);
        } catch (SQLiteException e) {
            Log.e("SqliteWrapper", "Catch a SQLiteException when query: ", e);
            handleSqliteException(context, e);
            // Reached only when handleSqliteException did not rethrow, meaning the database could
            // not be opened.
            return null;
        }
    }

    /**
     * Returns normally only for the unopenable-database message; every other SQLiteException is
     * rethrown.
     */
    public static void handleSqliteException(Context context, SQLiteException e) {
        if (!isDatabaseUnavailable(e)) {
            throw e;
        }
    }

    private static boolean isDatabaseUnavailable(SQLiteException e) {
        String message = e.getMessage();
        // Matching is by exact message text, so a null message throws NullPointerException and any
        // differently worded failure is treated as not unavailable.
        return message.equals("unable to open database file");
    }
}
