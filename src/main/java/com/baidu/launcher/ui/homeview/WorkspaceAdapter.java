/*
 * Implements SelectAllClickListener and only stores the workspace passed to its constructor.
 */
package com.baidu.launcher.ui.homeview;

public class WorkspaceAdapter implements SelectAllClickListener {
	final Workspace workspace;

	public WorkspaceAdapter(Workspace workspace) {
		this.workspace = workspace;
	}
}
