/*
 * Runs as a sticky service that mirrors messages between two content providers. onCreate starts a
 * background HandlerThread for SyncHandler, then registers two content observers. syncCallback's
 * change methods only queue work on SyncHandler, so the sync itself runs on syncThread. onDestroy
 * undoes both registrations before stopping the thread.
 */
package com.tordarex.providers.telephony;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;

/**
 * Keeps the app's own messages in step with the phone's: every change to the phone's messages
 * schedules a full sync into the app, every change to the app's messages schedules pushing the
 * app's new ones back. Starting the service also schedules a sync.
 */
public class SyncMmsSmsService extends Service {
    static final Uri ORIGINAL_URI = Uri.parse("content://mms-sms/");
    static final Uri LOS_URI = Uri.parse("content://com.baidu.lightos.mms-sms/");

    /**
     * Built before the observers so that it already exists when they are created with this
     * service.
     */
    SyncCallback syncCallback;
    private SyncHandler syncHandler;
    private HandlerThread syncThread;
    private OriginalMmsObserver originalObserver;
    private SecondaryMmsObserver secondaryObserver;

    @Override
    public void onCreate() {
        super.onCreate();
        syncThread = new HandlerThread("sync-mms-sms");
        syncThread.start();
        syncHandler = new SyncHandler(getApplicationContext(), syncThread.getLooper());
        syncCallback = new SyncCallback() {
            @Override
            public void onOriginalMmsChanged() {
                syncHandler.scheduleSync();
            }

            @Override
            public void onLosMmsChanged() {
                syncHandler.scheduleLosSync();
            }

            @Override
            public void onSyncResult(int losUpdateCount, int oriUpdateCount, int insertCount) {
            }
        };
        // Created on the main thread, where onCreate runs, so the observers' callbacks are
        // delivered there and not on syncThread.
        Handler handler = new Handler();
        originalObserver = new OriginalMmsObserver(this, handler);
        secondaryObserver = new SecondaryMmsObserver(this, handler);
        // Passing true also watches descendant URIs, so any change below either root triggers a
        // callback.
        getContentResolver().registerContentObserver(ORIGINAL_URI, true, originalObserver);
        getContentResolver().registerContentObserver(LOS_URI, true, secondaryObserver);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        syncHandler.scheduleSync();
        // START_STICKY has the system restart the service after it is killed, and each start
        // schedules another sync.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        getContentResolver().unregisterContentObserver(originalObserver);
        getContentResolver().unregisterContentObserver(secondaryObserver);
        // The observers are unregistered first so that no callback queues work on a thread that is
        // quitting.
        syncThread.quit();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
