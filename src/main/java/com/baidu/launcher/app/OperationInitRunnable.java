/*
 * Runnable that asks the operation preferences to remove expired black list entries, using the
 * application's context.
 */
package com.baidu.launcher.app;

import com.baidu.launcher.operation.util.OperationPrefs;

/**
 * Removes expired black list entries.
 */
class OperationInitRunnable implements Runnable {
    private final LauncherApp launcherApp;

    OperationInitRunnable(LauncherApp launcherApp) {
        super();
        this.launcherApp = launcherApp;
    }

    @Override
    public void run() {
        OperationPrefs.removeExpiredBlackList(launcherApp.context);
    }
}
