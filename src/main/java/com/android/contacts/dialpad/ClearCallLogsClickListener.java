/*
 * Dialog button handler that deletes every call record for the dialog's stored number, using the
 * application context of the dialog's activity, so the fragment must still be attached when
 * clicked.
 */
package com.android.contacts.dialpad;

import android.content.DialogInterface;

import com.android.contacts.sync.CallLogCleaner;

class ClearCallLogsClickListener implements DialogInterface.OnClickListener {
    final ClearCallLogsDialogFragment dialog;

    ClearCallLogsClickListener(ClearCallLogsDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        CallLogCleaner.deleteCallRecordsByNumber(this.dialog.getActivity().getApplicationContext(),
                this.dialog.number);
    }
}
