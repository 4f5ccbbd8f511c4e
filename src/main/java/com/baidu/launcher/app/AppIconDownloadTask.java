/*
 * Background task that preloads one app icon from the item's icon URL through the bitmap manager,
 * so it is cached before display; it returns nothing and posts no result to the UI thread.
 */
package com.baidu.launcher.app;

import android.os.AsyncTask;

import com.baidu.launcher.operation.appdownload.AppDownloadItem;
import com.baidu.launcher.operation.appdownload.BitmapManager;

/**
 * AsyncTask definition.
 * 
 */
class AppIconDownloadTask extends AsyncTask<Void, Void, Void> {

    private final ShowBaiduYunActivity activity;
    private final BitmapManager downloader;
    private final AppDownloadItem item;

    AppIconDownloadTask(ShowBaiduYunActivity activity, BitmapManager downloader, AppDownloadItem item) {
        super();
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
