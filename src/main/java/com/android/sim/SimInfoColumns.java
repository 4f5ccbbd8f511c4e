package com.android.sim;

import android.net.Uri;
import android.provider.BaseColumns;

import com.android.sim2.SimConstants;

public final class SimInfoColumns implements BaseColumns {
    /**
     * The content:// style URL for siminfo table
     */
    public static final Uri CONTENT_URI = Uri.parse("content://com.baidu.lightos.siminfo/siminfo");

    /**
     * Despite the name, this holds the value from getSimInfoChangedAction.
     */
    public static String iccIdColumn = SimConstants.getSimInfoChangedAction();

    public static String numberColumn = SimConstants.getSimIdExtraKey();

    /**
     * These values are read once, when the class is first loaded.
     */
    public static int colorColumn = SimConstants.getMaxSimCount();

    public static int roamingColumn = SimConstants.getNewSimResId();

    public static int slotColumn = SimConstants.getDefaultSlot();
}
