/*
 * Adds a user-written template through a content resolver, storing it with category 1 and a zero
 * frequency so it starts with no recorded use.
 */
package com.baidu.mms.templatesms.provider;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

public final class TemplateSmsInserter {

    public final static Uri CONTENT_URI = Uri.parse("content://com.baidu.lightos.mms.templatesms");

    /**
     * The caller's uri, not CONTENT_URI, picks the target; the provider accepts inserts only on
     * its bare table URI.
     */
    public static Uri insertTemplate(ContentResolver contentResolver, Uri uri, String message) {
        ContentValues cv = new ContentValues(4);
        cv.put("categoryid", 1);
        cv.put("body", message);
        cv.put("frequency", 0);
        return contentResolver.insert(uri, cv);
    }
}
