/*
 * A single constant naming the same call log uri that the other call-log classes hold.
 */
package com.tordarex.lite.data;

import android.net.Uri;

/**
 * The app's call log; its changes move the launcher's missed-call badge.
 */
public final class LiteContent {
    public static final Uri CONTENT_URI = Uri.parse("content://com.baidu.lightos.call_log/calls");
}
