/*
 * A singleton broadcast receiver that reacts to the "com.baidu.launcher.theme.changed" action by
 * refreshing the icon background style and app data, setting LauncherApp.processed, then calling
 * every registered listener. Listeners sit in two lists, are added without duplicates and are
 * cleared together.
 */
package com.baidu.launcher.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.baidu.launcher.data.AppsDataManager;
import com.baidu.launcher.util.IconUtils;

import java.util.ArrayList;

public class ThemeChangeReceiver extends BroadcastReceiver {

    /**
     * Replaced on every getInstance call, so refreshAppsData uses the latest caller's context, not
     * the one passed to onReceive.
     */
    private static Context context;
    private static ThemeChangeReceiver instance;

    private ArrayList<ActionCallback> themeListeners = new ArrayList<ActionCallback>();
    private ArrayList<KeyguardCallback> configListeners = new ArrayList<KeyguardCallback>();

    private ThemeChangeReceiver() {
    }

    public static synchronized ThemeChangeReceiver getInstance(Context mContext) {
        context = mContext;
        if (instance == null) {
            instance = new ThemeChangeReceiver();
        }
        return instance;
    }

    private void refreshAppsData() {
        AppsDataManager appsDataManager = AppsDataManager.getInstance(context);
        appsDataManager.reset();
    }

    public void clearListeners() {
        themeListeners.clear();
        configListeners.clear();
    }

    public void addConfigListener(KeyguardCallback config) {
        // contains compares with equals, so a listener equal to one already present is not added
        // again.
        if (!configListeners.contains(config)) {
            configListeners.add(config);
        }
    }

    public void addThemeListener(ActionCallback theme) {
        if (!themeListeners.contains(theme)) {
            themeListeners.add(theme);
        }
    }

    /**
     * Theme listeners run before config listeners, each list in registration order.
     */
    public void notifyListeners() {
        for (ActionCallback theme : themeListeners) {
            theme.onDone();
        }

        for (KeyguardCallback config : configListeners) {
            config.onFinished();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("com.baidu.launcher.theme.changed".equals(action)) {
            IconUtils.refreshBackgroundStyle(context);
            refreshAppsData();
            // Set before the listeners run, so they see it as true.
            LauncherApp.processed = true;
            notifyListeners();
        }
    }
}
