/*
 * Process-wide singleton that sits between the UI and ProcessManager. It owns a worker
 * HandlerThread, and fetch, single-app clean and clean-all requests are posted to it as runnables
 * that carry the caller's Handler. loadApps fills allApps, keeps the launcher's own entry aside as
 * selfApp and locked, and builds the sorted wrappedItems list. The memory getters shift byte
 * counts right by 20. The cleaning flag is raised by startCleaning and dropped 30 seconds later on
 * the worker thread.
 */
package com.baidu.launcher.ui.widget.baidu.onekeywidget;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.baidu.lightos.log.LightLog;

import java.util.ArrayList;
import java.util.Collections;

public class ConvenientOptimizationWrapper {

	private static ConvenientOptimizationWrapper sInstance;
	private HandlerThread workerThread;
	private Handler workerHandler;
	Context context;
	AppProcessInfo selfApp = null;
	private boolean stopped = false;
	ArrayList<AppProcessInfo> allApps;
	ArrayList<AppItemWrapper> wrappedItems;
	ProcessManager processManager;
	int cleanCount = 0;
	private int minThreshold = 50;
	private int maxThreshold = 50;
	/**
	 * Declared volatile because CleaningResetTask writes it on the worker thread while isCleaning
	 * reads it from other threads.
	 */
	volatile boolean cleaning = false;

	private ConvenientOptimizationWrapper(Context cxt) {
		context = cxt;
		workerThread = new HandlerThread("Worker Thread");
		workerThread.start();
		workerHandler = new Handler(workerThread.getLooper());
		processManager = ProcessManager.getInstance(context);
		LightLog.info("WrapperConvenientOptimization", "create");
	}

	/**
	 * The first caller's context is kept for the life of the process. Contexts passed in later
	 * calls are ignored.
	 */
	public static synchronized ConvenientOptimizationWrapper getInstance(Context cxt) {
		if (null == sInstance) {
			sInstance = new ConvenientOptimizationWrapper(cxt);
		}

		return sInstance;
	}

	final void loadApps() {
		try {
			// If this throws, allApps keeps its previous value (null on the first run), and the
			// block below works on that.
			allApps = processManager.getRunningApps();
		} catch (NullPointerException ne) {
			LightLog.error("WrapperConvenientOptimization", "mYiProcessManager.getCleanableApps NullPointerException");
		} catch (Exception e) {
			LightLog.error("WrapperConvenientOptimization", "mYiProcessManager.getCleanableApps exception " + e.toString());
		}

		if (null != allApps) {
			LightLog.debug("WrapperConvenientOptimization", "mAllAppsList size : " + allApps.size());
			ArrayList<AppItemWrapper> itemWrapperList = new ArrayList<AppItemWrapper>();
			AppItemWrapper item;
			for (AppProcessInfo appmyself : allApps) {
				LightLog.debug("WrapperConvenientOptimization", "app packege name : " + appmyself.appInfo.packageName + " app lock state : " + appmyself.locked);
				// The launcher's own package is left out of the list and remembered, so
				// getFreeMemory can count its size as free.
				if (appmyself.appInfo.packageName.equals("com.baidu.lightos")) {
					// the launcher itself is always kept locked
					lockApp(appmyself);
					selfApp = appmyself;
				} else {
					item = new AppItemWrapper(this, appmyself);
					itemWrapperList.add(item);
				}
			}
			LightLog.debug("WrapperConvenientOptimization", "itemwrapperlist size : " + itemWrapperList.size());
			Collections.sort(itemWrapperList);
			// The list is built in a local variable and assigned only once sorted, so a partly
			// built list is never assigned.
			wrappedItems = itemWrapperList;
		}
	}

	public synchronized ArrayList<AppItemWrapper> getWrappedItems() {
		return wrappedItems;
	}

	public synchronized void fetchItems(Handler handler) {
		workerHandler.post(new GetAllAppsRunnable(this, handler));
	}

	public synchronized void removeItem(Handler handler, AppProcessInfo app) {
		// The clean itself runs later on the worker thread. The matching wrapper is removed from
		// wrappedItems right away, matched by processName, and only the first match is removed.
		workerHandler.post(new CleanOneAppRunnable(this, handler, app));

		AppItemWrapper tmpWrapper = null;
		for (int i = 0; i < wrappedItems.size(); ++i) {
			if (wrappedItems.get(i).appInfo.processName.equals(app.processName)) {
				tmpWrapper = wrappedItems.get(i);
				wrappedItems.remove(tmpWrapper);
				break;
			}
		}
	}

	public synchronized void lockApp(AppProcessInfo app) {
		// The lock is recorded in ProcessManager and mirrored on the info object, so list code can
		// read it without a lookup.
		processManager.lockApp(app.appInfo.packageName);
		app.locked = true;
		LightLog.debug("WrapperConvenientOptimization", " app.mPackageInfo.packageName " + app.appInfo.packageName + "  func lockApp lockstate : " + app.locked);
	}

	public void setStopped(boolean value) {
		stopped = value;
	}

	public synchronized void cleanAll() {
		// Only persists the locked-app set. Actual cleaning goes through requestClean.
		processManager.saveLockedApps();
	}

	public synchronized void requestClean(Handler handler) {
		workerHandler.post(new CleanAllAppsRunnable(this, handler));
	}

	public synchronized void unlockApp(AppProcessInfo app) {
		processManager.unlockApp(app.appInfo.packageName);
		app.locked = false;
		LightLog.debug("WrapperConvenientOptimization", " app.mPackageInfo.packageName " + app.appInfo.packageName + "  func unlockApp lockstate : " + app.locked);
	}

	public long getUsedMemory() {
		long usedSize = 0;
		if (processManager != null) {
			usedSize = processManager.getMemoryLimit();
		}
		
		// Shifting right by 20 divides by 1048576, turning bytes into MiB. For example, 3221225472
		// gives 3072.
		return usedSize >>> 20;
	}
	
	public long getFreeMemory() {
		long freeSize = processManager.getAvailableMemory();
		if (selfApp != null) {
			LightLog.debug("WrapperConvenientOptimization", "getMemFreeSize mAppMyself mSize nbytes : " + selfApp.totalSize);
			// Adds the launcher's own size to the free figure. For example, 524288000 available
			// plus 104857600 own gives 600 after the shift.
			freeSize += selfApp.totalSize;
		}
		return freeSize >>> 20;
	}

	public int getCleanCount() {
		return cleanCount;
	}

	public boolean isCleaning() {
		return cleaning;
	}

	public synchronized void startCleaning() {
		cleaning = true;
		// Each call posts its own reset, so after repeated calls the flag falls 30 seconds after
		// the first one. It also falls even if no clean finishes.
		workerHandler.postDelayed(new CleaningResetTask(this), 30 * 1000);
	}
}
