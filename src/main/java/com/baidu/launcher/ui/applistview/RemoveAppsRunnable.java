/*
 * Removes a batch of apps. Each app's package is dropped from the data manager first; then the
 * list view's current layout is updated, the data manager's items are updated, and the hidden-app
 * panel is refreshed.
 */
package com.baidu.launcher.ui.applistview;

import com.baidu.launcher.data.AppsDataManager;
import com.baidu.launcher.data.model.AppInfo;
import com.baidu.launcher.util.AppSettings;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The runnable implementation to remove apps.
 */
class RemoveAppsRunnable implements Runnable {
    
    final AppListView listView;
    
    final ArrayList items;
    
    RemoveAppsRunnable(AppListView listView, ArrayList items) {
        this.listView = listView;
        this.items = items;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void run() {
        // The batch must hold AppInfo objects, or the unchecked cast fails with
        // ClassCastException. Apps without a component name are skipped.
        for (AppInfo info : (ArrayList<AppInfo>) items) {
            if (info.componentName != null) {
                AppsDataManager.getInstance(listView.getContext())
                        .removePackage(info.componentName.getPackageName());
            }
        }
        if (listView.isIndexMode()) {
            listView.appsCustomizePane.removeApps(items);
            // In sort mode 4 the pane's order is neither re-sorted nor saved here.
            if (AppSettings.sortMode != 4) {
                Collections.sort(listView.appsCustomizePane.getItems(), listView
                        .getSortComparator(AppSettings.sortMode));
                listView.appsCustomizePane.saveItems();
            }
        } else {
            listView.indexAdapter.updateSortKeys(items);
        }
        // The removed apps' rows leave the app list's table, for both layouts.
        AppsDataManager.getInstance(listView.getContext()).updateItems(items);
        listView.refreshHideAppPanel();
    }
    
}
