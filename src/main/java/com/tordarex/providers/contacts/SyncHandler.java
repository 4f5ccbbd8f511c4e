/*
 * Runs on the sync HandlerThread and turns start, process and retry messages into calls to
 * ContactMergeManager.syncContacts. A start message seeds the shared syncStarted flag from the
 * sync_start_enable preference and marks the manager started after a run that returns 0 or more; a
 * process message needs that flag and otherwise re-posts a start. A run returning -1 re-posts a
 * process message, up to five times in a row, counted in the manager's retryCount.
 */
package com.tordarex.providers.contacts;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.baidu.lightos.log.LightLog;

// processing sync status message logic
public class SyncHandler extends Handler {

    /**
     * Uses the manager's tag so both classes log under one name.
     */
    private static final String TAG = "ContactMergeManager";

    // sync_start handler msg, first in, with token
    public static final int SYNC_PIM_START = 1;

    // sync_process handler msg, with non token
    public static final int SYNC_PIM_PROCESS = 2;

    // sync retry handler msg
    public static final int SYNC_PIM_RETRY = 3;

    final ContactMergeManager manager;

    public SyncHandler(ContactMergeManager sm, Looper looper) {
        super(looper);
        this.manager = sm;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {

            // start sync contacts , implements first in
            case SYNC_PIM_START:
                // Ignored while a sync is already marked started, so repeated start messages do
                // not rerun the first sync.
                if (!ContactMergeManager.syncStarted) {
                    LightLog.info(TAG, "contacts sync init token.");
                    // False until some run has written sync_start_enable, so the very first sync
                    // runs as a first run.
                    ContactMergeManager.syncStarted = manager.prefs.getBoolean("sync_start_enable", false);
                    if (manager.syncContacts() >= 0) {
                        ContactMergeManager.syncStarted = true;
                        // clear retry count
                        manager.retryCount = 0;
                    } else if (manager.retryCount++ < 5) {
                        manager.postSyncMessage(SyncHandler.SYNC_PIM_PROCESS, 500);
                    }
                }
                break;

            case SYNC_PIM_PROCESS:
                // If no start has succeeded yet, the process message is turned into a start
                // message instead.
                if (!ContactMergeManager.syncStarted) {
                    manager.scheduleSync(SYNC_PIM_START);
                } else {
                    LightLog.info(TAG, "contacts sync normal token.");
                    if (manager.syncContacts() >= 0) {
                        // clear retry count
                        manager.retryCount = 0;
                    } else if (manager.retryCount++ < 5) {
                        manager.postSyncMessage(SyncHandler.SYNC_PIM_PROCESS, 500);
                    }
                }
                break;

            // retry runs a normal sync
            case SYNC_PIM_RETRY:
                manager.scheduleSync(SYNC_PIM_PROCESS);
                break;
        }

    }
}
