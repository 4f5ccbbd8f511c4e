/*
 * Posted runnable that refits the resize frame around the widget, animating the change.
 */
package com.baidu.launcher.ui.widget.appwidget;

class ResizeFrameRunnable implements Runnable {

    final WidgetSizeCalculator frame;

    ResizeFrameRunnable(WidgetSizeCalculator frame) {
        this.frame = frame;
    }

    public void run() {
        this.frame.updateFrame(true);
    }

}
