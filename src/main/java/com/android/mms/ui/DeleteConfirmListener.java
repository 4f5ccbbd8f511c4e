/*
 * On confirmation, asks the compose fragment to delete its conversation, passing true, and then
 * closes the dialog; the pressed button is not checked.
 */
package com.android.mms.ui;

import android.content.DialogInterface;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final ComposeMessageFragment fragment;

    DeleteConfirmListener(ComposeMessageFragment composeMessageFragment) {
        fragment = composeMessageFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        ComposeMessageFragment.deleteConversation(fragment, true);
        dialog.dismiss();
    }
}
