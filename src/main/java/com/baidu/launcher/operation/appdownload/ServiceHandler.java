/*
 * Runs service message codes on the looper it is given. 1101 dispatches tasks, 1102 and 1103 relay
 * listener updates 100 and 101 and refresh the notification, 1104 shows the pending toast, 1106
 * refreshes tasks, and 1107 rebuilds the queue.
 */
package com.baidu.launcher.operation.appdownload;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class ServiceHandler extends Handler {
	final AppDownloadService service;

	ServiceHandler(AppDownloadService service, Looper looper) {
		super(looper);
		this.service = service;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1101:
			AppDownloadService.dispatchTasks();
			break;
		// Pairs with AppDownloadManager.onUpdate, which turns update 100 into 1102 and update 101
		// into 1103, so those callbacks reach listeners on this handler's looper.
		case 1102:
			AppDownloadService.manager.notifyListeners(100);
			service.updateNotification();
			break;
		case 1103:
			AppDownloadService.manager.notifyListeners(101);
			service.updateNotification();
			break;
		case 1104:
			service.showToast();
			break;
		case 1106:
			AppDownloadService.refreshTasks();
			break;
		case 1107:
			// load tasks from db, then drop the ones whose app is installed
			AppDownloadService.manager.loadTasksFromDb();
			AppDownloadService.manager.removeInstalledTasks();
			break;
		}
	}
}
