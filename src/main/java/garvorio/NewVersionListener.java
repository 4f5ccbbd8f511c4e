/*
 * Handles the server's answer to a version check, where result is the package URL and fileSize its
 * size. An empty URL or a zero size ends the check quietly. Otherwise the new version is reported
 * and then either downloaded at once or, on other networks, announced by broadcast once per URL,
 * with the URL and size saved for a later manual download.
 */
package garvorio;

import android.text.TextUtils;
import android.util.Log;

/**
 * 检查是否有新版本的回调方法
 *
 */
class NewVersionListener implements ResultCallback {

    final PhoneLabelUpdateManager manager;

    NewVersionListener(final PhoneLabelUpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResult(final String result, final int fileSize) {
        if (PhoneLabelUpdateManager.debugEnabled) {
            Log.i("PhoneLabelUpdateManager", "new Version Url:" + result);
        }
        if (TextUtils.isEmpty(result) || fileSize == 0) {
            // 没有最新版本可供升级
        } else {
            // 上报有新版本可以升级
            manager.reportNewVersionAvailable();

            int cate = NetworkUtils.getNetworkCategory(manager.context);
            // Only network category 1 starts an automatic download; any other value leaves the
            // download to the user through registerListener.
            if (cate == 1) {
                // 后台下载
                String fileName = manager.getFileName(result);

                manager.startDownload(manager.context, fileName, result);
            } else {
                // 广播通知有新版本
                if (!result
                        .equals(AntiSpamPrefs
                                        .getInstance(manager.context)
                                        .getDataLabelUpdateUrl())) {
                    // Reached only when the URL differs from the one already saved, so repeated
                    // checks for the same package neither broadcast again nor overwrite the stored
                    // size.
                    if (PhoneLabelUpdateManager.debugEnabled) {
                        Log.i("PhoneLabelUpdateManager",
                                "New Version Available");
                    }

                    manager.broadcastNewVersion();

                    manager.reportNewVersionAvailable();

                    manager.setNewVersionUrl(result);
                    AntiSpamPrefs.getInstance(manager.context)
                            .setDataLabelUpdateSize(fileSize);
                }
            }
        }
    }
}
