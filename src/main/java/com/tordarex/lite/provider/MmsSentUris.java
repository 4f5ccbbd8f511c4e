/*
 * One constant: the sent folder uri of the MMS table.
 */
package com.tordarex.lite.provider;

import android.net.Uri;

/**
 * The app's own sent MMS.
 */
public final class MmsSentUris {
    public static final Uri CONTENT_URI = Uri.parse("content://com.baidu.lightos.mms/sent");
}
