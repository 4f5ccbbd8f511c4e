/*
 * Confirms deleting every SIM message: it sets the screen's state to 2 through the static
 * updateState, runs the bulk delete, then closes the dialog.
 */
package com.android.mms.ui;

import android.content.DialogInterface;

class DeleteAllSimMessagesListener implements DialogInterface.OnClickListener {
    final ManageSimMessages messages;

    DeleteAllSimMessagesListener(ManageSimMessages manageSimMessages) {
        messages = manageSimMessages;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        ManageSimMessages.updateState(messages, 2);
        messages.deleteAllFromSim();
        dialog.dismiss();
    }
}
