/*
 * One constant: the combined provider root, the same value that MmsSmsContentUris holds.
 */
package com.tordarex.lite.provider;

import android.net.Uri;

/**
 * The app's own combined SMS/MMS provider (threads, canonical addresses).
 */
public final class LosMmsSmsUris {
    public static final Uri CONTENT_URI = Uri.parse("content://com.baidu.lightos.mms-sms");
}
