/*
 * One constant: the smart_dialer path under the contacts provider root, used as a
 * change-notification key.
 */
package com.tordarex.lite.provider;

import android.net.Uri;

/**
 * Changes here tell the dialer to reload its smart-dial data.
 */
public final class DialpadLifecycle {
    public static final Uri CONTENT_URI = Uri.parse("content://com.baidu.lightos.contacts/smart_dialer");
}
