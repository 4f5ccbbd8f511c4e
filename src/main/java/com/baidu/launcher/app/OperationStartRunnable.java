/*
 * Runnable that refreshes all operation lists through the list manager for the application's
 * context.
 */
package com.baidu.launcher.app;

/**
 * Refreshes the operation lists.
 */
class OperationStartRunnable implements Runnable {
    private final LauncherApp launcherApp;

    OperationStartRunnable(LauncherApp launcherApp) {
        super();
        this.launcherApp = launcherApp;
    }

    @Override
    public void run() {
        com.baidu.launcher.operation.listing.ListManager.getInstance(launcherApp.context).refreshAll();
    }
}
