/*
 * Gathers constants for code that reads the download table through a content resolver: the table's
 * uri and the integer status codes compared against its rows.
 */
package com.baidu.launcher.util;

import android.net.Uri;

import java.util.HashSet;

/**
 * The launcher provider's download table: its uri and the status values the download engine
 * writes.
 */
public final class DownloadDbContract {
    public static final Uri downloadUri = Uri.parse("content://com.baidu.lightos/download");

    public static final int STATUS_SUCCESS = 0;
    public static final int STATUS_FAILED = 1;
    public static final int STATUS_PENDING = 101;
    public static final int STATUS_RUNNING = 105;

    /** Provider classes of widgets that get extra padding in landscape; none are listed. */
    public static final HashSet<String> paddedWidgetClasses = new HashSet<String>();
}
