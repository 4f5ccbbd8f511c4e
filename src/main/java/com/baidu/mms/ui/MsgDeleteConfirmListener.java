/*
 * Confirm-dialog listener for deleting selected messages: the constructor prepares a progress
 * dialog sized to the selection, setChecked records the dialog checkbox, and a click dismisses the
 * dialog and hands the work to MsgDeleteThread.
 */
package com.baidu.mms.ui;

import android.content.AsyncQueryHandler;
import android.content.DialogInterface;

import com.tordarex.contacts.R;

import java.util.ArrayList;

class MsgDeleteConfirmListener implements DialogInterface.OnClickListener {
    final MsgListMultiActionActivity activity;
    final ArrayList<Long> selectedIds;
    private final AsyncQueryHandler queryHandler;
    /**
     * Passed by MsgDeleteThread as the last deleteMessage argument for every id.
     */
    boolean checked;

    public MsgDeleteConfirmListener(MsgListMultiActionActivity activity,
            ArrayList selectedIds, AsyncQueryHandler handler) {
        this.activity = activity;
        this.selectedIds = selectedIds;
        queryHandler = handler;
        if (handler instanceof ProgressQueryHandler) {
            ProgressQueryHandler progressHandler = (ProgressQueryHandler) handler;
            progressHandler.showProgress(activity, activity.getString(R.string.deleting_msg));
            // With a null list the maximum stays at the 1 set by showProgress.
            if (selectedIds != null) {
                progressHandler.setProgressMax(selectedIds.size());
            }
        }
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void onClick(DialogInterface dialog, int whichButton) {
        if (queryHandler instanceof ProgressQueryHandler) {
            ProgressQueryHandler progressHandler = (ProgressQueryHandler) queryHandler;
            progressHandler.showProgressDelayed(500);
        }
        dialog.dismiss();
        activity.onDeleteStarted();
        // The deletes run off the UI thread; each result reaches the query handler's
        // onDeleteComplete with token 9700.
        new MsgDeleteThread(this).start();
    }
}
