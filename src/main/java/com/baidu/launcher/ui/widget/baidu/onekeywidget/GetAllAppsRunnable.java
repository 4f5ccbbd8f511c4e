/*
 * Reads the running apps into the manager, locks the com.baidu.lightos package (kept as selfApp)
 * and every package starting with com.android, and stores the rest as sorted AppItemWrapper
 * objects in wrappedItems. If getRunningApps throws, allApps keeps its earlier value and is
 * filtered as it is; if allApps is null, wrappedItems is left unchanged. Message 10002 is sent in
 * every case.
 */
package com.baidu.launcher.ui.widget.baidu.onekeywidget;

import android.os.Handler;
import android.os.Message;

import com.baidu.lightos.log.LightLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class GetAllAppsRunnable implements Runnable {
	final ConvenientOptimizationWrapper manager;
	private Handler handler=null;
	GetAllAppsRunnable(ConvenientOptimizationWrapper manager,Handler handler) {
		this.manager = manager;
		this.handler = handler;
	}

	@Override
	public void run() {
		LightLog.debug("WrapperConvenientOptimization","getAllAppsListRunnable run");
		long startTime = System.currentTimeMillis();
		try {
			manager.allApps = manager.processManager.getRunningApps();
		} catch(Exception e) {
			LightLog.error("WrapperConvenientOptimization","YiProcessManager.getCleanableApps exception:" + e.toString());
		}

		if (manager.allApps != null) {
			LightLog.debug("WrapperConvenientOptimization","mAllAppsList size : " + manager.allApps.size());
			ArrayList<AppItemWrapper> itemWrapperList = new ArrayList<AppItemWrapper>();
			for (AppProcessInfo info : manager.allApps) {
				LightLog.debug("WrapperConvenientOptimization","app packege name : " + info.appInfo.packageName + " app lock state : "+info.locked);
				// The lightos match ignores case, while the com.android prefix check is
				// case-sensitive; both kinds are locked and kept out of the wrapped list.
				if(info.appInfo.packageName.equalsIgnoreCase("com.baidu.lightos")) {
					manager.lockApp(info);
					manager.selfApp = info;
				} else if(info.appInfo.packageName.startsWith("com.android")) {
					manager.lockApp(info);
				}
				else {
					AppItemWrapper item = new AppItemWrapper(manager,info);
					itemWrapperList.add(item);
				}
			}
			LightLog.debug("WrapperConvenientOptimization","itemWrapperList size:" +itemWrapperList.size());
			// Sorts unlocked apps first, then the largest totalSize first, following
			// AppItemWrapper.compare.
			Collections.sort(itemWrapperList);
			manager.wrappedItems = itemWrapperList;
		}

		Message msg = handler.obtainMessage(10002);
		handler.sendMessage(msg);
		LightLog.debug("WrapperConvenientOptimization","getAllAppsListRunnable spend time : "+ (System.currentTimeMillis() - startTime));
	}

}
