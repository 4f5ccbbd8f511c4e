/*
 * Confirm handler for deleting selected call-log rows: each click starts a new
 * DeleteCallLogsThread, which reads callLogIds as cursor positions mapped to counts of grouped
 * rows.
 */
package com.android.contacts.dialpad;

import android.content.DialogInterface;

import java.util.HashMap;

class DeleteCallLogsClickListener implements DialogInterface.OnClickListener {
    final DialpadFragment fragment;
    final HashMap callLogIds;

    DeleteCallLogsClickListener(DialpadFragment fragment, HashMap callLogIds) {
        this.fragment = fragment;
        this.callLogIds = callLogIds;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        DeleteCallLogsThread thread = new DeleteCallLogsThread(this);
        thread.start();
    }
}
