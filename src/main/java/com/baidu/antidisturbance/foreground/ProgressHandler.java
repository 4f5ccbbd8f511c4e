/*
 * Handler owned by a RuleUpdateTask. When message 0 arrives, it shows an indeterminate,
 * non-cancelable progress dialog whose text comes from the resource in arg1. It stores the dialog
 * in the task so onRulesApplied can dismiss it later.
 */
package com.baidu.antidisturbance.foreground;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

class ProgressHandler extends Handler {

    final RuleUpdateTask task;

    ProgressHandler(RuleUpdateTask task) {
        this.task = task;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        // onPreExecute posts message 0 with a one-second delay, and onRulesApplied removes it if
        // the work ends first, so quick operations never show the dialog.
        case 0:
            int resId = msg.arg1;
            task.progressDialog = ProgressDialog.show(task.controller.context, null, task.controller.context
                    .getString(resId), true, false);
            break;
        default:
            break;
        }
    }
}
