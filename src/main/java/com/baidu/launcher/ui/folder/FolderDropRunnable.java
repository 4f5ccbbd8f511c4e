package com.baidu.launcher.ui.folder;

import com.baidu.launcher.app.LauncherApp;
import com.baidu.launcher.ui.dragdrop.DragController;

/**
 * Closes the folder of the manager.
 */
class FolderDropRunnable implements Runnable {

	final FolderManager owner;
	final DragController dragSource;
	final boolean hasDragResult;
	final boolean keepStatus;
	
	/**
	 * Constructor.
	 * @param owner manager
	 * @param dragSource drag and drop controller
	 * @param hasDragResult whether drop successfully
	 * @param keepStatus flag passed on to the manager when closing
	 */
	FolderDropRunnable(FolderManager owner, DragController dragSource, 
			boolean hasDragResult, boolean keepStatus) {
		this.owner = owner;
		this.dragSource = dragSource;
		this.hasDragResult = hasDragResult;
		this.keepStatus = keepStatus;
	}
	/**
     * Closes the folder; keepStatus is only passed on when API 14 is available.
     */
    @Override
    public void run() {
    	if (LauncherApp.isAtLeastApi14()) {
            owner.close(dragSource, hasDragResult, keepStatus);
    	} else {
            owner.close(dragSource, hasDragResult, false);
    	}
    }
}
