/*
 * Runnable that forwards a widget update intent to the launcher's workspace when both the home
 * view and the workspace exist.
 */
package com.baidu.launcher.app;

import android.content.Intent;

/**
 * Runnable to update widget
 * 
 *
 */
class WidgetUpdateRunnable implements Runnable {
    private final Launcher.BaiduWidgetUpdateReceiver receiver; 
    private final Intent intent;

    WidgetUpdateRunnable(Launcher.BaiduWidgetUpdateReceiver receiver, Intent intent){
        super();
        this.receiver = receiver;
        this.intent = intent;
    }

    @Override
    public void run() {
        // Because of these null checks, an intent that arrives before either exists is dropped
        // without an update.
        if (receiver.launcher.homeView != null) {
            if (receiver.launcher.homeView.getWorkspace() != null) {
                receiver.launcher.homeView.getWorkspace().updateWidget(intent);
            }
        }
    }
}
