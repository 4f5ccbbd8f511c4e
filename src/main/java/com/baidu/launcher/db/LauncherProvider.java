/*
 * Exposes the launcher database through a ContentProvider, taking the table name from a UriQuery
 * built from each request URI. query, update and delete accept only a fixed set of names, while
 * insert passes any name through. favorites, allapplist and freehome take their selection from the
 * UriQuery, and the other names use the caller's selection as given. Writes run in transactions
 * and then notify observers of the request URI, and query cursors are registered on that same URI.
 * applyBatch wraps the inherited batch in one outer transaction.
 */
package com.baidu.launcher.db;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.baidu.lightos.log.LightLog;

import java.util.ArrayList;

public class LauncherProvider extends ContentProvider {

    /**
     * 数据库LauncherDatabaseHelper的帮助类
     */
    private LauncherDatabaseHelper dbHelper;

    @Override
    public boolean onCreate() {
        // Only builds the helper. SQLiteOpenHelper opens or creates the database on the first
        // getReadableDatabase or getWritableDatabase call, and runs onCreate or onUpgrade at that
        // point.
        dbHelper = new LauncherDatabaseHelper(getContext());
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type is reported for any URI.
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        // Only the favorites, allapplist and freehome branch uses the selection and arguments held
        // by uriQuery.
        UriQuery uriQuery = new UriQuery(uri, selection, selectionArgs);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor c;
        if ("favorites".equals(uriQuery.table) || 
                "allapplist".equals(uriQuery.table) ||
                "freehome".equals(uriQuery.table)) {
            c = db.query(uriQuery.table, projection, uriQuery.selection, uriQuery.selectionArgs, null,
                    null, sortOrder);
        } else if ("download".equals(uriQuery.table)) {
            c = db.query("download", projection, 
                    selection, selectionArgs, null, null, sortOrder);            
        } else if ("business".equals(uriQuery.table)) {
            // business is left-joined with strategy, so business rows without a matching strategy
            // still come back, with null strategy columns.
            c = db.query("business left join strategy on business.strategy_id=strategy._id", 
                    projection, selection, selectionArgs, null, null, sortOrder);
        } else if ("strategy".equals(uriQuery.table)) {
            // The caller's order is used when given; otherwise rows come highest strategy_key
            // first, with ties broken by the highest _id.
            String orderBy = sortOrder;
            if (orderBy == null) {
                orderBy = "strategy_key desc, _id desc";
            }
            c = db.query("strategy", projection, selection,
                    selectionArgs, null, null, orderBy);
        } else if ("allapplist_strategy".equals(uriQuery.table)) {
            // allapplist_strategy names no table; it maps to a left join of allapplist with
            // strategy.
            c = db.query("allapplist left join strategy on allapplist.strategy_table_id=strategy._id", 
                    projection, selection, selectionArgs, null, null, sortOrder);
        } else {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }

        if (c != null) {
            // Registers the cursor on the request URI, so the notifyChange calls from the write
            // methods tell its observers to reload.
            c.setNotificationUri(getContext().getContentResolver(), uri);
        }
        return c;
    }

    @Override
    public Uri insert(Uri uri, ContentValues initialValues) {
        UriQuery uriQuery = new UriQuery(uri);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        long rowId;
        db.beginTransaction();
        try {
            // No table check is made here, so any table named by uriQuery is tried. Passing _id as
            // the null column hack lets an empty ContentValues still insert a row.
            rowId = db.insert(uriQuery.table, "_id", initialValues);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        // This notification is sent before the row id is checked, so observers hear it even when
        // the insert failed.
        getContext().getContentResolver().notifyChange(uri, null);

        Uri resultUri;
        // db.insert returns -1 on failure, and that case ends in an SQLException rather than a
        // null Uri.
        if (rowId > 0) {
            resultUri = ContentUris.withAppendedId(uri, rowId);
            getContext().getContentResolver().notifyChange(resultUri, null);
        } else {
            LightLog.e("LauncherProvider", "insert error " + uri.toString());
            throw new SQLException("Failed to insert row into " + uri);
        }
        return resultUri;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {

        UriQuery uriQuery = new UriQuery(uri, selection, selectionArgs);
        int rows = 0;
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            if ("favorites".equals(uriQuery.table) ||
                    "allapplist".equals(uriQuery.table) ||
                    "freehome".equals(uriQuery.table)) {
                // The transaction is marked successful only in the known-table branches. An
                // unknown table throws, and endTransaction in finally then rolls back.
                rows = db.update(uriQuery.table, values, uriQuery.selection, uriQuery.selectionArgs);
                db.setTransactionSuccessful();
            } else if ("download".equals(uriQuery.table) ||
                    "business".equals(uriQuery.table) || 
                    "strategy".equals(uriQuery.table)) {
                // These tables use the caller's selection and arguments unchanged.
                rows = db.update(uriQuery.table, values, selection, selectionArgs);
                db.setTransactionSuccessful();
            } else {
                LightLog.e("LauncherProvider", "update error " + uri.toString());
                throw new IllegalArgumentException("Unknown URI " + uri);
            }
        } finally {
            db.endTransaction();
        }

        // Observers are notified after the commit, even when no rows changed.
        getContext().getContentResolver().notifyChange(uri, null);
        return rows;
    }

    @Override
    public int delete(final Uri uri, String selection, String[] selectionArgs) {
        final UriQuery uriQuery = new UriQuery(uri, selection, selectionArgs);
        int rows = 0;
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();

        try {
            if ("favorites".equals(uriQuery.table) ||
                    "allapplist".equals(uriQuery.table) ||
                    "freehome".equals(uriQuery.table)) {
                rows = db.delete(uriQuery.table, uriQuery.selection, uriQuery.selectionArgs);
                db.setTransactionSuccessful();
            } else if ("download".equals(uriQuery.table) ||
                    "business".equals(uriQuery.table) || 
                    "strategy".equals(uriQuery.table)) {
                // Uses the same table split as update: only favorites, allapplist and freehome go
                // through uriQuery's selection.
                rows = db.delete(uriQuery.table, selection, selectionArgs);
                db.setTransactionSuccessful();
            } else {
                throw new IllegalArgumentException("Unknown URI " + uri);
            }
        } finally {
            db.endTransaction();
        }

        getContext().getContentResolver().notifyChange(uri, null);
        return rows;
    }

    // use transaction to do bulkInsert; any failed insert rolls back all and returns 0
    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        UriQuery uriQuery = new UriQuery(uri);
        boolean supportBulk = false;
        if ("favorites".equals(uriQuery.table) || 
                "allapplist".equals(uriQuery.table) ||
                "freehome".equals(uriQuery.table)) {
            supportBulk = true;
        }
        // Other tables fall back to the inherited bulkInsert, which calls insert once per value,
        // each call in its own transaction.
        if (supportBulk) {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            db.beginTransaction();
            try {
                int numValues = values.length;
                for (int i = 0; i < numValues; i++) {
                    if (db.insert(uriQuery.table, null, values[i]) < 0) {
                        // Returning inside try skips setTransactionSuccessful, so the finally
                        // block rolls back every earlier row in the batch. No notifyChange is sent
                        // on this path.
                        return 0;
                    }
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
            // One notification covers the whole batch and is sent after the commit.
            getContext().getContentResolver().notifyChange(uri, null);
            return values.length;
        } else {
            return super.bulkInsert(uri, values);
        }
    }

    // use transaction to do applyBatch
    @Override
    public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations)
            throws OperationApplicationException {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentProviderResult[] result = null;
        db.beginTransaction();
        try {
            // The inherited applyBatch calls this provider's insert, update and delete, whose
            // transactions nest inside this one. Any exception skips setTransactionSuccessful and
            // rolls back every operation, although their notifyChange calls have already been
            // sent.
            result = super.applyBatch(operations); 
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return result;
    }
}
