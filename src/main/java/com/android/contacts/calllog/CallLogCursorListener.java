/*
 * Callback for the query helper's results: onCallsCursorLoaded receives a delivered cursor, and
 * releaseCursor receives one that arrived after a cancel.
 */
package com.android.contacts.calllog;

import android.database.Cursor;

/**
 * Receives the cursors that CallLogQueryHelper loads.
 */
public interface CallLogCursorListener {
    void onCallsCursorLoaded(Cursor cursor);

    /** Voicemail status; this phone keeps none, so nothing is delivered by default. */
    default void onStatusCursorLoaded(Cursor cursor) {
    }

    /** A cursor that arrived after the query was cancelled. */
    default void releaseCursor(Cursor cursor) {
        // Closes the late cursor by default, since nobody else will take ownership of it.
        if (cursor != null) {
            cursor.close();
        }
    }
}
