package com.baidu.launcher.ui.folder;

import android.view.animation.Animation;

import com.baidu.launcher.ui.animation.AnimationListenerAdapter;

/**
 * Listens for the end of a UserFolder animation.
 */
class UserFolderCloseListener extends AnimationListenerAdapter {
	
	final UserFolder folder;
	final FolderAdapter adapter;
	
	/**
	 * Constructor.
	 * @param folder user folder
	 * @param adapter folder adapter
	 */
	UserFolderCloseListener(UserFolder folder, FolderAdapter adapter) {
		this.folder = folder;
		this.adapter = adapter;
	}

	/**
     * Posts the follow-up work to the folder.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
    	folder.post(new ClearAnimationRunnable(this));
    }
}
