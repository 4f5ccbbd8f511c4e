/*
 * Receives the result of the asynchronous SIM message query and loads it into the screen. The
 * screen's simCursor is replaced, and a null or empty result sets state 1. A non-empty result sets
 * state 0, after the list adapter is created on first use or handed the new cursor later.
 */
package com.android.mms.ui;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.database.Cursor;

class SimMessagesQueryHandler extends AsyncQueryHandler {
    private final ManageSimMessages host;
    final ManageSimMessages messages;

    /**
     * Two screens are passed in: messages holds the shared fields, while host serves as the
     * adapter context and context-menu listener.
     */
    public SimMessagesQueryHandler(ManageSimMessages manageSimMessages, ContentResolver cr, ManageSimMessages host) {
        super(cr);
        messages = manageSimMessages;
        this.host = host;
    }

    @Override
    protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
        messages.simCursor = cursor;
        if (messages.simCursor != null) {
            // moveToFirst returns false when there are no rows; such a cursor is still managed
            // below.
            if (!messages.simCursor.moveToFirst())
                ManageSimMessages.updateState(messages, 1);
            else if (messages.listAdapter == null) {
                messages.listAdapter = new ConversationListAdapter(host, messages.simCursor, messages.simList, false, null);
                messages.listAdapter.setSimMode(true);
                messages.simList.setAdapter(messages.listAdapter);
                messages.simList.setOnCreateContextMenuListener(host);
                ManageSimMessages.updateState(messages, 0);
            } else {
                // An adapter already attached to the list just swaps in the new cursor.
                messages.listAdapter.changeCursor(messages.simCursor);
                ManageSimMessages.updateState(messages, 0);
            }
            // Managing the cursor ties it to the activity's lifecycle.
            messages.startManagingCursor(messages.simCursor);
        } else
            ManageSimMessages.updateState(messages, 1);
    }
}
