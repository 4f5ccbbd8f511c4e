/*
 * Runs on its own thread when startDownloads finds the queue empty. It reloads the saved tasks,
 * then submits each one with operation 1 and state 0 to the executor, setting state 10 first so
 * the task is not submitted twice.
 */
package com.baidu.launcher.operation.appdownload;

import java.util.concurrent.ExecutorService;

class ReloadRunnable implements Runnable {

	final AppDownloadManager owner;
	final ExecutorService service;

	ReloadRunnable(AppDownloadManager owner, ExecutorService executorService) {
		this.owner = owner;
		this.service = executorService;
	}

	@Override
	public void run() {
		owner.reloadTasks();
		for (AppDownloadTask task : owner.tasks) {
			if (task.getItem().getItemOperation() == 1 
					&& task.getItem().getItemState() == 0) {
				task.getItem().setItemState(10);
				service.execute(task);
			}
		}
	}
}
