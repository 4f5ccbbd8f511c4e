/*
 * Passes the single stored app to the manager's process manager and always answers with message
 * 10001, because the send sits in finally and runs even when the kill throws.
 */
package com.baidu.launcher.ui.widget.baidu.onekeywidget;

import android.os.Handler;
import android.os.Message;

import com.baidu.lightos.log.LightLog;

/**
 * Kills a single app and notifies the handler when done.
 */
class CleanOneAppRunnable implements Runnable {
	final ConvenientOptimizationWrapper manager;
	private Handler handler=null;
	private AppProcessInfo appInfo=null;

	CleanOneAppRunnable(ConvenientOptimizationWrapper manager,Handler handler, AppProcessInfo appInfo) {
		this.manager = manager;
		this.handler = handler;
		this.appInfo = appInfo;
	}

	@Override
	public void run() {
		LightLog.debug("WrapperConvenientOptimization","cleanOneAppRunnable run");
		long startTime = System.currentTimeMillis();
		try {
				manager.processManager.killGroup(appInfo);
				// The reference is cleared only after a kill that did not throw.
				appInfo = null;
		} catch (Exception e) {
			LightLog.error("WrapperConvenientOptimization","mYiProcessManager.cleanOneAppRunnable exception " + e.toString());
		} finally {
			Message msg = handler.obtainMessage();
			msg.what = 10001;
			handler.sendMessage(msg);

		}
		LightLog.debug("WrapperConvenientOptimization","cleanOneAppRunnalbe over spend time : "+ (System.currentTimeMillis() - startTime));
	}
}
