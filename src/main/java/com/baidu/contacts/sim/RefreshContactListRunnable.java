/*
 * When run, gets the ContactListFilterController instance for the service's context and calls its
 * notifyFilterChanged, so the refresh can be posted to a handler.
 */
package com.baidu.contacts.sim;

import com.android.contacts.list.ContactListFilterController;

class RefreshContactListRunnable implements Runnable {

    final SIMContactsService service;

    RefreshContactListRunnable(SIMContactsService service) {
        this.service = service;
    }

    @Override
    public void run() {
        ContactListFilterController.getInstance(service).notifyFilterChanged();
    }
}
