/*
 * Runs the call log queries and updates on the AsyncQueryHandler worker and hands the resulting
 * cursors to its listener. queryCalls builds the where clause and arguments from SIM, type and an
 * extra clause, sorted by sortOrder. The cancelled flag, set by cancel and cleared by resume or by
 * a new query, decides whether a finished cursor is delivered or released.
 */
package com.android.contacts.calllog;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.text.TextUtils;

import com.tordarex.lite.provider.CallLogs;

import java.util.ArrayList;

/**
 * Loads the app's call log in the background and hands the cursor to its listener; also marks
 * calls as seen and read.
 */
public class CallLogQueryHelper extends AsyncQueryHandler {
    /** The column CallLogGrouper reads as a row's status: the call type. */
    static final int statusColumn = CallLogColumns.TYPE;

    /**
     * A new calls query can cancel an earlier calls query still pending without touching updates,
     * which use the other token.
     */
    private static final int QUERY_CALLS_TOKEN = 53;
    private static final int UPDATE_TOKEN = 54;

    private final CallLogCursorListener listener;
    private boolean cancelled = false;
    /** By time, newest first; or grouped by contact name. */
    String sortOrder = "date DESC";

    public CallLogQueryHelper(ContentResolver resolver, CallLogCursorListener listener) {
        super(resolver);
        this.listener = listener;
    }

    /** A row without a number (a private or unknown caller) stays on its own. */
    static boolean isUngroupable(Cursor cursor) {
        return TextUtils.isEmpty(cursor.getString(CallLogColumns.NUMBER));
    }

    public void fetchCalls() {
        // Every SIM, every type, no extra clause.
        queryCalls(-1, 0, null);
    }

    /**
     * simId -1 lists every SIM's calls, type 0 every type; extraFilter is a where clause of the
     * caller's, added as it is.
     */
    public void queryCalls(int simId, int type, String extraFilter) {
        // Drops an earlier calls query that has not run yet, so results normally arrive for the
        // latest filter only.
        cancelOperation(QUERY_CALLS_TOKEN);
        // A query asked for after a cancel is delivered.
        cancelled = false;
        StringBuilder where = new StringBuilder();
        ArrayList<String> args = new ArrayList<String>();
        // Example: simId 2, type 3 and a non-empty extraFilter give "simid = ? AND type = ? AND
        // (…)" with arguments ["2", "3"].
        if (simId != -1) {
            where.append("simid = ?");
            args.add(String.valueOf(simId));
        }
        if (type != 0) {
            where.append(where.length() > 0 ? " AND " : "").append("type = ?");
            args.add(String.valueOf(type));
        }
        if (!TextUtils.isEmpty(extraFilter)) {
            where.append(where.length() > 0 ? " AND " : "").append("(").append(extraFilter).append(")");
        }
        startQuery(QUERY_CALLS_TOKEN, null, CallLogs.CONTENT_URI, CallLogColumns.PROJECTION,
                where.length() > 0 ? where.toString() : null, args.toArray(new String[args.size()]),
                sortOrder);
    }

    /**
     * Results that arrive after this are released instead of delivered, until resume or the next
     * query.
     */
    public void cancel() {
        // The flag covers a query that is already running, which cancelOperation cannot stop.
        cancelled = true;
        cancelOperation(QUERY_CALLS_TOKEN);
    }

    public void resume() {
        cancelled = false;
    }

    public void markNewCallsAsOld() {
        ContentValues values = new ContentValues();
        values.put("new", 0);
        // Clears the new flag on every row; this count is what CallLogAdapter uses for new missed
        // calls.
        startUpdate(UPDATE_TOKEN, null, CallLogs.CONTENT_URI, values, "new = ?", new String[] {"1"});
    }

    public void markMissedCallsAsRead() {
        ContentValues values = new ContentValues();
        values.put("is_read", 1);
        startUpdate(UPDATE_TOKEN, null, CallLogs.CONTENT_URI, values,
                "(is_read = ? OR is_read IS NULL) AND type = ?", new String[] {"0", "3"});
    }

    public void markCallsAsSeen() {
        markNewCallsAsOld();
    }

    public Cursor getEmptyCursor() {
        return new MatrixCursor(CallLogColumns.PROJECTION);
    }

    @Override
    protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
        if (cancelled) {
            // The listener decides what to do with the late cursor; by default it closes it.
            listener.releaseCursor(cursor);
        } else {
            listener.onCallsCursorLoaded(cursor);
        }
    }
}
