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

    public static String NUMBER = SimConstants.getSubId();

    /**
     * These values are read once, when the class is first loaded.
     */
    public static int COLOR_DEFAULT = SimConstants.getSimColorIconResId();

    public static int newSimResId = SimConstants.getNewSimResId();

    public static int cardType = SimConstants.getCardType();
}
