/*
 * Applies a batch of added apps to the list view's current layout. In index mode the paged pane
 * adds and saves them; otherwise the index adapter recomputes their sort keys. It then refreshes
 * the hidden-app panel and, if the shared list state is 2, resets it to 0 and updates drop state
 * and drag targets.
 */
package com.baidu.launcher.ui.applistview;

import com.baidu.launcher.util.AppSettings;

import java.util.ArrayList;

/**
 * The runnable implementation to add apps.
 */
class AddAppsRunnable implements Runnable {
    
    final AppListView listView;
    
    final ArrayList items;
    
    AddAppsRunnable(AppListView listView, ArrayList items) {
        this.listView = listView;
        this.items = items;
    }

    @Override
    public void run() {
        if (listView.isIndexMode()) {
            listView.appsCustomizePane.addApps(items);
            listView.appsCustomizePane.saveItems();
        } else {
            listView.indexAdapter.updateSortKeys(items);
        }
        listView.refreshHideAppPanel();
        if (AppSettings.appListState == 2) {
            AppSettings.appListState = 0;
            listView.updateDropState();
            listView.updateDragTargets();
        }
    }
    
}
