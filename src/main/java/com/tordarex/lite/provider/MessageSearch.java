/*
 * One constant with no parameter. Each search builds a fresh uri from it, since Uri objects are
 * immutable.
 */
package com.tordarex.lite.provider;

import android.net.Uri;

/**
 * Full-text search over the app's own messages; the pattern goes in the query parameter "pattern".
 */
public final class MessageSearch {
    public static final Uri SEARCH_URI = Uri.parse("content://com.baidu.lightos.mms-sms/search");
}
