package com.tordarex.lite.provider;

import android.net.Uri;

/**
 * The phone's own contacts, listed next to the app's contacts.
 */
public final class LocalContactUri {
    public static final Uri CONTENT_URI = Uri.parse("content://com.android.contacts/contacts");
}
