/*
 * Sends the current workspace items to the UI, then reads every preset row from the favorites
 * table and turns each one into a folder, a shortcut or a pending app widget. Folders are kept in
 * a map keyed by id, which both folder rows and their children's container ids look up. Rows in
 * container -100 or -200 go into a top-level list, and any other row is added to its folder.
 * Results go out through DataExecutor.sendItems with code 1 for current items, 2 for folders and 0
 * for top-level items.
 */
package com.baidu.launcher.data;

import android.database.Cursor;

import com.baidu.launcher.data.model.ComponentItemInfo;
import com.baidu.launcher.data.model.PendingAppWidgetItemInfo;
import com.baidu.launcher.data.model.ShortcutFolderInfo;
import com.baidu.launcher.data.model.ShortcutInfo;
import com.baidu.launcher.data.model.WorkspaceItemInfo;
import com.baidu.lightos.log.LightLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

/** Loads current items and preset items. */
class PresetLoadTask implements Runnable {

    final DataExecutor owner;

    PresetLoadTask(DataExecutor owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Cursor cursor;
        // Load and send current items to UI
        ArrayList<WorkspaceItemInfo> presets = owner.loadCurrentItems();
        // Current items are sent before the preset query runs, so the UI gets them even when there
        // are no preset rows.
        DataExecutor.sendItems(owner, presets, 1);

        // Load and send all the preset items to UI
        cursor = owner.context.getContentResolver().query(FavoritesProvider.favoritesUri,
                null, "isPreset=1", null, null);

        // A null or empty cursor only logs, so no folder or top-level preset list is sent at all.
        if (cursor == null || !cursor.moveToFirst()) {
            LightLog.error("HomeDataManager", "cursor is NULL or can NOT move to first" + cursor);
            if (cursor != null) {
                LightLog.error("HomeDataManager", "on business change cursor count " + cursor.getCount());
            }
        } else {
            try {
                HashMap<Long, ShortcutFolderInfo> folders = new HashMap<Long, ShortcutFolderInfo>();
                ArrayList<WorkspaceItemInfo> noContainerItems = new ArrayList<WorkspaceItemInfo>();
                // getColumnIndexOrThrow throws when a column is missing; the catch around this
                // block then ends loading before anything else is sent.
                int idIndex = cursor.getColumnIndexOrThrow("_id");
                int titleIndex = cursor.getColumnIndexOrThrow("title");
                int containerIndex = cursor.getColumnIndexOrThrow("container");
                int itemTypeIndex = cursor.getColumnIndexOrThrow("itemType");
                int screenIndex = cursor.getColumnIndexOrThrow("screen");
                int cellXIndex = cursor.getColumnIndexOrThrow("cellX");
                int cellYIndex = cursor.getColumnIndexOrThrow("cellY");
                int spanXIndex = cursor.getColumnIndexOrThrow("spanX");
                int spanYIndex = cursor.getColumnIndexOrThrow("spanY");
                int presetIdIndex = cursor.getColumnIndexOrThrow("presetID");
                int appWidgetIdIndex = cursor.getColumnIndexOrThrow("appWidgetId");

                do {
                    WorkspaceItemInfo info = null;
                    int itemType = cursor.getInt(itemTypeIndex);
                    long id = cursor.getLong(idIndex);
                    long presetId = cursor.getLong(presetIdIndex);
                    int spanX = cursor.getInt(spanXIndex);
                    int spanY = cursor.getInt(spanYIndex);

                    // Item types: 2 folder, 0 shortcut, 5 app widget
                    if (itemType == 2) {
                        // The folder row's own id is the key, the same value that child rows carry
                        // as their container.
                        info = DataExecutor.findOrCreateFolder(owner, folders, id);
                        DataExecutor.registerFolder(owner, (ShortcutFolderInfo) info, id);
                    } else if (itemType == 0) {
                        info = new ShortcutInfo();
                    } else if (itemType == 5) {
                        AppsDataManager appsDataManager = AppsDataManager.getInstance(owner.context);

                        int appwidgetId = cursor.getInt(appWidgetIdIndex);
                        ComponentItemInfo preset = null;
                        // A positive app widget id is tried first; if that finds nothing, the
                        // lookup falls back to preset id and span.
                        if (appwidgetId > 0) {
                            preset = appsDataManager.getPreset(appwidgetId);
                        }

                        if (null == preset) {
                            preset = appsDataManager.getPresetByKey(presetId, spanX, spanY);
                        }

                        // A row with no matching preset is skipped.
                        if (null == preset) {
                            LightLog.debug("HomeDataManager", "preset == null " + presetId);
                            // continue inside a do-while jumps to the moveToNext condition, so
                            // this row is skipped and the loop goes on.
                            continue;
                        }
                        info = new PendingAppWidgetItemInfo(preset.sourceType);
                    }

                    // Item types other than 2, 0 and 5 leave info null and are skipped.
                    if (info == null) {
                        LightLog.debug("HomeDataManager", "item == null");
                        continue;
                    }

                    DataExecutor.assignItem(owner, info, presetId);
                    // A non-folder item whose icon is still null after assignItem is dropped;
                    // folders are kept even without an icon.
                    if (info.icon == null && itemType != 2) {
                        LightLog.debug("HomeDataManager", "item.iconBitmap == null " + cursor.getString(titleIndex) + ", " + info.icon);
                        continue;
                    }

                    info.id = id;
                    info.title = cursor.getString(titleIndex);
                    info.container = cursor.getInt(containerIndex);
                    info.itemType = itemType;
                    info.screen = cursor.getInt(screenIndex);
                    info.cellX = cursor.getInt(cellXIndex);
                    info.cellY = cursor.getInt(cellYIndex);
                    info.spanX = spanX;
                    info.spanY = spanY;
                    info.isPreset = true;
                    info.presetId = presetId;
                    info.displayMode = 0;

                    if (itemType == 5) {
                        // For widget rows, iconPath is used as the package name whose launch
                        // intent is looked up.
                        String widgetPackageName = info.iconPath;

                        try {
                            // When the lookup yields no intent, configured is set true; an
                            // installed package with a launch intent gives false.
                            info.intent = owner.context.getPackageManager().
                                    getLaunchIntentForPackage(widgetPackageName);
                        } catch (Exception e) {}

                        ((PendingAppWidgetItemInfo)info).configured = info.intent == null;
                    }

                    // Rows in container -100 or -200 are top level; any other container value is
                    // taken as a folder id and looked up in the folders map.
                    if (info.container == -100L ||
                            info.container == -200L) {
                        LightLog.debug("HomeDataManager", "new preset " + info.title);
                        noContainerItems.add(info);
                    } else {
                        ShortcutFolderInfo folder =
                                DataExecutor.findOrCreateFolder(owner, folders, info.container);
                        LightLog.debug("HomeDataManager", "add folder " + info.title);
                        folder.addItem(info);
                    }
                } while (cursor.moveToNext());

                Set<Long> keys = folders.keySet();
                ShortcutFolderInfo info;
                ArrayList<WorkspaceItemInfo> outFolders = new ArrayList<WorkspaceItemInfo>();
                for (Long key : keys) {
                    info = folders.get(key);
                    // Folders that were also collected as top-level items are left out of this
                    // list, so they are not sent twice.
                    if (!noContainerItems.contains(info)) {
                        outFolders.add(info);
                    }
                }

                // Folders are sent before top-level items, so the folder objects exist in the UI
                // when their top-level entries arrive.
                DataExecutor.sendItems(owner, outFolders, 2);
                DataExecutor.sendItems(owner, noContainerItems, 0);
            } catch (Exception e) {
            }
        }
        // The cursor is closed whether loading finished, failed inside the try, or found no rows.
        if (cursor != null) {
            cursor.close();
        }
    }
}
