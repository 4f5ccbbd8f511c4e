/*
 * Runnable that passes a page index, captured at construction, to the workspace's updateListener.
 * It does nothing if no listener is set at run time.
 */
package com.baidu.launcher.ui.homeview;

class PageSelectionTask implements Runnable {
	final Workspace workspace;
	final int page;

	PageSelectionTask(Workspace workspace, int page) {
		this.workspace = workspace;
		this.page = page;
	}

	@Override
	public void run() {
		if (workspace.updateListener != null) {
			workspace.updateListener.onPageSelected(page);
		}
	}

}
