/*
 * Single shared coordinator for app self-update checks. checkUpdate records a mode and asks the
 * update checker, whose result arrives at CheckStateListener. For modes 0 and 1 that listener
 * fills the download fields here and posts a code to the handler, which calls showUpdateDialog or
 * showUpdateNotification or shows a toast. The dialog's buttons and the notification's broadcast,
 * received in onReceive, read those same fields, so downloadUrl, apkName and newVersion must be
 * set by a check before the dialog is confirmed.
 */
package com.baidu.launcher.update;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import android.widget.Toast;

import com.baidu.launcher.R;
import com.baidu.launcher.http.DownloadManager;
import com.baidu.launcher.ui.common.DialogBuilder;
import com.baidu.launcher.util.DownloadPaths;
import com.baidu.launcher.util.NetworkUtils;
import com.baidu.update.UpdateCheckListener;
import com.baidu.update.UpdateChecker;
import com.baidu.update.UpdateConstants;
import com.baidu.update.UpdateJsonListener;

/**
 * app升级操作
 */
public class UpdateManager extends BroadcastReceiver {

	static final String TAG = UpdateManager.class.getSimpleName();

	private static UpdateManager instance;

	private UpdateCallback callback;

	Context context;

	/**
	 * 通知栏Manager
	 */
	private NotificationManager notificationManager;

	public boolean updating = false;

	/**
	 * 更新检查模式
	 */
	int checkMode = 0;

	String newVersion;

	String downloadUrl;

	String apkName;

	String targetPackage;

	String downloadDir;

	private String currentVersion;

	/**
	 * Built with the no-argument Handler constructor, so it binds to the looper of the thread
	 * creating the manager and needs one there.
	 */
	Handler handler = new UpdateHandler(this);

	private UpdateCheckListener checkListener = new CheckStateListener(this);

	private Dialog updateDialog;

	protected UpdateJsonListener silentListener = new SilentCheckListener(this);

	/**
	 * The first caller's context is kept for the life of the process; contexts passed on later
	 * calls are ignored.
	 */
	public static synchronized UpdateManager getInstance(Context context) {
		if (instance == null) {
			instance = new UpdateManager(context);
		}
		return instance;
	}

	private UpdateManager(Context context) {
		this.context = context;
		notificationManager = (NotificationManager) this.context
				.getSystemService(android.app.Service.NOTIFICATION_SERVICE);
		callback = new UpdateCallbackImpl(this);

		currentVersion = NetworkUtils.getVersionName(context);
	}

	protected void showUpdateNotification() {
		String ticker = context.getString(R.string.app_launcher);
		NetworkUtils nu = new NetworkUtils();
		// Over Wi-Fi the APK download starts before the notification is posted; otherwise, or when
		// no version folder exists, only the notification appears.
		if (NetworkUtils.isWifiConnected(context)) {
			downloadDir = DownloadPaths.getVersionDir();
			if (downloadDir != null) {
				String path = downloadDir + apkName;
				DownloadManager.getInstance().startDownload(context, downloadUrl, path,
						"application", ticker, "", true, false,
						2);
			}
		}

		Intent intent = new Intent("com.baidu.launcher.update_confirm");

		// Request code 0 and no flags: tapping broadcasts the update_confirm action, which
		// onReceive turns into the dialog.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0,
				intent, 0);
		Notification notification = new Notification();
		notification.icon = R.drawable.statusbar_download_icon;

		notification.tickerText = context
				.getString(R.string.auto_check_update);
		// FLAG_AUTO_CANCEL removes the notification when it is tapped, and the fixed id 100001
		// makes a new post replace the previous one.
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		String title = context.getString(R.string.update_notify);
		String content = context.getString(R.string.notification_update_ask);
		notification.setLatestEventInfo(context, title, content, pendingIntent);
		notificationManager.notify(100001, notification);
	}

	public void setCheckMode(int mode) {
		checkMode = mode;
	}

	/**
	 * Returns true only when startActivity succeeded; the market details URI names this app's own
	 * package, and packageName only restricts which app may handle it.
	 */
	public boolean openMarket(String packageName) {
		boolean found = false;
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("market://details?id="
					+ context.getPackageName()));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setPackage(packageName);
			context.startActivity(intent);
			found = true;
		} catch (Exception e) {
		}
		return found;
	}

	protected void showUpdateDialog() {
		DialogBuilder builder = new DialogBuilder(context);
		builder.setTitle(R.string.toast_update_tip);
		builder.setMessage(context.getString(R.string.cur_version_tip) + currentVersion
				+ "\n\n" + context.getString(R.string.new_version_tip)
				+ newVersion + ", " + context.getString(R.string.update_ask));
		builder.setPositiveButton(R.string.update_now, new ConfirmClickListener(this));
		builder.setNegativeButton(R.string.no_update, new CancelClickListener(this));
		updateDialog = builder.create();
		// A system alert window lets the dialog show from a non-activity context; on Android this
		// needs the SYSTEM_ALERT_WINDOW permission.
		updateDialog.getWindow().setType(
				WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
		updateDialog.show();
	}

	public void checkUpdate(int mode) {
		if (updating) {
			Toast.makeText(context, R.string.new_version_updateing,
					Toast.LENGTH_LONG).show();
		} else {
			setCheckMode(mode);
			// Mode 0 passes true to the checker and any other mode passes false.
			if (mode == 0) {
				UpdateChecker.checkUpdate(this.context, true, checkListener);
			} else {
				UpdateChecker.checkUpdate(context, false, checkListener);
			}
		}
	}

	public void dismissDialog() {
		if (updateDialog != null && updateDialog.isShowing()) {
			updateDialog.dismiss();
			// Cancel is reported only when a visible dialog was closed here, so repeated calls
			// report it once.
			UpdateChecker.reportChoice(context, UpdateConstants.UPDATE_CANCELED, silentListener);
		}
	}

	@Override
	public void onReceive(Context c, Intent intent) {
		if (intent.getAction().equals("com.baidu.launcher.update_confirm")) {
			Message msg = Message.obtain();
			msg.what = 0;
			handler.sendMessage(msg);
		}
	}
}
