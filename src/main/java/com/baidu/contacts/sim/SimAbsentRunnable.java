/*
 * Resets the contact list filter controller when run: it first marks the SIM not ready, then sets
 * a filter of all accounts with no account name or type. The thread it runs on is chosen by
 * whoever schedules it.
 */
package com.baidu.contacts.sim;

import com.android.contacts.list.ContactListFilter;
import com.android.contacts.list.ContactListFilterController;

/**
 * The SIM whose contacts the list shows was taken out: the list goes back to all accounts.
 */
class SimAbsentRunnable implements Runnable {
    final SimReceiver receiver;
    private final ContactListFilterController controller;

    SimAbsentRunnable(SimReceiver receiver, ContactListFilterController controller) {
        this.receiver = receiver;
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.setSimReady(false);
        controller.setContactListFilter(new ContactListFilter(ContactListFilter.FILTER_TYPE_ALL_ACCOUNTS, null, null));
    }
}
