package com.tordarex.providers.telephony;

import android.database.ContentObserver;
import android.os.Handler;
import android.util.Log;

/**
 * Forwards every change on the observed original MMS content to the service's callback. The
 * callback is resolved at notification time, so the service's syncCallback must be set before
 * registration.
 */
class OriginalMmsObserver extends ContentObserver {
    final SyncMmsSmsService service;

    OriginalMmsObserver(SyncMmsSmsService service, Handler handler) {
        super(handler);
        this.service = service;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        Log.d("SyncMmsSmsService", "orimms change");
        service.syncCallback.onOriginalMmsChanged();
    }
}
