/*
 * Reuses ContactListAdapter unchanged and only adds a way to turn a row into a legacy People uri.
 */
package com.android.contacts.list;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * The contact list for callers of the old contacts API: the same rows, handed out as people uris.
 */
@SuppressWarnings("deprecation")
public class LegacyContactListAdapter extends ContactListAdapter {
    public LegacyContactListAdapter(Context context) {
        super(context);
    }

    public Uri getPersonUri(int position) {
        Cursor cursor = (Cursor) getItem(position);
        // Column 0 of the row is taken as the contact id, e.g. 42 gives People.CONTENT_URI with
        // "/42" appended. A null item gives null.
        return cursor == null ? null : ContentUris.withAppendedId(android.provider.Contacts.People.CONTENT_URI, cursor.getLong(0));
    }
}
