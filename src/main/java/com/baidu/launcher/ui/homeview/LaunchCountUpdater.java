/*
 * Adds one to the click count of the first app whose component matches the launched intent, then
 * saves that app back through the data manager. The loop stops at that match, and nothing changes
 * if no app matches.
 */
package com.baidu.launcher.ui.homeview;

import android.content.Context;
import android.content.Intent;

import com.baidu.launcher.data.AppsDataManager;
import com.baidu.launcher.data.model.AppInfo;

import java.util.ArrayList;

class LaunchCountUpdater implements Runnable {
    final DockBar dockBar;
    final Context context;
    final Intent intent;

    LaunchCountUpdater(DockBar dockBar, Context context, Intent intent) {
        this.dockBar = dockBar;
        this.context = context;
        this.intent = intent;
    }

    @Override
    public void run() {
        ArrayList<AppInfo> apps = AppsDataManager.getInstance(context).getApps();
        for (AppInfo app : apps) {
            if (app.componentName.equals(intent.getComponent())) {
                app.clickCount++;
                AppsDataManager.getInstance(context).updateItemInfo(app);
                return;
            }
        }
    }
}
