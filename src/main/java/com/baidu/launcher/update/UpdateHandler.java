/*
 * Runs the manager's UI steps for messages posted by the check listener and the broadcast
 * receiver, on the looper of the thread that built it.
 */
package com.baidu.launcher.update;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.baidu.launcher.R;

class UpdateHandler extends Handler {
    final UpdateManager manager;

    UpdateHandler(UpdateManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        // 0 opens the confirm dialog, 1 downloads and notifies, 2 shows the up-to-date toast, 3
        // the failure toast; other codes are ignored.
        switch (msg.what) {
            case 0:
                this.manager.showUpdateDialog();
                return;
            case 1:
                this.manager.showUpdateNotification();
                return;
            case 2:
                Toast.makeText(this.manager.context, R.string.toast_update, Toast.LENGTH_LONG).show();
                return;
            case 3:
                Toast.makeText(this.manager.context, R.string.update_failure, Toast.LENGTH_LONG).show();
                return;
            default:
                return;
        }
    }
}
