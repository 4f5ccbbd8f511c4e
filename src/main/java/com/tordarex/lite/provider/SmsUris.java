/*
 * One constant: the app's SMS table uri, the same value that GroupSourceIds holds.
 */
package com.tordarex.lite.provider;

import android.net.Uri;

/**
 * The app's own SMS table.
 */
public final class SmsUris {
    public static final Uri SMS_URI = Uri.parse("content://com.baidu.lightos.sms");
}
