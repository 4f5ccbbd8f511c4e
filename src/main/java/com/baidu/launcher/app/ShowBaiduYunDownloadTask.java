/*
 * Downloads the recommendation config in the background and then shows the recommendation dialog.
 * If the task is cancelled, as the timeout runnable does, it copies the bundled asset into files
 * instead and shows the dialog from that copy.
 */
package com.baidu.launcher.app;

import android.os.AsyncTask;

import com.baidu.lightos.log.LightLog;

/**
 * Downloads the recommend config; on timeout falls back to the bundled copy.
 * 
 */
class ShowBaiduYunDownloadTask extends AsyncTask<Void, Void, Void> {
    
    private final ShowBaiduYunActivity activity;

    ShowBaiduYunDownloadTask(ShowBaiduYunActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        activity.downloadConfig(
                "http://bucket-one.example/app%2Foperation_recommend_cloud");
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        // AsyncTask calls exactly one of onPostExecute and onCancelled, so the dialog is shown
        // once either way.
        super.onPostExecute(result);
        LightLog.info(ShowBaiduYunActivity.TAG, "download task finish start to loadDialog!");
        activity.showRecommendDialog();
    }

    @Override
    protected void onCancelled(Void result) {
        LightLog.error(ShowBaiduYunActivity.TAG, "time up!cancel download task!");
        // The copy comes first, so the dialog is built after the fallback files are in place.
        activity.copyAssetToFiles();
        activity.showRecommendDialog();
        super.onCancelled(result);
    }
}
