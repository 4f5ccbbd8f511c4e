/*
 * Process-wide singleton receiver for media mount and unmount broadcasts. start registers it once
 * on the application context and stop unregisters it. Each broadcast's action string then goes to
 * every listener added through addListener.
 */
package com.baidu.launcher.thememanager.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;

/**
 * Watches the external storage being mounted, ejected or removed and passes each event's action to
 * the listeners.
 */
public class StorageStatusMonitor extends BroadcastReceiver {

    private static StorageStatusMonitor sInstance;

    private final ArrayList<PathCallback> listeners = new ArrayList<PathCallback>();
    private boolean started;

    public static synchronized StorageStatusMonitor getInstance() {
        if (sInstance == null) {
            sInstance = new StorageStatusMonitor();
        }
        return sInstance;
    }

    public void start(Context context) {
        // The started flag stops the receiver from being registered twice. It also stops stop from
        // unregistering a receiver that is not registered, which the platform rejects with an
        // exception.
        if (started) {
            return;
        }
        final IntentFilter filter = new IntentFilter(Intent.ACTION_MEDIA_MOUNTED);
        filter.addAction(Intent.ACTION_MEDIA_EJECT);
        filter.addAction(Intent.ACTION_MEDIA_BAD_REMOVAL);
        filter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
        // Media broadcasts carry a file URI as their data, so without this scheme the filter would
        // match none of them.
        filter.addDataScheme("file");
        // Registering on the application context ties the registration to the application, not to
        // the lifetime of the context passed in.
        context.getApplicationContext().registerReceiver(this, filter);
        started = true;
    }

    public void stop(Context context) {
        if (started) {
            context.getApplicationContext().unregisterReceiver(this);
            started = false;
        }
    }

    public synchronized void addListener(PathCallback listener) {
        // Adding the same listener twice is ignored, so each listener hears an event once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeListener(PathCallback listener) {
        listeners.remove(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final ArrayList<PathCallback> copy;
        synchronized (this) {
            // Listeners are copied under the lock and called outside it, so a listener may add or
            // remove listeners while it is being told.
            copy = new ArrayList<PathCallback>(listeners);
        }
        for (PathCallback listener : copy) {
            listener.onPathReady(intent.getAction());
        }
    }
}
