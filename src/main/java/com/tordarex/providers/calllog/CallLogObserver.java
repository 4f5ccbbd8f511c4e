/*
 * Turns each change notification on the system call log into a normal-sync request, which replaces
 * any normal sync already queued in the manager.
 */
package com.tordarex.providers.calllog;

import android.database.ContentObserver;
import android.os.Handler;

import com.baidu.lightos.log.LightLog;

public class CallLogObserver extends ContentObserver {
    private CallLogMergeManager mManager;

    public CallLogObserver(CallLogMergeManager mManager) {
        // new Handler() binds to the looper of the constructing thread, which therefore needs one.
        super(new Handler());
        this.mManager = mManager;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        LightLog.d("CalllogContentObserver","calls onChange, need sync.");
        mManager.scheduleSyncDelayed(CallLogMergeManager.MSG_NORMAL_SYNC, 500);
    }
}
