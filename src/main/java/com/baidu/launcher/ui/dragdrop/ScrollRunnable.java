package com.baidu.launcher.ui.dragdrop;

class ScrollRunnable implements Runnable {

    final DragController controller;
    private int scrollDirection;

    ScrollRunnable(DragController controller) {
        this.controller = controller;
    }

    void setScrollDirection(int direction) {
        this.scrollDirection = direction;
    }

    /**
     * Runs one page scroll after the hover delay, then re-hit-tests the drag position. scroller is
     * dereferenced before its null check, so it must be set before this runs.
     */
    @Override
    public void run() {
        if (controller.scroller.supportsDrop() &&
                controller.scroller != null &&
                controller.scroller.supportsDrop()) {
            if (this.scrollDirection == 0) {
                controller.scroller.scrollLeft();
            } else {
                controller.scroller.scrollRight();
            }

            controller.scrollState = 0;
            controller.launcher.getDragLayer().hideHover();
            if (controller.isDragging()) {
                controller.refreshDragPosition();
            }
        }

    }
}
