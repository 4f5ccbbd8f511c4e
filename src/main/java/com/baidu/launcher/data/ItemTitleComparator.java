/*
 * Orders sortable items alphabetically with the default-locale Collator, using titles for apps and
 * display titles for folders. Folders come before apps, and preset items lead non-presets among
 * apps and among items of itemType 11. Any other pair compares as equal.
 */
package com.baidu.launcher.data;

import java.text.Collator;
import java.util.Comparator;

import com.baidu.launcher.data.model.AppFolderInfo;
import com.baidu.launcher.data.model.AppInfo;
import com.baidu.launcher.data.model.SortableItemInfo;

final class ItemTitleComparator implements Comparator {
	/**
	 * Hold the display titles of the last two folders compared; each folder comparison overwrites
	 * them, and nothing else in this class reads them.
	 */
	String titleA;
	String titleB;

	public final int compareItems(SortableItemInfo info1, SortableItemInfo info2) {
		int result;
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
			result = Collator.getInstance().compare(info1.title.toString(), info2.title.toString());
		}
		else if (((info1 instanceof AppFolderInfo)) && ((info2 instanceof AppInfo))) {
			result = -1;
		}
		else if (((info1 instanceof AppInfo)) && ((info2 instanceof AppFolderInfo))) {
			result = 1;
		}
		else if (((info1 instanceof AppFolderInfo)) && ((info2 instanceof AppFolderInfo))) {
			this.titleA = ((AppFolderInfo) info1).getDisplayTitle(AppsDataManager.appContext).toString();
			this.titleB = ((AppFolderInfo) info2).getDisplayTitle(AppsDataManager.appContext).toString();

			result = Collator.getInstance().compare(this.titleA, this.titleB);
		}
		else {
			result = 0;
		}
		return result;
	}

	public int compare(Object lhs, Object rhs) {
		return compareItems((SortableItemInfo) lhs, (SortableItemInfo) rhs);
	}
}
