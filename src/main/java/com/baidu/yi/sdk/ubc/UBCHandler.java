/*
 * Runs on the service's background looper and forwards queued messages to UBCService. Code 1
 * stores submitted metric data carried as a MetricIntent, and code 2 runs the network-connected
 * checks. Every other code, MSG_DISCONNECT among them, is only logged.
 */
package com.baidu.yi.sdk.ubc;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.baidu.yi.sdk.ubc.upload.MetricIntent;
import com.baidu.yi.sdk.ubc.util.Logger;

final class UBCHandler extends Handler {

	static final int MSG_RECORD_UBCEVENT = 1;
	static final int MSG_NETWORK_CONNECTED2 = 2;
	static final int MSG_DISCONNECT = 3;

	final UBCService service;

        public UBCHandler(UBCService service, Looper looper) {
                super(looper);
                this.service = service;
        }

        @Override
	public void handleMessage(Message msg) {
            Logger.debug(UBCService.TAG, "handleMessage: " + msg.what + " thread "
                    + Thread.currentThread().getId());
		switch (msg.what) {
		case MSG_RECORD_UBCEVENT:
			service.handleSubmitData((MetricIntent) msg.obj);
			break;
		case MSG_NETWORK_CONNECTED2:
			service.handleNetworkConnected2();
			break;
		default:
			// do nothing.
		}

		super.handleMessage(msg);
	}
}
