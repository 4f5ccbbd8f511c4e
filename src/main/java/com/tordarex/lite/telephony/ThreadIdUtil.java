/*
 * Asks the combined provider's threadID path for the thread id of a single recipient, passed as a
 * query parameter, and reads one _id.
 */
package com.tordarex.lite.telephony;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * Thread ids of the app's own messages.
 */
public final class ThreadIdUtil {
    private static final Uri THREAD_ID_URI = Uri.parse("content://com.baidu.lightos.mms-sms/threadID");

    /** The id of the thread with this one recipient, made when there is none; 0 on failure. */
    public static long getThreadId(Context context, String recipient) {
        // appendQueryParameter encodes the recipient, so a value such as +15551234 reaches the
        // provider with its plus sign intact.
        Uri uri = THREAD_ID_URI.buildUpon().appendQueryParameter("recipient", recipient).build();
        Cursor cursor = context.getContentResolver().query(uri, new String[] { "_id" }, null, null, null);
        // 0 stands for both a null cursor and an empty result, so callers cannot tell the two
        // apart.
        if (cursor == null) {
            return 0;
        }
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        } finally {
            cursor.close();
        }
    }
}
