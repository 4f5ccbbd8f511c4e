/*
 * Reads and writes a single st value through the app context's content resolver, for whatever row
 * the given URI names.
 */
package com.android.mms.util;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.android.mms.MmsApp;

/**
 * The download state of each notified MMS, kept in the "st" column of its row in the app's MMS
 * store: waiting for the user's download, downloading, or failed.
 */
public class DownloadTracker {
    public static final int STATE_UNSTARTED = 0x80;
    public static final int STATE_DOWNLOADING = 0x81;
    public static final int STATE_FAILED = 0x82;
    private static final DownloadTracker sInstance = new DownloadTracker();

    public static DownloadTracker getInstance() {
        return sInstance;
    }

    /** The user asked for the download: the message shows as downloading from now on. */
    public void markPendingDownload(Uri uri) {
        markState(uri, STATE_DOWNLOADING);
    }

    public void markState(Uri uri, int state) {
        ContentValues values = new ContentValues(1);
        values.put("st", state);
        // No selection is given, so every row the URI matches gets the new state; the update's row
        // count isn't checked.
        MmsApp.getInstance().getContext().getContentResolver().update(uri, values, null, null);
    }

    public int getState(Uri uri) {
        Cursor c = MmsApp.getInstance().getContext().getContentResolver().query(uri, new String[] { "st" },
                null, null, null);
        if (c == null) {
            return STATE_UNSTARTED;
        }
        try {
            // A missing cursor, no row or a null st all read as STATE_UNSTARTED, so a message that
            // was never marked looks as if its download has not begun.
            return c.moveToFirst() && !c.isNull(0) ? c.getInt(0) : STATE_UNSTARTED;
        } finally {
            c.close();
        }
    }
}
