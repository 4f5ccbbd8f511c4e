/*
 * Bootstraps the launcher for whichever process it runs in. init stores the context, caches
 * display metrics into static fields, then branches on the process name. An empty name gets
 * settings, singletons, broadcast receivers and deferred startup work. The theme process name gets
 * the bitmap cache and storage monitor. Every process then queues the operation runnables on the
 * shared executor. release undoes the main-process registrations, and getAppList loads plugin
 * configs lazily under a lock.
 */
package com.baidu.launcher.app;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.baidu.launcher.R;
import com.baidu.launcher.data.AppsDataManager;
import com.baidu.launcher.thememanager.util.StorageStatusMonitor;
import com.baidu.launcher.thememanager.util.ThemeUtils2;
import com.baidu.launcher.update.UpdateManager;
import com.baidu.launcher.util.AppSettings;
import com.baidu.launcher.operation.list.PluginConfig;
import com.baidu.launcher.operation.list.PluginConfigManager;
import com.baidu.lightos.log.LightLog;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LauncherApp {

	/**
	 * Stays "hdpi" for every density except DENSITY_XHIGH, which applyDisplayMetrics maps to
	 * "xhdpi".
	 */
	public static String dpiBucket = "hdpi";
	public static int densityDpi;
	public static float density;
	public static int dp12;

	/**
	 * Defaults to 14 until applyDisplayMetrics runs, so before init isAtLeastApi14 returns true
	 * and isAtLeastApi17 returns false.
	 */
	public static int sdkVersion = 14;
	public static boolean initialized = false;
	public static boolean processed = false;

	/**
	 * Shared cached thread pool for background tasks.
	 */
	public static final ExecutorService executor = Executors.newCachedThreadPool();

	/**
	 * Null until setInstance is called; getInstance never creates one.
	 */
	private static LauncherApp instance;

	private AppsDataManager appsDataManager;

	Context context;
	private PluginConfigManager appListLoader = null;
	/**
	 * Guards the check-then-load in getAppList so two callers cannot load plugins at the same
	 * time.
	 */
	private Object lock = new Object();

	private ThemeChangeReceiver themeReceiver;
	
	public UpdateManager updateManager;


	public LauncherMessageHandler handler = new LauncherMessageHandler(this);

	public static LauncherApp getInstance() {
		return instance;
	}

	private static void applyDisplayMetrics(Context context) {
		sdkVersion = Build.VERSION.SDK_INT;
		Resources r = context.getResources();
		DisplayMetrics metrics = r.getDisplayMetrics();
		density = metrics.density;
		densityDpi = metrics.densityDpi;

		switch (densityDpi) {
		case DisplayMetrics.DENSITY_XHIGH:
			dpiBucket = "xhdpi";
			break;
		}

		// Truncated, not rounded: density 1.5 gives 18, 2.0 gives 24, and 1.33 gives 15 (15.96 cut
		// down).
		dp12 = (int) (density * 12);

		AppSettings.cellCountX = r.getInteger(R.integer.workspace_cellCountX);
		AppSettings.cellCountY = r.getInteger(R.integer.workspace_cellCountY);
	}

	public static void setInstance(LauncherApp instance) {
		LauncherApp.instance = instance;
	}

	public static boolean isAtLeastApi17() {
		return sdkVersion >= Build.VERSION_CODES.JELLY_BEAN_MR1;
	}

	public static boolean isAtLeastApi14() {
		return sdkVersion >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
	}

	public void init(Context context, String currentProcessName) {
		this.context = context;
		appListLoader = new PluginConfigManager(context);

		LightLog.begin();
		LightLog.info("LauncherApp", "LauncherApp start process " + currentProcessName);

		applyDisplayMetrics(context);
		// TextUtils.isEmpty treats null as empty, so a null name takes this branch and
		// equalsIgnoreCase below is never reached with null.
		if (TextUtils.isEmpty(currentProcessName)) {
			AppSettings.loadSettings(context);
			appsDataManager = AppsDataManager.getInstance(context);
			themeReceiver = ThemeChangeReceiver.getInstance(context);
			updateManager = UpdateManager.getInstance(context);
			// Apps changed
			IntentFilter appsFilter = new IntentFilter(
					Intent.ACTION_PACKAGE_ADDED);
			appsFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
			appsFilter.addAction(Intent.ACTION_PACKAGE_CHANGED);
			// Package broadcasts carry package: data URIs, and without this scheme the filter
			// would not match them.
			appsFilter.addDataScheme("package");
			context.registerReceiver(appsDataManager, appsFilter);

			// external Apps changed
			appsFilter = new IntentFilter();
			appsFilter
					.addAction(Intent.ACTION_EXTERNAL_APPLICATIONS_AVAILABLE);
			appsFilter
					.addAction(Intent.ACTION_EXTERNAL_APPLICATIONS_UNAVAILABLE);
			context.registerReceiver(appsDataManager, appsFilter);

			// theme changed
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction("com.baidu.launcher.theme.changed");
			context.registerReceiver(themeReceiver, intentFilter);
			
			// update confirm
			IntentFilter updateConfirmIntent = new IntentFilter();
			updateConfirmIntent.addAction("com.baidu.launcher.update_confirm");
			context.registerReceiver(updateManager, updateConfirmIntent);
			
			// First-launch theme work runs off the calling thread, and the remaining init work is
			// posted through handler 30 seconds later.
			executor.submit(new StartupTask(this));

			handler.postDelayed(new InitTaskSubmitter(this),
					30000L);
		} else if (currentProcessName.equalsIgnoreCase(this.context
				.getString(R.string.process_theme))) {
			ThemeUtils2.initBitmapCache(this.context);
			StorageStatusMonitor.getInstance().start(this.context);
		}

		LightLog.end();

		
		// Queued in every process, whichever branch above ran.
		LauncherApp.executor.submit(new OperationStartRunnable(this));
		LauncherApp.executor.submit(new OperationInitRunnable(this));
		
	}

	/**
	 * Relies on init having set context first.
	 */
	final void notifyThemeChanged() {
		ThemeChangeReceiver.getInstance(context).notifyListeners();
	}

	public void release() {
		// Unregistering removes every filter of a receiver, so this one call drops both
		// registrations of appsDataManager.
		context.unregisterReceiver(appsDataManager);
		context.unregisterReceiver(updateManager);
		context.unregisterReceiver(themeReceiver);

		StorageStatusMonitor.getInstance().stop(context);
	}

	public ArrayList<PluginConfig> getAppList() {
		// A null or empty plugin list triggers updateConfig and then loadPlugins, so an empty
		// result retries on each call. copyPlugins is read after the lock is released.
		synchronized (lock) {
			if (appListLoader.getPlugins() == null
					|| appListLoader.getPlugins().size() <= 0) {
				appListLoader.updateConfig(context);
				appListLoader.loadPlugins();
			}
		}
		return appListLoader.copyPlugins();
	}


}
