/*
 * Applies one app-list data change to the list view, picked by change type. Type 0 adds items, 1
 * removes them, and 2 invalidates them in the pane; other values only log and run the state reset.
 * For add and remove, grid mode re-sorts the pane unless sort mode is 4 and saves it, while list
 * mode updates the index adapter. Both then end with a hidden-app panel refresh.
 */
package com.baidu.launcher.ui.applistview;

import com.baidu.launcher.util.AppSettings;
import com.baidu.lightos.log.LightLog;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The runnable implementation for app list data change events.
 */
class DataChangedRunnable implements Runnable {
    
    final AppListView listView;
    
    final int changeType;
    
    final ArrayList items;
    
    DataChangedRunnable(AppListView listView, int changeType, ArrayList items) {
        this.listView = listView;
        this.changeType = changeType;
        this.items = items;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void run() {
        LightLog.debug("AppListView", "on app list data changed " + changeType);
        // List state 1 is ended before any change is applied. The pane commits visibility with
        // false, items are made non-interactive, and the state returns to 0.
        if (AppSettings.appListState == 1) {
            AppSettings.appListState = 0;
            listView.appsCustomizePane.commitVisibility(false);
            listView.setItemsInteractive(false);
        }
        switch (changeType) {
        case 0:
            if (listView.isIndexMode()) {
                listView.appsCustomizePane.addItemsFirst(items);
                if (AppSettings.sortMode != 4) {
                    Collections.sort(listView.appsCustomizePane.getItems(), listView
                            .getSortComparator(AppSettings.sortMode));
                }
                listView.appsCustomizePane.setCanSaveData(true);
                listView.appsCustomizePane.saveIfNeeded();
            } else {
                listView.indexAdapter.updateSortKeys(items);
            }
            listView.refreshHideAppPanel();
            break;
        case 1:
            if (listView.isIndexMode()) {
                listView.appsCustomizePane.removeAppsFromItems(items);
                if (AppSettings.sortMode != 4) {
                    Collections.sort(listView.appsCustomizePane.getItems(), listView
                            .getSortComparator(AppSettings.sortMode));
                }
                listView.appsCustomizePane.setCanSaveData(true);
                listView.appsCustomizePane.saveIfNeeded();
            } else {
                // In list layout a removal drops the adapter's system items; the items batch is
                // not consulted.
                listView.indexAdapter.removeSystemItems();
            }
            listView.refreshHideAppPanel();
            break;
        case 2:
            // Type 2 only invalidates the pane's items, whatever the layout, and does not refresh
            // the panel.
            listView.appsCustomizePane.invalidateItems(items);
            break;
        }
    }

}
