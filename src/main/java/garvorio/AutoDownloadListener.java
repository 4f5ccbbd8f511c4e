/*
 * Handles the end of a background update download; on success it records a statistics event and
 * then merges the package off the calling thread.
 */
package garvorio;

import android.content.Context;
import android.util.Log;

/**
 * 下载更新包完成的回调方法
 *
 */
class AutoDownloadListener implements DownloadCallback {

    final PhoneLabelUpdateManager manager;


    AutoDownloadListener(final PhoneLabelUpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public void onComplete(final Context context, final boolean success) {
        if (PhoneLabelUpdateManager.debugEnabled) {
            Log.v("PhoneLabelUpdateManager", "auto download: " + success);
        }
        if (success) {
            manager.reportAutoSuccess();

            // Unzipping and importing touch files and the database, so they run on a thread of
            // their own.
            new Thread(new MergeRunnable(this)).start();
        }
    }
}
