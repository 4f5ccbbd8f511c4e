package com.baidu.launcher.ui.homeview;

/**
 * 格子中的view
 */
class CellSpan {
	/**
	 * Cell position and span of one view in the layout.
	 */
	final CellLayout layout;
	int cellX;
	int cellY;
	int spanX;
	int spanY;

	public CellSpan(CellLayout cellLayout, int i, int j, int k, int l) {
		layout = cellLayout;
		cellX = i;
		cellY = j;
		spanX = k;
		spanY = l;
	}
}
