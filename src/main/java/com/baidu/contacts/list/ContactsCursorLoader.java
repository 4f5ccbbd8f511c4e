/*
 * Loads the main contacts cursor plus an optional second cursor built from ContactsQueryParams. It
 * returns both in a ClosingCursorWrapper, so one close releases both.
 */
package com.baidu.contacts.list;

import android.content.Context;
import android.content.CursorLoader;
import android.database.Cursor;

public class ContactsCursorLoader extends CursorLoader {
    private ContactsQueryParams queryParams;

    public ContactsCursorLoader(Context context) {
        super(context);
    }

    public void setQueryParams(ContactsQueryParams queryParams) {
        this.queryParams = queryParams;
    }

    @Override
    public Cursor loadInBackground() {
        Cursor resourceCursor = null;
        if (queryParams != null) {
            resourceCursor = queryParams.query(getContext()
                    .getContentResolver());
        }
        Cursor cursor = super.loadInBackground();
        // The extra query runs first. If the main query yields null, the extra cursor is closed
        // here and null is returned.
        if (cursor == null) {
            if (resourceCursor != null) {
                resourceCursor.close();
            }
            return null;
        }
        cursor = new ClosingCursorWrapper(cursor,
                resourceCursor != null ? resourceCursor : null);
        return cursor;
    }
}
