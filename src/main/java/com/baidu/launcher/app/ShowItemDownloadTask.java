/*
 * Downloads the app store recommendation config in the background, then shows the recommendation
 * dialog. On cancellation it copies the bundled asset into files and shows the dialog from that
 * copy instead.
 */
package com.baidu.launcher.app;

import android.os.AsyncTask;

import com.baidu.lightos.log.LightLog;

/**
 * AsyncTask definition.
 * 
 */
class ShowItemDownloadTask extends AsyncTask<Void, Void, Void> {

    private final ShowItemActivity activity;

    ShowItemDownloadTask(ShowItemActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        activity.downloadConfig("http://bucket-two.example/operation_recommend_appstore");
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        // Only one of onPostExecute and onCancelled runs for a task, so the dialog appears exactly
        // once.
        super.onPostExecute(result);
        LightLog.info(ShowItemActivity.TAG, "download task finish start to loadDialog!");
        activity.showRecommendDialog();
    }

    @Override
    protected void onCancelled(Void result) {
        LightLog.error(ShowItemActivity.TAG, "time up!cancel download task!");
        // The fallback copy must finish before the dialog is shown.
        activity.copyAssetToFiles();
        activity.showRecommendDialog();
        super.onCancelled(result);
    }
}
