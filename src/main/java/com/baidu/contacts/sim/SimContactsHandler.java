/*
 * A Handler on the given Looper that acts only on message code 1000, calling the service's
 * reloadSim with arg1 plus one. For example, arg1 0 gives reloadSim(1). Any other code is ignored.
 */
package com.baidu.contacts.sim;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class SimContactsHandler extends Handler {
    final SIMContactsService service;

    SimContactsHandler(SIMContactsService service, Looper looper) {
        super(looper);
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1000:
                this.service.reloadSim(msg.arg1 + 1);
                return;
            default:
                return;
        }
    }
}
