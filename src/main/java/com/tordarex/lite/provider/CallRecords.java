/*
 * One constant: the call log table uri, equal by value to MergedCalls.
 */
package com.tordarex.lite.provider;

import android.net.Uri;

/**
 * The app's call log.
 */
public final class CallRecords {
    public static final Uri CONTENT_URI = Uri.parse("content://com.baidu.lightos.call_log/calls");
}
