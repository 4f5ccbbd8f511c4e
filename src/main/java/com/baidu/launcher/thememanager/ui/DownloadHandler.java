/*
 * Handler that turns DownloadAlert progress and completion messages into calls on that alert.
 * Completion always finishes the alert, whatever status arg1 carries.
 */
package com.baidu.launcher.thememanager.ui;

import android.os.Handler;
import android.os.Message;

class DownloadHandler extends Handler {

    final DownloadAlert alert;

    DownloadHandler(DownloadAlert alert) {
        super();
        this.alert = alert;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case DownloadAlert.MSG_UPDATE_PROGRESS: {
                long total = msg.arg1;
                long completed = msg.arg2;
                int progress = 0;
                // arg1 carries the total and arg2 the completed amount, so 250 of 1000 gives 25.
                // The multiplication is done in long to avoid int overflow, and a zero total
                // leaves 0 instead of dividing by zero.
                if (total > 0 && total > completed) {
                    progress = (int) ((completed * 100) / total);
                }
                alert.updateProgress(progress);
                break;
            }

            case DownloadAlert.MSG_DOWNLOAD_COMPLETED: {
                int status = msg.arg1;
                alert.finish();
                break;
            }
        }
    }
}
