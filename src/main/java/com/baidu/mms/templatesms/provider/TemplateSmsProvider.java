/*
 * Exposes the templatesms table through a content provider with two URI forms: the bare authority
 * for the whole table and authority/<number> for one row. Queries accept both forms. Insert
 * accepts only the table form, while update and delete accept only the single-row form and AND the
 * row id onto any caller selection. Unmatched URIs are logged and yield null or 0, except in
 * getType, which throws. Successful writes notify observers of the request URI, and query cursors
 * watch that same URI, so they see those writes.
 */
package com.baidu.mms.templatesms.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.util.Log;

public class TemplateSmsProvider extends ContentProvider {

    private static final int TEMPLATES_MESSAGE = 0;

    private static final int TEMPLATE_MESSAGE_BY_ID = 1;

    /**
     * match returns -1 for a URI that fits neither pattern below, and that value falls into each
     * switch's default branch.
     */
    private static final UriMatcher sUriMatcher = new UriMatcher(-1);

    private SQLiteOpenHelper mOpenHelper;

    static {
        // A null path matches the authority alone; "#" matches exactly one all-digit segment.
        sUriMatcher.addURI("com.baidu.lightos.mms.templatesms", null, 0);
        sUriMatcher.addURI("com.baidu.lightos.mms.templatesms", "#", 1);

    }

    public TemplateSmsProvider() {
    }

    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase db = this.mOpenHelper.getWritableDatabase();
        int count = 0;
        switch (sUriMatcher.match(uri)) {
            case TEMPLATE_MESSAGE_BY_ID:
                // UriMatcher's "#" matches only digits, so this segment is the numeric row id.
                String segment = uri.getPathSegments().get(0);
                // concatenateWhere wraps both parts in parentheses joined by AND, or keeps only
                // the id test when selection is empty. For example, .../5 with selection "body=?"
                // becomes (_id=5) AND (body=?).
                count = db.delete("templatesms",
                        DatabaseUtils.concatenateWhere("_id=" + segment, selection), selectionArgs);
                // Observers are told only when at least one row was actually removed.
                if (count > 0) {
                    getContext().getContentResolver().notifyChange(uri, null);
                }
                break;
            default:
                Log.e("TemplateSmsProvider", "Invalid request: " + uri);
                break;
        }
        return count;
    }

    /**
     * Returns the dir type for the table URI and the item type for a single-row URI.
     */
    public String getType(Uri uri) {
        String type;
        switch (sUriMatcher.match(uri)) {
            case TEMPLATES_MESSAGE:
                type = "vnd.android.cursor.dir/template_sms";
                break;
            case TEMPLATE_MESSAGE_BY_ID:
                type = "vnd.android.cursor.item/template_sms";
                break;
            default:
                throw new IllegalArgumentException("Unknown URL");
        }
        return type;
    }

    public Uri insert(Uri uri, ContentValues values) {
        Uri insertUri = null;
        switch (sUriMatcher.match(uri)) {
            case TEMPLATES_MESSAGE:
                SQLiteDatabase db = this.mOpenHelper.getWritableDatabase();
                // "body" is the null-column hack, so an empty ContentValues still yields a valid
                // INSERT. insert returns -1 on failure, which the check below turns into a null
                // result.
                long rowID = db.insert("templatesms", "body", values);
                if (rowID > 0L) {
                    insertUri = Uri.parse("content://templatesms/" + rowID);
                    getContext().getContentResolver().notifyChange(uri, null);
                    if (Log.isLoggable("TemplateSmsProvider", Log.VERBOSE)) {
                        Log.d("TemplateSmsProvider", "insert " + insertUri + " succeeded");
                    }
                } else {
                    Log.e("TemplateSmsProvider", "insert: failed!  value xxx");
                }
                break;
            default:
                Log.e("TemplateSmsProvider", "Invalid request: " + uri);
                break;
        }
        return insertUri;
    }

    /**
     * Only takes the shared helper; the database itself opens on the first read or write.
     */
    public boolean onCreate() {
        this.mOpenHelper = TemplateSmsDbHelper.getInstance(getContext());
        return true;
    }

    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        Cursor ret = null;
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        // For one row the id goes into the builder's WHERE, and SQLiteQueryBuilder ANDs the
        // caller's selection onto it.
        switch (sUriMatcher.match(uri)) {
            case TEMPLATES_MESSAGE:
                qb.setTables("templatesms");
                break;
            case TEMPLATE_MESSAGE_BY_ID:
                qb.setTables("templatesms");
                qb.appendWhere("_id=");
                qb.appendWhere(uri.getPathSegments().get(0));
                break;
            default:
                Log.e("TemplateSmsProvider", "Invalid request: " + uri);
                return ret;
        }
        SQLiteDatabase db = this.mOpenHelper.getReadableDatabase();
        ret = qb.query(db, projection, selection, selectionArgs, null, null, sortOrder);
        if (ret == null) {
            Log.v("TemplateSmsProvider", "TemplateSmsProvider.query: failed");
        } else {
            // Ties the cursor to the request URI so that notifyChange from the write methods marks
            // it as changed.
            ret.setNotificationUri(getContext().getContentResolver(), uri);
        }
        return ret;
    }

    /**
     * Same rules as delete: only the single-row form is accepted, the id is ANDed with the
     * selection, and observers are notified only when rows change.
     */
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        UriMatcher matcher = sUriMatcher;
        SQLiteDatabase db = this.mOpenHelper.getWritableDatabase();
        int count = 0;
        switch (matcher.match(uri)) {
            case TEMPLATE_MESSAGE_BY_ID:
                String segment = uri.getPathSegments().get(0);
                count = db.update("templatesms", values,
                        DatabaseUtils.concatenateWhere("_id=" + segment, selection), selectionArgs);
                if (count > 0) {
                    getContext().getContentResolver().notifyChange(uri, null);
                }
                break;
            default:
                Log.e("TemplateSmsProvider", "Invalid request: " + uri);
                break;
        }
        return count;
    }

}
