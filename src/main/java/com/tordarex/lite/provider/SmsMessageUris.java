/*
 * One constant: the platform SMS provider root, not the app's own.
 */
package com.tordarex.lite.provider;

import android.net.Uri;

/**
 * The phone's own SMS store.
 */
public final class SmsMessageUris {
    public static final Uri CONTENT_URI = Uri.parse("content://sms");
}
