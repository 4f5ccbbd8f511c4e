/*
 * Per-layout occupancy data: a map from each placed view to its CellSpan, a dirty flag, and grid
 * counts whose product getCellCount returns, so 4 by 5 gives 20.
 */
package com.baidu.launcher.ui.homeview;

import android.view.View;

import java.util.HashMap;

/**
 * 都是有view的格子
 * 
 *
 */
class CellOccupancy {
	final CellLayout layout;
	HashMap<View, CellSpan> views;
	boolean dirty;

	int width;
	int height;
	int countX;
	int countY;

	CellOccupancy(CellLayout cellLayout) {
		layout = cellLayout;
		views = new HashMap<View, CellSpan>();
		dirty = false;
	}

	int getCellCount() {
		return countX * countY;
	}
}
