/*
 * Pairs a running process's info with flags that update sets when the process hosts a service or a
 * foreground service.
 */
package com.baidu.launcher.ui.widget.baidu.onekeywidget;

import android.app.ActivityManager;

class ProcessState {
    final ActivityManager.RunningAppProcessInfo processInfo;
    boolean hasService;
    boolean foreground;

    ProcessState(ActivityManager.RunningAppProcessInfo processInfo) {
        this.processInfo = processInfo;
    }

}
