package com.baidu.launcher.ui.homeview;

import com.baidu.lightos.log.LightLog;

import java.util.ArrayList;

class ItemChangeRunnable implements Runnable {
    final HomeView homeView;
    final int action;
    final ArrayList items;

    ItemChangeRunnable(HomeView homeView, int action, ArrayList items) {
        this.homeView = homeView;
        this.action = action;
        this.items = items;
    }

    @Override
    public void run() {
        LightLog.trace();
        // AppsOperationTask's codes: 0 installed apps and 5 a changed package's new apps are added,
        // 6 its changed apps updated; 1 removed packages and 2 a changed package's apps that are
        // gone are removed. Other codes do nothing.
        switch (action) {
        case 0:
        case 5:
            homeView.workspace.bindInstalledApps(items);
            break;
        case 6:
            homeView.workspace.updateAppIcons(items);
            // Updates reach the dock as well as the workspace, then trigger a refresh and
            // relayout.
            homeView.dockBar.updateItems(items);
            homeView.dockBar.layoutItems();
            homeView.dockBar.requestLayout();
            break;
        case 1:
        case 2:
            // The packages' shortcuts, folder entries and widgets leave the pages and the dock,
            // and their favorites rows go.
            homeView.workspace.removeItemsForPackages(items);
            homeView.dockBar.removeItemsForPackages(items);
            homeView.dockBar.layoutItems();
            homeView.dockBar.requestLayout();
            break;
        }
    }
}
