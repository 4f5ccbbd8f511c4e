/*
 * A Runnable that calls restoreLayer on the Workspace it was built with.
 */
package com.baidu.launcher.ui.homeview;

/**
 * Posted by invalidateDrawCache: drops the current page's hardware layer so it is drawn afresh.
 */
class EnableLayerTask implements Runnable {
	final Workspace workspace;

	EnableLayerTask(Workspace workspace) {
		this.workspace = workspace;
	}

	@Override
	public void run() {
		workspace.restoreLayer();
	}
}
