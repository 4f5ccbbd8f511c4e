/*
 * Makes the Robolectric application pass for the app's theme process before the parent's startup
 * runs, by marking storage mounted and replacing the running-process list, and at teardown only
 * stops the storage monitor.
 */
package com.baidu.launcher.thememanager;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.Process;

import com.baidu.launcher.thememanager.util.StorageStatusMonitor;
import com.baidu.lightos.LightOSApplication;

import org.robolectric.shadows.ShadowEnvironment;

import java.util.Collections;

/**
 * The app as the system starts it in its ":theme" process (where the manifest puts the theme
 * screens), on a phone with mounted storage. Tests use it with @Config(application = ...).
 */
public class ThemeProcess extends LightOSApplication {
    @Override
    public void onCreate() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The entry carries this process's own pid with the package name plus ":theme", and the
        // list is replaced with it alone, so it is the only running process the app can see.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                getPackageName() + ":theme", Process.myPid(), null);
        shadowOf((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(process));
        // Called last so the parent's startup already sees mounted storage and the faked process
        // list.
        super.onCreate();
    }

    /**
     * A phone never calls onTerminate; Robolectric does at teardown, where LauncherApp.release
     * (written for the main process only) would unregister receivers the theme process never had.
     * The storage monitor the theme process did start is stopped, as the end of the process would.
     */
    @Override
    public void onTerminate() {
        StorageStatusMonitor.getInstance().stop(this);
    }
}
