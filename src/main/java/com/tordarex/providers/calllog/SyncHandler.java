/*
 * Runs call-log syncs on the manager's worker thread, one message at a time. An init message runs
 * a forced sync until one succeeds, then queues a normal sync. A normal message that arrives
 * before initialization is turned into an init message. A failure is retried by sending the same
 * message again, with up to five retries per counter; each counter resets on success.
 */
package com.tordarex.providers.calllog;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.baidu.lightos.log.LightLog;

public class SyncHandler extends Handler {
      final CallLogMergeManager manager;
        public SyncHandler(CallLogMergeManager manager, Looper looper) {
            super(looper);
            this.manager = manager;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case CallLogMergeManager.MSG_INIT_SYNC:
                    LightLog.d("CalllogMergeManager", "calls sync init start.");
                    // Init messages are ignored once initialization has succeeded.
                    if (!manager.initialized) {
                        int ret = manager.syncCalls(true);
                        if (ret >= 0) {
                            manager.initialized = true;
                            manager.initRetries = 0;
                            manager.scheduleSync(CallLogMergeManager.MSG_NORMAL_SYNC);
                        } else {
                            // Post-increment: retries go out while the count was 0 through 4, so
                            // five at most. After that, the count stays high until a sync
                            // succeeds.
                            if (manager.initRetries++ < 5) {
                                manager.scheduleSyncDelayed(CallLogMergeManager.MSG_INIT_SYNC, 500);
                            }
                        }
                    }
                    break;
                case CallLogMergeManager.MSG_NORMAL_SYNC:
                    LightLog.d("CalllogMergeManager", "calls sync normal start.");
                    if (!manager.initialized) {
                        manager.scheduleSync(CallLogMergeManager.MSG_INIT_SYNC);
                        break;
                    }

                    if (manager.syncCalls(false) >= 0) {
                        manager.syncRetries = 0;
                    } else {
                        if (manager.syncRetries++ < 5) {
                            manager.scheduleSyncDelayed(CallLogMergeManager.MSG_NORMAL_SYNC, 500);
                        }
                    }
                    break;
                // Carries a Long in obj, which is handed to onLastSyncTime.
                case 3:
                    Long lastTime = (Long) msg.obj;
                    manager.onLastSyncTime(lastTime);
                    break;
                default:
                    break;
            }
        }
    }
