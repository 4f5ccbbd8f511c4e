/*
 * Releases the host view's widget id from its AppWidgetHost on a separately named thread, so the
 * call leaves the thread that started it.
 */
package com.baidu.launcher.ui.widget.appwidget;

class DeleteWidgetThread extends Thread {

    final LauncherAppWidgetHostView hostView;

    DeleteWidgetThread(LauncherAppWidgetHostView hostView, String name) {
        super(name);
        this.hostView = hostView;
    }

    public void run() {
        this.hostView.appWidgetHost.deleteAppWidgetId(hostView
                .getAppWidgetId());
    }

}
