/*
 * When run, starts a drag in mode 1 on the hovered item and clears the hover. It does nothing if
 * the hover was cleared first.
 */
package com.baidu.launcher.ui.applistview;

class DeferredDragStartTask implements Runnable {
    final AppsCustomizePagedView view;

    DeferredDragStartTask(AppsCustomizePagedView view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (view.hoveredView != null) {
            view.setDragMode(1);
            view.startDrag(view.hoveredView);
            view.hoveredView = null;
        }
    }
}
