/*
 * Dialog button handler that starts an AddBlacklistTask with action code 1000 and the stored
 * record, which sends the task down its update path. The which argument is not checked.
 */
package com.baidu.antidisturbance.foreground;

import android.content.DialogInterface;

import com.baidu.antidisturbance.sms.AreaRecord;

class ConfirmAddNumberListener implements DialogInterface.OnClickListener {
    final ImportBlackNumberActivity activity;
    final AreaRecord entry;

    ConfirmAddNumberListener(ImportBlackNumberActivity activity, AreaRecord entry) {
        super();
        this.activity = activity;
        this.entry = entry;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        new AddBlacklistTask(this.activity).execute(new AddTaskParams[]{new AddTaskParams(1000, this.entry)});
    }
}
