/*
 * Runs off the UI thread after a search activity starts: it finds the launcher's app entry whose
 * component matches the launched intent, increments its click count and saves the entry.
 */
package com.baidu.launcher.ui.widget.baidu.searchbar;

import android.content.Context;
import android.content.Intent;

import com.baidu.launcher.data.AppsDataManager;
import com.baidu.launcher.data.model.AppInfo;

import java.util.List;

class SearchUsageRecorder implements Runnable {
    private final SearchAppManager manager;
    private final Intent intent;
    private final Context context;

    SearchUsageRecorder(SearchAppManager manager, Context context, Intent intent) {
        this.manager = manager;
        this.context = context;
        this.intent = intent;
    }

    @Override
    public void run() {
        List<AppInfo> infos = AppsDataManager.getInstance(context).getApps();

        for (AppInfo info : infos) {
            // Only the first match is updated; if no entry matches, nothing is saved.
            if (info.componentName.equals(intent.getComponent())) {
                info.clickCount++;
                AppsDataManager.getInstance(context).updateItemInfo(info);
                break;
            }
        }
    }
}
