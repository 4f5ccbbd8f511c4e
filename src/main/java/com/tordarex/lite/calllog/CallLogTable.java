/*
 * One constant: the content uri of the app's call log table.
 */
package com.tordarex.lite.calllog;

import android.net.Uri;

/**
 * The app's call log.
 */
public final class CallLogTable {
    public static final Uri CONTENT_URI = Uri.parse("content://com.baidu.lightos.call_log/calls");
}
