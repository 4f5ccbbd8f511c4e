/*
 * Dialog click handler that starts a fresh deletion in the owning fragment and then dismisses the
 * dialog.
 */
package com.baidu.contacts.list.pick;

import android.content.DialogInterface;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {

    final DeleteContactsFragment owner;

    ConfirmDeleteListener(DeleteContactsFragment deleteContactsFragment) {
        owner = deleteContactsFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // false means the task starts at the first item rather than at the saved position.
        owner.runDeletion(false);
        dialog.dismiss();
    }
}
