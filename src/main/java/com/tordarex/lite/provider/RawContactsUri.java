/*
 * One constant, equal by value to ContactsEntityUri.CONTENT_URI; both name the raw contacts entity
 * view.
 */
package com.tordarex.lite.provider;

import android.net.Uri;

/**
 * Raw contacts joined with their data rows, one row per data item, in the app's own contacts provider.
 */
public final class RawContactsUri {
    public static final Uri CONTENT_URI = Uri.parse("content://com.baidu.lightos.contacts/raw_contacts_entity");
}
