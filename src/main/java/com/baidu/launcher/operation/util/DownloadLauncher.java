/*
 * Starts an app download based on connectivity. On Wi-Fi, or with no network at all, the task is
 * queued at once. On any other connection, WarningActivity is opened with the item attached
 * instead of queueing.
 */
package com.baidu.launcher.operation.util;

import android.content.Context;
import android.content.Intent;

import com.baidu.launcher.operation.WarningActivity;
import com.baidu.launcher.operation.appdownload.AppDownloadItem;
import com.baidu.launcher.operation.appdownload.AppDownloadManager;
import com.baidu.launcher.util.NetworkUtils;

public class DownloadLauncher {

    public static void startDownload(Context context, AppDownloadItem item) {
        if (NetworkUtils.isWifiConnected(context)) {
            AppDownloadManager.getInstance(context).addTask(item, true, true);
        } else if (NetworkUtils.isNetworkAvailable(context)) {
            Intent warningIntent = new Intent(context, WarningActivity.class);
            warningIntent.putExtra("warning_type", 1);
            warningIntent.putExtra("app_download_item", item);
            // NEW_TASK is needed because the context passed in does not have to be an Activity.
            warningIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(warningIntent);
        } else {
            AppDownloadManager.getInstance(context).addTask(item, true, true);
        }

    }
}
