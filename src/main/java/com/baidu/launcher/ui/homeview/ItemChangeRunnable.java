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
        // Actions 0 and 5 add, 1 and 6 update, and 2 removes; other codes do nothing.
        switch (action) {
        case 0:
        case 5:
            homeView.workspace.bindInstalledApps(items);
            break;
        case 1:
        case 6:
            homeView.workspace.updateAppIcons(items);
            // Updates reach the dock as well as the workspace, then trigger a refresh and
            // relayout. Adds and removes touch only the workspace.
            homeView.dockBar.updateItems(items);
            homeView.dockBar.layoutItems();
            homeView.dockBar.requestLayout();
            break;
        case 2:
            homeView.workspace.bindAppWidgets(items);
            break;
        }
    }
}
