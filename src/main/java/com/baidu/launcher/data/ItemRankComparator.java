/*
 * Orders sortable items by popularity. Folders come before apps, a higher clickCount comes first,
 * and equal counts fall back to title order from the default-locale Collator. Among apps, and
 * among items whose itemType is 11, preset items lead non-preset ones.
 */
package com.baidu.launcher.data;

import java.text.Collator;
import java.util.Comparator;

import com.baidu.launcher.data.model.AppFolderInfo;
import com.baidu.launcher.data.model.AppInfo;
import com.baidu.launcher.data.model.SortableItemInfo;

final class ItemRankComparator implements Comparator {
	public final int compareItems(SortableItemInfo info1, SortableItemInfo info2) {
		int result;
		// For two items of itemType 11, preset status decides first; two non-presets fall through
		// to the type-based rules below.
		if ((info1.itemType == 11) && (info2.itemType == 11)) {
			if ((info1.isPreset) && (!info2.isPreset)) {
				return -1;
			}
			if ((!info1.isPreset) && (info2.isPreset)) {
				return 1;
			}
			if ((info1.isPreset) && (info2.isPreset)) {
				return 0;
			}
		}
		if (((info1 instanceof AppInfo)) && ((info2 instanceof AppInfo))) {
			if ((info1.isPreset) && (!info2.isPreset)) {
				return -1;
			}
			if ((!info1.isPreset) && (info2.isPreset)) {
				return 1;
			}
			if ((info1.isPreset) && (info2.isPreset)) {
				return 0;
			}
			AppInfo appInfo1 = (AppInfo) info1;
			AppInfo appInfo2 = (AppInfo) info2;
			// Higher clickCount sorts earlier: counts 5 and 2 give -1, putting the first item
			// ahead.
			if (appInfo1.clickCount > appInfo2.clickCount) {
				result = -1;
			}
			else if (appInfo1.clickCount < appInfo2.clickCount) {
				result = 1;
			}
			else {
				result = Collator.getInstance().compare(
																info1.title.toString(), info2.title.toString());
			}
		}
		else if (((info1 instanceof AppFolderInfo)) && ((info2 instanceof AppInfo))) {
			result = -1;
		}
		else if (((info1 instanceof AppInfo)) && ((info2 instanceof AppFolderInfo))) {
			result = 1;
		}
		else if (((info1 instanceof AppFolderInfo)) && ((info2 instanceof AppFolderInfo))) {
			AppFolderInfo folderInfo1 = (AppFolderInfo) info1;
			AppFolderInfo folderInfo2 = (AppFolderInfo) info2;
			if (folderInfo1.clickCount > folderInfo2.clickCount) {
				result = -1;
			}
			else if (folderInfo1.clickCount < folderInfo2.clickCount) {
				result = 1;
			}
			else {
				result = Collator.getInstance().compare(
																folderInfo1.getDisplayTitle(AppsDataManager.appContext).toString(),
																folderInfo2.getDisplayTitle(AppsDataManager.appContext).toString());
			}
		}
		else {
			// Pairs that are neither both apps, both folders nor a folder and an app compare as
			// equal.
			result = 0;
		}
		return result;
	}

	public int compare(Object lhs, Object rhs) {
		return compareItems((SortableItemInfo) lhs, 
													(SortableItemInfo) rhs);
	}
}
