/*
 * Keeps one SQLite table of SIM cards and serves it through the four ContentProvider operations. A
 * uri with a second path segment narrows each operation to the row whose _id is that segment,
 * combined with any caller selection. The helper is only constructed in onCreate, and the database
 * file is opened on the first call that needs it. Writes that change at least one row notify
 * observers of the exact uri given, which is also the uri that query cursors watch.
 */
package com.android.providers.telephony;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.text.TextUtils;

/**
 * The SIM cards the app has seen (authority com.baidu.lightos.siminfo): siminfo and siminfo/#,
 * one row per card (icc_id, slot, name, color, IP-dial and ringtone settings).
 */
public class SimInfoProvider extends ContentProvider {
    /**
     * Built once in onCreate and shared by every operation; each call asks it for a readable or
     * writable database.
     */
    private SQLiteOpenHelper mHelper;

    @Override
    public boolean onCreate() {
        mHelper = new SQLiteOpenHelper(getContext(), "siminfo.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Runs only when the database file is first created; the version is 1.
                db.execSQL("CREATE TABLE siminfo (_id INTEGER PRIMARY KEY AUTOINCREMENT, icc_id TEXT,"
                        + " display_name TEXT, number TEXT, display_number_format INTEGER DEFAULT 1,"
                        + " color INTEGER DEFAULT -1, data_roaming INTEGER DEFAULT 0,"
                        + " slot INTEGER DEFAULT -1, wap_push INTEGER DEFAULT -1,"
                        + " ip_enable INTEGER DEFAULT 0, ip_prefix TEXT, ip_self_location TEXT,"
                        + " ip_auto_enable INTEGER DEFAULT 0, ip_custom_prefix TEXT,"
                        + " ip_first_enable INTEGER DEFAULT 0, call_ringtone TEXT, sms_ringtone TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    /**
     * For siminfo the caller's selection passes through unchanged. For siminfo/3 the result is
     * "_id = 3", or "_id = 3 AND (slot = ?)" with a selection. The parentheses stop an OR inside
     * the selection from escaping the id condition.
     */
    private static String where(Uri uri, String selection) {
        if (uri.getPathSegments().size() < 2) {
            return selection;
        }
        // parseId reads the last segment as a number, so a non-numeric segment there fails with
        // NumberFormatException.
        String id = "_id = " + ContentUris.parseId(uri);
        return TextUtils.isEmpty(selection) ? id : id + " AND (" + selection + ")";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        Cursor c = mHelper.getReadableDatabase().query("siminfo", projection, where(uri, selection),
                selectionArgs, null, null, sortOrder);
        // A later notifyChange on this same uri lets the cursor's observers re-query.
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Naming icc_id as the null column lets empty values still insert a row: icc_id is NULL
        // and every other column takes its default.
        long id = mHelper.getWritableDatabase().insert("siminfo", "icc_id", values);
        // SQLiteDatabase.insert reports failure as -1, which becomes a null uri with no
        // notification.
        if (id < 0) {
            return null;
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = mHelper.getWritableDatabase().update("siminfo", values, where(uri, selection), selectionArgs);
        // Zero affected rows sends no notification, so observers are not woken for a no-op.
        if (count > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = mHelper.getWritableDatabase().delete("siminfo", where(uri, selection), selectionArgs);
        if (count > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
