/*
 * One constant: the groups table uri under the contacts provider root.
 */
package com.tordarex.lite.provider;

import android.net.Uri;

/**
 * Contact groups of the app's own contacts provider.
 */
public final class GroupsUri {
    public static final Uri CONTENT_URI = Uri.parse("content://com.baidu.lightos.contacts/groups");
}
