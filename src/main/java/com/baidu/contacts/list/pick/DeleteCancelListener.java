/*
 * Cancel listener for the deletion progress dialog. It sets the fragment's cancelled flag, which
 * DeleteContactsTask checks before each item so that its loop stops.
 */
package com.baidu.contacts.list.pick;

import android.content.DialogInterface;
import android.util.Log;

class DeleteCancelListener implements android.content.DialogInterface.OnCancelListener {

    final DeleteContactsFragment owner;

    DeleteCancelListener(DeleteContactsFragment deleteContactsFragment) {
        owner = deleteContactsFragment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        owner.cancelled = true;
        Log.d(DeleteContactsFragment.TAG, (new StringBuilder()).append(
                "ProgressDialog onCancel = ").append(owner.cancelled)
                .toString());
    }
}
