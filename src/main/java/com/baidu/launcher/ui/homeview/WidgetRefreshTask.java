/*
 * Runnable that tells the view to enter edit mode only if the workspace is not busy at run time. A
 * busy workspace skips it with no retry, and the view must be a WidgetContainer or the cast fails.
 */
package com.baidu.launcher.ui.homeview;

import android.view.View;

import com.baidu.launcher.ui.widget.baidu.WidgetContainer;

class WidgetRefreshTask implements Runnable {
	final Workspace workspace;
	final View view;

	WidgetRefreshTask(Workspace workspace, View view) {
		this.workspace = workspace;
		this.view = view;
	}

	@Override
	public void run() {
		if (!workspace.isBusy()) {
			((WidgetContainer) view).notifyEnterEditMode();
		}
	}
}
