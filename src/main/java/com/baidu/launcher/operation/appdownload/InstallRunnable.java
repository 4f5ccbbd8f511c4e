/*
 * Background job that startPendingTasks runs for a finished app download. It marks the item state
 * 7, then runs the free-space check and the install.
 */
package com.baidu.launcher.operation.appdownload;

class InstallRunnable implements Runnable {
	final AppDownloadManager owner;
	final AppDownloadTask task;

	InstallRunnable(AppDownloadManager owner, AppDownloadTask task) {
		this.owner = owner;
		this.task = task;
	}

	@Override
	public void run() {
		this.task.getItem().setItemState(7);
		AppDownloadManager.installIfSpaceAvailable(this.task.getItem(), this.owner);
	}
}
