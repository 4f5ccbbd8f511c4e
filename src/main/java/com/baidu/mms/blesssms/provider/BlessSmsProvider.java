/*
 * Exposes the four tables of BlessSmsDatabaseHelper through content URIs under one authority. A
 * bare table name addresses the whole table, and a table name followed by a number addresses the
 * row with that _id. Each operation maps the URI match code to a table, optionally narrows the
 * selection to the row id from the path, and runs the SQL through the shared helper. It then calls
 * notifyChange, so cursors returned by query, which are registered on their request URI, can
 * refresh. Not every code is accepted by every operation: insert takes only whole-table URIs, and
 * update takes single-row URIs except for tasks, where it takes the whole-table URI with a caller
 * selection.
 */
package com.baidu.mms.blesssms.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.mms.blesssms.BlessSmsUris;

public class BlessSmsProvider extends ContentProvider {
    /**
     * Set in onCreate to the shared helper; the database itself opens on the first
     * getReadableDatabase or getWritableDatabase call.
     */
    private SQLiteOpenHelper databaseHelper;

    // URI matcher
    private static final UriMatcher uriMatcher = new UriMatcher(-1);

    // URI matcher result
    private static final int STORED_CATEGORY_ALL = 0;
    /**
     * The switches below use these values as the literals 0 through 7, so this numbering must stay
     * in step with them.
     */
    private static final int STORED_CATEGORY_ONE = 1;
    private static final int STORED_MESSAGE_ALL = 2;
    private static final int STORED_MESSAGE_ONE = 3;
    private static final int SEND_LOG_ALL = 4;
    private static final int SEND_LOG_ONE = 5;
    private static final int TASK_ALL = 6;
    private static final int TASK_ONE = 7;

    // Add URI matcher
    static {
        uriMatcher.addURI("com.baidu.lightos.mms.blesssms", "stored_category",
                STORED_CATEGORY_ALL);
        // The # wildcard matches only digits, so the second path segment of a single-row URI is
        // always numeric.
        uriMatcher.addURI("com.baidu.lightos.mms.blesssms", "stored_category/#",
                STORED_CATEGORY_ONE);

        uriMatcher.addURI("com.baidu.lightos.mms.blesssms", "stored_msgs",
                STORED_MESSAGE_ALL);
        uriMatcher.addURI("com.baidu.lightos.mms.blesssms", "stored_msgs/#",
                STORED_MESSAGE_ONE);

        uriMatcher.addURI("com.baidu.lightos.mms.blesssms", "send_log",
                SEND_LOG_ALL);
        uriMatcher.addURI("com.baidu.lightos.mms.blesssms", "send_log/#",
                SEND_LOG_ONE);

        uriMatcher.addURI("com.baidu.lightos.mms.blesssms", "task",
                TASK_ALL);
        uriMatcher.addURI("com.baidu.lightos.mms.blesssms", "task/#",
                TASK_ONE);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();

        int count = 0;
        String table = null;
        switch (uriMatcher.match(uri)) {
            case 0:
                table = BlessSmsDatabaseHelper.STORED_CATEGORY_TABLE_NAME;
                break;

            case 1:
                String category_id = uri.getPathSegments().get(1);
                // The parsed value is not kept; parsing throws NumberFormatException when the
                // digits exceed the long range, before any row is deleted.
                Long.parseLong(category_id);

                // Deleting categories fires msgs_delete, so their messages are removed as well.
                table = BlessSmsDatabaseHelper.STORED_CATEGORY_TABLE_NAME;
                if (TextUtils.isEmpty(selection)) {
                    selection = "_id=" + category_id;

                } else {
                    // The id is ANDed with the caller's selection, e.g. stored_category/5 with
                    // selection "sort>1" becomes "_id=5 AND (sort>1)".
                    selection = "_id=" + category_id
                            + " AND (" + selection + ")";
                }
                break;

            case 2:
                // Deleting messages leaves categories alone; only category deletes fire the
                // trigger that clears orphaned messages.
                table = BlessSmsDatabaseHelper.STORED_MESSAGE_TABLE_NAME;
                break;

            case 3:
                String mgs_id = uri.getPathSegments().get(1);
                Long.parseLong(mgs_id);

                table = BlessSmsDatabaseHelper.STORED_MESSAGE_TABLE_NAME;
                if (TextUtils.isEmpty(selection)) {
                    selection = "_id=" + mgs_id;

                } else {
                    selection = "_id=" + mgs_id
                            + " AND (" + selection + ")";
                }
                break;

            case 4:
                table = BlessSmsDatabaseHelper.SEND_LOG_TABLE_NAME;
                break;

            case 5:
                String log_id = uri.getPathSegments().get(1);
                Long.parseLong(log_id);

                table = BlessSmsDatabaseHelper.SEND_LOG_TABLE_NAME;
                if (TextUtils.isEmpty(selection)) {
                    selection = "_id=" + log_id;

                } else {
                    selection = "_id=" + log_id
                            + " AND (" + selection + ")";
                }
                break;

            case 6:
                // Each deleted task fires send_log_delete first, so deleting tasks also clears
                // send_log rows up to the highest end_send_log_id.
                table = BlessSmsDatabaseHelper.TASK_TABLE_NAME;
                break;

            default:
                throw new IllegalArgumentException("Cannot delete from URL: "
                        + uri);
        }

        // With a null or empty selection on a whole-table URI, every row of that table is deleted.
        count = db.delete(table, selection, selectionArgs);

        // Notifies on the request URI even when no rows were deleted.
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public String getType(Uri uri) {
        switch (uriMatcher.match(uri)) {
            case 0:
                return BlessSmsDatabaseHelper.STORED_CATEGORY_CONTENT_TYPE;

            case 1:
                return BlessSmsDatabaseHelper.STORED_CATEGORY_CONTENT_ITEM_TYPE;

            case 2:
                return BlessSmsDatabaseHelper.STORED_MESSAGE_CONTENT_TYPE;
                
            case 3:
                return BlessSmsDatabaseHelper.STORED_MESSAGE_CONTENT_ITEM_TYPE;
                
            case 4:
                return BlessSmsDatabaseHelper.SEND_LOG_CONTENT_TYPE;

            case 5:
                return BlessSmsDatabaseHelper.SEND_LOG_CONTENT_ITEM_TYPE;
                
            case 6:
                return BlessSmsDatabaseHelper.TASK_CONTENT_TYPE;

            case 7:
                return BlessSmsDatabaseHelper.TASK_CONTENT_ITEM_TYPE;
                
            default:
                throw new IllegalArgumentException("Unknown URL");
        }
    }

    @Override
    public Uri insert (Uri uri, ContentValues values) {
        String table;
        Uri contentUri;
        switch (uriMatcher.match(uri)) {
            case 0:
                table = BlessSmsDatabaseHelper.STORED_CATEGORY_TABLE_NAME;
                // The new row's URI is built from the table's public URI constant, not from the
                // request URI.
                contentUri = BlessSmsUris.CATEGORY_URI;
                break;

            case 2:
                table = BlessSmsDatabaseHelper.STORED_MESSAGE_TABLE_NAME;
                contentUri = BlessSmsUris.MESSAGES_URI;
                break;

            case 4:
                table = BlessSmsDatabaseHelper.SEND_LOG_TABLE_NAME;
                contentUri = BlessSmsUris.SEND_LOG_URI;
                break;

            case 6:
                table = BlessSmsDatabaseHelper.TASK_TABLE_NAME;
                contentUri = BlessSmsUris.TASK_URI;
                break;

            default:
                Log.w("BlessSmsProvider", "insert: invalid request: " + uri);
                return null;
        }

        // Works on a copy of the caller's values.
        ContentValues myValues = new ContentValues(values);
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        // For stored_msgs and send_log the returned id is the auto-assigned _id, not msg_id; for
        // task, whose _id is a text key, it is SQLite's internal rowid.
        long rowId = db.insert(table, null, myValues);
        if (rowId < 0) {
            // db.insert returns -1 on failure, e.g. a duplicate task _id; that result is raised as
            // an exception instead of returning a URI.
            throw new SQLException("Failed to insert row into " + uri);
        }

        Uri newUri = ContentUris.withAppendedId(contentUri, rowId);
        // Observers are notified on the new row URI, not on the table URI passed in.
        getContext().getContentResolver().notifyChange(newUri, null);
        return newUri;
    }

    @Override
    public boolean onCreate() {
        // Only the helper is fetched here; no database file is opened until the first query or
        // change.
        databaseHelper = BlessSmsDatabaseHelper.getInstance(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();

        switch (uriMatcher.match(uri)) {
            case 0:
                queryBuilder
                        .setTables(BlessSmsDatabaseHelper.STORED_CATEGORY_TABLE_NAME);
                break;

            case 1:
                queryBuilder
                        .setTables(BlessSmsDatabaseHelper.STORED_CATEGORY_TABLE_NAME);
                queryBuilder.appendWhere("_id=");
                // The path id is appended as raw text; when the query runs, SQLiteQueryBuilder
                // ANDs it with any caller selection.
                queryBuilder.appendWhere(uri.getPathSegments().get(1));
                break;

            case 2:
                queryBuilder
                        .setTables(BlessSmsDatabaseHelper.STORED_MESSAGE_TABLE_NAME);
                break;

            case 3:
                queryBuilder
                        .setTables(BlessSmsDatabaseHelper.STORED_MESSAGE_TABLE_NAME);
                queryBuilder.appendWhere("_id=");
                queryBuilder.appendWhere(uri.getPathSegments().get(1));
                break;

            case 4:
                queryBuilder
                        .setTables(BlessSmsDatabaseHelper.SEND_LOG_TABLE_NAME);
                break;

            case 5:
                queryBuilder
                        .setTables(BlessSmsDatabaseHelper.SEND_LOG_TABLE_NAME);
                queryBuilder.appendWhere("_id=");
                queryBuilder.appendWhere(uri.getPathSegments().get(1));
                break;
                
            case 6:
                queryBuilder
                        .setTables(BlessSmsDatabaseHelper.TASK_TABLE_NAME);
                break;

            case 7:
                queryBuilder
                        .setTables(BlessSmsDatabaseHelper.TASK_TABLE_NAME);
                queryBuilder.appendWhere("_id=");
                queryBuilder.appendWhere(uri.getPathSegments().get(1));
                break;
                
            default:
                throw new IllegalArgumentException("Unknown URL " + uri);
        }

        // The first open can run the helper's onCreate, which loads the XML data before this query
        // returns.
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        Cursor cursor = queryBuilder.query(db, projection, selection,
                selectionArgs, null, null, sortOrder);
        if (cursor == null) {
            Log.v("BlessSmsProvider", "BlessSMS.query: failed");
        } else {
            // Registers the cursor on the request URI so later notifyChange calls for that URI
            // reach the cursor's observers.
            cursor.setNotificationUri(getContext().getContentResolver(), uri);
        }

        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
            String[] selectionArgs) {
        int match = uriMatcher.match(uri);
        String table;
        long rowId = 0;

        SQLiteDatabase db = databaseHelper.getWritableDatabase();

        int count = 0;
        switch (match) {
            // Single-row updates for categories, messages and send log use only the id from the
            // path; the caller's selection and arguments are not applied.
            case 1:
                table = BlessSmsDatabaseHelper.STORED_CATEGORY_TABLE_NAME;
                break;

            case 3:
                table = BlessSmsDatabaseHelper.STORED_MESSAGE_TABLE_NAME;
                break;

            case 5:
                table = BlessSmsDatabaseHelper.SEND_LOG_TABLE_NAME;
                break;

            case 6:
                table = BlessSmsDatabaseHelper.TASK_TABLE_NAME;
                break;
                
            default:
                Log.w("BlessSmsProvider",
                        "Update operation for '" + uri + "' not implemented.");
                return 0;
        }

        // Only the task table uses the caller's selection, so a null selection there updates every
        // task row.
        if (match == 6) {
            count = db.update(table, values, selection, selectionArgs);
        } else {
            String segment = uri.getPathSegments().get(1);
            rowId = Long.parseLong(segment);
            // For example, stored_msgs/7 updates with the where clause "_id=7"; rowId stays 0 for
            // task updates, and the log line below shows that value.
            count = db.update(table, values, "_id=" + rowId, null);
        }
        
        Log.v("BlessSmsProvider", "*** notifyChange() rowId: " + rowId + " url " + uri);
        // Notifies on the request URI after any update, including one that changed no rows.
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }
}
