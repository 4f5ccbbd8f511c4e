/*
 * Runnable posted after the long-press timeout. It performs a long click on the host view only if
 * the view still has a parent and window focus, has not been re-attached since the touch began,
 * and has not already long-pressed.
 */
package com.baidu.launcher.ui.widget.appwidget;

class LongPressChecker implements Runnable {

    final LauncherAppWidgetHostView hostView;
    private int attachCount;

    LongPressChecker(LauncherAppWidgetHostView appWidgetHostView) {
        hostView = appWidgetHostView;
    }

    public void saveAttachCount() {
        attachCount = hostView.getWindowAttachCount();
    }

    public void run() {
        if (hostView.getParent() != null && hostView.hasWindowFocus()
                && attachCount == hostView.getWindowAttachCount()
                && !hostView.longPressed) {
            if (hostView.performLongClick()) {
                hostView.longPressed = true;
            }
        }
    }

}
