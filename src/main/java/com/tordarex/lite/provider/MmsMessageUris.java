/*
 * One constant: the platform MMS provider root, not the app's own.
 */
package com.tordarex.lite.provider;

import android.net.Uri;

/**
 * The phone's own MMS store.
 */
public final class MmsMessageUris {
    public static final Uri CONTENT_URI = Uri.parse("content://mms");
}
