/*
 * Timeout action that cancels the activity's task, interrupting its thread if it is running.
 */
package com.baidu.launcher.app;

/**
 *Timeout runnable definition.
 *
 */
class ShowItemTimeoutRunnable implements Runnable {

    private final ShowItemActivity activity;

    ShowItemTimeoutRunnable(ShowItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.task.cancel(true);
    }
}
