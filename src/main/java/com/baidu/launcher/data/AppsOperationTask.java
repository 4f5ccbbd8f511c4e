/*
 * Runs one package operation on the manager's app store, then picks up the store's added, modified
 * or removed app lists and dispatches one of them with an operation code. Operation 0 adds
 * packages, 1 and 4 remove them, 2 updates them against presets read from the database, and 3
 * restores them only once the manager is loaded. Each list that is picked up is replaced with a
 * new empty list, so its items are not reported again. When several lists are non-empty, the later
 * check wins: removed beats modified, and modified beats added.
 */
package com.baidu.launcher.data;

import android.util.Log;

import com.baidu.launcher.data.model.AppInfo;

import java.util.ArrayList;

/**
 * Execute different tasks related to apps.
 */
@SuppressWarnings("unchecked")
class AppsOperationTask implements Runnable {

    final AppsDataManager manager;
    String[] packageNames;
    int operation;

    public AppsOperationTask(AppsDataManager manager,
                             int operation, String[] packageNames,
                             boolean refresh) {
        this.manager = manager;
        this.operation = operation;
        this.packageNames = packageNames;
    }

    @Override
    public void run() {
        String[] packages = packageNames;
        // packageNames must be non-null; an empty array skips the per-package loops but still
        // dispatches any pending lists.
        int count = packages.length;

        switch (operation) {
        case 1:
        case 4:
            for (int i = 0; i < count; i++) {
                manager.appStore.removePackage(packages[i]);
            }
            break;

        case 2:
            ArrayList<AppInfo> presets = new ArrayList<AppInfo>();
            // Presets are read once, before the loop, and every updatePackage call shares them.
            manager.loadPresetsFromDatabase(presets);

            for (int i = 0; i < count; i++) {
                manager.appStore.updatePackage(AppsDataManager.appContext, packages[i], presets);
            }
            break;

        case 3:
            if (manager.isLoaded()) {
                manager.appStore.restorePackages(AppsDataManager.appContext, packages);
            }
            break;

        case 0:
            for (int i = 0; i < count; i++) {
                manager.appStore.addPackage(AppsDataManager.appContext, packages[i]);
            }
            break;

        default:
            break;
        }

        ArrayList<AppInfo> items = null;

        if (manager.appStore.addedApps.size() > 0) {
            items = manager.appStore.addedApps;
            // Only apps from an add operation get display mode 3 and a zeroed click count before
            // dispatch.
            if (operation == 0) {
                for (AppInfo item : items) {
                    item.displayMode = 3;
                    item.clickCount = 0;
                }
            }
            manager.appStore.addedApps = new ArrayList<AppInfo>();

            // An update that produced added apps is dispatched as operation 5; if it also produced
            // modified apps, the later check turns that into 6.
            if (operation == 2) {
                operation = 5;
            }
        }

        if (manager.appStore.modifiedApps.size() > 0) {
            items = manager.appStore.modifiedApps;
            manager.appStore.modifiedApps = new ArrayList<AppInfo>();

            for (AppInfo item : items) {
                // Each modified app's cached icon is removed by component.
                manager.iconCache.removeIcon(item.launchIntent.getComponent());
            }

            if (operation == 2) {
                operation = 6;
            }
        }

        if (manager.appStore.removedApps.size() > 0) {
            items = manager.appStore.removedApps;
            manager.appStore.removedApps = new ArrayList<AppInfo>();
        }

        // Nothing is dispatched when all three lists were empty.
        if (null != items) {
            manager.dispatchItems(items, operation);
        }
        Log.e("####", "==================================");
    }
}
