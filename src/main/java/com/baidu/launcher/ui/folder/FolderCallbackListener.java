package com.baidu.launcher.ui.folder;

import com.baidu.launcher.ui.animation.AnimationCallback;
import com.baidu.launcher.ui.animation.AnimationEvent;

/**
 * Callback listener of folder animation.
 */
class FolderCallbackListener extends AnimationCallback {
	
	final private FolderLayer layer;
	final private Runnable endAction;
	final private boolean hideOnEnd;
	
	/**
	 * Constructor.
	 * @param layer folder layer
	 * @param hideOnEnd whether to hide the layer when the animation ends
	 * @param endAction action to be performed when animation end
	 */
	FolderCallbackListener(FolderLayer layer, boolean hideOnEnd, Runnable endAction) {
		this.layer = layer;
		this.hideOnEnd = hideOnEnd;
		this.endAction = endAction;
	}

	@Override
    public void onAnimationEnd(AnimationEvent event) {
		if (hideOnEnd) {
			layer.hideLayer();
		}
		if (endAction != null) {
			endAction.run();
		}
    }
	
}
