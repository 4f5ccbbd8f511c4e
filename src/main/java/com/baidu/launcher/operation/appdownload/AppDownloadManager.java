/*
 * Keeps one process-wide queue of app and font download tasks, persisting each item through
 * AppDownloadStore and moving it through numeric item states and operations. Callers add or remove
 * tasks. The service side then calls startDownloads or startPendingTasks, which submit tasks with
 * operation 1 and state 0 to an executor after marking them state 10, and which hand finished apps
 * to an install thread and finished fonts to a confirmation dialog. Work is signalled to
 * AppDownloadService by message codes, and the tasks list is guarded by locking on the list
 * itself.
 */
package com.baidu.launcher.operation.appdownload;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.Toast;

import com.baidu.launcher.R;
import com.baidu.launcher.util.DownloadPaths;
import com.baidu.launcher.util.IconUtils;
import com.baidu.launcher.operation.font.FontApplyActivity;
import com.baidu.launcher.operation.font.FontUtils;
import com.baidu.launcher.operation.util.AppUtil;
import com.baidu.launcher.ui.common.DialogBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.concurrent.ExecutorService;

public class AppDownloadManager implements DownloadListener {
	private static final String TAG = AppDownloadManager.class.getName();

	/**
	 * Static so that the static helpers and listener classes can use it. The constructor runs
	 * once, so only the context from the first getInstance call is kept, and static methods fail
	 * until that call has happened.
	 */
	static Context context;
	private AppDownloadStore appDownloadStore;

	private String appsKey = "apps";
	private String snameKey = "sname";
	private String downloadUrlKey = "downloadurl";
	private String docIdKey = "docid";
	private String packageNameKey = "packagename";
	private String packageSizeKey = "packagesize";
	private String descriptionKey = "description";
	private String iconKey = "icon";
	private String longDescKey = "longdesc";
	private String screenshotsKey = "screenshots";

	private static AppDownloadManager instance;
	private static String appDir;
	/**
	 * Internal files directory; installIfSpaceAvailable measures free space here, not in appDir.
	 */
	private static String filesDir;
	
	public static int pendingCount = 0;
	private String cacheDir;

	private ArrayList<AppDownloadItem> downloadItems = new ArrayList<AppDownloadItem>();
	ArrayList<AppDownloadTask> tasks = new ArrayList<AppDownloadTask>();
	private volatile boolean paused = false;
	/**
	 * True while the queue is being rebuilt from storage; during that time syncTasks answers 1051
	 * instead of walking the list.
	 */
	private volatile boolean loading = false;

	private ArrayList<DownloadListener> listeners = new ArrayList<DownloadListener>();

	private Dialog confirmDialog;
	/**
	 * Orders items only by install status, so an ascending sort puts uninstalled packages ahead of
	 * installed ones.
	 */
	public final Comparator<AppDownloadItem> comparator = new InstalledFirstComparator(this);

	private AppDownloadManager(Context context) {
		AppDownloadManager.context = context;
		initAppDir(context);
		initCacheDir(context);
		this.appDownloadStore = AppDownloadStore.getInstance(context);
	}

	/**
	 * Creates the singleton lazily under a class lock, rechecking inside the lock so that two
	 * racing first calls build only one manager.
	 */
	public static AppDownloadManager getInstance(Context context) {
		if (instance == null) {
			synchronized (AppDownloadManager.class) {
				if (instance == null) {
					instance = new AppDownloadManager(context);
				}
			}
		}
		return instance;
	}

	public static String getAppDir() {
		return appDir;
	}

	/**
	 * Megabytes come from shifting the byte count right by 20, rounding down, and more than 10 MB
	 * beyond that must stay free. For example, a 52,428,800-byte file is 50 MB, so installation
	 * goes ahead only when more than 60 MB are available.
	 */
	public static void installIfSpaceAvailable(DownloadItem item, DownloadListener listener) {
		long totalSize = item.getFileTotalSize();
		int availableSize = IconUtils.getSdAvailableMb(filesDir);
		int totalSizeInMb = (int) (totalSize >>> 20);

		if (availableSize > totalSizeInMb + 10) {
			installApk(item, listener);
		} else {
			// Not enough space: clear the installing flag so another finished app can be
			// installed, redispatch, mark the item state 8, and queue a toast for the service to
			// show.
			AppDownloadService.setInstalling(false);
			sendServiceMessage(1101);
			item.setItemState(8);
			listener.onUpdate(100);
			AppDownloadService.setToastMessage(context.getString(R.string.space_not_enought));
			sendServiceMessage(1104);
		}
	}

	public static String getStoragePath() {
		return DownloadPaths.findWritableStoragePath(context);
	}


	private void initCacheDir(Context context) {
		this.cacheDir = context.getCacheDir().getAbsolutePath();
	}

	/**
	 * Duplicates are detected by request URL and ignored. A new task starts with operation 1 and
	 * state 0, which is what startDownloads and startPendingTasks look for, and only app items are
	 * written to the store.
	 */
	private void enqueueTask(AppDownloadItem item, boolean reportProgress, boolean allowResume) {
		if (!isTaskQueued(item)) {
			item.setItemOperation(1);
			item.setItemState(0);
			addTaskToQueue(new AppDownloadTask(context, getInstance(context), item, reportProgress, allowResume));

			if (item.getItemType() == DownloadItem.ITEM_TYPE_APP)
				appDownloadStore.insertItem(item);
		}
	}

	/**
	 * The item must be an AppDownloadItem because of the casts below. The installer is opened with
	 * a file URI only when the path, the name and the file all exist.
	 */
	public static void installApk(DownloadItem item, DownloadListener listener) {
		boolean exists = false;
		File application = null;
		if ((item.getFilePath() != null) && (item.getFileName() != null)) {
			exists = true;
			application = new File(item.getFilePath(), item.getFileName());
			if (!application.exists())
				exists = false;
		}
		if (exists) {
			try {
				final Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(Uri.fromFile(application), "application/vnd.android.package-archive");
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("android.intent.extra.INSTALLER_PACKAGE_NAME", ((AppDownloadItem) item).getPackagename());
				context.startActivity(intent);
			} catch (Exception e) {
			}
		}
		// Runs whether or not the installer opened, so the item always ends at state 7 with
		// operation 0 and the installing flag is cleared.
		AppDownloadService.setInstalling(false);
		sendServiceMessage(1101);
		item.setItemState(7);
		item.setItemOperation(0);
		AppDownloadStore.getInstance(context).updateItem((AppDownloadItem) item);
		listener.onUpdate(100);
	}

	/**
	 * While the service is stopped, the code is not delivered and starting the service takes its
	 * place. While it is running, pending copies are removed first, so at most one message per
	 * code is queued and bursts of updates collapse into one.
	 */
	private static void sendServiceMessage(int what) {
		if (!AppDownloadService.isRunning()) {
			Intent serviceIntent = new Intent(context, AppDownloadService.class);
			serviceIntent.setAction("com.baidu.easyroot.intent.action.startservice");
			context.startService(serviceIntent);
		} else {
			AppDownloadService.handler.removeMessages(what);
			AppDownloadService.handler.sendEmptyMessage(what);
		}
	}

	/**
	 * Prefers the launcher app directory from DownloadPaths and falls back to internal files when
	 * that directory is missing. If the subdirectory cannot be created, downloads go straight into
	 * internal files.
	 */
	private void initAppDir(Context context) {
		AppDownloadManager.filesDir = context.getFilesDir().getAbsolutePath();
		File file = new File(DownloadPaths.getLauncherAppDir(context));
		if (!file.exists()) {
			file = context.getFilesDir();
		}
		File screenFile = new File(file.getAbsolutePath(), "tordarex_mobile/launcher/app");
		if (!screenFile.exists()) {
			if (!screenFile.mkdirs()) {
				AppDownloadManager.appDir = context.getFilesDir().getAbsolutePath();
			} else {
				AppDownloadManager.appDir = screenFile.getAbsolutePath();
			}
		} else {
			AppDownloadManager.appDir = screenFile.getAbsolutePath();
		}
	}

	public static void notifyUpdate() {
		sendServiceMessage(1101);
	}

	/**
	 * Returns the first queued task whose item has exactly this request URL, or null.
	 */
	public AppDownloadTask findTaskByUrl(String downloadUrl) {
		synchronized (tasks) {
			for (AppDownloadTask task : tasks) {
				if (task.getItem().getRequestUrl().equals(downloadUrl))
					return task;
			}
		}
		return null;
	}

	/**
	 * Turns listener codes into service messages so the service's handler relays them: 100 becomes
	 * 1102 and 101 becomes 1103, and other codes are ignored.
	 */
	@Override
	public void onUpdate(int what) {
		switch (what) {
		case 100:
			sendServiceMessage(1102);
			break;
		case 101:
			sendServiceMessage(1103);
			break;
		}
	}

	/**
	 * Reconciles each task with the installed packages, using a non-null launch intent as the test
	 * for installed, then reports 1050 to the handler. While loading is set, the list is left
	 * alone and 1051 is sent instead.
	 */
	public void syncTasks(Handler handler) {
		if (loading && handler != null) {
			handler.sendEmptyMessage(1051);
		} else {
			synchronized (tasks) {
				for (int i = 0; i < tasks.size(); i++) {
					AppDownloadTask task = tasks.get(i);
					AppDownloadItem item = task.getItem();
					// There are three cases. State 9 but no longer launchable drops the task, its
					// file and its stored row. State 7 and not launchable becomes 8 unless the
					// operation is 2. Any other launchable item becomes 9 and loses its file, with
					// a toast.
					if ((item.getItemState() == 9) && (getLaunchIntent(item.getPackagename()) == null)) {
						item.setItemState(0);
						File file = new File(item.getFilePath(), item.getFileName());
						if (file.exists()) {
							file.delete();
						}
						task.reset();
						tasks.remove(task);
						// Steps back so that the element shifted into slot i by the removal is not
						// skipped.
						i--;
						appDownloadStore.deleteItem(task.getItem().getRequestUrl());
					} else if ((item.getItemState() == 7) && (getLaunchIntent(item.getPackagename()) == null)) {
						if (item.getItemOperation() != 2) {
							item.setItemState(8);
							if (task != null) {
								appDownloadStore.updateItem(item);
							}
						}
					} else if ((item.getItemState() != 9) && (getLaunchIntent(item.getPackagename()) != null)) {
						item.setItemState(9);
						File file = new File(item.getFilePath(), item.getFileName());
						if (file.exists()) {
							file.delete();
							AppDownloadService.setToastMessage(String.format(context.getString(R.string.delete_app_ready), item.getAppName()));
							sendServiceMessage(1104);
						}
						appDownloadStore.updateItem(item);
					}
				}
			}
			if (handler != null) {
				handler.sendEmptyMessage(1050);
			}
		}
	}

	/**
	 * Only one confirmation dialog exists at a time; an open one is closed before a new one is
	 * made.
	 */
	public void showFontApplyDialog(final AppDownloadItem item) {
		if (confirmDialog != null && confirmDialog.isShowing()) {
			confirmDialog.dismiss();
		}
		
		if (AppUtil.isAppOnTop(context, context.getPackageName())) {
			DialogBuilder builder = new DialogBuilder(context.getApplicationContext());
			builder.setTitle(R.string.font_confirm_title);
			builder.setMessage(context.getString(R.string.font_confirm_message, item.getAppName()));
			builder.setPositiveButton(android.R.string.ok, new FontApplyClickListener(this, item));
			builder.setNegativeButton(android.R.string.cancel, new CancelClickListener(this));
			confirmDialog = builder.create();
			// The dialog is built on the application context, which has no activity window, so it
			// is shown as a system alert window.
			confirmDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
			confirmDialog.show();
		} else {
			// When this app is not in front, an activity asks the question instead and receives
			// the item as an extra.
			Intent i = new Intent(context, FontApplyActivity.class);
			i.putExtra("font-item", item);
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(i);
		}
	}

	/**
	 * For an item already queued, the queued copy is reset to operation 1 and state 0 unless it is
	 * in state 2, and both flags are updated; otherwise a new task is queued. Either way, message
	 * 1101 asks the service to dispatch.
	 */
	public void addTask(AppDownloadItem item, boolean reportProgress, boolean allowResume) {
		if (isTaskQueued(item)) {
			AppDownloadTask task = findTaskByUrl(item.getRequestUrl());
			AppDownloadItem itt = task.getItem();
			if (itt.getItemState() != 2) {
				itt.setItemOperation(1);
				itt.setItemState(0);
				itt.setWaitingWifi(item.isWaitingWifi());
			}
			findTask(item).allowResume = allowResume;
			findTask(item).reportProgress = reportProgress;
		} else {
			enqueueTask(item, reportProgress, allowResume);
		}
		sendServiceMessage(1101);
	}

	public void removeTask(DownloadItem item) {
		AppDownloadTask task = findTask(item);
		if (task != null) {
			removeTaskFromQueue(task);
		}
		notifyListeners(100);
	}


	/**
	 * Marks operation 3 and pauses the task; the task is not removed from the queue here.
	 */
	public void cancelTask(AppDownloadTask task) {
		task.getItem().setItemOperation(3);
		task.pause();
	}

	public void addListener(DownloadListener listener) {
		synchronized (listeners) {
			if (!listeners.contains(listener)) {
				listeners.add(listener);
			}
		}
	}

	/**
	 * Setting state 10 before submitting keeps a later pass from submitting the same task again.
	 */
	public void startPendingTasks(ExecutorService executorService) {
		synchronized (tasks) {
			for (int i = 0; i < tasks.size(); i++) {
				AppDownloadTask task = tasks.get(i);
				if (task.getItem().getItemOperation() == 1 
						&& task.getItem().getItemState() == 0) {
					task.getItem().setItemState(10);
					executorService.execute(task);
				} else if ((task.getItem().getItemState() == 3) && (!AppDownloadService.isInstalling())) {
					if (task.getItem().getResourceType() == 1) {
						AppDownloadService.setInstalling(true);
						new Thread(new InstallRunnable(this, task)).start();
					}
				}
				if ((task.getItem().getItemState() == 3) && (task.getItem().getResourceType() == 3)) {
					// State 11 is set before the dialog appears, so later passes do not show it
					// again for this font.
					task.getItem().setItemState(11);
					showFontApplyDialog(task.getItem());
				}
			}
		}
	}

	public void notifyListeners(int what) {
		synchronized (listeners) {
			for (DownloadListener listener : listeners) {
				listener.onUpdate(what);
			}
		}
	}

	/**
	 * Font files in state 11 or 12 are kept, and any other file for the item is deleted. The
	 * stored row is removed, then the task is reset and removed under the list lock.
	 */
	public void removeTaskFromQueue(AppDownloadTask task) {
		if (task.getItem() != null) {
			File file = new File(task.getItem().getFilePath(), task.getItem().getFileName());

			// downloaded or applied fonts keep their file
			DownloadItem item = task.getItem();
			boolean isFont = item.getItemState() == 11 || item.getItemState() == 12;
			if (file.exists() && !isFont) {
				file.delete();
			}
			appDownloadStore.deleteItem(task.getItem().getRequestUrl());
			synchronized (tasks) {
				task.reset();
				if (tasks != null) {
					tasks.remove(task);
				}
			}
		}
	}

	public synchronized void removeListener(DownloadListener listener) {
		synchronized (listeners) {
			if (listeners.contains(listener)) {
				listeners.remove(listener);
			}
		}
	}

	/**
	 * An empty queue is refilled on a separate thread, which also submits the reloaded tasks.
	 * Otherwise, ready tasks are marked 10 and submitted here.
	 */
	public void startDownloads(ExecutorService executorService) {
		synchronized (tasks) {
			if (tasks == null || tasks.isEmpty()) {
				new Thread(new ReloadRunnable(this, executorService)).start();
			} else {
				for (AppDownloadTask task : tasks) {
					if (task.getItem().getItemOperation() == 1
							&& task.getItem().getItemState() == 0) {
						task.getItem().setItemState(10);
						executorService.execute(task);
					}
				}
			}
		}
	}

	public boolean isTaskQueued(DownloadItem item) {
		synchronized (tasks) {
			for (AppDownloadTask task : tasks) {
				if (task.getItem().getRequestUrl().equals(item.getRequestUrl())) {
					return true;
				}
			}
			return false;
		}
	}

	/**
	 * Returns true whenever a launch intent exists, even if starting it failed and only the error
	 * toast was shown.
	 */
	public boolean launchApp(String packageName) {
		boolean isTaskExists = false;
		Intent launchIntent = getLaunchIntent(packageName);
		if (launchIntent != null) {
			try {
				isTaskExists = true;
				context.startActivity(launchIntent);
			} catch (ActivityNotFoundException ex) {
				Toast.makeText(context, R.string.appdownload_launch_error, Toast.LENGTH_LONG).show();
			}
		}
		return isTaskExists;
	}

	/**
	 * Null when the package has no launchable activity or is not installed; other methods treat
	 * non-null as installed.
	 */
	public Intent getLaunchIntent(String packageName) {
		Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
		if (launchIntent == null) {
			return null;
		}
		return launchIntent;
	}

	public AppDownloadTask findTask(DownloadItem item) {
		synchronized (tasks) {
			for (AppDownloadTask task : tasks) {
				if (task.getItem().getRequestUrl().equals(item.getRequestUrl())) {
					return task;
				}
			}
		}
		return null;
	}

	/**
	 * Rebuilds an empty queue from storage without resuming anything; a non-empty queue is left as
	 * it is. The loading flag brackets the work so that syncTasks does not walk the list
	 * meanwhile.
	 */
	public void loadTasksFromDb() {
		loading = true;
		if (tasks == null || tasks.isEmpty()) {
			for (AppDownloadItem item : appDownloadStore.queryItems(getStoragePath())) {
				AppDownloadTask task = new AppDownloadTask(context, getInstance(context), item, true, true);
				switch (task.getItem().getItemState()) {
				case 0:
					// no break here
				case 1:
					// no break here
				case 2:
					// no break here
				case 5:
					// no break here
				case 10:
					// Interrupted downloads in states 0, 1, 2, 5 and 10 become state 5 with
					// operation 3, so startDownloads will not submit them until addTask resets
					// them.
					task.getItem().setItemOperation(3);
					task.getItem().setItemState(5);
					break;
				case 3:
					// no break here
				case 11:
					// if this is a font, check if it has been applied to system
					if (item.getResourceType() == 3) {
						task.getItem().setItemOperation(0);
						if (FontUtils.isCurrentFont(context, item)) {
							task.getItem().setItemState(12);
						} else {
							task.getItem().setItemState(11);
						}
						break;
					}
					// other resources fall through
				case 7:
					// no break here
				case 8:
					// Non-font items finished in state 3 or 11, and items in states 7 and 8, all
					// end in state 8 with operation 0.
					task.getItem().setItemOperation(0);
					task.getItem().setItemState(8);
					break;
				case 6:
					task.getItem().setItemOperation(0);
					break;
				case 9:
					task.getItem().setItemOperation(0);
					break;
				// A font saved as applied is checked again. If it is still the current font it
				// stays 12, if it is only downloaded it drops to 11, and otherwise it goes back to
				// 1.
				case 12:
					// check whether the font is still applied or at least downloaded
					if (FontUtils.isCurrentFont(context, item)) {
						task.getItem().setItemState(12);
					} else if (FontUtils.isItemDownloaded(context, item)) {
						task.getItem().setItemState(11);
					} else {
						task.getItem().setItemState(1);
					}
					break;
				}
				tasks.add(task);
			}
		}
		loading = false;
	}

	public void addTaskToQueue(AppDownloadTask task) {
		synchronized (tasks) {
			tasks.add(task);
		}
	}

	/**
	 * Unlike loadTasksFromDb, this turns the interrupted states 0, 1, 2 and 10 into operation 1
	 * and state 0, so ReloadRunnable resumes them; all other states are kept as saved.
	 */
	public void reloadTasks() {
		loading = true;
		if (tasks == null || tasks.isEmpty()) {
			for (AppDownloadItem item : appDownloadStore.queryItems(getStoragePath())) {
				AppDownloadTask task = new AppDownloadTask(context, getInstance(context), item, true, true);
				switch (task.getItem().getItemState()) {
				case 0:
					// no break here
				case 1:
					// no break here
				case 2:
					// no break here
				case 10:
					task.getItem().setItemOperation(1);
					task.getItem().setItemState(0);
					break;
				}
				tasks.add(task);
			}
		}
		loading = false;
	}

	/**
	 * For each task not yet in state 9 whose package now has a launch intent, this marks it 9,
	 * deletes the downloaded file with a toast, notifies listeners and saves it. The size is read
	 * once because nothing is removed.
	 */
	public void removeInstalledTasks() {
		synchronized (tasks) {
			for (int i = 0, l = tasks.size(); i < l; i++) {
				AppDownloadTask task = tasks.get(i);
				AppDownloadItem item = task.getItem();
				if ((item.getItemState() != 9)
						&& (getLaunchIntent(item.getPackagename()) != null)) {
					item.setItemState(9);
					File file = new File(item.getFilePath(), item.getFileName());
					if (file.exists()) {
						file.delete();
						AppDownloadService.setToastMessage(String.format(context.getString(R.string.delete_app_ready), item.getAppName()));
						sendServiceMessage(1104);
					}
					notifyListeners(100);
					appDownloadStore.updateItem(item);
				}
			}
		}
	}


	/**
	 * Every item in state 6 goes back through addTask, which resets it to operation 1 and state 0.
	 * The nested lock on the same list is reentrant.
	 */
	public void retryPausedTasks() {
		synchronized (tasks) {
			for (AppDownloadTask task : tasks) {
				AppDownloadItem item = task.getItem();

				if (item.getItemState() == 6) {
					addTask(item, true, true);
				}
			}
		}
	}

	/**
	 * Pauses tasks in state 6, then posts 1102 so that listeners and the notification refresh.
	 */
	public void pauseRunningTasks() {
		synchronized (tasks) {
			for (AppDownloadTask task : tasks) {
				if (task.getItem().getItemState() == 6)
					task.pause();
			}
		}
		onUpdate(100);
	}

	/**
	 * Re-adds items flagged as waiting for Wi-Fi that sit in state 5 or 0, resetting them through
	 * addTask.
	 */
	public void restartWifiWaitingTasks() {
		if (tasks != null) {
			for (AppDownloadTask task : tasks) {
				AppDownloadItem item = task.getItem();
				if ((item.isWaitingWifi()) && (item.getItemState() == 5
						|| item.getItemState() == 0)) {
					addTask(item, true, true);
				}
			}
		}
	}

	/**
	 * Returns the live list, so callers that iterate it should lock on it as this class does.
	 */
	public ArrayList<AppDownloadTask> getTaskQueue() {
		return tasks;
	}

	/**
	 * Drops tasks in state 8 or 9, and fonts in state 3, 11 or 12, together with their stored
	 * rows. Files are deleted except for fonts in 11 or 12; for example, a font still at state 3
	 * loses its file.
	 */
	public void cleanupTasks() {
		synchronized (tasks) {
			for (int i = 0; i < tasks.size(); i++) {
				AppDownloadTask task = tasks.get(i);
				int state = task.getItem().getItemState();
				boolean isFont = task.getItem().getResourceType() == 3
						&& (state == 3
							|| state == 12
							|| state == 11);
				if ((state == 8)
						|| (state == 9)
						|| isFont) {
					tasks.remove(task);
					appDownloadStore.deleteItem(task.getItem().getRequestUrl());

					File file = new File(task.getItem().getFilePath(), task.getItem().getFileName());

					// if the font is downloaded or installed, do not destroy its file
					boolean notFontDownloaded = !(task.getItem().getResourceType() == 3
							&& (state == 11 || state == 12));
					if (file != null && file.exists() && notFontDownloaded) {
						file.delete();
					}
					// Compensates for the removal so that the task now at index i is examined
					// next.
					i--;
				}
			}
		}
	}
}
