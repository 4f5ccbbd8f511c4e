/*
 * Content provider over the calls table of ContactsDatabaseHelper's database. A UriMatcher maps
 * the three paths to codes, and where() turns a path into the SQL condition for the whole table or
 * for one row. Every change that touched rows fires notifyChange. calls_recent is answered only by
 * query: where() rejects it, so insert, update and delete on it throw.
 */
package com.android.providers.contacts;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

/**
 * The app's own call log (authority com.baidu.lightos.call_log), kept in the contacts database:
 * calls, calls/#, and calls_recent (the latest call of each number).
 */
public class CallLogProvider extends ContentProvider {
    public static final String AUTHORITY = "com.baidu.lightos.call_log";

    private static final int CALLS = 1;
    private static final int CALLS_ID = 2;
    private static final int CALLS_RECENT = 3;

    private static final UriMatcher sMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    static {
        sMatcher.addURI(AUTHORITY, "calls", CALLS);
        sMatcher.addURI(AUTHORITY, "calls/#", CALLS_ID);
        sMatcher.addURI(AUTHORITY, "calls_recent", CALLS_RECENT);
    }

    /**
     * The helper hands out the database on each call and the provider holds no reference, so
     * onCreate has nothing to set up.
     */
    private SQLiteDatabase db() {
        return ContactsDatabaseHelper.getInstance(getContext()).getWritableDatabase();
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // Any path other than calls/#, unknown ones included, reports the directory type.
        return sMatcher.match(uri) == CALLS_ID ? "vnd.android.cursor.item/calls" : "vnd.android.cursor.dir/calls";
    }

    private String where(Uri uri, String selection) {
        switch (sMatcher.match(uri)) {
            case CALLS:
                return selection;
            case CALLS_ID:
                String id = "_id = " + ContentUris.parseId(uri);
                // The caller's selection is wrapped in parentheses so an OR inside it can't reach
                // past the id. Example: calls/7 with type=1 OR type=2 becomes _id = 7 AND (type=1
                // OR type=2).
                return TextUtils.isEmpty(selection) ? id : id + " AND (" + selection + ")";
            default:
                throw new IllegalArgumentException("Unknown uri " + uri);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        Cursor c;
        if (sMatcher.match(uri) == CALLS_RECENT) {
            SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
            qb.setTables("calls");
            // Keeps the row with the highest _id for each number as that number's latest call. The
            // caller's selection is ANDed on top, and the order defaults to newest date first.
            qb.appendWhere("_id IN (SELECT MAX(_id) FROM calls GROUP BY number)");
            c = qb.query(db(), projection, selection, selectionArgs, null, null,
                    sortOrder != null ? sortOrder : "date DESC");
        } else {
            c = db().query("calls", projection, where(uri, selection), selectionArgs, null, null, sortOrder);
        }
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        where(uri, null);
        long id = db().insert("calls", null, values);
        // A negative id means the insert failed: null is returned and no observer is told.
        if (id < 0) {
            return null;
        }
        notifyChange();
        // The new row's URI is always built under calls, whatever path was given.
        return ContentUris.withAppendedId(Uri.parse("content://" + AUTHORITY + "/calls"), id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = db().update("calls", values, where(uri, selection), selectionArgs);
        // Observers hear of a change only when at least one row was touched.
        if (count > 0) {
            notifyChange();
        }
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = db().delete("calls", where(uri, selection), selectionArgs);
        if (count > 0) {
            notifyChange();
        }
        return count;
    }

    private void notifyChange() {
        getContext().getContentResolver().notifyChange(Uri.parse("content://" + AUTHORITY + "/calls"), null);
        getContext().getContentResolver().notifyChange(Uri.parse("content://" + AUTHORITY + "/calls_recent"), null);
        // Observers of the contacts provider's smart_dialer path are told as well, so they requery
        // after any call-log change.
        getContext().getContentResolver().notifyChange(Uri.parse("content://" + ContactsProvider2.AUTHORITY + "/smart_dialer"), null);
    }
}
