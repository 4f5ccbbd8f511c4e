/*
 * A lazily created singleton whose public flags mirror the lock screen app's state. init stores
 * the application context and calls refreshState, which needs that context. installed comes from a
 * package lookup, and enabled is true only when the app is installed and the stored preference is
 * on. Settings screens flip enabled with toggleKeyguard; applySetting then either saves and
 * broadcasts the choice or, when the app is absent, resets enabled and opens a download prompt.
 */
package com.baidu.launcher.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.preference.PreferenceManager;

import com.baidu.launcher.R;

/**
 * State of the separate lock screen app: whether it is installed and whether the user has turned
 * it on. Turning it on while it is missing offers its download.
 */
public class BaiduKeyguardManager {

    static final String PACKAGE_NAME = "com.baidu.android.keyguard";
    private static final String KEY_ENABLED = "baidu_keyguard_enabled";

    private static BaiduKeyguardManager sInstance;

    public boolean installed;
    public boolean enabled;
    public boolean completed;
    public boolean downloadRequested;
    CompletionCallback callback;
    private Context context;

    public static synchronized BaiduKeyguardManager getInstance() {
        if (sInstance == null) {
            sInstance = new BaiduKeyguardManager();
        }
        return sInstance;
    }

    public static String getDownloadFileName() {
        return Environment.getExternalStorageDirectory() + "/BaiduLauncher/LockScreen.apk";
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
        completed = false;
        refreshState();
    }

    public void release() {
        completed = false;
        downloadRequested = false;
    }

    public void setCallback(CompletionCallback callback) {
        this.callback = callback;
    }

    public void refreshState() {
        // Before init there is no context, and the flags keep their previous values.
        if (context == null) {
            return;
        }
        try {
            context.getPackageManager().getPackageInfo(PACKAGE_NAME, 0);
            // getPackageInfo throws NameNotFoundException for a missing package, which is the only
            // way installed becomes false here.
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        enabled = installed
                && PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY_ENABLED, false);
    }

    public void toggleKeyguard() {
        enabled = !enabled;
    }

    /**
     * Stores the choice and tells the lock screen app; when it is not installed, asks whether to
     * download it.
     */
    public void applySetting(Context activity) {
        if (enabled && !installed) {
            // enabled is set back to false before the dialog opens, so nothing is saved or
            // broadcast until the app exists; the dialog's listeners decide what follows.
            enabled = false;
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.baidu_keyguard_dialog_title)
                    .setMessage(R.string.baidu_keyguard_dialog_msg)
                    .setPositiveButton(android.R.string.ok, new KeyguardDownloadListener(this, activity))
                    .setNegativeButton(android.R.string.cancel, new KeyguardOkListener(this))
                    .setOnCancelListener(new KeyguardCancelListener(this))
                    .show();
            return;
        }
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putBoolean(KEY_ENABLED, enabled).commit();
        // setPackage limits the broadcast to the lock screen package, and the new state travels in
        // the "enabled" extra. The callback fires only on this path, not when the dialog is shown.
        final Intent intent = new Intent(PACKAGE_NAME + ".action.ENABLE");
        intent.setPackage(PACKAGE_NAME);
        intent.putExtra("enabled", enabled);
        activity.sendBroadcast(intent);
        if (callback != null) {
            callback.onComplete();
        }
    }
}
