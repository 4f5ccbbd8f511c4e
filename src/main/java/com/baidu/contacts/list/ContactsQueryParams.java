/*
 * Stores the five arguments of one ContentResolver query and runs it on request.
 * ContactsCursorLoader calls query on its background thread to get the extra cursor.
 */
package com.baidu.contacts.list;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

public class ContactsQueryParams {
    private Uri uri;
    private String[] projection;
    private String selection;
    private String[] selectionArgs;
    private String sortOrder;

    public ContactsQueryParams(Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {
        this.uri = uri;
        this.projection = projection;
        this.selection = selection;
        this.selectionArgs = selectionArgs;
        this.sortOrder = sortOrder;
    }

    /**
     * Each call runs a fresh query; ContactsCursorLoader closes the returned cursor, directly or
     * through the wrapper.
     */
    public Cursor query(ContentResolver resolver) {
        return resolver.query(uri, projection, selection, selectionArgs,
                sortOrder);
    }
}
