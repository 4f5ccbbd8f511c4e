/*
 * Re-applies the current sort. In index mode the pane's items are sorted with the sort-mode
 * comparator, the hidden panel is refreshed and the result is saved; in list mode only the header
 * is made visible.
 */
package com.baidu.launcher.ui.applistview;

import com.baidu.launcher.util.AppSettings;

import java.util.Collections;

/**
 * The runnable implementation to refresh layout according to current sort mode.
 */
class SortRunnable implements Runnable {
    
    final AppListView listView;
    
    SortRunnable(AppListView listView) {
        this.listView = listView;
    }

    @Override
    public void run() {
        if (listView.isIndexMode()) {
            // This sort runs even in sort mode 4.
            Collections.sort(listView.appsCustomizePane.getItems(), listView
                    .getSortComparator(AppSettings.sortMode));
            listView.refreshHideAppPanel();
            listView.appsCustomizePane.setCanSaveData(true);
            listView.appsCustomizePane.saveIfNeeded();
        } else {
            listView.headerListView.setHeaderVisible(true);
        }
    }
    
}
