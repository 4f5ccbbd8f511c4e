/*
 * Two names for one uri object, the SMS provider root; uri is an alias for CONTENT_URI.
 */
package com.tordarex.lite.provider;

import android.net.Uri;

/**
 * The app's own SMS table.
 */
public final class GroupSourceIds {
    public static final Uri CONTENT_URI = Uri.parse("content://com.baidu.lightos.sms");
    public static final Uri uri = CONTENT_URI;
}
