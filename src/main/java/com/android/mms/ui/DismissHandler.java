/*
 * Handles message 1 by clearing the activity's save flag, dismissing its progress dialog, saving a
 * draft and finishing the activity; other message codes are ignored.
 */
package com.android.mms.ui;

import android.os.Handler;
import android.os.Message;

class DismissHandler extends Handler {
    final ClassZeroActivity activity;

    DismissHandler(ClassZeroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            activity.shouldSave = false;
            activity.progressDialog.dismiss();
            activity.saveDraft();
            activity.finish();
        }
    }
}
