/*
 * Queries the platform call log for outgoing calls only, in its default order, and takes the
 * number from the first row.
 */
package com.tordarex.lite.telephony;

import android.content.Context;
import android.database.Cursor;
import android.provider.CallLog.Calls;

/**
 * What the dialer puts back when dial is pressed with no digits (LookupTask, for the dialpad's
 * pendingDigits): the number of the last outgoing call in the phone's call log, "" when there is
 * none.
 */
public final class CountryCodeUtils {
    public static String getCountryCode(Context context) {
        // DEFAULT_SORT_ORDER puts the newest call first, so the first row is the latest outgoing
        // call. The query needs permission to read the call log.
        Cursor c = context.getContentResolver().query(Calls.CONTENT_URI, new String[] {Calls.NUMBER},
                Calls.TYPE + " = ?", new String[] {String.valueOf(Calls.OUTGOING_TYPE)}, Calls.DEFAULT_SORT_ORDER);
        // A null cursor gives the empty string, just as an empty log does.
        if (c == null) {
            return "";
        }
        try {
            return c.moveToFirst() ? c.getString(0) : "";
        } finally {
            c.close();
        }
    }
}
