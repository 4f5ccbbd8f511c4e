/*
 * Sorts dock bar items by their shortcut info's cellX, in ascending order, through the raw
 * Comparator interface. compare casts both arguments to DockBarItem.
 */
package com.baidu.launcher.ui.homeview;

import com.baidu.launcher.data.model.WorkspaceItemInfo;

import java.util.Comparator;

class DockBarItemComparator implements Comparator {
	final DockBar bar;

	DockBarItemComparator(DockBar bar) {
		this.bar = bar;
	}

	public int compareItems(DockBarItem item, DockBarItem other) {
		WorkspaceItemInfo info = item.getShortcutInfo();
		WorkspaceItemInfo otherInfo = other.getShortcutInfo();
		// Plain subtraction: cellX 3 against 1 gives 2, so the first item sorts after the second,
		// and equal columns tie at 0.
		return info.cellX - otherInfo.cellX;
	}

	@Override
	public int compare(Object lhs, Object rhs) {
		return compareItems((DockBarItem) lhs, (DockBarItem) rhs);
	}
}
