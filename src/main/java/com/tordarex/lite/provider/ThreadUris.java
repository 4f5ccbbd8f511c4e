/*
 * One constant: the platform conversations uri, distinct from LosThreadUris.
 */
package com.tordarex.lite.provider;

import android.net.Uri;

/**
 * The phone's own message threads.
 */
public final class ThreadUris {
    public static final Uri CONTENT_URI = Uri.parse("content://mms-sms/conversations");
}
