/*
 * Handles the dialog's confirm button. After a storage check it tries to open the app store for
 * the manager's target package. Otherwise it downloads the APK named by the last check into the
 * version folder and reports the confirmed choice.
 */
package com.baidu.launcher.update;

import android.content.DialogInterface;
import android.widget.Toast;

import com.baidu.launcher.R;
import com.baidu.launcher.http.DownloadManager;
import com.baidu.launcher.http.DownloadQueue;
import com.baidu.launcher.util.DownloadPaths;
import com.baidu.update.UpdateChecker;
import com.baidu.update.UpdateConstants;

class ConfirmClickListener implements DialogInterface.OnClickListener {
    final UpdateManager manager;

    ConfirmClickListener(UpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Without mounted storage it only shows a toast and returns, so no choice is reported.
        if (!DownloadPaths.isStorageMounted()) {
            Toast.makeText(this.manager.context, R.string.sd_card_not_mounted, Toast.LENGTH_SHORT).show();
            return;
        }
        boolean openMarket = this.manager.targetPackage != null ? this.manager.openMarket(this.manager.targetPackage) : false;
        if (!openMarket) {
            long id;
            this.manager.downloadDir = DownloadPaths.getVersionDir();
            // Directory and file name are joined by plain concatenation, with no separator added.
            String path = this.manager.downloadDir + this.manager.apkName;
            String ticker = this.manager.context.getString(R.string.app_launcher);
            // This local manager is the download manager; the update manager stays in
            // this.manager.
            DownloadManager manager = DownloadManager.getInstance();
            UpdateManager updateManager = this.manager;
            id = manager.startDownload(updateManager.context, updateManager.downloadUrl, path, "application", ticker, null, false, true, 2, false);
            // Options are set on the queued download before start is called with the same id.
            DownloadQueue.getInstance(this.manager.context).setOptions(id, true, null, true, null, true, null);
            DownloadQueue.getInstance(this.manager.context).start(id);
            UpdateChecker.reportChoice(this.manager.context, UpdateConstants.UPDATE_CONFIRMED, this.manager.silentListener);
        }
    }
}
