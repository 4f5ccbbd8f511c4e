/*
 * Debounces sync requests on the given looper: each schedule call drops any pending message of its
 * kind and posts a new one a second later, so a burst of calls yields one run on the manager
 * singleton.
 */
package com.tordarex.providers.telephony;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class SyncHandler extends Handler {

    private static final int MSG_SYNC = 0;
    private static final int MSG_SYNC_LOS = 1;
    private Context context;

    public SyncHandler(Context context, Looper looper) {
        super(looper);
        this.context = context;
    }

    public void scheduleSync() {
        // Removing first makes repeated calls within the second push the run back rather than
        // queue several.
        removeMessages(MSG_SYNC);
        sendEmptyMessageDelayed(MSG_SYNC, 1000);
    }

    public void scheduleLosSync() {
        removeMessages(MSG_SYNC_LOS);
        sendEmptyMessageDelayed(MSG_SYNC_LOS, 1000);
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_SYNC:
                SyncMmsSmsManager.getInstance(context).syncAll(context);
                break;
            case MSG_SYNC_LOS:
                SyncMmsSmsManager.getInstance(context).markLosSynced(context);
                break;
        }
    }
}
