/*
 * One constant: the drafts folder uri, same as MmsDrafts.
 */
package com.tordarex.lite.provider;

import android.net.Uri;

/**
 * The app's own MMS drafts.
 */
public final class MmsDraftsUris {
    public static final Uri CONTENT_URI = Uri.parse("content://com.baidu.lightos.mms/drafts");
}
