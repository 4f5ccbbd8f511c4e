/*
 * One constant: the conversations uri, equal by value to MessageProvider.CONTENT_URI.
 */
package com.tordarex.lite.provider;

import android.net.Uri;

/**
 * The threads of the app's own SMS/MMS provider.
 */
public final class LosThreadUris {
    public static final Uri CONTENT_URI = Uri.parse("content://com.baidu.lightos.mms-sms/conversations");
}
