/*
 * Holds the siminfo provider URI that SimInfo queries, plus SIM constants copied from SimConstants
 * into static fields at class initialization. The fields are non-final, so a later assignment
 * changes them for every reader.
 */
package com.android.sim;

import android.net.Uri;
import android.provider.BaseColumns;

import com.android.sim2.SimConstants;

public final class SimInfoColumns implements BaseColumns {
    /**
     * The content:// style URL for siminfo table
     */
    public static final Uri CONTENT_URI = Uri.parse("content://com.baidu.lightos.siminfo/siminfo");

    public static String simInfoChangedAction = SimConstants.getSimInfoChangedAction();

    public static String simIdExtraKey = SimConstants.getSimIdExtraKey();

    public static int maxSimCount = SimConstants.getMaxSimCount();

    public static int newSimResId = SimConstants.getNewSimResId();

    public static int defaultSlot = SimConstants.getDefaultSlot();
}
