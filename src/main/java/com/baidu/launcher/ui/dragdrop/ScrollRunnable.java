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
     * null-checked before use, so nothing scrolls when none is set.
     */
    @Override
    public void run() {
        if (controller.scroller != null &&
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
