/*
 * Turns the update checker's result into stored state and a message for the manager's handler.
 * Each of the three handled results saves the new_version preference. A newer version also copies
 * the download URL, APK file name and version into the manager. The manager's checkMode picks the
 * message: mode 1 gets a dialog or a toast for every outcome, mode 0 only hears about a newer
 * version, and other modes get no message.
 */
package com.baidu.launcher.update;

import android.os.Message;
import android.util.Log;

import com.baidu.launcher.util.AppSettings;
import com.baidu.update.UpdateCheckListener;
import com.baidu.update.check.CheckState;

import java.io.File;
import java.util.HashMap;

class CheckStateListener implements UpdateCheckListener {
    final UpdateManager manager;

    CheckStateListener(UpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public void onCheckResult(CheckState stat, HashMap<String, String> params) {
        Message msg;
        if (stat == CheckState.ALREADY_UP_TO_DATE) {
            Log.d(UpdateManager.TAG, "stat == KirinCheckState.ALREADY_UP_TO_DATE");
            AppSettings.saveBoolean(this.manager.context, "new_version", false);
            // Only mode 1 reports this outcome, as message 2, the up-to-date toast.
            if (this.manager.checkMode == 1) {
                msg = Message.obtain();
                msg.what = 2;
                this.manager.handler.sendMessage(msg);
            }
        } else if (stat == CheckState.ERROR_CHECK_VERSION) {
            Log.d(UpdateManager.TAG, "KirinCheckState.ERROR_CHECK_VERSION");
            AppSettings.saveBoolean(this.manager.context, "new_version", false);
            if (this.manager.checkMode == 1) {
                msg = Message.obtain();
                msg.what = 3;
                this.manager.handler.sendMessage(msg);
            }
        } else if (stat == CheckState.NEWER_VERSION_FOUND) {
            Log.d(UpdateManager.TAG, "KirinCheckState.NEWER_VERSION_FOUND" + params.toString());
            String updatetype = params.get("updatetype");
            String updatenote = params.get("note");
            String updatetime = params.get("time");
            String appurl = params.get("appurl");
            String appname = params.get("appname");
            String version = params.get("version");
            String buildid = params.get("buildid");
            String attach = params.get("attach");
            AppSettings.saveBoolean(this.manager.context, "new_version", true);
            this.manager.downloadUrl = appurl;
            // getName drops any directory part and String.valueOf turns a missing name into
            // "null", so "a/b/Launcher" gives "Launcher.apk" and no appname gives "null.apk".
            this.manager.apkName = new File(String.valueOf(appname)).getName() + ".apk";
            this.manager.newVersion = version;
            // Mode 0 posts message 1, which downloads over Wi-Fi and posts a notification; mode 1
            // posts message 0, which opens the confirm dialog.
            if (this.manager.checkMode == 0) {
                msg = Message.obtain();
                msg.what = 1;
                this.manager.handler.sendMessage(msg);
            } else if (this.manager.checkMode == 1) {
                msg = Message.obtain();
                msg.what = 0;
                this.manager.handler.sendMessage(msg);
            }
        }
    }
}
