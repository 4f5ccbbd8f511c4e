/*
 * Clears preset items out of one CellLayout. A child still marked isPreset is queued for removal
 * unless its id matches an entry in removedItems; a match clears the flag and keeps the child. A
 * folder that is not queued loses every preset shortcut inside it, and its icon and any open view
 * of it are refreshed. Queued views are then removed from the layout and the drag controller's
 * drop targets, and any change triggers a relayout and an empty-screen check for this page.
 */
package com.baidu.launcher.ui.homeview;

import android.view.View;

import com.baidu.launcher.data.model.ShortcutFolderInfo;
import com.baidu.launcher.data.model.ShortcutInfo;
import com.baidu.launcher.data.model.WorkspaceItemInfo;
import com.baidu.launcher.ui.dragdrop.DropTarget;
import com.baidu.launcher.ui.folder.Folder;
import com.baidu.launcher.ui.folder.FolderIcon;

import java.util.ArrayList;
import java.util.Iterator;

class FlaggedItemRemovalTask implements Runnable {
	final Workspace workspace;
	final CellLayout layout;
	final ArrayList removedItems;

	FlaggedItemRemovalTask(Workspace workspace, CellLayout layout,
			ArrayList removedItems) {
		this.workspace = workspace;
		this.layout = layout;
		this.removedItems = removedItems;
	}

	@Override
	public void run() {
		ArrayList removeTask = new ArrayList();
		boolean refreshNeeded = false;
		int count = layout.getChildCount();
		for (int x = 0; x < count; x++) {
			View view = layout.getChildAt(x);
			// Unchecked cast: a child whose tag is not a WorkspaceItemInfo throws
			// ClassCastException, while a null tag is skipped.
			WorkspaceItemInfo info = (WorkspaceItemInfo) view.getTag();
			if (info != null) {
				boolean tag = false;
				if (info.isPreset) {
					Iterator iterator = removedItems.iterator();
					do {
						if (!iterator.hasNext()) {
							break;
						}
						WorkspaceItemInfo item = (WorkspaceItemInfo) iterator
								.next();
						if (item.id == info.id) {
							info.isPreset = false;
							break;
						}
					} while (true);
					// Still preset after the search means no id in removedItems matched.
					if (info.isPreset) {
						tag = true;
						removeTask.add(view);
					}
				}
				// A folder already queued for removal skips the inner cleanup. A folder whose flag
				// was just cleared still gets it.
				if (!tag && (info instanceof ShortcutFolderInfo)) {
					ShortcutFolderInfo folderInfo = (ShortcutFolderInfo) info;
					ArrayList items = folderInfo.getItems();
					ArrayList removeItems = new ArrayList(1);
					int itemCount = items.size();
					boolean changed = false;
					for (int i = 0; i < itemCount; i++) {
						ShortcutInfo shortcutInfo = (ShortcutInfo) items.get(i);
						if (shortcutInfo.isPreset) {
							removeItems.add(shortcutInfo);
							changed = true;
						}
					}

					// Removing after the scan keeps the index loop over items stable.
					items.removeAll(removeItems);
					if (changed) {
						if (view instanceof FolderIcon) {
							((FolderIcon) view).notifyContentChanged();
						}
						Folder openFolder = workspace.viewManager
								.getOpenFolder();
						if (openFolder != null
								&& openFolder.getInfo() == folderInfo) {
							openFolder.refreshAdapter();
						}
						refreshNeeded = true;
					}
				}
			}
		}

		// A second pass is needed because removing children inside the getChildCount loop would
		// shift later indices.
		count = removeTask.size();
		for (int x = 0; x < count; x++) {
			View tv = (View) removeTask.get(x);
			layout.removeViewInLayout(tv);
			if (tv instanceof DropTarget) {
				workspace.dragController.removeDropTarget((DropTarget) tv);
			}
		}
		// A folder-only change also triggers this, even when no view was removed.
		if (count > 0 || refreshNeeded) {
			layout.requestLayout();
			layout.invalidate();
			workspace.removeEmptyScreen(workspace.indexOfChild(layout), false);
		}
	}
}
