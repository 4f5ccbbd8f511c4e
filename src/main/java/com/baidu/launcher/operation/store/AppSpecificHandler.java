/*
 * Runs on the looper passed in and forwards messages to the owning activity: what code 1052 calls
 * updateButtonState, and every other code is ignored.
 */
package com.baidu.launcher.operation.store;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class AppSpecificHandler extends Handler {
    final AppSpecificActivity activity;

    AppSpecificHandler(AppSpecificActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }


    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1052:
                activity.updateButtonState();
                break;
            default:
                break;
        }
    }
}
