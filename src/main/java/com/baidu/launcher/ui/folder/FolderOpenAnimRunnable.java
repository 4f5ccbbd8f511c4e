package com.baidu.launcher.ui.folder;

import com.baidu.launcher.app.Launcher;
import com.baidu.launcher.ui.animation.TransitionUtils;
import com.baidu.launcher.ui.workspace.LauncherViewManager;

/**
 * Runs the animation of the manager's current folder.
 */
class FolderOpenAnimRunnable implements Runnable {

	final FolderManager manager;
	final LauncherViewManager viewManager;
	final Launcher launcher;
	final int[] position;
	final Runnable endAction;
	
	/**
	 * Constructor. 
	 * @param manager manager of folder
	 * @param viewManager view manager
	 * @param launcher launcher
	 * @param position position passed to the animation
	 * @param endAction action after animation end
	 */
	FolderOpenAnimRunnable(FolderManager manager, LauncherViewManager viewManager,
			final Launcher launcher, final int[] position, Runnable endAction) {
		this.manager = manager;
		this.viewManager = viewManager;
		this.launcher = launcher;
		this.position = position;
		this.endAction = endAction;
	}

	@Override
    public void run() {
		TransitionUtils.animateFolder(viewManager, launcher, manager.item,  
				manager.layer, manager.folder, position, endAction, false);
	}

}
