/*
 * Adds a progress dialog to the inherited ConversationLoadTask delete: the constructor prepares it
 * on a ProgressQueryHandler, and a click schedules its display before passing the click to the
 * superclass.
 */
package com.baidu.mms.ui;

import android.content.Context;
import android.content.DialogInterface;

import com.android.mms.data.DataQueryHandler;
import com.android.mms.ui.ConversationLoadTask;
import com.tordarex.contacts.R;

import java.util.Collection;

class ConvDeleteDialogListener extends ConversationLoadTask {
    final ConvListMultiActionActivity activity;
    private ProgressQueryHandler progressHandler;

    public ConvDeleteDialogListener(ConvListMultiActionActivity activity, Collection convList, boolean deleteLocked,
            DataQueryHandler handler, Context context) {
        super(convList, deleteLocked, handler, context);
        this.activity = activity;
        if (handler instanceof ProgressQueryHandler) {
            progressHandler = (ProgressQueryHandler)handler;
            progressHandler.showProgress(context, activity.getString(R.string.deleting_conv));
            // A null list stands for all conversations, so max and step both take the adapter
            // count and one completed delete fills the bar (12 rows: max 12, step 12, the first
            // incrementProgress returns true); the step is set after showProgress, which resets it
            // to 1.
            if(convList != null) {
                progressHandler.setProgressMax(convList.size());
            } else {
                int convCount = activity.listAdapter.getCount();
                progressHandler.setProgressMax(convCount);
                progressHandler.setProgressIncrement(convCount);
            }
        }
    }

    public void onClick(DialogInterface dialog, final int which) {
        if (progressHandler != null) {
            // The dialog appears only if the delete is still running 500 ms later.
            progressHandler.showProgressDelayed(500);
        }
        super.onClick(dialog, which);
    }
}
