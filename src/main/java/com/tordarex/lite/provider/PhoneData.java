/*
 * One constant: the phones view under the data table, equal by value to PhoneContract.CONTENT_URI.
 */
package com.tordarex.lite.provider;

import android.net.Uri;

/**
 * Phone rows of the app's own contacts provider, as group members are listed by their numbers.
 */
public final class PhoneData {
    public static final Uri CONTENT_URI = Uri.parse("content://com.baidu.lightos.contacts/data/phones");
}
