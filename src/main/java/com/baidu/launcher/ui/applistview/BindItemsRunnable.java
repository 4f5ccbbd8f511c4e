/*
 * Rebuilds the list view's contents after apps are loaded, filling either the paged grid pane or
 * the index adapter and showing only that layout's views. Items come from the loaded batch, the
 * data manager's folders, and the data manager's sortable items, which may hold both apps and
 * folders. In list layout the header list is then bound to the adapter and index bar. Finally it
 * refreshes visible content, redraws after a reload, and sets dataLoaded.
 */
package com.baidu.launcher.ui.applistview;

import android.view.View;

import com.baidu.launcher.data.AppsDataManager;
import com.baidu.launcher.data.model.AppFolderInfo;
import com.baidu.launcher.data.model.AppInfo;
import com.baidu.launcher.data.model.SortableItemInfo;
import com.baidu.launcher.util.AppSettings;
import com.baidu.lightos.log.LightLog;

import java.util.ArrayList;

/**
 * The runnable implement for loading apps.
 */
class BindItemsRunnable implements Runnable {
    
    final AppListView listView;
    
    final ArrayList items;
    
    BindItemsRunnable(AppListView listView, ArrayList items) {
        this.listView = listView;
        this.items = items;
    }

    @Override
    public void run() {
        final boolean grid = listView.isIndexMode();
        LightLog.debug("AppListView", "bind items, is grid " + grid);
        if (grid) {
            // Clearing first keeps a rebind from duplicating apps or folders already in the pane.
            listView.appsCustomizePane.clearAll();
            listView.appsCustomizePane.getApps().addAll(items);
            listView.appsCustomizePane.getFolders().addAll(AppsDataManager
                    .getInstance(listView.getContext()).getFolders());
            listView.appsCustomizePane.setVisibility(View.VISIBLE);
            listView.headerListView.setVisibility(View.GONE);
            listView.indexView.setVisibility(View.GONE);
            listView.indexIndicator.setVisibility(View.GONE);
        } else {
            listView.indexAdapter.clearAll();
            listView.indexAdapter.updateSortKeys(items);
            listView.indexAdapter.updateSortKeys(AppsDataManager
                    .getInstance(listView.getContext()).getFolders());
            listView.appsCustomizePane.setVisibility(View.GONE);
            listView.appsCustomizePane.clearHoverState();
            listView.appsCustomizePane.clearAll();
            listView.headerListView.setVisibility(View.VISIBLE);
            // The index bar only appears when the list sort mode is not 0.
            listView.indexView.setVisibility(
                    AppSettings.sortListMode == 0 ? View.GONE
                            : View.VISIBLE);
            listView.indexIndicator.setVisibility(View.GONE);
        }
        
        // Each stored item is routed by type. Apps and folders go to the pane's lists in grid mode
        // or to the adapter otherwise; other types are skipped.
        for (SortableItemInfo info : AppsDataManager.getInstance(listView.getContext()).getItems()) {
            if (info instanceof AppInfo) {
                if (grid) {
                    listView.appsCustomizePane.getApps()
                            .add((AppInfo) info);
                } else {
                    listView.indexAdapter.updateSortKey(info);
                }
            } else if (info instanceof AppFolderInfo) {
                if (grid) {
                    listView.appsCustomizePane.getFolders()
                            .add((AppFolderInfo) info);
                } else {
                    listView.indexAdapter.addFolder((AppFolderInfo) info);
                }
            }
        }
        
        if (!grid) {
            // Binding happens only after all sort keys and folders are in the adapter, so the
            // header list starts with the full data.
            listView.headerListView.bindAdapter(listView.indexAdapter, listView,
                    listView.indexView);
        }

        // The panel refresh and full-opacity show run only while the list view is visible.
        if (listView.getVisibility() == View.VISIBLE) {
            listView.refreshHideAppPanel();
            listView.show2(1f, false);
        }
        // reloaded forces a redraw of the current layout on this bind and is then cleared, while
        // dataLoaded is set on every bind.
        if (listView.reloaded) {
            if (grid) {
                listView.appsCustomizePane.clearHoverState();
                listView.appsCustomizePane.refreshItems(true, false);
            } else {
                listView.indexAdapter.notifyDataSetChanged();
            }
        }
        listView.reloaded = false;
        listView.dataLoaded = true;
        listView.appsCustomizePane.refreshItems(listView.isAppListVisible(), false);
    }
    
}
