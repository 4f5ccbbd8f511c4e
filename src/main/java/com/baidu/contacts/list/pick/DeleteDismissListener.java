/*
 * Dismiss listener for the confirm dialog that clears the fragment's active flag, so the next
 * onStart no longer shows the confirmation and, with no task running, removes the fragment.
 */
package com.baidu.contacts.list.pick;

import android.content.DialogInterface;
import android.util.Log;

class DeleteDismissListener implements android.content.DialogInterface.OnDismissListener {

    final DeleteContactsFragment owner;

    DeleteDismissListener(DeleteContactsFragment deleteContactsFragment) {
        owner = deleteContactsFragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        owner.active = false;
        Log.d(DeleteContactsFragment.TAG, (new StringBuilder()).append(
                "AlertDialog onDismiss mActive = ").append(owner.active)
                .toString());
    }
}
