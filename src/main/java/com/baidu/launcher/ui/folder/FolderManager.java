/*
 * Opens and closes the folder shown on a FolderLayer. It keeps the icon view that opened the
 * folder in item and the inflated folder in folder. prepare builds and binds a new folder and
 * attaches it to the layer. openFolder and openAfterDrop then start the transition; on API 14 and
 * above they do this by posting a runnable that reads item, folder and layer from this object. A
 * drop-driven open ends by calling close through FolderDropRunnable, and only a close with both
 * item and folder set does a full teardown.
 */
package com.baidu.launcher.ui.folder;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.launcher.app.Launcher;
import com.baidu.launcher.app.LauncherApp;
import com.baidu.launcher.data.model.FolderModel;
import com.baidu.launcher.data.model.ItemInfo;
import com.baidu.launcher.ui.animation.TransitionUtils;
import com.baidu.launcher.ui.dragdrop.DragController;
import com.baidu.launcher.ui.dragdrop.DropTarget;
import com.baidu.launcher.ui.workspace.LauncherViewManager;
import com.baidu.launcher.util.DropTargetManager;

/**
 * 文件夹管理器，由folder layer持有，负责打开和关闭folder，补全用与folder相关的UI行为.
 * 
 */
public class FolderManager {
	/**
	 * Set only through setFolderData; prepare and finishClosing read the model from the icon's tag
	 * instead.
	 */
	private FolderModel folderData;
	
	// 当前打开的文件夹对应的图标
	FolderView item;
	// 当前显示的文件夹
	Folder folder;
	
	FolderLayer layer;
	/**
	 * When true, a close without a current folder asks the layer to close with hide; prepare and
	 * both closing paths that read it reset it to false.
	 */
	private boolean pendingHide = false;
	
	public FolderManager(FolderLayer layer) {
		this.layer = layer;
	}
	
	/**
	 * 刷新对应桌面图标（主要是文件夹）的内容. 
	 */
	public void refreshItem() {
		if (null != item) {
			item.notifyContentChanged();
		}
	}

	public void openFolder(final Launcher launcher, FolderView folderView, 
			final LauncherViewManager viewManager, 
			boolean dontChangeBackground, final int[] registers, long startTime) {
		// Runs first so that folder and item are set before the posted runnable reads
		// manager.folder.
		prepare(folderView, viewManager, dontChangeBackground);
		layer.setVisibility(View.VISIBLE);
		layer.setStartTime(startTime);
		
		if (LauncherApp.isAtLeastApi14()) {
			// new Handler() binds to the calling thread's looper, so animateFolder runs after this
			// call returns. It is passed the icon view, the layer, the current folder, registers
			// and no end action.
			new Handler().post(new FolderOpenNoAnimRunnable(this, viewManager, launcher, folderView, registers));
		} else {
			TransitionUtils.animateHomeForFolder(viewManager, launcher, layer, null, true);
		}
	}
	
	public void setFolderData(FolderModel model) {
		folderData = model;
	}
	
	/**
	 * 播放文件夹动画，动画结束时关闭文件夹.
	 * 
	 * @param viewManager
	 * @param launcher
	 * @param dragSource
	 * @param isSuccess
	 * @param isFlingDelete
	 * @param registers
	 */
	public void openAfterDrop(LauncherViewManager viewManager, final Launcher launcher, 
			final DragController dragSource, final boolean isSuccess, 
			final boolean isFlingDelete, final int[] registers) {
		// isFlingDelete becomes keepStatus, which FolderDropRunnable forwards to close only on API
		// 14 and above and replaces with false otherwise.
		final Runnable runnable = new FolderDropRunnable(this, dragSource, isSuccess, isFlingDelete);
		
		if (LauncherApp.isAtLeastApi14()) {
			// The close runnable is the animation's end action; item and folder are read when the
			// posted runnable runs, not now.
			new Handler().post(new FolderOpenAnimRunnable(this, viewManager, launcher, registers, runnable));
		} else {
			TransitionUtils.animateHomeForFolder(viewManager, launcher, layer, runnable, false);
		}
	}
	
	public void close(DragController dragSource, boolean isSuccess, boolean isFlingDelete) {
		if (folder != null && item != null) {
			finishClosing(dragSource, isSuccess, isFlingDelete);
		} else if (pendingHide) {
			// pendingHide is always true in this branch, so the layer closes with hide before the
			// flag is cleared.
			layer.closeFolder(isFlingDelete, pendingHide);
			pendingHide = false;
		} else {
			layer.setVisibility(View.GONE);
			layer.resetBackground();
		}
	}
	
	/**
	 * 设置此folder是否需要被hide.
	 * 
	 * @param pendingHide value
	 */
	public void setPendingHide(boolean pendingHide) {
		this.pendingHide = pendingHide;
	}
	
	public void dismissItem() {
		if (item != null) {
			item.updateLayout();
		}
	}
	
	public boolean isShowing() {
		return layer.getVisibility() == View.VISIBLE;
	}
	
	public Folder getFolder() {
		// Returns the layer's folder only while the layer is VISIBLE, otherwise null.
		return isShowing() ? layer.getFolder() : null;
	}
	
	public FolderModel getFolderData() {
		return folderData;
	}
	
	public void prepare(FolderView folderView,
			LauncherViewManager viewManager, boolean dontChangeBackground) {
		pendingHide = false;

		// With dontChangeBackground the layer is only shown again; item, folder and the drop
		// targets keep their earlier values.
		if (dontChangeBackground) {
			layer.showFolder(true);
		} else {
			DragController dragSource = viewManager.getDragController();
			FolderModel info = (FolderModel) folderView.getTag();
			item = folderView;
			
			// 移除并清除旧的folder
			if (layer.getFolder() != null) {
			    // This local shadows the field; the old folder is detached from whatever parent it
			    // has.
			    Folder folder = layer.getFolder();
			    
			    try {
			    	ViewGroup parent = ((ViewGroup)(folder.getParent()));
			    	parent.removeView(folder);
			    } catch (Exception e) {
			    	// A null or non-ViewGroup parent throws above; the error is only logged, and
			    	// the folder is still cleared from the layer.
			    	Log.w(getClass().getSimpleName(), "removeView fail for wrong parent tree");
			    }
			    
				layer.clearFolder();
			}
			
			folder = UserFolder.inflateFolder(layer.getContext());
			folder.setDragController(dragSource);
			folder.bindInfo(folderView, info);
			// finishClosing clears this flag again through folder.getInfo().
			info.setOpened(true);
			
			if (folder.getParent() == null) {
			    // Attaches the folder only if inflation left it without a parent; the last
			    // argument is true when no drag is in progress.
			    layer.openFolder(folder, folderView, !dragSource.isDragging());
			}
			
			layer.showFolder(false);
			if (folder instanceof DropTarget) {
				// Inserted at position 0 of the controller's drop targets; finishClosing removes
				// it.
				dragSource.insertDropTargetAt((DropTarget) folder, 0);
			}
			
			folder.focusTitle(false);
			
			dragSource.cancelScrollRunnable();
		}
	}
	
	private void finishClosing(DragController dragSource, boolean isSuccess, 
			boolean isFlingDelete) {
		FolderModel info = (FolderModel) item.getTag();
		
		folder.getInfo().setOpened(false);
		if (folder instanceof DropTarget) {
			dragSource.removeDropTarget((DropTarget) folder);
		}
		if (folder.isEditing()) {
			folder.closeEditor(isSuccess);
		}
		
		layer.setBackgroundDrawable(null);
		layer.closeFolder(isFlingDelete, pendingHide);
		
		// Must run before item is nulled below, because refreshItem does nothing once item is
		// null.
		refreshItem();
		DropTargetManager dm = DropTargetManager.getInstance();
		dm.registerListeners();
		dm.onChange(false);
		if (dm.track((ItemInfo) info)) {
			dm.unregister((View) item);
		}
		
		folder.clearDragState();
		layer.clearFolder();
		
		// With these cleared, later closes take the pendingHide or hide branch until prepare sets
		// them again.
		item = null;
		folder = null;
		pendingHide = false;
	}

}
