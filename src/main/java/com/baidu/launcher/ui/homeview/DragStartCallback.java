/*
 * On drag completion, runs beginDrag and then endDrag on the stored layout for the cell captured
 * at construction, then puts the workspace into drag mode 1.
 */
package com.baidu.launcher.ui.homeview;

import com.baidu.launcher.ui.animation.DragCompleteListener;
import com.baidu.launcher.ui.animation.DragSession;

class DragStartCallback implements DragCompleteListener {
	final Workspace workspace;
	CellLayout layout;
	int cellX;
	int cellY;

	public DragStartCallback(Workspace workspace, CellLayout cellLayout, int cellX,
			int cellY) {
		this.workspace = workspace;
		layout = cellLayout;
		this.cellX = cellX;
		this.cellY = cellY;
	}

	@Override
	public void onDragComplete(DragSession session) {
		layout.beginDrag(cellX, cellY);
		layout.endDrag();
		workspace.setDragMode(1);
	}

}
