package com.tordarex.lite.provider;

import android.net.Uri;

/**
 * Data rows of the app's own contacts provider, as listed for group members.
 */
public final class PhoneData {
    public static final Uri CONTENT_URI = Uri.parse("content://com.baidu.lightos.contacts/data");
}
