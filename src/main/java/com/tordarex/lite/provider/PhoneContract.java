/*
 * One constant: the phones view under the data table, the same value that PhoneData holds.
 */
package com.tordarex.lite.provider;

import android.net.Uri;

/**
 * Phone data rows of the app's own contacts provider.
 */
public final class PhoneContract {
    public static final Uri CONTENT_URI = Uri.parse("content://com.baidu.lightos.contacts/data/phones");
}
