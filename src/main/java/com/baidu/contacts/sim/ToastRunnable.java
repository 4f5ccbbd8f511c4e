package com.baidu.contacts.sim;

import android.widget.Toast;

/**
 * Shows a long toast built from a string resource, looked up through the service.
 */
class ToastRunnable implements Runnable {
    final SIMContactsService service;
    final int messageResId;

    ToastRunnable(SIMContactsService sIMContactsService, int i) {
        this.service = sIMContactsService;
        this.messageResId = i;
    }

    @Override
    public void run() {
        // The duration value 1 is Toast.LENGTH_LONG.
        Toast toast = Toast.makeText(this.service, this.service.getString(this.messageResId), 1);
        toast.show();
     }
}
