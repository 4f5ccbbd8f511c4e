/*
 * Keeps the theme data in step with the device by turning broadcasts and folder changes into
 * numbered messages for one background worker. onStartCommand reads each intent's action and
 * either posts a message to the handler or calls processPath at once. processPath only decides
 * whether a path is worth posting, so it is cheap on any thread. scanThemes walks installed
 * packages and the theme resource folder, feeding every candidate through processPath. The handler
 * and its looper are built in onCreate and are shared by every entry point, so nothing may post
 * before onCreate has run.
 */
package com.baidu.launcher.thememanager.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import com.baidu.launcher.http.DownloadQueue2;
import com.baidu.launcher.thememanager.transport.DownloadStateHelper;
import com.baidu.launcher.thememanager.model.ItemStats;
import com.baidu.launcher.thememanager.util.ThemeConstants;
import com.baidu.launcher.thememanager.util.ThemeLog;
import com.baidu.launcher.thememanager.util.ThemeUtils;

import java.io.File;
import java.util.List;

public class FetchThemeDataService extends Service {

	/**
	 * Background thread whose looper drives the handler, so queued scans and path messages run one
	 * at a time, in the order they were sent, off the main thread.
	 */
	private HandlerThread workerThread;

	private Handler handler;

	private Looper looper;

	Context appContext;
	
	List<ItemStats> themes;

	private ThemeFolderWatcher folderWatcher;

	private ThemeReceiver themeReceiver;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	/**
	 * Remembers which scan the last default-folder check asked for: 4 or 7, or -1 if none has
	 * arrived. It is read when storage is mounted.
	 */
	int scanMode = -1;

	/**
	 * Creates the watcher once and reuses it, so repeated mount broadcasts only restart observing
	 * on the same watcher.
	 */
	private void startFolderWatch() {
		if (folderWatcher == null) {
			folderWatcher = new ThemeFolderWatcher(this);
		}
		folderWatcher.startObserving();
	}

	/**
	 * Mode 4 first clears stale entries and queues every installed package whose name contains the
	 * theme prefix, plus the lightos marker. Mode 7 first clears missing items and queues the
	 * wallpaper preview. After the switch, both modes queue each plain file in the theme resource
	 * folder; subdirectories are skipped.
	 */
	final void scanThemes(int mode) {
		switch (mode) {
		case 4:
			ThemeUtils.removeStaleEntries(this);
			PackageManager pm = getPackageManager();
			List<PackageInfo> packs = pm.getInstalledPackages(0);
			for (int i = 0; i < packs.size(); i++) {
				PackageInfo pi = packs.get(i);
				if (pi.packageName.indexOf("com.baidu.launcher.theme") > -1) {
					processPath(pi.packageName, mode);
				}
			}
			scanLightOs();
			break;
		case 7:
			ThemeUtils.removeMissingItems(this);
			scanWallpaperPreview();
			break;
		}

		File folder = new File(ThemeConstants.getThemeResourcePath());
		if (folder.exists()) {
			for (File file : folder.listFiles()) {
				if (file.isDirectory()) {
					continue;
				}
				String path = file.getAbsolutePath();
				processPath(path, mode);
			}
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		registerThemeReceiver();
		DownloadQueue2.getInstance().refresh(this);
		// The null check keeps a second worker thread from being started if onCreate runs again on
		// this instance.
		if (workerThread == null) {
			workerThread = new HandlerThread("FetchThemeDataService");
			workerThread.start();
		}

		appContext = getApplicationContext();
		// getLooper blocks until the new thread has prepared its looper, so the handler below is
		// never built on a null looper.
		looper = workerThread.getLooper();
		handler = new FetchThemeDataHandler(this,looper);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		unregisterThemeReceiver();
		// Quitting the looper ends the worker thread; messages still queued are dropped, not
		// handled.
		if (this.looper != null) {
			this.looper.quit();
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		ThemeLog.logDebug(FetchThemeDataService.class.getSimpleName(),
				"get Intent: " + intent.getAction());

		String action = intent.getAction();
		if (action != null) {
			if (action
					.equals("com.baidu.launcher.independent.download_completed")) {
				handler.sendMessage(handler.obtainMessage(
						1,
						intent));
			}

			else if (action.equals(Intent.ACTION_MEDIA_MOUNTED)) {

				// With no earlier check recorded (-1), a mount queues both scans, 4 and then 7.
				// Otherwise it repeats only the last requested one.
				if (scanMode == 4) {
					handler.sendEmptyMessage(4);

				} else if (scanMode == 7) {
					handler.sendEmptyMessage(7);

				} else if (scanMode == -1) {
					handler.sendEmptyMessage(4);
					handler.sendEmptyMessage(7);
				}
				// Watching starts only after the scans have been queued. It stops again on eject,
				// unmount or removal.
				startFolderWatch();
			} else if (action.equals(Intent.ACTION_MEDIA_EJECT)
					|| action.equals(Intent.ACTION_MEDIA_UNMOUNTED)
					|| action.equals(Intent.ACTION_MEDIA_REMOVED)) {
				stopFolderWatch();
				DownloadStateHelper.pauseAll(this);
			}
			else if (action.equals("com.baidu.launcher.thememanager.defaultFolder.exists_check")) {
				scanMode = 4;
				handler.sendEmptyMessage(4);

			}

			else if (action.equals("com.baidu.launcher.thememanager.defaultFolder.exists_check_wallpaper")) {
				scanMode = 7;
				handler.sendEmptyMessage(7);

			}

			else if (action.equals("com.baidu.thememanager.ui.openfile")) {
				String fileName = intent
						.getStringExtra("com.baidu.thememanager.extra.downloadpath");
				// This call, and the package-added one below, runs on the calling thread.
				// processPath only posts a message, so the real work still happens on the worker.
				processPath(fileName, 4);
			}

			else if (action.equalsIgnoreCase(Intent.ACTION_PACKAGE_ADDED)) {
				// The "data" extra is the package name that ThemeReceiver.startFetchService put
				// there.
				String newPackage = intent.getStringExtra("data");
				processPath(newPackage, 4);
			} else if (action
					.equalsIgnoreCase(Intent.ACTION_PACKAGE_REMOVED)) {
				String newPackage = intent.getStringExtra("data");
				handler.sendMessage(handler.obtainMessage(
						9,
						newPackage));

			} else if (action.equalsIgnoreCase("com.baidu.thememanager.ui.open_apply")) {
				String newPackage = intent.getStringExtra("data");
				handler.sendMessage(handler.obtainMessage(
						10,
						newPackage));

			} else if (action.equalsIgnoreCase("com.baidu.thememanager.ui.scanapk")) {
				handler.sendMessage(handler
						.obtainMessage(8));

			}
		}
		// Not sticky: if the process is killed, the system does not restart the service on its
		// own. The next broadcast restarts it.
		return Service.START_NOT_STICKY;
	}

	/**
	 * Only modes 2 and 5 set msg.what. Any other mode leaves it at 0. A null path posts nothing.
	 */
	final void postPathMessage(String path, int mode) {
		if (path != null) {
			Message msg = new Message();
			msg.obj = path;
			if (mode == 2) {
				msg.what = 2;
			} else if (mode == 5)
				msg.what = 5;
			handler.sendMessage(msg);
		}
	}

	/**
	 * Example: "com.baidu.lightos" yields the extension "lightos". If ThemeUtils.isThemeFile
	 * rejects that, the indexOf check still finds the marker and posts it as message 5. In mode 7
	 * every path is posted without any check.
	 */
	final void processPath(String path, int mode) {
		String extension = null;
		int point = path.lastIndexOf(".");
		if (point != -1) {
			// The extension is whatever follows the last dot. For "a.b/c" that is "b/c", and a
			// name with no dot leaves it null.
			extension = path.substring(point + 1, path.length());
		}

		switch (mode) {
		case 4:
			if (extension != null
					&& ThemeUtils.isThemeFile(extension.trim())) {
				postPathMessage(path, 5);
			} else {
				int index = path.indexOf("com.baidu.lightos");
				if (index > -1) {
					postPathMessage(path, 5);
				}
			}
			break;
		case 7:

			postPathMessage(path, 5);
			break;

		}
	}

	private void stopFolderWatch() {
		if (folderWatcher != null) {
			folderWatcher.stopObserving();

		}
	}

	private void scanLightOs() {
		processPath("com.baidu.lightos", 4);
	}

	private void scanWallpaperPreview() {

		processPath("wallpaper_preview.jpg",
				7);
	}

	/**
	 * The receiver covers connectivity changes and this app's download progress and completion
	 * broadcasts. It stays registered for as long as the service lives.
	 */
	private void registerThemeReceiver() {
		themeReceiver = new ThemeReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		filter.addAction("com.baidu.launcher.independent.download_progress");
		filter.addAction("com.baidu.launcher.independent.download_completed");
		registerReceiver(themeReceiver, filter);
	}

	private void unregisterThemeReceiver() {
		unregisterReceiver(themeReceiver);
	}

}
