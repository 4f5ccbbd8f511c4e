/*
 * One constant, equal by value to ContactShareUri.CONTENT_URI; a query through either reaches the
 * same contacts table.
 */
package com.tordarex.lite.provider;

import android.net.Uri;

/**
 * The contacts of the app's own contacts provider, SIM contacts included (they are imported
 * there under the SIM accounts).
 */
public final class LocalContactUri {
    public static final Uri CONTENT_URI = Uri.parse("content://com.baidu.lightos.contacts/contacts");
}
