/*
 * Asks the thread list for any thread whose message_count exceeds SMS_LIMIT and answers from the
 * row count.
 */
package com.android.mms.util;

import android.content.Context;
import android.database.Cursor;

import com.android.mms.data.Conversation;

/** Whether a thread holds more messages than the auto-delete limit keeps. */
public class StorageLimitChecker {
    static final int SMS_LIMIT = 500;

    public static boolean hasThreadsOverLimit(Context context) {
        Cursor c = context.getContentResolver().query(Conversation.ALL_THREADS_URI, new String[] { "_id" },
                "message_count > ?", new String[] { String.valueOf(SMS_LIMIT) }, null);
        if (c == null) {
            return false;
        }
        try {
            return c.getCount() > 0;
        } finally {
            c.close();
        }
    }
}
