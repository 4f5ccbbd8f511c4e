/*
 * One constant: the data table uri, equal by value to ContactDataUris.CONTENT_URI.
 */
package com.tordarex.lite.provider;

import android.net.Uri;

/**
 * The data rows of the app's own contacts provider.
 */
public final class DataUris {
    public static final Uri CONTENT_URI = Uri.parse("content://com.baidu.lightos.contacts/data");
}
