/*
 * Removes everything on one CellLayout that belongs to a set of package names. Shortcuts with the
 * MAIN action and an explicit component are matched by the component's package, and folders lose
 * their matching shortcuts. App widgets are matched by their provider's package, or by their
 * stored label when the widget manager has no info for the id. Each match is deleted through the
 * data executor. Whole views leave the layout and the drop-target list in a second pass, and any
 * change triggers a relayout and an empty-screen check for this page.
 */
package com.baidu.launcher.ui.homeview;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.baidu.launcher.data.DataExecutor;
import com.baidu.launcher.data.model.AppWidgetItemInfo;
import com.baidu.launcher.data.model.ShortcutFolderInfo;
import com.baidu.launcher.data.model.ShortcutInfo;
import com.baidu.launcher.ui.dragdrop.DropTarget;
import com.baidu.launcher.ui.folder.Folder;
import com.baidu.launcher.ui.folder.FolderIcon;
import com.baidu.launcher.ui.widget.baidu.WidgetContainer;

import java.util.ArrayList;
import java.util.HashSet;

class PackageRemovalTask implements Runnable {
	final Workspace workspace;
	final CellLayout layout;
	final HashSet packageNames;
	final DataExecutor model;
	final AppWidgetManager appWidgetManager;

	PackageRemovalTask(Workspace workspace, CellLayout layout,
			HashSet packageNames, DataExecutor executor, AppWidgetManager manager) {
		this.workspace = workspace;
		this.layout = layout;
		this.packageNames = packageNames;
		this.model = executor;
		this.appWidgetManager = manager;
	}

	@Override
	public void run() {
		ArrayList removeTask = new ArrayList();
		removeTask.clear();
		boolean refreshNeeded = false;
		int count = layout.getChildCount();
		for (int x = 0; x < count; x++) {
			View view = layout.getChildAt(x);
			Object tag = view.getTag();
			if (tag instanceof ShortcutInfo) {
				ShortcutInfo info = (ShortcutInfo) tag;
				Intent intent = info.launchIntent;
				// A shortcut without an intent or without an explicit component never matches, so
				// it always stays.
				ComponentName name = intent != null ? intent.getComponent()
						: null;
				if (name != null
						&& "android.intent.action.MAIN".equals(intent
								.getAction())) {
					// Linear scan of the set. Names in a HashSet are unique, so each item matches
					// at most once.
					for (String packageName : (HashSet<String>) packageNames) {
						if (packageName.equals(name.getPackageName())) {
							// The stored record is deleted now, while the view is removed only
							// after the child loop ends.
							model.deleteItem(info);
							removeTask.add(view);
						}
					}
				}
			} else if (tag instanceof ShortcutFolderInfo) {
				ShortcutFolderInfo folderInfo = (ShortcutFolderInfo) tag;
				ArrayList items = folderInfo.getItems();
				ArrayList removeItems = new ArrayList(1);
				int itemCount = items.size();
				boolean changed = false;
				for (int i = 0; i < itemCount; i++) {
					ShortcutInfo info = (ShortcutInfo) items.get(i);
					Intent intent = info.launchIntent;
					ComponentName name = intent != null ? intent.getComponent()
							: null;
					if (name != null
							&& "android.intent.action.MAIN".equals(intent
									.getAction())) {
						for (String packageName : (HashSet<String>) packageNames) {
							if (packageName.equals(name.getPackageName())) {
								removeItems.add(info);
								model.deleteItem(info);
								changed = true;
							}
						}
					}
				}

				// Matched shortcuts leave the folder's list after the scan. The folder view itself
				// stays on the page even if it ends up empty.
				items.removeAll(removeItems);
				if (changed) {
					// The icon, and the adapter of the open folder if it shows this folder, are
					// refreshed to show the smaller contents.
					if (view instanceof FolderIcon) {
						((FolderIcon) view).notifyContentChanged();
					}
					Folder openFolder = workspace.viewManager.getOpenFolder();
					if (openFolder != null
							&& openFolder.getInfo() == folderInfo) {
						openFolder.refreshAdapter();
					}
					refreshNeeded = true;
				}
			} else if (tag instanceof AppWidgetItemInfo) {
				AppWidgetItemInfo info = (AppWidgetItemInfo) tag;
				AppWidgetProviderInfo providerInfo = appWidgetManager
						.getAppWidgetInfo(info.appWidgetId);
				// The label is the fallback package name, used when getAppWidgetInfo returns null
				// for this id.
				String widgetPackage = info.label;
				if (providerInfo != null) {
					String packageName = providerInfo.provider.getPackageName();
					widgetPackage = packageName;
				}
				for (String packageName : (HashSet<String>) packageNames) {
					if (packageName.equals(widgetPackage)) {
						model.deleteItem(info);
						removeTask.add(view);
					}
				}
			} else if (view instanceof WidgetContainer) {
				workspace
						.refreshWidget((WidgetContainer) view);
			}
		}

		// A second pass, so removals do not shift indices during the getChildCount loop above.
		count = removeTask.size();
		for (int x = 0; x < count; x++) {
			View tv = (View) removeTask.get(x);
			layout.removeViewInLayout(tv);
			if (tv instanceof DropTarget) {
				workspace.dragController.removeDropTarget((DropTarget) tv);
			}
		}

		if (count > 0 || refreshNeeded) {
			layout.requestLayout();
			layout.invalidate();
			workspace.removeEmptyScreen(workspace.indexOfChild(layout), false);
		}
	}
}
