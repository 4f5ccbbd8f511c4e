/*
 * Reacts to the SMS/MMS sync. On onLosMmsChanged it requests a call-log init sync, copies the
 * provider's ENABLE_SYNC_CONTACTS_SYSTEM into the pending-sync flag, sets isSyncEndSms so a later
 * contacts-sync finish also merges, and runs the contact merge; the other callbacks do nothing.
 */
package com.baidu.lightos;

import com.android.providers.contacts.ContactsProvider2;
import com.tordarex.providers.calllog.CallLogMergeManager;
import com.tordarex.providers.contacts.ContactMergeManager;
import com.tordarex.providers.telephony.SyncCallback;

class SyncMmsSmsCallback implements SyncCallback {
    final LightOSApplication app;

    SyncMmsSmsCallback(LightOSApplication app) {
        this.app = app;
    }

    @Override
    public void onSyncResult(int addCount, int updateCount, int delCount) {
    }

    @Override
    public void onLosMmsChanged() {
        CallLogMergeManager.getInstance(app).requestInitSync();
        ContactMergeManager.pendingSync = ContactsProvider2.ENABLE_SYNC_CONTACTS_SYSTEM;
        app.isSyncEndSms = true;
        ContactMergeManager.getInstance(app)
                .onSyncFinished();
    }

    @Override
    public void onOriginalMmsChanged() {
    }
}
