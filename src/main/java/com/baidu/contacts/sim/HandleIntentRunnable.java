/*
 * Defers an intent for later handling: when run, it passes the intent fixed at construction to the
 * service's dispatchToCallbacks.
 */
package com.baidu.contacts.sim;

import android.content.Intent;

class HandleIntentRunnable implements Runnable {
    final SIMContactsService service;
    final Intent intent;

    HandleIntentRunnable(SIMContactsService service, Intent intent) {
        this.service = service;
        this.intent = intent;
    }

    @Override
    public void run() {
        this.service.dispatchToCallbacks(this.intent);
    }
}
