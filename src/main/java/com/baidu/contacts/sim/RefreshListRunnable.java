/*
 * Does the same refresh as a service-based runnable, but reaches the service through the
 * SimLoadThread that posts it at the end of a load.
 */
package com.baidu.contacts.sim;

import com.android.contacts.list.ContactListFilterController;

class RefreshListRunnable implements Runnable {
    final SimLoadThread reloadTask;

    RefreshListRunnable(SimLoadThread simLoadThread) {
        this.reloadTask = simLoadThread;
    }

    @Override
    public void run() {
        ContactListFilterController.getInstance(reloadTask.service).notifyFilterChanged();
    }
}
