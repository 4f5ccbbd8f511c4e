/*
 * Counts all threads in the thread list; zero rows means nothing needs checking.
 */
package com.android.mms.util;

import android.content.Context;
import android.database.Cursor;

import com.android.mms.data.Conversation;

/** The one-time check of old message stores against the per-thread message limit. */
public class StorageLimitUtils {
    /** True when the store holds no thread yet, so there is nothing old to check. */
    public static boolean hasNoLegacyMessages(Context context) {
        Cursor c = context.getContentResolver().query(Conversation.ALL_THREADS_URI, new String[] { "_id" },
                null, null, null);
        // A null cursor is treated as an empty store, so the check is skipped when the query can't
        // run.
        if (c == null) {
            return true;
        }
        try {
            return c.getCount() == 0;
        } finally {
            c.close();
        }
    }
}
