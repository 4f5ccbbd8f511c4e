/*
 * Gives each test a launcher process that starts fresh. Before the real startup runs, it fills the
 * shadow package manager with the phone's apps, marks external storage as mounted and clears three
 * static singleton fields, so no model from an earlier test survives. On shutdown it waits until
 * the model's worker handler and the serial AsyncTask queue have drained, then hands over to the
 * superclass.
 */
package com.baidu.launcher;

import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;

import com.baidu.launcher.data.AppsDataManager;
import com.baidu.launcher.data.IconCache;
import com.baidu.launcher.update.UpdateManager;
import com.baidu.lightos.LightOSApplication;

import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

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
        // All of this runs before super.onCreate, so the startup it triggers already sees the
        // installed apps and the mounted card.
        LauncherStartTest.addPhoneApps();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Robolectric can keep loaded classes and their statics between tests, so these instances
        // would otherwise carry the last test's apps and labels.
        ReflectionHelpers.setStaticField(AppsDataManager.class, "instance", null);
        ReflectionHelpers.setStaticField(IconCache.class, "instance", null);
        ReflectionHelpers.setStaticField(UpdateManager.class, "instance", null);
        super.onCreate();
    }

    /**
     * The process ends with its background work: what the app model's worker thread and the
     * serial AsyncTask queue still hold finishes while the app is there (both outlive the test; a
     * load after the end fails, and it would stop the worker or hold the queue for the next tests).
     */
    @Override
    public void onTerminate() {
        Handler worker = ReflectionHelpers.getStaticField(AppsDataManager.class, "workerHandler");
        // One count for each queue: each runnable waits behind the work already queued there, so
        // reaching zero means both queues finished what they held when it was posted.
        CountDownLatch idle = new CountDownLatch(2);
        worker.post(idle::countDown);
        AsyncTask.SERIAL_EXECUTOR.execute(idle::countDown);
        try {
            // The wait gives up after 20 seconds and ignores the result, so termination always
            // goes on.
            idle.await(20, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that catching the exception cleared.
            Thread.currentThread().interrupt();
        }
        super.onTerminate();
    }
}
