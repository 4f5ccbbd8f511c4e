/*
 * One constant. The number must be appended as an encoded path segment, for example through
 * Uri.withAppendedPath.
 */
package com.tordarex.lite.provider;

import android.net.Uri;

/**
 * Contacts whose phone number matches the last path segment, in the app's own contacts provider.
 */
public final class PhoneFilter {
    public static final Uri CONTENT_FILTER_URI = Uri.parse("content://com.baidu.lightos.contacts/phone_lookup");
}
