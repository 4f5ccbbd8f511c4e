/*
 * Timeout action that logs, then cancels the activity's task, interrupting its thread if it is
 * running; for the download task this leads to its asset fallback.
 */
package com.baidu.launcher.app;

import com.baidu.lightos.log.LightLog;

/**
 * Timeout runnable definition.
 *
 */
class ShowBaiduYunTimeoutRunnable implements Runnable {

    private final ShowBaiduYunActivity activity;

    ShowBaiduYunTimeoutRunnable(ShowBaiduYunActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        LightLog.error(ShowBaiduYunActivity.TAG, "time up! send cancel command!");
        activity.task.cancel(true);
    }
}
