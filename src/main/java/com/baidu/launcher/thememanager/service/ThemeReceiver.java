/*
 * Turns system and download broadcasts into work. Storage and theme-package changes are forwarded
 * to FetchThemeDataService by starting it with the same action. Lost connectivity pauses all
 * downloads. Theme download progress updates two progress trackers and a notification. A completed
 * download records its result, clears its notification and is passed on to the service.
 */
package com.baidu.launcher.thememanager.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;

import com.baidu.launcher.R;
import com.baidu.launcher.http.DownloadQueue;
import com.baidu.launcher.thememanager.transport.DownloadStateHelper;
import com.baidu.launcher.thememanager.transport.NetworkUtils;
import com.baidu.launcher.thememanager.ui.DownloadAlert;
import com.baidu.launcher.thememanager.ui.NotificationHelper;
import com.baidu.launcher.thememanager.util.DownloadProgressReporter;
import com.baidu.launcher.thememanager.util.ThemeLog;

public class ThemeReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {

		final String action = intent.getAction();

		if (Intent.ACTION_MEDIA_MOUNTED.equals(action)) {

			// The "data" extra is null for media actions, since only package events carry a name.
			startFetchService(context, action, null);
		} else if (action.equals(Intent.ACTION_MEDIA_EJECT)
				|| action.equals(Intent.ACTION_MEDIA_UNMOUNTED)
				|| action.equals(Intent.ACTION_MEDIA_REMOVED)
				|| action.equals(Intent.ACTION_MEDIA_SHARED)) {

			startFetchService(context, action, null);
		}

		else if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {

			// Only loss of connectivity acts; reconnecting does not resume anything here.
			if (!NetworkUtils.isNetworkConnected(context)) {

				DownloadStateHelper.pauseAll(context);
			}

		}

		else if (action.equals(Intent.ACTION_PACKAGE_ADDED)
				|| action.equalsIgnoreCase(Intent.ACTION_PACKAGE_REMOVED)) {

			Uri data = intent.getData();
			if (data != null) {
				// A package URI has the form package:name, so the scheme-specific part is the bare
				// package name. Only names containing the theme prefix are forwarded.
				String newPackage = data.getEncodedSchemeSpecificPart();
				if (newPackage != null && newPackage.indexOf("com.baidu.launcher.theme") > -1) {

					startFetchService(context, action, newPackage);
				}
			}
		}

		else if (action.equals("com.baidu.launcher.independent.download_progress")) {

			String mimetype = intent.getStringExtra("extra_mimetype");

			long id = intent.getLongExtra("extra_id", -1);
			long total = intent.getLongExtra("extra_total", 0);
			long current = intent.getLongExtra("extra_current", 0);
			String url = intent.getStringExtra("extra_url");
			// Only downloads tagged theme/ICON are tracked. The same id feeds the queue and the
			// notification, and a state-change broadcast lets listeners refresh.
			if ("theme/ICON".equals(mimetype)) {

				DownloadQueue.getInstance(context).updateProgress(id, total, current);
				DownloadProgressReporter.getInstance().updateProgress(url, 105, total, current);
				context.sendBroadcast(new Intent("com.baidu.thememanager.action.downloadstatechange"));
				showProgressNotification(context, id, total, current);
			} else if ("wallpaper".equalsIgnoreCase(mimetype)) {

			}

		}

		else if (action.equals("com.baidu.launcher.independent.download_completed")) {

			int notifyType = intent.getIntExtra("extra_notify_type", -1);

			ThemeLog.logError(ThemeReceiver.class.getSimpleName(), "need notify " + notifyType);
			// Only notify types from 10 to 20 inclusive are handled. Any other value, including a
			// missing extra (-1), ends here.
			if (notifyType < 10 || notifyType > 20) {
				return;
			} else {
				long id = intent.getLongExtra("extra_id", -1);
				int status = intent.getIntExtra("extra_result", -1);
				DownloadQueue.getInstance(context).setResult(id, status);
				((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
						.cancel((int) id);

				// The original intent is reused and keeps its download_completed action, which the
				// service posts to its handler as message 1.
				intent.setClass(context, FetchThemeDataService.class);
				intent.putExtra("extra_notify_type", notifyType);
				context.startService(intent);
			}

		}

	}

	/**
	 * The download's notification, under its id, shows how far the theme has come; tapping it opens
	 * DownloadAlert, which follows the download and can cancel it.
	 */
	private void showProgressNotification(Context context, long id, long total, long current) {
		String title = DownloadStateHelper.getTitleById(context, id);
		// Example: total 2000 and current 500 gives 500*100/2000 = 25. A total of 0 or below shows
		// 0% instead of dividing by zero.
		int progress = total > 0 ? (int) (current * 100 / total) : 0;
		Intent alert = new Intent(context, DownloadAlert.class);
		alert.putExtra("extra_id", id);
		alert.putExtra("extra_title", title);
		alert.putExtra("extra_progress", progress);
		alert.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		NotificationHelper.showNotification(context, title, title, progress + "%",
				R.drawable.statusbar_download_icon, (int) id, alert,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}

	/**
	 * A fresh explicit intent is built so the service receives just the action and the optional
	 * package name under "data".
	 */
	private void startFetchService(Context context, String action, String data) {

		Intent intent = new Intent();
		intent.setAction(action);
		intent.setClass(context, FetchThemeDataService.class);
		intent.putExtra("data", data);
		context.startService(intent);

	}

}
