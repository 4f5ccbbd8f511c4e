/*
 * Runs on the background thread started by the download screen. It reloads tasks from the database
 * only when the in-memory queue is null or empty, then has the manager sync the tasks, passing the
 * screen's handler for its messages.
 */
package com.baidu.launcher.operation;

import com.baidu.launcher.operation.appdownload.AppDownloadTask;

import java.util.ArrayList;

class ListLoadTask implements Runnable {

    final DownloadManagerActivity activity;

    ListLoadTask(DownloadManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ArrayList<AppDownloadTask> queue = activity.downloadManager.getTaskQueue();

        if (queue == null || queue.isEmpty()) {
            activity.downloadManager.loadTasksFromDb();
        }
        activity.downloadManager.syncTasks(activity.handler);
    }
}
