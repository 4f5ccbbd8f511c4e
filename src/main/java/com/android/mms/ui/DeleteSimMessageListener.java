/*
 * Confirms deleting one SIM message. The cursor captured at construction is handed to
 * deleteFromSim after the screen's state is set to 2, and then the dialog closes.
 */
package com.android.mms.ui;

import android.content.DialogInterface;
import android.database.Cursor;

class DeleteSimMessageListener implements DialogInterface.OnClickListener {
    final ManageSimMessages messages;
    final Cursor cursor;

    DeleteSimMessageListener(ManageSimMessages manageSimMessages, Cursor cur) {
        messages = manageSimMessages;
        cursor = cur;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        ManageSimMessages.updateState(messages, 2);
        messages.deleteFromSim(cursor);
        dialog.dismiss();
    }
}
