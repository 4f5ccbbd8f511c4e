/*
 * Hands a new InitTask to the app's shared static executor, so the caller returns at once and the
 * work runs on an executor thread.
 */
package com.baidu.launcher.app;

/**
 * Submits the init task to the shared executor.
 */
class InitTaskSubmitter implements Runnable {

    private final LauncherApp launcherApp;

    InitTaskSubmitter(LauncherApp launcherApp) {
        super();
        this.launcherApp = launcherApp;
    }

    @Override
    public void run() {
        LauncherApp.executor.submit(new InitTask(launcherApp.context));
    }
}
