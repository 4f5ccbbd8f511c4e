package com.baidu.launcher;

import android.os.Environment;

import com.baidu.launcher.data.AppsDataManager;
import com.baidu.launcher.data.IconCache;
import com.baidu.launcher.update.UpdateManager;
import com.baidu.lightos.LightOSApplication;

import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * The app as the system starts it in its main process (LightOSApplication then takes the launcher
 * role), as a new process on a phone that has a few apps installed and its SD card mounted: the
 * app model of an earlier test's process (the AppsDataManager and IconCache singletons, with that
 * test's apps and labels) and its UpdateManager are gone. Tests that start the home screen use it
 * with @Config(application = ...).
 */
public class LauncherProcess extends LightOSApplication {
    @Override
    public void onCreate() {
        LauncherStartTest.addPhoneApps();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ReflectionHelpers.setStaticField(AppsDataManager.class, "instance", null);
        ReflectionHelpers.setStaticField(IconCache.class, "instance", null);
        ReflectionHelpers.setStaticField(UpdateManager.class, "instance", null);
        super.onCreate();
    }
}
