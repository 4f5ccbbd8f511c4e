package com.baidu.launcher.operation;

import android.view.View;

import com.android.internal.app.AlertActivity;
import com.baidu.launcher.R;
import com.baidu.launcher.operation.appdownload.AppDownloadItem;
import com.baidu.launcher.operation.appdownload.AppDownloadManager;
import com.baidu.launcher.operation.appdownload.AppDownloadTask;
import com.baidu.launcher.util.NetworkUtils;

public class WarningActivity extends AlertActivity implements
        View.OnClickListener {

    private AppDownloadItem downloadItem;

    private int action;

    private void startDownload() {
        // Both branches queue the same task with the same flags, so the network type does not
        // change the outcome.
        if (NetworkUtils.isWifiConnected(getApplicationContext())) {
            AppDownloadManager.getInstance(getApplicationContext())
                    .addTask(downloadItem, true, true);
        } else {
            AppDownloadManager.getInstance(getApplicationContext())
                    .addTask(downloadItem, true, true);
        }
    }

    private void onPositiveClick() {
        // Actions 1 and 2 both start the download; any other action leaves the dialog open.
        switch (action) {
        case 1:
            startDownload();
            finish();
            break;
        case 2:
            startDownload();
            finish();
            break;
        default:
            break;
        }
    }

    private void onNegativeClick() {
        switch (action) {
        case 1:
            AppDownloadManager manager = AppDownloadManager
                    .getInstance(getApplicationContext());
            // The task is added and then cancelled with the waiting-wifi flag set, so the item
            // stays queued until wifi is available instead of downloading now.
            manager.addTask(downloadItem, true, true);
            AppDownloadTask task = manager.findTask(downloadItem);
            // findTask is assumed to return the task just added; a null result would throw here.
            task.getItem().setWaitingWifi(true);
            manager.cancelTask(task);
            finish();
            break;
        case 2:
            finish();
            break;
        default:
            break;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.positive_btn) {
            onPositiveClick();
        } else if (v.getId() == R.id.negative_btn) {
            onNegativeClick();
        }
    }
}
