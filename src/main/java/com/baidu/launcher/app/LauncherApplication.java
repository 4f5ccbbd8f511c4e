package com.baidu.launcher.app;

import android.app.ActivityManager;
import android.app.Application;

import java.util.List;

public class LauncherApplication extends Application {
    private LauncherApp dataManager;

    @Override
    public void onCreate() {
        super.onCreate();

        // Finds this process's name so each process of the app can set itself up by its suffix.
        // For example, "pkg:remote" gives ":remote", and the main process gives "".
        int myProcID = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        String processName = getPackageName();
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = am
                .getRunningAppProcesses();
        if (runningAppProcesses != null) {
            for (ActivityManager.RunningAppProcessInfo proc : runningAppProcesses) {
                if (proc.pid == myProcID) {
                    processName = proc.processName;
                }
            }
        }
        // This assumes the name starts with the package name; if no entry matched,
        // the package name is kept, which gives the main process's empty suffix.
        String porcessPostfix = processName.substring(getPackageName().length());

        dataManager = new LauncherApp();
        dataManager.init(getApplicationContext(), porcessPostfix);
        LauncherApp.setInstance(dataManager);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        dataManager.release();
    }
}
