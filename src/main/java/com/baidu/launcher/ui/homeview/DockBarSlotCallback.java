/*
 * Once a drag animation completes, tells the dock bar to show its folder-accept state for the slot
 * captured at construction.
 */
package com.baidu.launcher.ui.homeview;

import com.baidu.launcher.ui.animation.DragCompleteListener;
import com.baidu.launcher.ui.animation.DragSession;

class DockBarSlotCallback implements DragCompleteListener {
    final DockBar dockBar;
    int slot;

    public DockBarSlotCallback(DockBar dockBar, int slot) {
        this.dockBar = dockBar;
        this.slot = slot;
    }

    @Override
    public void onDragComplete(DragSession session) {
        dockBar.showFolderAccept(slot);
    }
}
