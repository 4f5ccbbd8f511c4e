/*
 * Refreshes the manager's app list, kills each eligible app while summing its totalSize into the
 * shared cleanCount, and reports message 10000 to the handler. The message is sent from finally,
 * so the handler hears back even when reading the input method setting fails. The app list is
 * reloaded again after the kills.
 */
package com.baidu.launcher.ui.widget.baidu.onekeywidget;

import android.os.Handler;
import android.os.Message;

import com.baidu.lightos.log.LightLog;

/**
 * Kills every running app that is neither locked nor the default input method,
 * sums up the released memory and notifies the handler when done.
 */
class CleanAllAppsRunnable implements Runnable {
	final ConvenientOptimizationWrapper manager;
	private Handler handler=null;

	CleanAllAppsRunnable(ConvenientOptimizationWrapper manager,Handler handler) {
		this.manager = manager;
		this.handler = handler;
	}

	@Override
	public void run() {
		LightLog.debug("WrapperConvenientOptimization","cleanAllAppsRunnable run");
		long startTime = System.currentTimeMillis();
		manager.loadApps();
		try {
			manager.cleanCount = 0;
			final String FULL_NAME = android.provider.Settings.Secure.getString(manager.context.getContentResolver(),
					android.provider.Settings.Secure.DEFAULT_INPUT_METHOD);
			// The setting holds a component name of the form package/class, so the part before the
			// slash is the package compared below.
			String defaultIme = FULL_NAME.split("/")[0];
			LightLog.debug("WrapperConvenientOptimization","system's default ime:"+defaultIme);
			for (AppProcessInfo info : manager.allApps) {
				if((!info.appInfo.packageName.equalsIgnoreCase(defaultIme))&&(!info.locked)) {
					// Each kill has its own catch, so a failure skips only that app and the loop
					// goes on.
					try {	
						manager.processManager.killGroup(info);
						if(0 != info.totalSize) {
							manager.cleanCount += info.totalSize;
						}
					} catch(Exception e) {
						e.printStackTrace();
					}
				}
			}

		} catch (Exception e) {
			LightLog.error("WrapperConvenientOptimization","mYiProcessManager.cleanAllAppsRunnable exception " + e.toString());
		} finally {
			// Bytes to megabytes.
			manager.cleanCount = (manager.cleanCount)>>>20;
			Message msg = handler.obtainMessage();
			msg.what = 10000;
			handler.sendMessage(msg);
		}

		manager.loadApps();
		LightLog.debug("WrapperConvenientOptimization","cleanAllAppsRunnable over time : "+ (System.currentTimeMillis() - startTime));
	}

}
