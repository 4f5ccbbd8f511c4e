/*
 * Holds a view's grid origin and span in cells, tied to its owning CellLayout. The fields stay
 * mutable after construction.
 */
package com.baidu.launcher.ui.homeview;

/**
 * 格子中的view
 */
class CellSpan {
	final CellLayout layout;
	int cellX;
	int cellY;
	int spanX;
	int spanY;

	public CellSpan(CellLayout cellLayout, int cellX, int cellY, int spanX, int spanY) {
		layout = cellLayout;
		this.cellX = cellX;
		this.cellY = cellY;
		this.spanX = spanX;
		this.spanY = spanY;
	}
}
