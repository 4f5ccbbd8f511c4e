/*
 * Writes debug-level lines to the platform log, always under one fixed tag.
 */
package com.android.mms;

import android.util.Log;

/** Debug lines of the messaging side, under the tag "Mms". */
public class MmsLog {
    public static void debug(String msg) {
        Log.d("Mms", msg);
    }
}
