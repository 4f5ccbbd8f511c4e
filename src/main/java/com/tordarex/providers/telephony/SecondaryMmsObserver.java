package com.tordarex.providers.telephony;

import android.database.ContentObserver;
import android.os.Handler;
import android.util.Log;

/**
 * Forwards every change on the observed Los MMS content to the service's callback. The service's
 * syncCallback must be set before this observer is registered.
 */
class SecondaryMmsObserver extends ContentObserver {
    final SyncMmsSmsService service;

    SecondaryMmsObserver(SyncMmsSmsService service, Handler handler) {
        super(handler);
        this.service = service;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        Log.d("SyncMmsSmsService", "losmms change");
        service.syncCallback.onLosMmsChanged();
    }
}
