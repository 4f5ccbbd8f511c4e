/*
 * Places one workspace item on the home view, choosing by item type. Types 0 and 1 are shortcuts
 * and 2 is a folder; each gets a view built and added at its screen and cell, one cell wide and
 * one high. Type 5 is restored as a pending widget. Any item whose screen is -1 first goes through
 * addItemToFreeScreen. Other types do nothing.
 */
package com.baidu.launcher.ui.homeview;

import android.view.View;

import com.baidu.launcher.data.model.PendingAppWidgetItemInfo;
import com.baidu.launcher.data.model.ShortcutFolderInfo;
import com.baidu.launcher.data.model.ShortcutInfo;
import com.baidu.launcher.data.model.WorkspaceItemInfo;
import com.baidu.lightos.log.LightLog;

class ItemAddRunnable implements Runnable {
    final HomeView homeView;
    final WorkspaceItemInfo info;

    ItemAddRunnable(HomeView homeView, WorkspaceItemInfo info) {
        this.homeView = homeView;
        this.info = info;
    }

    @Override
    public void run() {
        LightLog.trace();
        switch (info.itemType) {
        case 0:
        case 1:
            ShortcutInfo shortcut = (ShortcutInfo) info;
            // Shortcuts in container -200 get no view and are skipped.
            if (shortcut.container == -200L) {
                break;
            }
            View child = homeView.createShortcutView(shortcut);
            // The free-screen call comes before addItemWithLayout reads screen and cells, so any
            // values it sets are the ones used for placement.
            if (shortcut.screen == -1) {
                homeView.addItemToFreeScreen(shortcut);
            }
            homeView.workspace.addItemWithLayout(child, shortcut.screen,
                    shortcut.cellX, shortcut.cellY, 1, 1, false);
            break;
        case 2:
            child = homeView.createFolderView((ShortcutFolderInfo) info);
            if (info.screen == -1) {
                homeView.addItemToFreeScreen(info);
            }
            homeView.workspace.addItemWithLayout(child, info.screen,
                    info.cellX, info.cellY, 1, 1, false);
            break;
        case 5:
            if (info.screen == -1) {
                homeView.addItemToFreeScreen(info);
            }
            PendingAppWidgetItemInfo appWidgetInfo = (PendingAppWidgetItemInfo)info;
            homeView.restoreBaiduWidget(appWidgetInfo);
            break;
        }
    }
}
