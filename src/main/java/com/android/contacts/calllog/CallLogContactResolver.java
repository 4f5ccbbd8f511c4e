/*
 * Looks up a number's contact name through the phone filter URI and caches the result per number.
 * Its methods are synchronized, so lookups from several threads run one at a time.
 */
package com.android.contacts.calllog;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.tordarex.lite.provider.PhoneFilter;

import java.util.HashMap;

/**
 * Finds the contact name of a call's number in the app's contacts, keeping what it found.
 */
public class CallLogContactResolver {
    private final Context context;
    private final String defaultName;
    private final HashMap<String, String> cache = new HashMap<String, String>();

    public CallLogContactResolver(Context context, String defaultName) {
        // Keeps the application context, so holding a resolver does not hold a screen's context.
        this.context = context.getApplicationContext();
        this.defaultName = defaultName;
    }

    /** The contact's name, "" when no contact has the number, defaultName when there is none. */
    public synchronized String getName(String number) {
        if (TextUtils.isEmpty(number)) {
            // No query is made for a null or empty number.
            return defaultName;
        }
        String name = cache.get(number);
        if (name == null) {
            // "" is cached for a number with no contact or a null cursor, so that number is not
            // queried again until clearCache.
            name = "";
            Cursor c = context.getContentResolver().query(
                    Uri.withAppendedPath(PhoneFilter.CONTENT_FILTER_URI, Uri.encode(number)),
                    new String[] {"display_name"}, null, null, null);
            if (c != null) {
                // Only the first matching row is used, and a null name counts as none.
                if (c.moveToFirst() && c.getString(0) != null) {
                    name = c.getString(0);
                }
                c.close();
            }
            cache.put(number, name);
        }
        return name;
    }

    public synchronized void clearCache() {
        cache.clear();
    }
}
