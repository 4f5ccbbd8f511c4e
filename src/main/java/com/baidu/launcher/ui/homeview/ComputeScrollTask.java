/*
 * Runnable that calls the workspace's computeScroll, so one scroll step can be queued as a task.
 */
package com.baidu.launcher.ui.homeview;

class ComputeScrollTask implements Runnable {
	final Workspace workspace;

	ComputeScrollTask(Workspace workspace) {
		this.workspace = workspace;
	}

	@Override
	public void run() {
		workspace.computeScroll();
	}
}
