/*
 * Stores the hover position on the view when created. When run, it shifts cells from the insert
 * position to that hover position, makes it the new insert position, animates, and resets hover to
 * -1.
 */
package com.baidu.launcher.ui.applistview;

public class PageScrollTask implements Runnable {
    final AppsCustomizePagedView view;

    public PageScrollTask(AppsCustomizePagedView view, int hoverPos) {
        this.view = view;
        this.view.hoverPosition = hoverPos;
    }

    @Override
    public void run() {
        view.shiftCells(view.insertPosition, view.hoverPosition);
        view.insertPosition = view.hoverPosition;
        view.startShiftAnimation();
        view.hoverPosition = -1;
    }
}
