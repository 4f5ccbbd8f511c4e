/*
 * A Handler on the loader's background looper that performs whichever read a message asks for,
 * sharing retryCount and loaded with the loader. Every retry goes through scheduleLoadDelayed, and
 * the UI learns of a finished read only through the loader's selfHandler.
 */
package com.baidu.contacts.smart;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Runs the loader's reads on its "LoadThread": 3 reads the accounts, 1 the whole smart-dial
 * table, 2 only the rows changed since. A read that gets no cursor is tried again after a second,
 * up to three times; a finished read has the loader hand the list to its listeners (message 0).
 */
class LoadHandler extends Handler {
    final SmartDataLoader loader;

    LoadHandler(SmartDataLoader loader, Looper looper) {
        super(looper);
        this.loader = loader;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 3:
                // retryCount is post-incremented, so starting from 0 the read is retried at most
                // three times, after counts 0, 1 and 2.
                if (!loader.loadAccounts() && loader.retryCount++ < 3) {
                    loader.scheduleLoadDelayed(3, 1000);
                }
                break;
            case 1:
            case 2:
                // Changes seen before the first full read are covered by that read.
                boolean full = msg.what == 1 || !loader.loaded;
                if (loader.syncSmartData(full) < 0 && loader.retryCount++ < 3) {
                    loader.scheduleLoadDelayed(msg.what, 1000);
                } else {
                    // This branch also runs after the last failed retry, so listeners are notified
                    // even when the read never got a cursor.
                    loader.loaded = true;
                    loader.retryCount = 0;
                    loader.selfHandler.sendEmptyMessage(0);
                }
                break;
        }
    }
}
