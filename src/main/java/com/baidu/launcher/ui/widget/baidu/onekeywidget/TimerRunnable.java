/*
 * Loop meant for its own thread. Until OptimizationUpdateService.paused becomes true, it sends a
 * 10003 message to the given handler and then sleeps for the interval. The handler is held weakly,
 * so the loop also ends once the handler has been collected.
 */
package com.baidu.launcher.ui.widget.baidu.onekeywidget;

import android.os.Handler;
import android.os.Message;

import com.baidu.lightos.log.LightLog;

import java.lang.ref.WeakReference;

class TimerRunnable implements Runnable {
	private WeakReference<Handler> handlerRef = null;
	private long intervalMillis = 0;

	public TimerRunnable(Handler serviceHandler) {
		if (handlerRef == null) {
			handlerRef = new WeakReference<Handler>(serviceHandler);
		}
	}

	public void setInterval(long pInterval) {
		intervalMillis = pInterval;
	}

	@Override
	public void run() {
		while (!OptimizationUpdateService.paused) {
			// If the handler has been collected, the loop returns without writing the exit log.
			if (null != handlerRef && null != handlerRef.get()) {
				Message m = handlerRef.get().obtainMessage(10003);
				handlerRef.get().sendMessage(m);
				try {
					// Call setInterval before starting. With the default of 0, the sleep returns
					// at once and messages are sent back to back.
					Thread.sleep(intervalMillis);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			} else {
				return;
			}
		}
		LightLog.debug("OptimizationUpdateService", Thread.currentThread().getName() + ":TimerThread exit");
	}
}
