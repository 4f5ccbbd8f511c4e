/*
 * Carries the recipient as the menu info, so the menu's item handler can tell which recipient was
 * chosen.
 */
package com.android.mms.ui;

import android.view.ContextMenu;

import com.android.mms.data.CallLogNumber;

/** The recipient a context menu of the recipients field was opened on. */
class MessageContextInfo implements ContextMenu.ContextMenuInfo {
    final CallLogNumber recipient;

    MessageContextInfo(CallLogNumber recipient) {
        this.recipient = recipient;
    }
}
