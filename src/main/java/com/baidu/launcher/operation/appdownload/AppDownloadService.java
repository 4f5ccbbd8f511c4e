package com.baidu.launcher.operation.appdownload;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.widget.Toast;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the app downloads of AppDownloadManager: its handler (ServiceHandler) takes the manager's
 * messages 1101 (dispatch), 1102/1103 (progress), 1104 (toast), 1106 (refresh) and 1107 (package added).
 */
public class AppDownloadService extends Service {

	static Handler handler;
	static AppDownloadManager manager;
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
		toastMessage = message;
	}

	static void dispatchTasks() {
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
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		String action = intent != null ? intent.getAction() : null;
		if ("com.baidu.easyroot.intent.action.addapp".equals(action)) {
			handler.sendEmptyMessage(1107);
		} else {
			handler.sendEmptyMessage(1106);
		}
		return START_STICKY;
	}

	void updateNotification() {
		// progress is shown by the listeners of the manager (download list, app detail)
	}

	void showToast() {
		if (toastMessage != null) {
			Toast.makeText(this, toastMessage, Toast.LENGTH_SHORT).show();
			toastMessage = null;
		}
	}

	@Override
	public void onDestroy() {
		running = false;
		executorService.shutdownNow();
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
