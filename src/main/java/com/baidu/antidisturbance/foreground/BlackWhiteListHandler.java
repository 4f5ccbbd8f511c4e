/*
 * Handles message 5 by starting a new BlackWhiteListLoadTask and storing it on the activity. Other
 * message codes are ignored.
 */
package com.baidu.antidisturbance.foreground;

import android.os.Handler;
import android.os.Message;

class BlackWhiteListHandler extends Handler {
    final BlackWhiteListActivity activity;

    BlackWhiteListHandler(BlackWhiteListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // reload the list
            case 5:
                // A new task is created each time because an AsyncTask instance can be executed
                // only once.
                activity.loadTask = new BlackWhiteListLoadTask(activity);
                activity.loadTask.execute();
                break;
            default:
                break;
        }
    }
}
