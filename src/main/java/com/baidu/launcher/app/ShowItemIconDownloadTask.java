/*
 * Background task that preloads one app icon through the bitmap manager from the item's icon URL,
 * so it is cached before the item is displayed; it returns no result.
 */
package com.baidu.launcher.app;

import android.os.AsyncTask;

import com.baidu.launcher.operation.appdownload.AppDownloadItem;
import com.baidu.launcher.operation.appdownload.BitmapManager;

/**
 *Async task definition.
 */
class ShowItemIconDownloadTask extends AsyncTask<Void, Void, Void> {

    private final ShowItemActivity activity;
    private final BitmapManager downloader;
    private final AppDownloadItem item;

    ShowItemIconDownloadTask(ShowItemActivity activity, BitmapManager downloader, AppDownloadItem item) {
        this.activity = activity;
        this.downloader = downloader;
        this.item = item;
    }

    @Override
    protected Void doInBackground(Void... params) {
        // Runs in doInBackground so the preload never blocks the UI thread.
        downloader.preload(item.getAppIconUrl());

        return null;
    }
}
