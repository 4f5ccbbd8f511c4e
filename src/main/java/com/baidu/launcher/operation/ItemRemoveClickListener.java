/*
 * Removes a row's download task when its remove control is tapped. The view's tag must hold an
 * AppDownloadItem, or the cast throws.
 */
package com.baidu.launcher.operation;

import android.view.View;

import com.baidu.launcher.operation.appdownload.AppDownloadItem;
import com.baidu.launcher.operation.appdownload.DownloadItem;

class ItemRemoveClickListener implements View.OnClickListener {

    final DownloadManagerActivity activity;

    ItemRemoveClickListener(DownloadManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppDownloadItem item = (AppDownloadItem) v.getTag();
        activity.downloadManager.removeTask((DownloadItem) item);
    }
}
