/*
 * Refreshes the drop preview when a drag animation completes. It maps the workspace's drop point
 * to a target cell and saves that cell as the last cell. It then asks the current drop layout to
 * refine the cell for the dragged view's span, and either switches the drag mode or clears the
 * outline before drawing the outline again. All of its state is shared workspace fields such as
 * targetCell, dropPoint and currentDropLayout.
 */
package com.baidu.launcher.ui.homeview;

import android.view.View;

import com.baidu.launcher.ui.animation.DragCompleteListener;
import com.baidu.launcher.ui.animation.DragSession;
import com.baidu.launcher.ui.dragdrop.DragController2;

class DragOverCallback implements DragCompleteListener {
	final Workspace workspace;
	float position[];
	int cellX;
	int cellY;
	int spanX;
	int spanY;
	View dragView;
	DragController2 dragVisualizer;

	public DragOverCallback(Workspace workspace, float[] position,
			int cellX, int cellY, int spanX, int spanY,
			DragController2 dragVisualizer, View draggedView) {
		this.workspace = workspace;
		this.position = position;
		this.cellX = cellX;
		this.cellY = cellY;
		this.spanX = spanX;
		this.spanY = spanY;
		this.dragView = draggedView;
		this.dragVisualizer = dragVisualizer;
	}

	@Override
	public void onDragComplete(DragSession session) {
		// Passed to findCell, and both of its entries are then passed to drawDragOutline.
		int dropInfo[] = new int[2];
		workspace.targetCell = workspace.findCellFor(
				(int) workspace.dropPoint[0], (int) workspace.dropPoint[1],
				spanX, spanY, workspace.currentDropLayout, workspace.targetCell);
		// Saved from the findCellFor result before the findCell call below replaces targetCell.
		workspace.lastCellX = workspace.targetCell[0];
		workspace.lastCellY = workspace.targetCell[1];

		workspace.targetCell = workspace.currentDropLayout.findCell(
				(int) workspace.dropPoint[0], (int) workspace.dropPoint[1],
				cellX, cellY, spanX, spanY, dragView, workspace.targetCell,
				dropInfo, 0);

		// Both coordinates zero or above switch to drag mode 2. A negative one clears the outline
		// instead.
		if (workspace.targetCell[0] >= 0 && workspace.targetCell[1] >= 0) {
			workspace.setDragMode(2);
		} else {
			workspace.currentDropLayout.clearDragOutline();
		}

		// Runs in both branches, so it also follows clearDragOutline, using whatever targetCell
		// holds then.
		workspace.currentDropLayout.drawDragOutline(dragView,
				workspace.dragBitmap, (int) workspace.dropPoint[0],
				(int) workspace.dropPoint[1], workspace.targetCell[0],
				workspace.targetCell[1], dropInfo[0], dropInfo[1], false,
				dragVisualizer.getDragVisualizeOffset(),
				dragVisualizer.getDragRegion());
	}
}
