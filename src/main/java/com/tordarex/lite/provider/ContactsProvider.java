/*
 * Keeps the provider authority as a string and its root uri; the uri is that string prefixed with
 * the content scheme.
 */
package com.tordarex.lite.provider;

import android.net.Uri;

/**
 * The root of the app's own contacts provider; observers of it see every contacts change.
 */
public final class ContactsProvider {
    public static final String AUTHORITY = "com.baidu.lightos.contacts";
    public static final Uri CONTENT_URI = Uri.parse("content://com.baidu.lightos.contacts");
}
