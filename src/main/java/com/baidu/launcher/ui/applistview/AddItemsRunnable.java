/*
 * Inserts a batch of items into the list view's current layout, refreshes the hidden-app panel,
 * and clears list state 2 with a drop-state and drag-target update.
 */
package com.baidu.launcher.ui.applistview;

import com.baidu.launcher.util.AppSettings;

import java.util.ArrayList;

/**
 * The runnable implementation to insert infos.
 */
class AddItemsRunnable implements Runnable {
    
    final AppListView listView;
    
    final ArrayList items;
    
    AddItemsRunnable(AppListView listView, ArrayList items) {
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
            // This step also notifies the adapter, so the list redraws with the new sort keys
            // rather than only updating them.
            listView.indexAdapter.notifyDataSetChanged();
        }
        listView.refreshHideAppPanel();
        if (AppSettings.appListState == 2) {
            AppSettings.appListState = 0;
            listView.updateDropState();
            listView.updateDragTargets();
        }
    }
    
}
