/*
 * Main-thread handler for the update service: each 10003 message, sent by TimerRunnable, makes the
 * service push a memory update, and other codes are ignored.
 */
package com.baidu.launcher.ui.widget.baidu.onekeywidget;

import android.os.Handler;
import android.os.Message;

class ServiceHandler extends Handler {
	final OptimizationUpdateService service;
	
	ServiceHandler(OptimizationUpdateService service) {
		this.service = service;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 10003:{ // timer tick
				service.pushMemoryUpdate();
				break;
			}
		}
	}
}
