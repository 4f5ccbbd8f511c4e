/*
 * Keeps one shared downloader that fetches the template archive and tracks whether the template
 * folder is on disk. requestDownload looks for the templates_bg directory under the app's files
 * directory and sets status from it. If the folder is missing, it passes the URL, the
 * templates.zip target path and the silent flag to a DownloadTask built with this instance.
 * showDownloadProgress and showResultNotification share the notification manager and two fixed
 * IDs, so each progress update replaces the last and the result replaces the progress entry.
 */
package com.baidu.launcher.ui.widget.baidu.freehome;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.baidu.launcher.R;
import com.baidu.launcher.util.NetworkUtils;
import com.baidu.lightos.log.LightLog;

import java.io.File;
import java.text.DateFormat;
import java.util.ArrayList;

/**
 * 模板图片下载器
 */
public class TemplateDownloader {

	private static TemplateDownloader instance;

	private NotificationManager notificationManager;
	/**
	 * Result codes read by showResultNotification; STATUS_FAILURE works out to 1.
	 */
	static int STATUS_SUCCESS = 0;
	static int STATUS_FAILURE = STATUS_SUCCESS + 1;
	/**
	 * Fixed IDs: notifying again with the same ID replaces the earlier notification, and cancel
	 * removes it by ID.
	 */
	private static int PROGRESS_NOTIFICATION_ID = 10001;
	private static int RESULT_NOTIFICATION_ID = 10002;

	/**
	 * Creates the instance on first use; the second null check under the class lock stops two
	 * threads that both saw null from each building one. Only the first caller's context is kept.
	 */
	public static TemplateDownloader getInstance(Context context) {
		if (instance == null) {
			synchronized (TemplateDownloader.class) {
				if (instance == null)
					instance = new TemplateDownloader(context);
			}
		}
		return instance;
	}

	/**
	 * 显示结果提示。
	 */
	void showResultNotification(int result) {
		// The progress entry is removed first so only the result stays in the status bar.
		notificationManager.cancel(PROGRESS_NOTIFICATION_ID);
		String notificationText = "";
		String notificationDetail = "";
		// A result other than these two codes leaves both texts empty.
		if (result == STATUS_FAILURE) {
			notificationText = context.getString(R.string.downloaded_failure);
			notificationDetail = context.getResources().getString(
					R.string.click_to_view_template);
		} else if (result == STATUS_SUCCESS) {
			notificationText = context.getString(R.string.downloaded_success);
			notificationDetail = context.getResources().getString(
					R.string.click_to_add_template);
		}
		Notification notification = new Notification(
				R.drawable.statusbar_download_icon, notificationText,
				System.currentTimeMillis());
		// Auto-cancel clears the entry once tapped; the tap opens the config activity through
		// createLaunchIntent.
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
				createLaunchIntent(), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		notification.setLatestEventInfo(context, notificationText,
				notificationDetail, contentIntent);

		notificationManager.notify(RESULT_NOTIFICATION_ID, notification);
	}

	private TemplateDownloader(Context context) {
		// The application context is kept so the long-lived singleton does not hold on to an
		// activity.
		this.context = context.getApplicationContext();
		notificationManager = (NotificationManager) this.context
				.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	/**
	 * 模板当前状态，初始为不可用。
	 */
	TemplateStatus status = TemplateStatus.Unavailable;

	/**
	 * 模板可用后的监听器列表。
	 */
	ArrayList<OnTemplateAvailableListener> listeners = new ArrayList<OnTemplateAvailableListener>();
	/**
	 * 与实例绑定的上下文。
	 */
	Context context;

	public TemplateStatus getStatus() {
		return status;
	}

	public void addListener(OnTemplateAvailableListener listener) {
		// The contains check keeps each listener at most once, so repeated adds have no extra
		// effect.
		if (!listeners.contains(listener))
			listeners.add(listener);
	}

	public void removeListener(OnTemplateAvailableListener listener) {
		if (listeners.contains(listener))
			listeners.remove(listener);
	}

	/**
	 * 异步下载zip包，进行解压。
	 */
	private void startDownload(String url, String destLocalPath, boolean silent) {
		DownloadTask task = new DownloadTask(this);
		task.execute(url, destLocalPath, silent);
	}

	private boolean isDownloaded() {
		boolean exists = false;
		String dirPath = getTemplateDirPath();
		File f = new File(dirPath);
		// Only the templates_bg directory counts here, not the templates.zip file.
		if (f != null && f.exists()) {
			exists = true;
		} else {
			exists = false;
		}
		return exists;
	}

	private Intent createLaunchIntent() {
		Intent launchIntent = new Intent();
		launchIntent.setClass(context, FreeHomeConfigActivity.class);
		launchIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		return launchIntent;
	}

	/**
	 * 请求下载模板,如果已经下载则不再下载。
	 */
	public void requestDownload(boolean silent) {
		boolean exists = this.isDownloaded();
		LightLog.debug("TemplateDownloader", "requestDownload: silent = "
				+ silent + ",status = " + status + ",exits="
				+ exists);
		// A request made while status is Processing is dropped, so repeated calls start no second
		// task.
		if (status == TemplateStatus.Processing) {
			return;
		}
		// Otherwise status is rebuilt from disk on every call, so a deleted folder turns Available
		// back into Unavailable.
		if (exists) {
			status = TemplateStatus.Available;
		} else {
			status = TemplateStatus.Unavailable;
		}
		if (status == TemplateStatus.Unavailable) {
			// 下载。
			if (!silent
					&& !NetworkUtils.isNetworkAvailable(context)) {
				Toast.makeText(context, R.string.toast_download_failstart,
						Toast.LENGTH_SHORT).show();
			} else {
				String url = "http://downloads.example/lightos%2FconstellationTemplates.zip";
				String destPath = context.getFilesDir()
						+ File.separator + "templates.zip";
				this.startDownload(url, destPath, silent);
			}

		}
	}

	/**
	 * @return 模板文件夹的路径。
	 */
	public String getTemplateDirPath() {
		String dirPath = context.getFilesDir() + File.separator
				+ "templates_bg";
		return dirPath;
	}

	/**
	 * 显示下载进行中的通知。
	 */
	final void showDownloadProgress(String templateName, int progress) {
		int icon = R.drawable.statusbar_download_icon;
		Notification notification = new Notification();
		notification.icon = icon;
		String tips = context.getResources().getString(
				R.string.downloading_notify, templateName);
		notification.tickerText = tips;
		PendingIntent contentIntent = null;
		notification.contentIntent = contentIntent;
		// Ongoing keeps the entry from being swiped away while the download runs.
		notification.flags = Notification.FLAG_ONGOING_EVENT
				| Notification.FLAG_AUTO_CANCEL;
		RemoteViews contentView = new RemoteViews(context.getPackageName(),
				R.layout.notification_download);

		contentView.setTextViewText(R.id.statusbar_download_title, templateName);
		contentView.setTextViewText(R.id.statusbar_download_progress,
				String.valueOf(progress) + "%");
		// The maximum is 100, so progress is a percentage: 45 shows "45%" and a bar filled 45 of
		// 100.
		contentView.setProgressBar(R.id.statusbar_progress, 100, progress,
				false);
		contentView.setImageViewResource(R.id.statusbar_download_icon, icon);
		String formatTime = DateFormat.getTimeInstance(DateFormat.SHORT)
				.format(System.currentTimeMillis());
		contentView.setTextViewText(R.id.statusbar_time, formatTime);

		notification.contentView = contentView;
		// The same ID is used on every call, so each update replaces the previous one instead of
		// stacking.
		notificationManager.notify(PROGRESS_NOTIFICATION_ID, notification);
	}

}
