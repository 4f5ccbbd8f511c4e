package com.baidu.launcher.ui.folder;

import android.view.animation.Animation;

import com.baidu.launcher.ui.animation.AnimationListenerAdapter;

/**
 * View animation listener of the folder layer.
 */
class FolderAnimationEndListener extends AnimationListenerAdapter {

	final private FolderLayer layer;
	
	/**
	 * Constructor.
	 * @param layer folder layer
	 */
	FolderAnimationEndListener(FolderLayer layer) {
		this.layer = layer;
	}

	/**
     * Hands the end of the animation back to the layer.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
    	layer.runAnimation(null, false, true);
    }
	
}
