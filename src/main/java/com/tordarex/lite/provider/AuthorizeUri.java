/*
 * Three names for one uri object, the provider root; code that appends a path such as smart_dialer
 * gets the same result from any of them.
 */
package com.tordarex.lite.provider;

import android.net.Uri;

/**
 * The root of the app's own contacts provider: its call() methods and the special paths (smart_dialer, contacts_remove_repeated, ...).
 */
public final class AuthorizeUri {
    public static final Uri AUTHORITY_URI = Uri.parse("content://com.baidu.lightos.contacts");
    public static final Uri CONTENT_URI = AUTHORITY_URI;
    public static final Uri BASE_URI = AUTHORITY_URI;
}
