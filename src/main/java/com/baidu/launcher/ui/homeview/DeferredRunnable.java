/*
 * Checks the workspace's busy state only at run time.
 */
package com.baidu.launcher.ui.homeview;

/**
 * runnable交给workspace管理
 * 如果workspace正忙，则过一会再执行，不然直接执行
 */
class DeferredRunnable implements Runnable {
	final Workspace workspace;
	final Runnable runnable;

	DeferredRunnable(Workspace workspace, Runnable runnable) {
		this.workspace = workspace;
		this.runnable = runnable;
	}

	@Override
	public void run() {
		if (!workspace.isBusy()) {
			runnable.run();
		} else {
			// Only one pending action is kept, so a second deferral while busy overwrites the
			// first.
			workspace.pendingAction = runnable;
		}
	}
}
