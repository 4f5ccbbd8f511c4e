/*
 * Holds the data table uri under two names: dataUri is the same object as CONTENT_URI, so either
 * can be used.
 */
package com.tordarex.lite.provider;

import android.net.Uri;

/**
 * The data rows (phones, emails, names, ...) of the app's own contacts provider.
 */
public final class ContactDataUris {
    public static final Uri CONTENT_URI = Uri.parse("content://com.baidu.lightos.contacts/data");
    public static final Uri dataUri = CONTENT_URI;
}
