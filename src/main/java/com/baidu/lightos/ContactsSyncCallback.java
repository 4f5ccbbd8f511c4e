/*
 * Runs when the contacts provider finishes syncing. It always sets the pending-sync flag, and it
 * starts call-log and contact merging only if the SMS sync has already set isSyncEndSms. It then
 * clears the provider's listener so later syncs don't call it.
 */
package com.baidu.lightos;

import com.android.providers.contacts.ContactsProvider2;
import com.android.providers.contacts.ContactsSyncListener;
import com.tordarex.providers.calllog.CallLogMergeManager;
import com.tordarex.providers.contacts.ContactMergeManager;

class ContactsSyncCallback implements ContactsSyncListener {
    final LightOSApplication app;

    ContactsSyncCallback(LightOSApplication app) {
        this.app = app;
    }

    @Override
    public void onSyncFinished() {
        ContactMergeManager.pendingSync = true;
        if (app.isSyncEndSms) {
            CallLogMergeManager.getInstance(app).requestInitSync();
            ContactMergeManager.getInstance(app).onSyncFinished();
        }
        ContactsProvider2.setSyncListener(null);
    }

    @Override
    public void onSyncChanged() {
    }

    @Override
    public void onSyncStarted() {
    }
}
