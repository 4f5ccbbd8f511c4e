/*
 * One constant: the inbox folder uri of the MMS table.
 */
package com.tordarex.lite.provider;

import android.net.Uri;

/**
 * The app's own MMS inbox.
 */
public final class MmsInboxUris {
    public static final Uri CONTENT_URI = Uri.parse("content://com.baidu.lightos.mms/inbox");
}
