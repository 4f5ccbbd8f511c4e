package com.baidu.mms.ui;

import android.content.AsyncQueryHandler;
import android.content.DialogInterface;

import com.tordarex.contacts.R;

import java.util.ArrayList;

/**
 * Confirms message deletion, shows progress and hands the work to a background thread.
 */
class MsgDeleteConfirmListener implements DialogInterface.OnClickListener {
    final MsgListMultiActionActivity activity;
    final ArrayList<Long> threadIds;
    private final AsyncQueryHandler queryHandler;
    boolean checked;

    public MsgDeleteConfirmListener(MsgListMultiActionActivity activity1,
            ArrayList arraylist, AsyncQueryHandler handler) {
        this.activity = activity1;
        threadIds = arraylist;
        queryHandler = handler;
        if (handler instanceof ProgressQueryHandler) {
            ProgressQueryHandler progressHandler = (ProgressQueryHandler) handler;
            progressHandler.showProgress(activity1, activity1.getString(R.string.deleting_msg));
            // A null list leaves the max at 1, so the first completion ends the progress.
            if (arraylist != null) {
                progressHandler.setProgressMax(arraylist.size());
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
        // Deletes run off the UI thread; completions return through the query handler.
        new MsgDeleteThread(this).start();
    }
}
