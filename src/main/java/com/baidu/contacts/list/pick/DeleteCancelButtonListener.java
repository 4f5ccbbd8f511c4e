/*
 * Cancel button handler for the progress dialog; dialog.cancel() fires the dialog's
 * OnCancelListener, which marks the deletion as cancelled, and then dismisses it.
 */
package com.baidu.contacts.list.pick;

import android.content.DialogInterface;

class DeleteCancelButtonListener implements android.content.DialogInterface.OnClickListener {

    final DeleteContactsFragment owner;

    DeleteCancelButtonListener(DeleteContactsFragment deleteContactsFragment) {
        owner = deleteContactsFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
