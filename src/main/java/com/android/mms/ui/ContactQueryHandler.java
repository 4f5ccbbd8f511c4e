/*
 * Receives the finished asynchronous queries of the recent-contacts bar. The cursor of token 1218
 * is loaded into the bar, which then updates its visibility, and that cursor is not closed here.
 * Any other token's cursor is closed unread.
 */
package com.android.mms.ui;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.database.Cursor;

/** Hands the recent calls (token 1218) to the recent-contacts bar. */
class ContactQueryHandler extends AsyncQueryHandler {
    final RecentContactAddressBox box;

    ContactQueryHandler(RecentContactAddressBox box, ContentResolver resolver) {
        super(resolver);
        this.box = box;
    }

    @Override
    protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
        if (token == 1218) {
            box.loadRecentContacts(cursor);
            box.updateVisibility();
        } else if (cursor != null) {
            cursor.close();
        }
    }
}
