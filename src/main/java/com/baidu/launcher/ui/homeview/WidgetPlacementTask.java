/*
 * Runnable that, when it runs, looks up the drag layer through the view manager and passes it the
 * item info, the app widget host view and the target CellLayout through addDragItem.
 */
package com.baidu.launcher.ui.homeview;

import com.baidu.launcher.data.model.WorkspaceItemInfo;
import com.baidu.launcher.ui.widget.appwidget.LauncherAppWidgetHostView;

class WidgetPlacementTask implements Runnable {
	final Workspace workspace;
	final WorkspaceItemInfo info;
	final LauncherAppWidgetHostView widgetInfo;
	final CellLayout layout;

	WidgetPlacementTask(Workspace workspace, WorkspaceItemInfo info, LauncherAppWidgetHostView widgetInfo,
			CellLayout layout) {
		this.workspace = workspace;
		this.info = info;
		this.widgetInfo = widgetInfo;
		this.layout = layout;
	}

	@Override
	public void run() {
		workspace.viewManager.getDragLayer().addDragItem(info, widgetInfo, layout);
	}
}
