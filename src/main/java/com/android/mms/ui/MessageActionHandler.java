/*
 * On a click, deletes the row at the message's URI synchronously through the fragment's content
 * resolver, with no where clause, then closes the dialog.
 */
package com.android.mms.ui;

import android.content.DialogInterface;

/** The confirmed delete of one message (a timed one is cancelled so); a locked one goes too. */
class MessageActionHandler implements DialogInterface.OnClickListener {
    final ComposeMessageFragment fragment;
    final MessageItem message;

    MessageActionHandler(ComposeMessageFragment fragment, MessageItem message) {
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.contentResolver.delete(message.messageUri, null, null);
        dialog.dismiss();
    }
}
