/*
 * Shows a long toast for a string resource id resolved through the service at run time, with the
 * service also serving as the toast's context.
 */
package com.baidu.contacts.sim;

import android.widget.Toast;

class ToastRunnable implements Runnable {
    final SIMContactsService service;
    final int messageResId;

    ToastRunnable(SIMContactsService service, int messageResId) {
        this.service = service;
        this.messageResId = messageResId;
    }

    @Override
    public void run() {
        Toast.makeText(this.service, this.service.getString(this.messageResId), Toast.LENGTH_LONG)
                .show();
     }
}
