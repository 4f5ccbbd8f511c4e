/*
 * One constant: the outbox folder uri of the MMS table.
 */
package com.tordarex.lite.provider;

import android.net.Uri;

/**
 * The app's own MMS outbox.
 */
public final class MmsOutboxUris {
    public static final Uri CONTENT_URI = Uri.parse("content://com.baidu.lightos.mms/outbox");
}
