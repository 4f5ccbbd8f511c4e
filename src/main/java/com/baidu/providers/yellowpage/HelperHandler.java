/*
 * Handler on the helper's worker looper that passes each message's what and obj to the helper's
 * dispatchMessage on that thread.
 */
package com.baidu.providers.yellowpage;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class HelperHandler extends Handler {

    final YellowPageDatabaseHelper helper;

    HelperHandler(YellowPageDatabaseHelper helper, Looper looper) {
        super(looper);
        this.helper = helper;
    }

    @Override
    public void handleMessage(Message msg) {
        helper.dispatchMessage(msg.what, msg.obj);
    }

}
