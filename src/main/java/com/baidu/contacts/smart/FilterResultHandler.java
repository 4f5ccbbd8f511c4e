/*
 * Worker-thread side of SmartFilter. For message 0 it runs runFilter on the posted FilterResult
 * and forwards the same object to the filter's result handler only if contacts was filled in. A
 * pass that was superseded or cancelled leaves contacts null and is dropped here, and a thrown
 * exception is logged and also drops the result.
 */
package com.baidu.contacts.smart;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

public class FilterResultHandler extends Handler {

    final SmartFilter filter;

    public FilterResultHandler(SmartFilter filter, Looper looper) {
        super(looper);
        this.filter = filter;
    }

    @Override
    public void handleMessage(Message msg) {
        FilterResult result = (FilterResult) msg.obj;
        if (result != null) {
            switch (msg.what) {
                case 0:
                    try {
                        filter.runFilter(result);
                    } catch (Exception e) {
                        Log.e(SmartFilter.class.getSimpleName(), "smartfilter exception", e);
                        break;
                    }
                    if (result.contacts != null) {
                        Message message = filter.resultHandler.obtainMessage(0);
                        message.obj = result;
                        message.sendToTarget();
                    }
                    break;
            }
        }
    }
}
