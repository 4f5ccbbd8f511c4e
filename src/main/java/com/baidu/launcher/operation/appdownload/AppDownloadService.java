/*
 * Started service that sets up the static manager reference, a two-thread executor for
 * AppDownloadManager's work, and a handler on the main looper. onCreate must run before
 * dispatchTasks or refreshTasks, which rely on those statics. Every start command becomes message
 * 1107 for the add-app action and 1106 otherwise, posted to that handler. toastMessage is a single
 * slot: a message is shown once by showToast and then cleared, and a newer message replaces one
 * not yet shown.
 */
package com.baidu.launcher.operation.appdownload;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.widget.Toast;

import com.baidu.launcher.R;
import com.baidu.launcher.operation.DownloadManagerActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the app downloads of AppDownloadManager: its handler (ServiceHandler) takes the manager's
 * messages 1101 (dispatch), 1102/1103 (progress), 1104 (toast), 1106 (refresh) and 1107 (package added).
 */
public class AppDownloadService extends Service {

	/**
	 * Fixed id, so each update replaces the one notification and cancel removes it.
	 */
	private static final int NOTIFICATION_ID = 1101;
	private static final String CHANNEL = "app_downloads";

	/**
	 * Null until onCreate runs.
	 */
	static Handler handler;
	static AppDownloadManager manager;
	/**
	 * volatile so reads on other threads see the latest write.
	 */
	private static volatile boolean running = false;
	private static volatile boolean installing = false;
	private static String toastMessage;
	private static ExecutorService executorService;

	public static boolean isRunning() {
		return running;
	}

	public static boolean isInstalling() {
		return installing;
	}

	public static void setInstalling(boolean value) {
		installing = value;
	}

	public static void setToastMessage(String message) {
		toastMessage = message;
	}

	public static void showMessage(String message) {
		// Same effect as setToastMessage; neither shows anything until showToast runs.
		toastMessage = message;
	}

	static void dispatchTasks() {
		// manager and executorService are null until onCreate, so neither method may run before
		// the service is created.
		manager.startPendingTasks(executorService);
	}

	static void refreshTasks() {
		manager.startDownloads(executorService);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		manager = AppDownloadManager.getInstance(getApplicationContext());
		executorService = Executors.newFixedThreadPool(2);
		handler = new ServiceHandler(this, getMainLooper());
		running = true;
		// Reset on each creation, since the static flag keeps any value set earlier in the same
		// process.
		installing = false;
		((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(
				new NotificationChannel(CHANNEL, getString(R.string.download_mag_str),
						NotificationManager.IMPORTANCE_LOW));
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// The intent is null when the system restarts a sticky service, and that case falls into
		// the refresh branch.
		String action = intent != null ? intent.getAction() : null;
		if ("com.baidu.easyroot.intent.action.addapp".equals(action)) {
			handler.sendEmptyMessage(1107);
		} else {
			handler.sendEmptyMessage(1106);
		}
		// START_STICKY asks the system to recreate the service after it is killed.
		return START_STICKY;
	}

	/**
	 * The download notification: the first app download under way and its progress, or none while
	 * nothing downloads. Tapping it opens the download manager.
	 */
	void updateNotification() {
		NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		AppDownloadItem downloading = null;
		// Held while scanning, so other threads synchronizing on the queue cannot change it
		// mid-loop.
		synchronized (manager.getTaskQueue()) {
			for (AppDownloadTask task : manager.getTaskQueue()) {
				int state = task.getItem().getItemState();
				// The first task in queue order with state 2 or 10 is the one shown.
				if (state == 2 || state == 10) {
					downloading = task.getItem();
					break;
				}
			}
		}
		if (downloading == null) {
			// With nothing downloading, the notification is removed.
			nm.cancel(NOTIFICATION_ID);
			return;
		}
		Intent open = new Intent(this, DownloadManagerActivity.class);
		// NEW_TASK is needed because the activity is started from a service context.
		open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// setProgress below uses a maximum of 100, so the value is shown as a percent.
		int progress = (int) downloading.getProgress();
		nm.notify(NOTIFICATION_ID, new Notification.Builder(this, CHANNEL)
				.setSmallIcon(R.drawable.statusbar_download_icon)
				.setContentTitle(downloading.getAppName())
				.setContentText(progress + "%")
				.setProgress(100, progress, false)
				.setOngoing(true)
				.setContentIntent(PendingIntent.getActivity(this, 0, open,
						PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
				.build());
	}

	void showToast() {
		if (toastMessage != null) {
			Toast.makeText(this, toastMessage, Toast.LENGTH_SHORT).show();
			// Cleared after showing, so the same message is not shown twice.
			toastMessage = null;
		}
	}

	@Override
	public void onDestroy() {
		running = false;
		// shutdownNow interrupts running work instead of letting it finish.
		executorService.shutdownNow();
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
