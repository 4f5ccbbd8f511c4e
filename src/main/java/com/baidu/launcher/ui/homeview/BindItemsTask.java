/*
 * Places a batch of loaded launcher items into the home view's workspace and dock bar, then marks
 * the home view's data as loaded. It first makes sure the workspace has the expected number of
 * screens. It then dispatches each item on its itemType and container: workspace items become
 * views at their cells, dock items are gathered and handed to the dock bar in one call, and widget
 * items go to the home view's restore methods. Finally it relayouts, focuses the current screen
 * and reports the end of binding to the DataExecutor.
 */
package com.baidu.launcher.ui.homeview;

import android.view.View;
import android.view.ViewGroup;

import com.baidu.launcher.R;
import com.baidu.launcher.data.DataExecutor;
import com.baidu.launcher.data.model.AppWidgetItemInfo;
import com.baidu.launcher.data.model.PendingAppWidgetItemInfo;
import com.baidu.launcher.data.model.ShortcutFolderInfo;
import com.baidu.launcher.data.model.ShortcutInfo;
import com.baidu.launcher.data.model.WorkspaceItemInfo;
import com.baidu.launcher.ui.folder.FolderIcon;
import com.baidu.launcher.util.AppSettings;
import com.baidu.lightos.log.LightLog;

import java.util.ArrayList;
import java.util.List;

class BindItemsTask implements Runnable {
    final boolean animate;
    final ArrayList items;
    final HomeView homeView;

    BindItemsTask(HomeView homeView, boolean animate, ArrayList items) {
        this.homeView = homeView;
        this.animate = animate;
        this.items = items;
    }

    @Override
    public void run() {
        LightLog.beginTrace();
        final Workspace workspace = this.homeView.workspace;
        final List<WorkspaceItemInfo> shortcuts = new ArrayList<>();
        int count = workspace.getChildCount();
        // A child count equal to AppSettings.screenCount keeps the existing screens, and empties
        // them only when animate is set, so without animate the new views are added beside
        // whatever the screens already hold. Any other count rebuilds the screens through
        // reloadScreens.
        if (count == AppSettings.screenCount) {
            if (this.animate) {
                for (int i = 0; i < count; i++) {
                    ViewGroup screen = (ViewGroup) workspace.getChildAt(i);
                    screen.removeAllViewsInLayout();
                }

            }
        } else {
            workspace.reloadScreens();
        }

        // Items whose itemType is not 0, 1, 2, 4 or 5 match no case and are skipped.
        for (WorkspaceItemInfo item : (ArrayList<WorkspaceItemInfo>) this.items) {
            long container = item.container;
            switch (item.itemType) {
                case 0:
                case 1:
                    // Container -100 adds the item to the workspace grid as a 1x1 view at its
                    // screen and cell. Container -200 only collects it for the dock bar, and any
                    // other container value is ignored.
                    if (container == -100L) {
                        ShortcutInfo shortcutInfo = (ShortcutInfo) item;

                        View view = this.homeView.createShortcutView(shortcutInfo);

                        workspace.addItemWithLayout(view, item.screen, item.cellX, item.cellY, 1, 1, false);
                    } else if (container == -200L) {
                        LightLog.info("DockBar", "bindItems 3: " + item);
                        if (item instanceof ShortcutInfo) {
                            shortcuts.add(item);
                            LightLog.info("DockBar", "bindItems 4: " + item);
                        }
                    }
                    break;

                case 2:
                    // The folder icon is always built with the current screen as its parent, even
                    // when it ends up in the dock list rather than on a screen.
                    FolderIcon folderIcon = FolderIcon.createFolderIcon(R.layout.folder_icon, this.homeView.getContext(), (ViewGroup) workspace.getChildAt(workspace.getCurrentScreen()), (ShortcutFolderInfo) item);

                    LightLog.info("DockBar", "bindItems 1");

                    if (container == -100L) {
                        workspace.addItemWithLayout(folderIcon, item.screen, item.cellX, item.cellY, 1, 1, false);
                    } else if (container == -200L) {
                        LightLog.info("DockBar", "bindItems 2");
                        shortcuts.add((ShortcutFolderInfo) item);
                    }
                    break;
                case 4:
                    this.homeView.restoreAppWidget((AppWidgetItemInfo) item);
                    break;
                case 5:
                    this.homeView.restoreBaiduWidget((PendingAppWidgetItemInfo) item);
                    break;
            }

        }

        // The dock bar is replaced only when at least one dock item was collected, so a batch
        // without dock items leaves the dock bar as it was.
        if (shortcuts != null && shortcuts.size() > 0) {
            this.homeView.dockBar.setItems(shortcuts);
        }

        workspace.requestLayout();
        workspace.invalidate();

        this.homeView.workspace.getChildAt(this.homeView.workspace.getCurrentScreen()).requestFocus();

        // Both flags are updated before onBindFinished is called on the DataExecutor.
        this.homeView.dataRefreshed = false;
        this.homeView.dataLoaded = true;

        DataExecutor.getInstance(this.homeView.getContext()).onBindFinished();

        LightLog.endTrace();
    }
}
