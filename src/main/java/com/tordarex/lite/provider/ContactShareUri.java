/*
 * Builds contact uris under the contacts table root. The lookup, filter and vCard roots are fixed
 * paths appended once, when the class loads.
 */
package com.tordarex.lite.provider;

import android.content.ContentUris;
import android.net.Uri;

/**
 * The contacts of the app's own contacts provider: by id, by lookup key, by name filter, as vCard.
 */
public final class ContactShareUri {
    public static final Uri CONTENT_URI = Uri.parse("content://com.baidu.lightos.contacts/contacts");
    public static final Uri CONTENT_LOOKUP_URI = Uri.withAppendedPath(CONTENT_URI, "lookup");
    public static final Uri CONTENT_FILTER_URI = Uri.withAppendedPath(CONTENT_URI, "filter");
    public static final Uri CONTENT_VCARD_URI = Uri.withAppendedPath(CONTENT_URI, "as_vcard");

    /** contacts/lookup/KEY/ID, or contacts/ID when there is no key. */
    public static Uri getLookupUri(long contactId, String lookupKey) {
        // For example, id 42 with a null key gives contacts/42, and with key "abc" it gives
        // contacts/lookup/abc/42.
        if (lookupKey == null) {
            return ContentUris.withAppendedId(CONTENT_URI, contactId);
        }
        return ContentUris.withAppendedId(Uri.withAppendedPath(CONTENT_LOOKUP_URI, lookupKey), contactId);
    }

    /**
     * Another name for getLookupUri, following the same null-key rule.
     */
    public static Uri buildUri(long contactId, String lookupKey) {
        return getLookupUri(contactId, lookupKey);
    }
}
