/*
 * One constant: the combined provider root, the same value that LosMmsSmsUris holds.
 */
package com.tordarex.lite.provider;

import android.net.Uri;

/**
 * The app's own combined SMS/MMS provider (threads, conversations).
 */
public final class MmsSmsContentUris {
    public static final Uri CONTENT_URI = Uri.parse("content://com.baidu.lightos.mms-sms");
}
