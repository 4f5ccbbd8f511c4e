/*
 * When a drag animation completes, hands the carried item to the dock bar as its pending item,
 * then prepares and runs the shift that makes room at the target cell.
 */
package com.baidu.launcher.ui.homeview;

import com.baidu.launcher.ui.animation.DragCompleteListener;
import com.baidu.launcher.ui.animation.DragSession;

class DockBarDropCallback implements DragCompleteListener {
    final DockBar dockBar;
    DockBarItem item;
    int cellX;
    int cellY;

    public DockBarDropCallback(DockBar dockBar, DockBarItem item, int cellX, int cellY) {
        this.dockBar = dockBar;
        this.item = item;
        this.cellX = cellX;
        this.cellY = cellY;
    }

    @Override
    public void onDragComplete(DragSession session) {
        dockBar.setDragMode(2);
        dockBar.pendingItem = item;
        // Arguments go row first: cellY comes before cellX.
        dockBar.prepareShift(cellY, cellX);
        dockBar.startShiftAnimation();
    }
}
