/*
 * Runnable that reads currentPage at run time, not when built, casts that child to CellLayout and
 * passes the child's tag to dropIntoHoveredIcon.
 */
package com.baidu.launcher.ui.homeview;

class CurrentPageTagTask implements Runnable {
	final Workspace workspace;

	CurrentPageTagTask(Workspace workspace) {
		this.workspace = workspace;
	}

	@Override
	public void run() {
		CellLayout currentLayout = (CellLayout) workspace
				.getChildAt(workspace.currentPage);
		workspace.dropIntoHoveredIcon(currentLayout.getTag());
	}
}
