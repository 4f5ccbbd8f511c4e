/*
 * Timer step that decides when the theme process may end. It reads ThemeProcessManager's shared
 * activities list and calls its timer methods while holding the manager's static lock.
 */
package com.baidu.launcher.thememanager.util;

import java.util.TimerTask;

/**
 * Timer step of ThemeProcessManager. Mode 0 (idle check): once no activity is left and no download
 * is pending, the kill timer starts. Mode 1 (kill): the process ends if it is still unused.
 */
class ProcessCheckTask extends TimerTask {
    private final ThemeProcessManager manager;
    private final int mode;

    ProcessCheckTask(ThemeProcessManager manager, int mode) {
        this.manager = manager;
        this.mode = mode;
    }

    @Override
    public void run() {
        synchronized (ThemeProcessManager.lock) {
            // Any remaining activity stops both modes, so a screen opened before the timer fires
            // keeps the process alive.
            if (!ThemeProcessManager.activities.isEmpty()) {
                return;
            }
            if (mode == 0) {
                if (!manager.hasPendingTasks()) {
                    manager.cancelCheckTimer();
                    manager.startKillTimer();
                }
            } else {
                manager.exitIfUnused();
            }
        }
    }
}
