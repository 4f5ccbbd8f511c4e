package com.baidu.lightos.debug.tools;

import android.database.Cursor;
import android.database.DatabaseUtils;

import com.baidu.lightos.log.LightLog;

/**
 * Debug output about the dual-SIM layer, written only while debug logging is on.
 */
public class DualSimDebug {
    private static final String TAG = "DualSimDebug";

    public static void reportUnknownAdapter() {
        LightLog.warn(TAG, "dual sim adapter type is unknown");
    }

    /** Logs the row the cursor stands on, to show which columns carry the SIM. */
    public static void dumpCursor(Cursor cursor) {
        if (LightLog.debugEnabled) {
            LightLog.d(TAG, DatabaseUtils.dumpCurrentRowToString(cursor));
        }
    }
}
