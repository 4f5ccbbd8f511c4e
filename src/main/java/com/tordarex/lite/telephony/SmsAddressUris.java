/*
 * One constant: the canonical-addresses path of the combined provider.
 */
package com.tordarex.lite.telephony;

import android.net.Uri;

/**
 * The addresses the app's own messages were exchanged with.
 */
public final class SmsAddressUris {
    public static final Uri CONTENT_URI = Uri.parse("content://com.baidu.lightos.mms-sms/canonical-addresses");
}
