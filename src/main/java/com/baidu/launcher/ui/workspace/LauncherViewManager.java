/*
 * Wires the launcher's top-level views together and coordinates them. attach() finds the drag
 * layer, delete zone, folder layer, home, app list, location layer, edit and preview views, gives
 * each this manager, and sets up a DragController. One ViewController is active at a time, and
 * back presses, page selection, refresh, pause and pressed-state clearing go to it. Drops are
 * routed by the type of the drag payload, folder work goes to a FolderManager, and fullscreen
 * changes reapply top padding from a lazily read status bar height. attach() must run before the
 * other methods, and release() clears most references.
 */
package com.baidu.launcher.ui.workspace;

import android.appwidget.AppWidgetProviderInfo;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.launcher.R;
import com.baidu.launcher.app.Launcher;
import com.baidu.launcher.app.ThemeChangeReceiver;
import com.baidu.launcher.data.AppsDataManager;
import com.baidu.launcher.data.DataExecutor;
import com.baidu.launcher.data.model.AppFolderInfo;
import com.baidu.launcher.data.model.AppInfo;
import com.baidu.launcher.data.model.ComponentItemInfo;
import com.baidu.launcher.data.model.FolderModel;
import com.baidu.launcher.data.model.ShortcutFolderInfo;
import com.baidu.launcher.data.model.ShortcutInfo;
import com.baidu.launcher.data.model.SortableItemInfo;
import com.baidu.launcher.data.model.WorkspaceItemInfo;
import com.baidu.launcher.util.AppSettings;
import com.baidu.launcher.ui.animation.TransitionUtils;
import com.baidu.launcher.ui.applistview.AppListView;
import com.baidu.launcher.ui.dragdrop.DeleteZone;
import com.baidu.launcher.ui.dragdrop.DragController;
import com.baidu.launcher.ui.dragdrop.DragHandler;
import com.baidu.launcher.ui.dragdrop.DragLayer;
import com.baidu.launcher.ui.dragdrop.DragSource;
import com.baidu.launcher.ui.dragdrop.DropTarget;
import com.baidu.launcher.ui.editview.EditView;
import com.baidu.launcher.ui.editview.ScreenSnapshotEditView;
import com.baidu.launcher.ui.editview.ThumbnailGroupEditView;
import com.baidu.launcher.ui.folder.FillFolder;
import com.baidu.launcher.ui.folder.Folder;
import com.baidu.launcher.ui.folder.FolderLayer;
import com.baidu.launcher.ui.folder.FolderManager;
import com.baidu.launcher.ui.folder.FolderView;
import com.baidu.launcher.ui.homeview.DockBar;
import com.baidu.launcher.ui.homeview.HomeView;
import com.baidu.launcher.ui.homeview.PageChangeListener;
import com.baidu.launcher.ui.homeview.Workspace;
import com.baidu.launcher.ui.preview.Preview;
import com.baidu.launcher.ui.preview.PreviewDragInfo;
import com.baidu.launcher.ui.widget.appwidget.AppWidgetHost2;
import com.baidu.launcher.ui.widget.baidu.weather.ui.SetLocationLayer;

public class LauncherViewManager implements DragHandler, PageChangeListener {
	/**
	 * Built in attach() around the folder layer. Folder methods null-check it because release()
	 * sets it back to null.
	 */
	private FolderManager folderController;

	private Launcher launcher;

	/**
	 * The active view. It is null until attach() activates the home view and again after
	 * release().
	 */
	private ViewController viewController;

	private HomeView homeView;

	private EditView editView;
	private ScreenSnapshotEditView screenSnapshotEditView;
	private ThumbnailGroupEditView thumbnailGroupEditView;
	private AppListView appListView;

	private Preview preview;

	private DragController dragController;

	private DeleteZone deleteZone;

	private DragLayer dragLayer;

	private FolderLayer folderLayer;

	private Workspace workspace;

	private DockBar dockBar;

	private AppWidgetHost2 widgetPanel;

	private SetLocationLayer setLocationLayer;

	/**
	 * True while fullscreen is on, so onHide and onShow act only when the state actually changes.
	 */
	private boolean hidden = false;

	/**
	 * Window location of the folder view last opened through showFolder. updateFolderState reuses
	 * it and gets null if no folder was opened yet.
	 */
	private int[] lastDropPosition;

	/**
	 * -1 means not yet read. getStatusBarHeight loads the value on first use.
	 */
	private int statusBarHeight = -1;

	/**
	 * Shared by the debounces in handleBackKey and showFolder. A back press within 300 ms of a
	 * folder click is also ignored.
	 */
	private long lastClickTime = 0;

	private void loadStatusBarHeight() {
		statusBarHeight = launcher.getResources().getDimensionPixelSize(
				R.dimen.status_bar_height);
	}

	/**
	 * show=true subtracts the status bar from the cell top padding and clamps at 0: 60-38 gives
	 * 22, and 30-38 gives 0. show=false adds the bar to the clamped padding: 38+60 gives 98.
	 */
	private void applyTopPadding(boolean show) {
		if (show) {
			int cellPadding = workspace.getCellTopPadding()
					- getStatusBarHeight();
			workspace.setTopPadding(cellPadding > 0 ? cellPadding : 0);
			folderLayer.setTopPadding(cellPadding > 0 ? cellPadding : 0);
		} else {
			int cellPadding = workspace.getCellTopPadding();
			cellPadding = cellPadding > 0 ? cellPadding : 0;
			workspace.setTopPadding(getStatusBarHeight() + cellPadding);
			folderLayer.setTopPadding(getStatusBarHeight() + cellPadding);
		}
		// The folder layer scroll, preview offset and app list padding follow the same flag, so
		// they stay aligned with the workspace.
		folderLayer.adjustScroll(show);
		preview.offsetVertical(show);
		appListView.updatePadding(show);
	}

	/**
	 * The listener is removed and widgets are stopped before the references are nulled, because
	 * those calls need workspace to still be set.
	 */
	public void release() {
		appListView.refreshStoreList();
		workspace.clearListener(this);
		workspace.stopWidgets();
		launcher = null;
		homeView = null;
		editView = null;
		appListView = null;
		preview = null;
		viewController = null;
		dragLayer = null;
		dragController = null;
		folderLayer = null;
		workspace = null;
		deleteZone = null;
		widgetPanel = null;
		folderController = null;
	}

	public void showSetLocationLayer() {
		// On API levels below Honeycomb nothing is shown. hideSetLocationLayer, by contrast, still
		// falls back to GONE.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			TransitionUtils.showLocationLayer(launcher, setLocationLayer);
		}
	}

	public ThumbnailGroupEditView getThumbnailGroupEditView() {
		return thumbnailGroupEditView;
	}

	public void hideSetLocationLayer() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			TransitionUtils.hideLocationLayer(launcher, setLocationLayer);
		} else {
			setLocationLayer.setVisibility(View.GONE);
		}
	}

	public void closeLocationLayer() {
		setLocationLayer.closeSetLocationLayer();
	}

	public View createView(int cellId, ViewGroup container,
			ShortcutInfo shortcut) {
		return homeView.createAppView(cellId, container, shortcut);
	}

	public View createView(ShortcutInfo shortcut) {
		return homeView.createShortcutView(shortcut);
	}

	/**
	 * Presses are handled in priority order: an open folder closes first, then the location layer,
	 * and otherwise the active view handles back. The first press ever (lastClickTime 0) is always
	 * handled.
	 */
	public void handleBackKey() {
		// Ignore presses that follow the previous one within 300 ms
		synchronized (launcher) {
			if (lastClickTime == 0) {
				lastClickTime = System.currentTimeMillis();
			} else {
				long now = System.currentTimeMillis();
				// Each ignored press still moves the timestamp. Presses at 1000, 1250 and 1500 ms
				// leave only the first handled, because each gap is at most 300.
				if (now - lastClickTime <= 300L) {
					lastClickTime = now;
					return;
				} else {
					lastClickTime = now;
				}
			}
		}
		if (isFolderOpen()) {
			// force=true makes the folder update happen even without a pending refresh.
			updateFolderState(true, true);
		} else if (isLocationLayerShown()) {
			closeLocationLayer();
		} else {
			if (viewController != null) {
				viewController.onBack();
			}
		}
	}

	@Override
	public void onPageSelected(int index) {
		if (viewController != null) {
			viewController.setPage(index);
		}
	}

	/**
	 * An unrecognised id leaves the target null, and setActiveView then does nothing.
	 */
	public void switchView(int viewId, ViewSwitchParams params) {
		ViewController targetView = null;
		if (viewId == R.id.home) {
			targetView = homeView;
		} else if (viewId == R.id.all_apps_view) {
			targetView = appListView;
		} else if (viewId == R.id.edit_view) {
			targetView = editView;
		} else if (viewId == R.id.preview) {
			targetView = preview;
		}
		setActiveView(targetView, params);
	}

	public void handleIntent(Intent intent) {
		homeView.forwardIntent(intent);
	}

	public void startLauncherActivity(Intent intent, int requestCode) {
		launcher.startActivityForResultSafely(intent, requestCode);
	}

	public void addResolvedItem(ResolveInfo resolveInfo, int idx, int xPos,
			int yPos) {
		homeView.startCreateShortcut(resolveInfo, idx, xPos, yPos);
	}

	/**
	 * Order matters. The drag controller exists before views are handed this manager, homeView is
	 * found before setActiveView uses it, and homeView is registered with the data, apps and theme
	 * sources last.
	 */
	public void attach(Launcher launcherApp, AppWidgetHost2 appWidgetHost) {
		DragLayer view = (DragLayer) launcherApp.findViewById(R.id.drag_layer);
		dragLayer = view;
		launcher = launcherApp;
		widgetPanel = appWidgetHost;

		dragController = new DragController(launcherApp, this);
		dragLayer.setControllers(this, dragController);

		deleteZone = (DeleteZone) view.findViewById(R.id.delete_zone);
		deleteZone.setViewManager(this);
		dragController.setDeleteZone(deleteZone);
		// The delete zone also takes flung items, so a fling ends on it.
		dragController.setFlingTarget((DropTarget) deleteZone);

		folderLayer = (FolderLayer) view.findViewById(R.id.folder_layer);

		folderController = new FolderManager(folderLayer);

		folderLayer.setViewManager(this);

		homeView = (HomeView) view.findViewById(R.id.home);
		workspace = (Workspace) homeView.findViewById(R.id.workspace);
		dockBar = (DockBar) homeView.findViewById(R.id.dockbar);
		workspace.setWorkspaceUpdateListener(this);
		homeView.setViewManager(this);

		appListView = (AppListView) view.findViewById(R.id.all_apps_view);
		appListView.setViewManager(this);
		appListView.setLauncher(launcherApp);

		setLocationLayer = (SetLocationLayer) view
				.findViewById(R.id.widget_setlocationlayer);
		setLocationLayer.setViewManager(this);

		editView = (EditView) view.findViewById(R.id.edit_view);
		editView.setViewManager(this);
		screenSnapshotEditView = editView.getScreenSnapshot();
		thumbnailGroupEditView = screenSnapshotEditView.getThumbnailGroup();

		preview = (Preview) view.findViewById(R.id.preview);
		preview.setViewManager(this);

		dragController.setScroller(this);
		dragController.setWorkspaceView(view);
		dragController.setUnhandledMoveView(workspace);

		// viewController is still null here, so only onActivate runs. It still depends on
		// homeView.isDataRefreshed() returning false.
		setActiveView(homeView, new ViewSwitchParams());

		DataExecutor.getInstance(launcherApp).addListener(homeView);
		AppsDataManager.getInstance(launcherApp).addListener(homeView);
		ThemeChangeReceiver.getInstance(launcherApp).addThemeListener(homeView);
		ThemeChangeReceiver.getInstance(launcherApp).addConfigListener(
				appListView);
	}

	/**
	 * The folder is prepared only if it is not already showing and is then marked for pending
	 * hide. The folder is published through FillFolder's static setter before the activity is
	 * started for result with request code 4.
	 */
	public void openFolder(FolderModel folder) {
		if (folderController != null) {
			folderController.setFolderData(folder);
			if (!folderController.isShowing()) {
				folderController.prepare(null, this, true);
			}
			folderController.setPendingHide(true);

			FillFolder.setCurrentFolder(folder);
			Intent intent = new Intent();
			intent.setClass(launcher, FillFolder.class);
			launcher.startActivityForResultSafely(intent, 4);
		}
	}

	public void addFolderItemToHome(FolderModel f, int idx, int xPos, int yPos) {
		homeView.addItemToScreen(f, idx, xPos, yPos);
	}

	public void addAppToHome(AppInfo info, int idx, int xPos, int yPos) {
		homeView.addAppToScreen(info, idx, xPos, yPos);
	}

	public void addWidgetToHome(ComponentItemInfo info, int idx, int xPos,
			int yPos) {
		homeView.addPendingWidget(info, idx, xPos, yPos);
	}

	public void setActiveView(ViewController newView, ViewSwitchParams params) {
		// A switch happens only when the target differs from the active view and
		// homeView.isDataRefreshed() returns false (no full reload under way); otherwise the call does nothing.
		if (newView != null && viewController != newView
				&& !homeView.isDataRefreshed()) {
			// The old view is deactivated before the new one activates. viewController changes
			// only after onActivate returns. params must be non-null whenever a switch happens.
			if (viewController != null) {
				viewController.onDeactivate(params.animateOut, params.outData);
			}
			newView.onActivate(params.animateIn, params.inData);
			viewController = newView;
		}
	}

	/**
	 * The payload type picks the handler. A payload of any other type is ignored.
	 */
	public void onDrop(DragSource dragSource, View dropTarget, Object dragInfo) {
		if (dragInfo instanceof WorkspaceItemInfo) {
			homeView.removeDraggedItem(dragSource, dropTarget,
					(WorkspaceItemInfo) dragInfo);
		} else if (dragInfo instanceof SortableItemInfo) {
			appListView.onDrop(dragSource, dropTarget, (SortableItemInfo) dragInfo);
		} else if (dragInfo instanceof PreviewDragInfo) {
			PreviewDragInfo info = (PreviewDragInfo) dragInfo;
			// Dragging screen 0 while it is the default screen and the workspace holds one screen
			// does nothing. Any other preview drop goes to onPreviewDrop.
			if ((info.originalIndex == AppSettings.defaultScreen && info.originalIndex == 0 && workspace
					.getChildCount() == 1)) {
			} else {
				onPreviewDrop(info);
			}
		}
	}

	public void showFolder(FolderView folder, boolean sortable) {
		// Ignore clicks that follow the previous one within 400 ms
		synchronized (launcher) {
			if (lastClickTime == 0) {
				lastClickTime = System.currentTimeMillis();
			} else {
				long now = System.currentTimeMillis();
				if (now - lastClickTime <= 400L) {
					lastClickTime = now;
					return;
				} else {
					lastClickTime = now;
				}
			}
		}
		// Opening is skipped while a transition animates. The folder's window position is stored
		// so later updateFolderState calls reuse it.
		if (folderController != null && !TransitionUtils.isAnimating()) {
			lastDropPosition = TransitionUtils.getWindowLocation((View) folder);
			folderController.openFolder(launcher, folder, this, sortable,
					lastDropPosition, lastClickTime);
		}
	}

	public void onPreviewDrop(PreviewDragInfo dragInfo) {
		if (workspace != null) {
			// itemIndex is the destination and pageIndex the source. A destination page that is
			// empty moves the screen; otherwise the delete dialog is shown.
			int x = dragInfo.index;
			int y = dragInfo.originalIndex;
			// For example, dropping screen 2 onto an empty screen 4 calls movePage(2, 4,
			// defaultScreen). isScreenEmpty gives false when workspace is null, so that case would
			// show the dialog, but the outer check already prevents it.
			if (isScreenEmpty(x)) {
				workspace.movePage(y, x, AppSettings.defaultScreen);
			} else {
				preview.showDeleteDialog(dragInfo);
			}
		}
	}

	/**
	 * Dispatches on the runtime type of the data. Unmatched types are silently ignored. Both
	 * folder info types are treated as FolderModel.
	 */
	public void addItem(Object appData, int idx, int cellX, int cellY) {
		if (appData instanceof AppInfo) {
			addAppToHome((AppInfo) appData, idx, cellX, cellY);
		} else if (appData instanceof ComponentItemInfo) {
			addWidgetToHome((ComponentItemInfo) appData, idx, cellX, cellY);
		} else if (appData instanceof ResolveInfo) {
			addResolvedItem((ResolveInfo) appData, idx, cellX, cellY);
		} else if (appData instanceof AppFolderInfo
				|| appData instanceof ShortcutFolderInfo) {
			FolderModel fmModel = (FolderModel) appData;
			addFolderItemToHome(fmModel, idx, cellX, cellY);
		} else if (appData instanceof AppWidgetProviderInfo) {
			homeView.bindNewWidget((AppWidgetProviderInfo) appData, idx,
					new int[] { cellX, cellY });
		}

	}

	public void openSetLocationLayer(String id) {
		setLocationLayer.openSetLocationLayer(id);
	}

	public void refreshCurrentView(boolean refresh) {
		// An open folder takes the refresh instead of the active view.
		if (isFolderOpen()) {
			updateFolderState(true, refresh);
		} else if (viewController != null) {
			viewController.setRefreshing(refresh);
		}
	}

	public void updateFolderState(boolean sortable, boolean force) {
		// Skipped while a transition animates. lastDropPosition may be null if showFolder never
		// ran.
		if (folderController != null && !TransitionUtils.isAnimating()) {
			folderController.openAfterDrop(this, launcher, dragController, sortable, force,
					lastDropPosition);
		}
	}

	public void handleWidgetIntent(Intent intent) {
		// Only a positive id switches views. The default -1 and 0 skip the switch, but the intent
		// always reaches addConfiguredWidget.
		int bdWidgetId = intent.getIntExtra("baidu_widget_id", -1);
		if (bdWidgetId > 0) {
			ViewSwitchParams params = new ViewSwitchParams();
			ComponentItemInfo cii = new ComponentItemInfo();
			cii.sourceType = bdWidgetId;
			// The edit view opens without an entry animation, with the widget id carried in the
			// sourceType of a new ComponentItemInfo.
			params.animateIn = false;
			params.inData = cii;
			switchView(R.id.edit_view, params);
		}
		homeView.addConfiguredWidget(intent);
	}

	public boolean isLocationLayerShown() {
		return setLocationLayer != null
				&& setLocationLayer.getVisibility() == View.VISIBLE;
	}

	public boolean showMenu(boolean visible) {
		return launcher.showMenu(visible);
	}

	public boolean isScreenEmpty(int idx) {
		return workspace != null ? workspace.isScreenEmpty(idx) : false;
	}

	public void clearPressedState() {
		dragLayer.setPressedOrFocusedIcon(null);
		if (viewController != null) {
			viewController.clearPressed();
		}
	}

	public void handleWidgetConfigured(Intent intent) {
		homeView.restoreWidgetFromIntent(intent);
	}

	public void onPause() {
		// The drag is cancelled and the delete zone hidden before the active view pauses, so no
		// drag survives the pause.
		dragController.cancelDragOnEdit();
		deleteZone.hide(false);
		if (viewController != null) {
			viewController.onPause();
		}
	}

	public void handleWidgetPicked(Intent intent) {
		homeView.startWidgetConfigure(intent);
	}

	public ViewController getViewController() {
		return this.viewController;
	}

	public void completeFolderDrop(Intent intent) {
		if (folderController != null) {
			// The folder is closed before its data is read. When data exists, the active view
			// receives it and resetFolder closes again and clears the data. viewController must be
			// non-null on that path.
			folderController.close(dragController, false, false);
			FolderModel folderData = folderController.getFolderData();
			if (folderData != null) {
				viewController.addFolderItem(folderData, intent);
				resetFolder();
			}
		}
	}

	public Workspace getWorkspace() {
		return workspace;
	}

	public AppListView getAppListView() {
		return appListView;
	}

	public EditView getEditView() {
		return editView;
	}

	public DragLayer getDragLayer() {
		return dragLayer;
	}

	public FolderLayer getFolderLayer() {
		return folderLayer;
	}

	public DragController getDragController() {
		return dragController;
	}

	@Override
	public boolean supportsDrop() {
		// Drops are accepted only while home is active and no folder is open.
		return !isFolderOpen() && viewController == homeView;
	}

	@Override
	public void scrollLeft() {
		// Auto-scroll during a drag applies only to the home workspace. In other views the call is
		// a no-op.
		if (viewController == homeView) {
			workspace.scrollLeft();
		}
	}

	@Override
	public void scrollRight() {
		if (viewController == homeView) {
			workspace.scrollRight();
		}
	}

	public AppWidgetHost2 getWidgetPanel() {
		return widgetPanel;
	}

	public Preview getPreview() {
		return preview;
	}

	public void onHide() {
		// Enters fullscreen once and reapplies padding for a hidden status bar. Repeated calls do
		// nothing until onShow.
		if (!hidden) {
			hidden = true;
			launcher.enterFullscreen();
			applyTopPadding(false);
		}

	}

	public void onShow() {
		if (hidden) {
			hidden = false;
			launcher.exitFullscreen();
			applyTopPadding(true);
		}

	}

	public final int getStatusBarHeight() {
		// Needs launcher to be set on first use, since the value is read from its resources.
		if (statusBarHeight == -1) {
			loadStatusBarHeight();
		}
		return statusBarHeight;
	}

	public HomeView getHomeView() {
		return this.homeView;
	}

	public void refreshWorkspace() {
		if (workspace != null) {
			workspace.addScreen();
		}
	}

	public void closeFolder() {
		if(folderController != null){
			folderController.dismissItem();
		}
	}

	public void dismissFolder() {
		if (folderController != null) {
			folderController.refreshItem();
		}
	}

	public Folder getOpenFolder() {
		return folderController != null ? folderController.getFolder() : null;
	}

	public boolean isFolderOpen() {
		return folderController != null ? folderController.isShowing() : false;
	}

	public void resetFolder() {
		// Closes the folder, then clears its data so a later open starts without the old model.
		if (folderController != null) {
			folderController.close(dragController, false, false);
			folderController.setFolderData(null);
		}
	}
}
