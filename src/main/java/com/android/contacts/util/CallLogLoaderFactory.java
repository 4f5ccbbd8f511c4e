/*
 * Acts as loader callbacks that query the call log for unread missed calls and, when the query
 * finishes, start the notifications service so that its missed-call notification is brought up to
 * date. The cursor's rows are not read here, because finishing the load is what triggers the
 * update.
 */
package com.android.contacts.util;

import android.app.LoaderManager;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;

import com.android.contacts.calllog.CallLogNotificationsService;
import com.tordarex.lite.provider.CallLogs;

/**
 * Loads the missed calls not yet read when the call log opens, and brings the missed-call
 * notification in step with them.
 */
public class CallLogLoaderFactory implements LoaderManager.LoaderCallbacks<Cursor> {
    private final Context context;

    public CallLogLoaderFactory(Context context) {
        this.context = context;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Only _id is fetched; type 3 is the type getTypeLabel calls missed, and a null is_read
        // counts as unread, just like 0.
        return new CursorLoader(context, CallLogs.CONTENT_URI, new String[] {"_id"},
                "type = ? AND (is_read = ? OR is_read IS NULL)", new String[] {"3", "0"}, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        context.startService(new Intent(context, CallLogNotificationsService.class)
                .setAction("com.tordarex.contacts.calllog.UPDATE_NOTIFICATIONS"));
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }
}
