/*
 * Runnable that calls the workspace's enableLayerCache when it runs and holds no other state.
 */
package com.baidu.launcher.ui.homeview;

class DelayedWorkspaceTask implements Runnable {
	final Workspace workspace;

	DelayedWorkspaceTask(Workspace workspace) {
		this.workspace = workspace;
	}

	@Override
	public void run() {
		workspace.enableLayerCache();
	}
}
