/*
 * Removes a download task when its row's action view is clicked.
 */
package com.baidu.launcher.operation.store.ui.fragment;

import android.view.View;

import com.baidu.launcher.operation.appdownload.AppDownloadItem;
import com.baidu.launcher.operation.appdownload.DownloadItem;

class DownloadActionClickListener implements View.OnClickListener {
    /**
     * Owning list adapter.
     */
    final AppListAdapter fragment;
    DownloadActionClickListener(AppListAdapter fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        // The clicked view's tag must hold the row's AppDownloadItem, which is then cast to
        // DownloadItem for removeTask.
        AppDownloadItem item = (AppDownloadItem) v.getTag();
        fragment.downloadManager.removeTask((DownloadItem) item);
    }
}
