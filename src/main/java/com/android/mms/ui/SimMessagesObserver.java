/*
 * Content observer that reloads the SIM message list on every change notification; the handler
 * given to the constructor sets which thread runs onChange.
 */
package com.android.mms.ui;

import android.database.ContentObserver;
import android.os.Handler;

class SimMessagesObserver extends ContentObserver {
    final ManageSimMessages messages;

    SimMessagesObserver(ManageSimMessages manageSimMessages, Handler handler) {
        super(handler);
        messages = manageSimMessages;
    }

    @Override
    public void onChange(boolean selfChange) {
        messages.refreshMessageList();
    }
}
