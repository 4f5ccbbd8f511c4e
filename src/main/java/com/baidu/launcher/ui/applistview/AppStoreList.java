/*
 * Listens for a download-completed broadcast and, when its id matches a pending download, opens
 * the package installer on the downloaded file if the result reports success. The constructor
 * registers the receiver at once. register and unregister check the registered flag, so repeated
 * calls neither register twice nor unregister a receiver that isn't registered. Pending downloads
 * map the download id, as a string, to a local file path. An entry is removed as soon as its
 * broadcast arrives, whatever the result.
 */
package com.baidu.launcher.ui.applistview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.baidu.launcher.ui.common.Dialog2;

import java.io.File;
import java.util.HashMap;

public class AppStoreList extends BroadcastReceiver {

    Context context;
    Dialog2 dialog;
    private PopupWindow popupWindow = null;
    private LinearLayout container = null;
    private ListView listView = null;
    private AppStoreAdapter downloader = null;
    private boolean registered = false;
    private HashMap<String, String> pendingDownloads = new HashMap<String, String>();
    private String apkUrl = "http://apps.example/d/store_installer.apk";
    private String packageName = "com.baidu.appsearch";

    public AppStoreList(Context context) {
        this.context = context;
        register();
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is required because startActivity may be called with a non-Activity
     * context, such as the one passed to onReceive.
     */
    private void installApk(Context context, String path) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /**
     * Either one may be null, and each is dismissed only if it exists.
     */
    public void dismissDialogs() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void register() {
        if (registered == false) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.baidu.launcher.download_completed");
            context.registerReceiver(this, intentFilter);
            registered = true;
        }
    }

    public void unregister() {
        if (registered) {
            context.unregisterReceiver(this);
            registered = false;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // A missing id yields -1 and the broadcast is ignored. A missing result defaults to 1,
        // which does not count as success.
        long downloadId = intent.getLongExtra("extra_id", -1);
        int result = intent.getIntExtra("extra_result", 1);

        if (downloadId != -1) {
            String key = String.valueOf(downloadId);
            if (action.equals("com.baidu.launcher.download_completed")) {
                if (pendingDownloads.containsKey(key)) {
                    String value = pendingDownloads.get(key);
                    // The entry is removed before the result is checked, so a failed download is
                    // also forgotten and won't be installed later.
                    pendingDownloads.remove(key);
                    // a result of 0 means the download succeeded
                    if (result == 0) {
                        installApk(context, value);
                    }
                }
            }
        }
    }
}
