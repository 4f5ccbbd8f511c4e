/*
 * Has the shared download manager clean up its tasks, then notifies the adapter at once so the
 * list redraws from the changed task set.
 */
package com.baidu.launcher.operation;

import android.view.View;

class ClearClickListener implements View.OnClickListener {

    final DownloadManagerActivity activity;

    ClearClickListener(DownloadManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.downloadManager.cleanupTasks();
        activity.adapter.notifyDataSetChanged();
    }
}
