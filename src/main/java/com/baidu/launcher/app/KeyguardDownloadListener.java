/*
 * Starts the keyguard app download when the dialog's download button is pressed, then reports
 * completion through the manager's callback.
 */
package com.baidu.launcher.app;

import android.content.Context;
import android.content.DialogInterface;

import com.baidu.launcher.R;
import com.baidu.launcher.http.DownloadManager;
import com.baidu.launcher.http.DownloadQueue;

/**
 * OnClickListener definition.
 *
 */
class KeyguardDownloadListener implements DialogInterface.OnClickListener {

    private final BaiduKeyguardManager manager;
    private final Context context;

    KeyguardDownloadListener(BaiduKeyguardManager manager, Context context) {
        super();
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Set before anything else, recording on the manager that a download was asked for.
        manager.downloadRequested = true;
        String fileName = BaiduKeyguardManager.getDownloadFileName();
        // Title and description shown for the download come from string resources, while the file
        // name comes from the manager.
        String title = context.getResources().getString(R.string.preference_baidu_keyguard);
        String description = context.getResources().getString(R.string.baidu_keyguard_description);
        DownloadManager downloadManager = DownloadManager.getInstance();
        long downloadId = downloadManager.startDownload(context,
                "http://download.example/lock/LockScreen.apk",
                fileName, "application", title, description,
                false, true, 1, false);
        // Options are keyed by the id that startDownload returns, so they can only be set after
        // that call, and they are set before start runs the job.
        DownloadQueue.getInstance(context).setOptions(downloadId, true, null, true, null, true, null);
        DownloadQueue.getInstance(context).start(downloadId);
        
        // Completion is signalled right after the download is queued, not when it finishes; a null
        // callback is skipped.
        if (manager.callback != null) {
            manager.callback.onComplete();
        }
    }
}
