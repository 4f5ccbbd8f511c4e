/*
 * Calls AppDownloadSpecActivity.updateActionButton on the thread of the looper given to the
 * constructor whenever message 1052 arrives, and ignores every other message.
 */
package com.baidu.launcher.operation.store;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class RefreshHandler extends Handler {
    final AppDownloadSpecActivity activity;

    RefreshHandler(
            final AppDownloadSpecActivity activity, final Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 1052:
            activity.updateActionButton();
            break;
        default:
            break;
        }
    }
}
