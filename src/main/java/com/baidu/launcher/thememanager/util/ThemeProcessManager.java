/*
 * Keeps one shared instance that decides when the theme process may end. Activities register and
 * unregister themselves. When the list becomes empty, a repeating check timer starts, and
 * registering any activity cancels it again. A separate kill timer runs the same ProcessCheckTask
 * class with a different mode argument. Before either kill path ends a process, hasPendingTasks
 * asks DownloadStateHelper for active download ids, and the timers and FetchThemeDataService are
 * stopped first.
 */
package com.baidu.launcher.thememanager.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import com.baidu.launcher.thememanager.service.FetchThemeDataService;
import com.baidu.launcher.thememanager.transport.DownloadStateHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class ThemeProcessManager {
    public static String killProcessAction;
    public static Long initialDelay;
    public static Long period;
    public static final List<Activity> activities;
    public static final Object lock;
    public static Timer checkTimer;
    public static Timer killTimer;
    private static ThemeProcessManager instance;
    /**
     * Set by the first getInstance call that passes a non-null context, and kept afterwards; the
     * system queries and the service stop depend on it.
     */
    private static Context appContext;
    static {
        killProcessAction = "killprocess";
        // Both values are unboxed when a timer is scheduled, giving a 20 s first run and a 20 s
        // repeat; a change affects only timers created later.
        initialDelay = Long.valueOf(20000L);
        period = Long.valueOf(20000L);
        activities = new ArrayList<Activity>();
        lock = new Object();
        checkTimer = null;
        killTimer = null;
        instance = null;
        appContext = null;
    }

    public static ThemeProcessManager getInstance(Context context) {
        if (appContext == null) {
            appContext = context;
        }
        if (instance == null) {
            instance = new ThemeProcessManager();
        }
        return instance;
    }

    public void startCheckTimer() {
        if (checkTimer == null) {
            checkTimer = new Timer();
            // The null check keeps at most one check timer alive; its task gets mode 0.
            checkTimer.schedule(new ProcessCheckTask(instance, 0), initialDelay, period);
        }
    }

    public void cancelCheckTimer() {
        if (checkTimer != null) {
            checkTimer.cancel();
            checkTimer = null;
        }
    }

    public void addActivity(Activity activity) {
        if (activity != null) {
            activities.add(activity);
            this.cancelCheckTimer();
        }
    }

    public void removeActivity(Activity activity) {
        // The size test runs even when the activity was not in the list, so removing an unknown
        // activity while the list is empty still starts the check timer.
        activities.remove(activity);
        if (activities.size() == 0) {
            startCheckTimer();
        }
    }

    public void exitIfUnused() {
        if (!hasPendingTasks()) {
            cancelKillTimer();
            cancelCheckTimer();
            this.stopFetchService();
            // Both timers are cancelled and the fetch service stopped before the process ends
            // itself.
            Process.killProcess(Process.myPid());
            System.exit(0);
        }
    }

    public void startKillTimer() {
        // A running kill timer is cancelled and replaced, so each call restarts the 20 s countdown
        // with a fresh mode 1 task.
        if (killTimer != null) {
            cancelKillTimer();
        }
        killTimer = new Timer();
        killTimer.schedule(new ProcessCheckTask(instance, 1), initialDelay, period);
    }

    public void cancelKillTimer() {
        if (killTimer != null) {
            killTimer.cancel();
            killTimer = null;
        }
    }

    public void killThemeProcess() {
        ActivityManager.RunningAppProcessInfo processInfo = ThemeUtils2.getRunningProcessInfo(appContext, "com.baidu.lightos:theme");
        // Kills only when the named process exists, is not exactly at foreground importance, and
        // has no active downloads; otherwise nothing changes, timers included.
        if ((processInfo != null) && (processInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) && !hasPendingTasks()) {
            cancelCheckTimer();
            cancelKillTimer();
            this.stopFetchService();
            Process.killProcess(processInfo.pid);
        }
    }

    public boolean hasPendingTasks() {
        boolean hasPendingTasks = false;
        List<Long> tasks = DownloadStateHelper.getActiveDownloadIds(appContext);
        // A null list and an empty list both count as no pending work.
        if ((tasks != null) && (tasks.size() > 0)) {
            hasPendingTasks = true;
        } else {
            hasPendingTasks = false;
        }
        return hasPendingTasks;
    }

    public void stopFetchService() {
        Intent intent = new Intent();
        intent.setClass(appContext, FetchThemeDataService.class);
        appContext.stopService(intent);
    }
}
