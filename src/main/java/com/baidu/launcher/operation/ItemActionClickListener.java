/*
 * Handles the action button on a download row. It reads the row's AppDownloadItem from the
 * button's tag and acts on the item's state code through the shared download manager. States not
 * listed in the switch do nothing.
 */
package com.baidu.launcher.operation;

import android.view.View;
import android.widget.Button;

import com.baidu.launcher.operation.appdownload.AppDownloadItem;
import com.baidu.launcher.operation.appdownload.AppDownloadManager;
import com.baidu.launcher.operation.appdownload.AppDownloadTask;
import com.baidu.launcher.operation.font.FontUtils;

class ItemActionClickListener implements View.OnClickListener {

    final DownloadManagerActivity activity;

    ItemActionClickListener(DownloadManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppDownloadItem item = (AppDownloadItem) v.getTag();
        // dispatch on the item's download state code
        switch (item.getItemState()) {
        case 0:
        case 1: {
            // Progress is reset before the item is queued again, so the re-added item carries 0.
            // The button is then disabled and shows the wait label, so a second tap cannot queue
            // it again.
            item.setProgress(0.0);
            activity.downloadManager.addTask(item, true, true);
            ((Button) v).setEnabled(false);
            ((Button) v).setText(DownloadManagerActivity.waitLabel);
            break;
        }
        case 2: {
            ((Button) v).setEnabled(false);
            AppDownloadTask task = activity.downloadManager.findTask(item);
            // The waiting-wifi flag is cleared on the task's own item before the cancel is issued.
            task.getItem().setWaitingWifi(false);
            activity.downloadManager.cancelTask(task);
            break;
        }
        case 3:
        case 11: {
            // 字体的特殊处理，不走系统的安装流程
            if (item.getResourceType() == 3) {
                FontUtils.applyFont(activity, item);
            }
            break;
        }
        case 5: {
            AppDownloadManager manager = activity.downloadManager;
            manager.findTask(item);
            // Clears the waiting-wifi flag, then queues the item again with the same flags as
            // states 0 and 1, without resetting its progress.
            item.setWaitingWifi(false);
            manager.addTask(item, true, true);
            break;
        }
        case 6: {
            ((Button) v).setEnabled(false);
            AppDownloadTask task = activity.downloadManager.findTask(item);
            activity.downloadManager.cancelTask(task);
            break;
        }
        case 8: {
            ((Button) v).setEnabled(false);
            ((Button) v).setText(DownloadManagerActivity.waitLabel);
            // State 3 is set on the item directly and notifyUpdate then announces the change, with
            // the button disabled meanwhile.
            item.setItemState(3);
            AppDownloadManager.notifyUpdate();
            break;
        }
        case 9: {
            // Opens the app by the item's package name.
            activity.downloadManager.launchApp(item.getPackagename());
            break;
        }
        }
    }
}
