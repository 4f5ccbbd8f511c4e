/*
 * Turns a content URI and an optional where clause into the table, selection and arguments a query
 * needs. The three-argument constructor accepts a table or table/id URI. The one-argument
 * constructor accepts only a bare table URI and leaves selection and arguments null.
 */
package com.baidu.launcher.db;

import android.content.ContentUris;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Splits a provider URI into its table and selection: "content://authority/table" keeps the given
 * selection, "content://authority/table/id" selects that row and takes no other selection.
 */
class UriQuery {
    public final String table;
    public final String selection;
    public final String[] selectionArgs;

    UriQuery(Uri uri, String where, String[] args) {
        if (uri.getPathSegments().size() == 1) {
            this.table = uri.getPathSegments().get(0);
            this.selection = where;
            this.selectionArgs = args;
        } else if (uri.getPathSegments().size() != 2) {
            throw new IllegalArgumentException("Invalid URI: " + uri);
        } else if (!TextUtils.isEmpty(where)) {
            // An id URI combined with a where clause is refused rather than merged with it.
            throw new UnsupportedOperationException("WHERE clause not supported: " + uri);
        } else {
            this.table = uri.getPathSegments().get(0);
            this.selection = "_id=" + ContentUris.parseId(uri);
            this.selectionArgs = null;
        }
    }

    UriQuery(Uri uri) {
        if (uri.getPathSegments().size() != 1) {
            throw new IllegalArgumentException("Invalid URI: " + uri);
        }
        this.table = uri.getPathSegments().get(0);
        this.selection = null;
        this.selectionArgs = null;
    }
}
