package com.baidu.launcher.ui.folder;

import com.baidu.launcher.app.Launcher;
import com.baidu.launcher.ui.animation.TransitionUtils;
import com.baidu.launcher.ui.workspace.LauncherViewManager;

/**
 * Runs the folder animation for the given folder icon view.
 */
class FolderOpenNoAnimRunnable implements Runnable {

	final FolderManager manager;
	final LauncherViewManager viewManager;
	final Launcher launcher;
	final FolderView view;
	final int[] position;
	
	/**
	 * Constructor. 
	 * @param manager manager of folder
	 * @param viewManager view manager
	 * @param launcher launcher
	 * @param view folder icon view
	 * @param position position passed to the animation
	 */
	FolderOpenNoAnimRunnable(FolderManager manager, LauncherViewManager viewManager, 
			final Launcher launcher, final FolderView view, final int[] position) {
		this.manager = manager;
		this.viewManager = viewManager;
		this.launcher = launcher;
		this.view = view;
		this.position = position;
	}

	@Override
    public void run() {
		TransitionUtils.animateFolder(viewManager, launcher, view, 
				manager.layer, manager.folder, position, null, true);
	}

}
