/*
 * Wraps ContentResolver query and delete so that an SQLiteException becomes a log line and a
 * sentinel result; any other runtime exception still propagates.
 */
package com.tordarex.lite.database;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.util.Log;

/**
 * Resolver queries and deletes that log a database error instead of throwing it: the query then
 * gives null and the delete -1.
 */
public final class LiteQueryHelper {
    private static final String TAG = "LiteQueryHelper";

    /**
     * The context argument is never read. Callers must still handle a null return, which means
     * either a logged error or a provider that itself returned null.
     */
    public static Cursor query(Context context, ContentResolver resolver, Uri uri,
            String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        try {
            return resolver.query(uri, projection, selection, selectionArgs, sortOrder);
        } catch (SQLiteException e) {
            Log.e(TAG, "query " + uri, e);
            return null;
        }
    }

    /**
     * -1 differs from 0 rows deleted, so callers can tell a failure from a delete that matched
     * nothing.
     */
    public static int delete(Context context, ContentResolver resolver, Uri uri, String where,
            String[] selectionArgs) {
        try {
            return resolver.delete(uri, where, selectionArgs);
        } catch (SQLiteException e) {
            Log.e(TAG, "delete " + uri, e);
            return -1;
        }
    }
}
