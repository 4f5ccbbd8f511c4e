/*
 * Deletes call history from both the CallRecords provider and the platform call log in one of
 * three ways: every row, the rows for one number on a background thread, or rows picked by id.
 */
package com.android.contacts.sync;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.CallLog.Calls;

import com.tordarex.lite.provider.CallRecords;

public class CallLogCleaner {
    public static void clearAllCallRecords(Context context) {
        ContentResolver cr = context.getContentResolver();
        cr.delete(CallRecords.CONTENT_URI, null, null);
        cr.delete(Calls.CONTENT_URI, null, null);
    }

    public static void deleteCallRecordsByNumber(Context context, String number) {
        new DeleteNumberThread(context, number).start();
    }

    /**
     * Each id argument is a comma-separated list placed inside IN (...), so "3,7" deletes rows 3
     * and 7; the first list applies to CallRecords and the second to the platform call log.
     */
    public static void deleteCallRecordsByIds(Context context, String regularExpIds, String regularExpPhoneIds){
        ContentResolver cr = context.getContentResolver();
        cr.delete(CallRecords.CONTENT_URI, "_id IN (" + regularExpIds + ")", null);
        cr.delete(Calls.CONTENT_URI, "_id IN (" + regularExpPhoneIds + ")", null);
    }
}
