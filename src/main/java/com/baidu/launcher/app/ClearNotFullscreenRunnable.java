/*
 * Runnable that clears FLAG_LAYOUT_NO_LIMITS from the launcher's window, so the window's layout is
 * again kept within the screen bounds; being a Runnable, it can be posted to the UI thread.
 */
package com.baidu.launcher.app;

import android.view.WindowManager;

/**
 * Clears the no-limits layout flag from the launcher window.
 * 
 */
class ClearNotFullscreenRunnable implements Runnable {
    private final Launcher launcher;

    ClearNotFullscreenRunnable(Launcher launcher) {
        super();
        this.launcher = launcher;
    }

    @Override
    public void run() {
        launcher.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }
}
