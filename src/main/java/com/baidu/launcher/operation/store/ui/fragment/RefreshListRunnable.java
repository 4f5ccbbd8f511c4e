package com.baidu.launcher.operation.store.ui.fragment;

import com.baidu.launcher.operation.appdownload.AppDownloadTask;

import java.util.ArrayList;

/**
 * Loads the download tasks from the database if none are queued, then registers
 * the fragment's handler as a listener.
 */
class RefreshListRunnable implements Runnable {
    final AppsListFragment fragment;
    
    RefreshListRunnable(AppsListFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void run() {
        ArrayList<AppDownloadTask> tasks = fragment.downloadManager.getTaskQueue();
        // Reloads from the database only when the in-memory queue is null or empty, so existing
        // tasks are not duplicated.
        if (tasks == null || tasks.isEmpty()) {
            fragment.downloadManager.loadTasksFromDb();
        }
        // Registers after loading, so the handler only hears updates from the loaded queue.
        fragment.downloadManager.addListener(fragment);
    }
}
